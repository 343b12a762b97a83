/*
 * Stores a UUID as its canonical string and parses it back, passing null through both ways; a
 * non-null string that is not a valid UUID makes fromString throw.
 */
package net.evvoro.evvoro.data.local.room.converter

import java.util.UUID

/*
    Convert data type "UUID" for room entity property and database value.
 */
object UUIDConverter{
        @JvmStatic
        fun convertToEntityProperty(databaseValue: String?): UUID? {
            if(databaseValue == null)
                return null
            return UUID.fromString(databaseValue)
        }

        @JvmStatic
        fun convertToDatabaseValue(uuid: UUID?): String? {
            return uuid?.toString()
        }
}
