/*
 * Marks tracking as paused by saving TrackState.PAUSE through PreferencesHelper, changing nothing
 * else.
 */
package net.evvoro.evvoro.presentation.service

import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.TrackState

suspend fun setPauseTrackState() {
    PreferencesHelper.setTrackState(TrackState.PAUSE)
}
