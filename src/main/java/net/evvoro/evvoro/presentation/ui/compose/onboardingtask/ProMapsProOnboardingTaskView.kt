/*
 * Renders a Pro maps onboarding panel with a title that has one highlighted phrase, one row per
 * FeatureOnProMaps entry, and an OK button bar. On first composition it logs a screen-view event
 * and sets the onboarding preference to false. The OK button only calls the caller's
 * hideBottomSheet callback, so the caller must remove the view. FeatureRowContent draws each row's
 * icon, title and description.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboardingtask

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.FeatureOnProMaps
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

// one-time view: showing it clears the flag that presents it
@Composable
fun ProMapsProOnboardingTaskView(hideBottomSheet: () -> Unit) {

    // Keyed on Unit, this effect runs once when the view enters composition and never on
    // recomposition, so the event is logged and the flag written once per showing.
    LaunchedEffect(key1 = Unit) {
        AnalyticsManager.logEvent(AnalyticsEvent.SCREEN_VIEW, mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "ProMapsProOnboardingTaskView"))

        // The flag is cleared as soon as the view appears rather than when OK is pressed, so it
        // stays cleared however the panel is dismissed.
        PreferencesHelper.setShouldProMapsProOnboardingTaskPresent(false)
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_large)),
    ) {

        // Title
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.spacing_3x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_4x_large))
        ) {
            val titleText = stringResource(id = R.string.pro_maps_pro_onboarding_task_view_title_explore_with_evvoro_pro_maps)
            val highlightedTitle = stringResource(id = R.string.pro_maps_pro_onboarding_task_view_highlighted_title_explore_with_evvoro_pro_maps)
            
            Text(
                text = buildAnnotatedString {
                    append(titleText)
                    // indexOf finds the first match. Example: title "Explore with Pro Maps" and
                    // phrase "Pro Maps" give start 13 and end 21. If a translation lacks the
                    // phrase, -1 skips the styling, so no out-of-range span is added. An empty
                    // phrase gives a zero-length span at 0.
                    val startIndex = titleText.indexOf(highlightedTitle)
                    if (startIndex >= 0) {
                        addStyle(
                            style = SpanStyle(color = colorResource(id = R.color.pro_blue)),
                            start = startIndex,
                            end = startIndex + highlightedTitle.length
                        )
                    }
                },
                style = EvvoroTypography.headlineLargeTextStyle()
                        
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3x_large))) {
                // Rows follow the enum's declaration order, so a new entry adds a row with no
                // change here.
                FeatureOnProMaps.entries.forEach { maps ->
                    CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_large))) {
                        FeatureRowContent(maps)
                    }
                }
            }
        }

        // The button does no preference or analytics work; the effect above already did it.
        ButtonBar(
            primaryAction = ButtonBarAction.Button(action = { hideBottomSheet() }),
            primaryContent = { Text(text = stringResource(id = android.R.string.ok)) }
        )
    }
}

/**
 * The RowScope receiver is needed for Modifier.weight. The text column takes the width left after
 * the fixed 60dp icon, so long text is cut with an ellipsis instead of pushing the icon out.
 */
@Composable
private fun RowScope.FeatureRowContent(maps: FeatureOnProMaps) {
    // The title string also serves as the image's content description.
    Image(
        painterResource(maps.drawableID),
        stringResource(id = maps.titleStringID),
        modifier = Modifier.size(60.dp)
    )
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small))
    ) {
        // The title is held to one line and the description below to two, so every feature row
        // stays the same compact height.
        Text(
            text = stringResource(id = maps.titleStringID),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EvvoroTypography.bodySmallTextStyle(FontWeight.Normal)
        )
        Text(
            text = stringResource(id = maps.descriptionStringID),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = EvvoroTypography.bodySmallTextStyle()
        )
    }
}
