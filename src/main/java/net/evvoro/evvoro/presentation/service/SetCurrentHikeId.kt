/*
 * Saves the given hike's id as the current hike id through PreferencesHelper.
 */
package net.evvoro.evvoro.presentation.service

import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike

suspend fun setCurrentHikeId(hike: Hike) {
    PreferencesHelper.setCurrentHikeID(hike.id)
}
