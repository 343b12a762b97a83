/*
 * Emits one placeholder result with an unknown status, a built request state and no categories, so
 * a step that skips its request still yields a value.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import com.skydoves.sandwich.StatusCode
import http.RequestState
import http.RequestStateBuilder
import kotlinx.coroutines.flow.FlowCollector
import net.evvoro.evvoro.data.remote.dto.GearCategory

internal suspend fun FlowCollector<Triple<StatusCode, RequestState, List<GearCategory>>>.addGearListEmpty() {
    emit(Triple(StatusCode.Unknown, RequestStateBuilder(0, false).build(), listOf<GearCategory>()))
}
