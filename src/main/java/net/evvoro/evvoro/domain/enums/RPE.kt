/*
 * Rates perceived exertion on a 0 to 10 scale, with NONE at 0 standing for no rating. Each level
 * resolves to a label and, except for NONE, a description, and init turns a stored number back
 * into a level.
 */
package net.evvoro.evvoro.domain.enums

import androidx.annotation.StringRes
import net.evvoro.evvoro.R

/**
 * scale runs 0 to 10 in declaration order, and init matches on scale rather than on ordinal.
 */
enum class RPE(val scale: Int) {
    NONE(scale = 0),
    EXTREMELY_LIGHT(scale = 1),
    VERY_LIGHT(scale = 2),
    LIGHT(scale = 3),
    MODERATE(scale = 4),
    SOMEWHAT_HARD(scale = 5),
    CHALLENGING(scale = 6),
    HARD(scale = 7),
    VERY_HARD(scale = 8),
    EXTREMELY_HARD(scale = 9),
    MAXIMUM_EFFORT(scale = 10);

    @get:StringRes
    val exertionStringId: Int get() {
        return when (this) {
            NONE -> R.string.rpe_exertion_none
            EXTREMELY_LIGHT -> R.string.rpe_exertion_extremely_light
            VERY_LIGHT -> R.string.rpe_exertion_very_light
            LIGHT -> R.string.rpe_exertion_light
            MODERATE -> R.string.rpe_exertion_moderate
            SOMEWHAT_HARD -> R.string.rpe_exertion_somewhat_hard
            CHALLENGING -> R.string.rpe_exertion_challenging
            HARD -> R.string.rpe_exertion_hard
            VERY_HARD -> R.string.rpe_exertion_very_hard
            EXTREMELY_HARD -> R.string.rpe_exertion_extremely_hard
            MAXIMUM_EFFORT -> R.string.rpe_exertion_maximum_effort
        }
    }

    @get:StringRes
    val exertionDescriptionStringId: Int? get() {
        return when (this) {
            NONE -> null
            EXTREMELY_LIGHT -> R.string.rpe_exertion_description_extremely_light
            VERY_LIGHT -> R.string.rpe_exertion_description_very_light
            LIGHT -> R.string.rpe_exertion_description_light
            MODERATE -> R.string.rpe_exertion_description_moderate
            SOMEWHAT_HARD -> R.string.rpe_exertion_description_somewhat_hard
            CHALLENGING -> R.string.rpe_exertion_description_challenging
            HARD -> R.string.rpe_exertion_description_hard
            VERY_HARD -> R.string.rpe_exertion_description_very_hard
            EXTREMELY_HARD -> R.string.rpe_exertion_description_extremely_hard
            MAXIMUM_EFFORT -> R.string.rpe_exertion_description_maximum_effort
        }
    }

    companion object {
        /**
         * A linear search by scale: init(4) gives MODERATE. Any value outside 0 to 10, such as 11
         * or -1, finds no match and returns NONE, so out-of-range input reads as unrated.
         */
        fun init(i: Int): RPE {
            for (rpe in RPE.entries) {
                if (rpe.scale == i) {
                    return rpe
                }
            }

            return NONE
        }
    }

}
