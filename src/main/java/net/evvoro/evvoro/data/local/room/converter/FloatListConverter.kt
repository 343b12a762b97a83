/*
 * Uses the same comma-joined scheme for non-null Float lists: pieces that fail toFloatOrNull are
 * skipped, so an empty string yields an empty list.
 */
package net.evvoro.evvoro.data.local.room.converter

import android.text.TextUtils

/*
    Convert data type "List<Float>" for room entity property and database value.
 */
object FloatListConverter {
        private const val DELIMITER = ","
        @JvmStatic
        fun convertToEntityProperty(databaseValue: String): List<Float> {
            val array = databaseValue.split(DELIMITER)
            val list = mutableListOf<Float>()
            for (value in array) {
                // For example, "1.5,,x" yields [1.5], because the empty piece and the non-numeric
                // piece both parse to null here.
                val num = value.toFloatOrNull()
                if (num != null) list.add(num)
            }
            return list
        }

        @JvmStatic
        fun convertToDatabaseValue(entityProperty: List<Float>): String {
            return TextUtils.join(DELIMITER, entityProperty)
        }
}
