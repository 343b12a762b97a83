/*
 * Shows a widgets screen as a scaffold whose top app bar has a back button that calls the caller's
 * hideBottomSheet callback. It logs a screen-view analytics event when the screen first appears.
 * The same localized title is used in the analytics parameters and in the bar's title.
 */
package net.evvoro.evvoro.presentation.ui.compose.widget

import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter

@Composable
fun WidgetsView(
    modifier: Modifier = Modifier,
    hideBottomSheet: () -> Unit
) {
    val title: String = stringResource(R.string.widgets_view_navigation_title_widgets)

    // Keyed on Unit, so the event is logged once each time the screen enters composition, not on
    // recomposition. It uses the title from that first composition.
    LaunchedEffect(Unit) {
        val parameters: Map<String, String> = mapOf(
            AnalyticsEventParameter.SCREEN_CLASS.value to "WidgetsView",
            AnalyticsEventParameter.SCREEN_NAME.value to title
        )

        AnalyticsManager.logEvent(AnalyticsEvent.SCREEN_VIEW, parameters)
    }
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(title = title) { hideBottomSheet() } }
    ) {
        WidgetsViewContent()
    }
}

@Composable
private fun TopBar(
    title: String,
    onBack: () -> Unit
) {
    TopAppBar(
        title = { Title(title = title) },
        navigationIcon = { BackButton { onBack() } }
    )
}

@Composable
private fun Title(title: String) {
    // Long titles are cut to one line with an ellipsis, so the app bar never wraps.
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun BackButton(onClick: () -> Unit) {
    IconButton(
        onClick = { onClick() },
        content = { BackButtonContent() }
    )
}
