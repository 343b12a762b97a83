/*
 * Lists the kinds of safety-watch message, each with a title string resource and a set of
 * message-text resources for that kind.
 */
package net.evvoro.evvoro.domain.enums

import androidx.annotation.StringRes
import net.evvoro.evvoro.R

/**
 * stringID is the title resource, and the texts for each kind come from messageStringIDs.
 */
enum class SafetyWatchMessage(@StringRes val stringID: Int) {
    ALL_SAFE(R.string.safety_watch_message_all_safe),
    LATE_ARRIVAL(R.string.safety_watch_message_late_arrival),
    DELAY_AND_NOT_FINISHED_YET(R.string.safety_watch_message_delay_and_not_finished_yet),
    MAY_DAY(R.string.safety_watch_message_mayday);

    /**
     * A new list is built on each read. ALL_SAFE and DELAY_AND_NOT_FINISHED_YET have three texts
     * and LATE_ARRIVAL and MAY_DAY have two, so valid indexes differ by entry.
     */
    val messageStringIDs: List<Int>
        get() = when (this) {
            ALL_SAFE -> listOf(
                R.string.safety_watch_message_all_safe_1,
                R.string.safety_watch_message_all_safe_2,
                R.string.safety_watch_message_all_safe_3
            )

            LATE_ARRIVAL -> listOf(
                R.string.safety_watch_message_late_arrival_1,
                R.string.safety_watch_message_late_arrival_2
            )

            DELAY_AND_NOT_FINISHED_YET -> listOf(
                R.string.safety_watch_message_delay_and_not_finished_yet_1,
                R.string.safety_watch_message_delay_and_not_finished_yet_2,
                R.string.safety_watch_message_delay_and_not_finished_yet_3
            )

            MAY_DAY -> listOf(
                R.string.safety_watch_message_mayday_1,
                R.string.safety_watch_message_mayday_2,
            )
        }
}
