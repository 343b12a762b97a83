// Stand-in for the Mapbox Maps SDK v11 viewport plugin: options of the default transition and of the follow-puck state.
package com.mapbox.maps.plugin.viewport.data

data class DefaultViewportTransitionOptions(val maxDurationMs: Long) {
    class Builder {
        private var maxDurationMs = 3500L

        fun maxDurationMs(maxDurationMs: Long) = apply { this.maxDurationMs = maxDurationMs }
        fun build() = DefaultViewportTransitionOptions(maxDurationMs)
    }
}

data class FollowPuckViewportStateOptions(val zoom: Double?, val pitch: Double?) {
    class Builder {
        fun build() = FollowPuckViewportStateOptions(16.35, 45.0)
    }
}
