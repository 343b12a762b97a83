/*
 * Stores a list of doubles as one comma-joined string and rebuilds it by splitting on commas,
 * parsing each piece and silently dropping pieces that do not parse.
 */
package net.evvoro.evvoro.data.local.room.converter

import android.text.TextUtils

/*
    Convert data type "List<Double>" for room entity property and database value.
 */
object DoubleListConverter{
        private const val DELIMITER = ","
        @JvmStatic
        fun convertToEntityProperty(databaseValue: String?): List<Double>? {
            if (databaseValue == null) {
                return null
            }
            val array = databaseValue.split(DELIMITER)
            val list = mutableListOf<Double>()
            for (value in array) {
                val num = value.toDoubleOrNull()
                if (num != null) list.add(num)
            }
            return list
        }

        @JvmStatic
        fun convertToDatabaseValue(list: List<Double>?): String {
            // A null list is stored as an empty string, which reads back as an empty list rather
            // than null; for example, [1.5, 2.0] becomes "1.5,2.0" and reads back unchanged.
            return list?.let { TextUtils.join(DELIMITER, it) } ?: ""
        }
}
