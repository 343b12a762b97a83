/*
 * Suspends for a delay chosen by the map control, then passes that control's pro feature, which
 * may be null, to the caller's callback so it can decide whether to show the introduction.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import kotlinx.coroutines.delay
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.enums.MapboxControls

/**
 * Displays the pro feature introduction view after the delay for each control.
 */
suspend fun showProFeatureIntroductionAfterDelay(
    controls: MapboxControls,
    showProFeatureIntroductionViewIfNeed: (ProFeature?) -> Unit
) = when (controls) {
    MapboxControls.MAP_3D -> delay(DelayMillis.X_LONG.delay)
    MapboxControls.FLYOVER_3D -> delay(DelayMillis.FLYOVER_TIMEOUT.delay)
}.also {
    // The callback runs only after the delay returns; if the coroutine is cancelled during the
    // delay, it is never called.
    showProFeatureIntroductionViewIfNeed(
        controls.proFeature
    )
}
