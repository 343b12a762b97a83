/*
 * Models stopped, started and paused recording, stored as integers 0 to 2. Each state has an icon,
 * a button label and default waypoint text.
 */
package net.evvoro.evvoro.domain.enums

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

enum class TrackState(val state: Int) {

    STOP(0),
    START(1),
    PAUSE(2);

    companion object {
        /**
         * Any stored integer other than 0, 1 or 2 maps to STOP.
         */
        fun init(state: Int): TrackState {
            return entries.firstOrNull {
                it.state == state
            } ?: STOP
        }
    }

    @get:DrawableRes
    val drawableID: Int
        get() = when (this) {
            STOP -> R.drawable.ic_stop_big
            START -> R.drawable.ic_play_big
            PAUSE -> R.drawable.ic_pause_circle
        }

    @get:StringRes
    val stringID: Int
        get() = when (this) {
            STOP -> R.string.start_activity_panel_view_text_finish
            START -> R.string.start_activity_panel_view_start
            PAUSE -> R.string.start_activity_panel_view_text_pause
        }

    /**
     * previousState defaults to the persisted trackState, read at call time. START after STOP
     * gives the started-hiking text, while START after PAUSE or START gives the continue text. If
     * the new state is saved before this call, a fresh start reads as START and yields the
     * continue text.
     */
    fun waypointText(context: Context, previousState: TrackState = PreferencesHelper.trackState): String {
        return when (this) {
            STOP -> context.getString(R.string.record_editor_default_text_finished_hike_and_all_safe)
            START -> {
                if (previousState == STOP) {
                    context.getString(R.string.record_editor_default_text_started_hiking)
                } else {
                    context.getString(R.string.record_editor_default_text_continue_hiking)
                }
            }

            PAUSE -> context.getString(R.string.record_editor_default_text_pause_tracking)
        }
    }
}
