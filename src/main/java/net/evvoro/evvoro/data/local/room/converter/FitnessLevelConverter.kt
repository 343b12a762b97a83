/*
 * Persists a FitnessLevel as its Int level and rebuilds it through FitnessLevel.init, so values
 * round-trip only as long as init maps each level back to its own value.
 */
package net.evvoro.evvoro.data.local.room.converter

import net.evvoro.evvoro.domain.enums.FitnessLevel

/*
    Convert data type "FitnessLevel" for room entity property and database value.
 */
object FitnessLevelConverter{
        @JvmStatic
        fun convertToEntityProperty(level: Int): FitnessLevel {
            return FitnessLevel.init(level)
        }

        @JvmStatic
        fun convertToDatabaseValue(fitnessLevel: FitnessLevel): Int {
            return fitnessLevel.level
        }
}
