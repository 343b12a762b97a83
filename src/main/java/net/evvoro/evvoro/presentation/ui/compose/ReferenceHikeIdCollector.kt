/*
 * Writes every reference hike id it receives straight into the stored preferences and keeps no
 * state of its own.
 */
package net.evvoro.evvoro.presentation.ui.compose

import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper

internal object ReferenceHikeIdCollector : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        PreferencesHelper.referenceHikeID = value
    }
}
