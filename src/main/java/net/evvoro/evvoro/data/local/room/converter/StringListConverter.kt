/*
 * Joins strings with commas and splits them back without filtering; an element that contains a
 * comma comes back split, and an empty string reads back as an empty list.
 */
package net.evvoro.evvoro.data.local.room.converter

import android.text.TextUtils

/*
    Convert data type "List<String>" for room entity property and database value.
 */
object StringListConverter{

        private const val DELIMITER = ","
        @JvmStatic
        fun convertToEntityProperty(databaseValue: String): List<String> {
            return if (databaseValue.isEmpty()) emptyList() else databaseValue.split(DELIMITER)
        }

        @JvmStatic
        fun convertToDatabaseValue(entityProperty: List<String>): String {
            return TextUtils.join(DELIMITER, entityProperty)
        }

}
