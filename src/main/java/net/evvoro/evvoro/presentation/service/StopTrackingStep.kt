/*
 * Marks tracking as stopped by writing TrackState.STOP to preferences; it does nothing else.
 */
package net.evvoro.evvoro.presentation.service

import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.TrackState

class StopTrackingStep {

    suspend operator fun invoke() {
        PreferencesHelper.trackState = TrackState.STOP
    }
}
