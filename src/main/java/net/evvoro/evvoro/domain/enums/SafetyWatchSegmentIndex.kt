/*
 * Names the two segments of the safety-watch screen by their position and gives the label resource
 * for each.
 */
package net.evvoro.evvoro.domain.enums

import androidx.annotation.StringRes
import net.evvoro.evvoro.R

enum class SafetyWatchSegmentIndex(val index: Int) {
    PLAN(0),
    SHARE_MY_LOCATION_MESSAGE(1);

    companion object {
        /**
         * Unknown positions fall back to PLAN, so init(5) or init(-1) returns PLAN instead of
         * throwing.
         */
        fun init(index: Int): SafetyWatchSegmentIndex {
            return entries.find {
                it.index == index
            } ?: PLAN
        }
    }

    @get:StringRes
    val stringID: Int
        get() {
            return when (this) {
                PLAN -> R.string.safety_watch_segment_plan
                SHARE_MY_LOCATION_MESSAGE -> R.string.safety_watch_segment_send_location
            }
        }
}
