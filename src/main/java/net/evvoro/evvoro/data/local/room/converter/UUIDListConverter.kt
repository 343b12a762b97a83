/*
 * Stores UUIDs comma-joined and parses them back one by one, skipping any piece that fails to
 * parse instead of failing the whole list.
 */
package net.evvoro.evvoro.data.local.room.converter

import android.text.TextUtils

import java.util.UUID

/*
    Convert data type "List<UUID>" for room entity property and database value.
 */
object UUIDListConverter {
        private const val DELIMITER = ","

        @JvmStatic
        fun convertToEntityProperty(databaseValue: String): List<UUID> {
            val array = databaseValue.split(DELIMITER)
            val list = mutableListOf<UUID>()
            for (value in array) {
                // The catch turns a malformed piece into null, including the single empty piece
                // that splitting an empty string produces, so "" reads back as an empty list.
                val uuid = try {
                    UUID.fromString(value)
                } catch (e: Exception) {
                    null
                }
                if (uuid != null) list.add(uuid)
            }
            return list
        }

        @JvmStatic
        fun convertToDatabaseValue(entityProperty: List<UUID>): String {
            return TextUtils.join(DELIMITER, entityProperty)
        }
}
