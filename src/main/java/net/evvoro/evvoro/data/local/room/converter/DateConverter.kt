/*
 * Maps a Date to its millisecond epoch Long and back; Date(time).time returns the same Long, so a
 * stored value round-trips exactly.
 */
package net.evvoro.evvoro.data.local.room.converter

import java.util.Date

/*
    Convert data type "Date" for room entity property and database value.
 */
object DateConverter {
        @JvmStatic
        fun convertToEntityProperty(time: Long): Date {
            return Date(time)
        }

        @JvmStatic
        fun convertToDatabaseValue(entityProperty: Date): Long {
            return entityProperty.time
        }
}
