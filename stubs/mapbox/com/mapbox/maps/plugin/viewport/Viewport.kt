// Stand-in for the Mapbox Maps SDK v11 viewport plugin: moves the map between viewport states and reports each status change.
package com.mapbox.maps.plugin.viewport

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions
import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportState
import com.mapbox.maps.plugin.viewport.state.OverviewViewportState
import com.mapbox.maps.plugin.viewport.state.ViewportState
import com.mapbox.maps.plugin.viewport.transition.StandInViewportTransition
import com.mapbox.maps.plugin.viewport.transition.ViewportTransition

sealed class ViewportStatus {
    object Idle : ViewportStatus()

    data class State(val state: ViewportState) : ViewportStatus()

    data class Transition(val transition: ViewportTransition, val toState: ViewportState) : ViewportStatus()
}

/**
 * Only these two reasons ever occur here; the SDK also reports others, such as a failed transition
 * or user interaction.
 */
enum class ViewportStatusChangeReason { TRANSITION_STARTED, TRANSITION_SUCCEEDED }

fun interface ViewportStatusObserver {
    fun onViewportStatusChanged(from: ViewportStatus, to: ViewportStatus, reason: ViewportStatusChangeReason)
}

class ViewportPlugin internal constructor(private val mapView: MapView) {
    private val observers = mutableListOf<ViewportStatusObserver>()

    var status: ViewportStatus = ViewportStatus.Idle
        private set

    fun addStatusObserver(observer: ViewportStatusObserver) {
        observers += observer
    }

    fun removeStatusObserver(observer: ViewportStatusObserver) {
        observers -= observer
    }

    fun makeFollowPuckViewportState(options: com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions) = FollowPuckViewportState(options)

    fun makeOverviewViewportState(options: OverviewViewportStateOptions) = OverviewViewportState(mapView.mapboxMap, options)

    fun makeImmediateViewportTransition(): ViewportTransition = StandInViewportTransition(0)

    fun makeDefaultViewportTransition(options: com.mapbox.maps.plugin.viewport.data.DefaultViewportTransitionOptions): ViewportTransition =
        StandInViewportTransition(options.maxDurationMs)

    /** Moves to the state at once: Transition, then State. */
    fun transitionTo(targetState: ViewportState, transition: ViewportTransition? = null) {
        (status as? ViewportStatus.State)?.state?.stopUpdatingCamera()
        // The given transition's duration is ignored here; in the SDK a default transition
        // animates the camera, and the State status follows only when it ends.
        setStatus(ViewportStatus.Transition(transition ?: makeImmediateViewportTransition(), targetState), ViewportStatusChangeReason.TRANSITION_STARTED)
        targetState.startUpdatingCamera()
        setStatus(ViewportStatus.State(targetState), ViewportStatusChangeReason.TRANSITION_SUCCEEDED)
    }

    private fun setStatus(to: ViewportStatus, reason: ViewportStatusChangeReason) {
        val from = status
        status = to
        observers.toList().forEach { it.onViewportStatusChanged(from, to, reason) }
    }
}

val MapView.viewport get() = plugins.getOrPut("viewport") { ViewportPlugin(this) } as ViewportPlugin
