/*
 * Collects a GPSAccuracy flow by writing each emitted value into a Compose MutableState, so
 * composables reading that state recompose when it changes.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.domain.enums.GPSAccuracy

/** 위치 정확도 업데이트 수집기. */
internal class GpsAccuracyCollector(
    private val gpsAccuracy: MutableState<GPSAccuracy>
) : FlowCollector<GPSAccuracy> {
    override suspend fun emit(value: GPSAccuracy) {
        gpsAccuracy.value = value
    }
}
