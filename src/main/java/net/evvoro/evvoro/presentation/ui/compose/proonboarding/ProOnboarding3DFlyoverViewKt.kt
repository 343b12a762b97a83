/*
 * Shows the pro onboarding step that previews a 3D flyover map, inside a scaffold with a close
 * button and a continue bar. One view model, remembered in the main column, is read by both the
 * centre area and the button bar. While its progress scenario is NONE, the centre shows the map
 * and the bar reads "continue". In any other scenario, both show a progress view and the bar is
 * disabled. Back and close both pop the screen, and continue pushes the finish fragment. The flag
 * and the pro-feature callback are only passed through to the map view.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.MapboxControls
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.MapboxOptions
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.mapbox.MapboxView
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboardingFinishFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.viewmodel.ProOnboarding3DFlyoverViewModel

@Composable
fun ProOnboarding3DFlyoverView(
    modifier: Modifier,
    flag: Boolean,
    pushFragment: (Fragment) -> Unit,
    popFragment: () -> Unit,
    showProFeatureIntroductionViewIfNeed: (ProFeature) -> Unit
) {
    // The system back gesture calls the same popFragment as the close icon, so both exits leave
    // the screen the same way.
    BackHandler { popFragment() }

    Scaffold(
        modifier = modifier,
        topBar = { topAppBarContent(popFragment = popFragment) },
        content = { contentPadding ->
            columnContent(
                pushFragment = pushFragment,
                flag = flag,
                showProFeatureIntroductionViewIfNeed = showProFeatureIntroductionViewIfNeed,
                contentPadding = contentPadding
            )
        }
    )
}

@Composable
private fun topAppBarContent(popFragment: () -> Unit) {
    // An empty composable goes in the first slot, so the bar draws only the close icon.
    ZeroElevationTopAppBar(
        {},
        navigationIcon = { navigationIconContent(popFragment = popFragment) }
    )
}

@Composable
private fun navigationIconContent(popFragment: () -> Unit) {
    IconButton(onClick = popFragment) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null
        )
    }
}

@Composable
private fun columnContent(
    pushFragment: (Fragment) -> Unit,
    flag: Boolean,
    showProFeatureIntroductionViewIfNeed: (ProFeature) -> Unit,
    contentPadding: PaddingValues
) {
    // The scaffold's content padding is applied first so the column clears the top bar; the extra
    // medium spacing is then added below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .padding(top = dimensionResource(R.dimen.spacing_medium)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
    ) {
        // The model instance is kept across recompositions of this column and is created again
        // only if the column leaves composition.
        val model = remember { ProOnboarding3DFlyoverViewModel() }

        // The weight makes the centre area take all height left after the button bar, which keeps
        // the bar pinned to the bottom.
        CenterColumn(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.spacing_3x_large)),
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
        ) {
            // The scope is handed down because weight can only be set from a ColumnScope, and the
            // map and spacers emitted there need it.
            centerColumnContent(
                model = model,
                flag = flag,
                pushFragment = pushFragment,
                showProFeatureIntroductionViewIfNeed = showProFeatureIntroductionViewIfNeed,
                columnScope = this
            )
        }

        // The button is enabled only in the NONE scenario. For example, any loading scenario
        // disables it, so continue can't push the finish screen mid-load.
        ButtonBar(
            isPrimaryEnabled = model.progressScenario == ProgressScenario.NONE,
            primaryAction = ButtonBarAction.Button(
                action = { navigateToFinish(pushFragment = pushFragment) }
            ),
            primaryContent = { buttonBarContent(model = model, boxScope = this) }
        )
    }
}

@Composable
private fun centerColumnContent(
    model: ProOnboarding3DFlyoverViewModel,
    flag: Boolean,
    pushFragment: (Fragment) -> Unit,
    showProFeatureIntroductionViewIfNeed: (ProFeature) -> Unit,
    columnScope: ColumnScope
) {
    // The title and subtitle are grouped with tight spacing, while the outer column keeps larger
    // spacing between this group and the map.
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
    ) {
        Text(
            text = stringResource(R.string.pro_onboaridng_3d_flyover_view_title),
            style = EvvoroTypography.headlineMediumTextStyle(FontWeight.Bold)
        )

        Text(
            text = stringResource(
                if (model.isMyActivity()) {
                    R.string.pro_onboaridng_3d_flyover_view_subtitle_3d_flyover_my_activity
                } else {
                    R.string.pro_onboaridng_3d_flyover_view_subtitle_3d_flyover_demo
                }
            ),
            color = colorResource(R.color.text_body_tertiary),
            style = EvvoroTypography.bodyMediumTextStyle()
        )
    }

    // This switch and the one in the button bar read the same scenario, so the map and the
    // continue label always appear and disappear together.
    when (model.progressScenario) {
        ProgressScenario.NONE -> {
            // The context is read here in composable scope because mapboxData needs it and a plain
            // function can't read LocalContext.
            val context = LocalContext.current
            // The weight comes first, then the clip, then the border, so the 8dp border is drawn
            // in the same rounded shape as the clipped map.
            MapboxView(
                with(columnScope) { Modifier.fillMaxWidth().weight(1f) }
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
                    .border(
                        8.dp,
                        colorResource(R.color.text_body),
                        RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                    ),
                model.mapboxData(context),
                MapboxControls.FLYOVER_3D,
                MapboxOptions(),
                flag,
                pushFragment,
                null,
                showProFeatureIntroductionViewIfNeed
            )
        }

        else -> {
            // Spacers keep the progress indicator vertically centred in the remaining space
            Spacer(modifier = with(columnScope) { Modifier.weight(1f) })
            ProgressView()
            Spacer(modifier = with(columnScope) { Modifier.weight(1f) })
        }
    }
}

@Composable
private fun buttonBarContent(model: ProOnboarding3DFlyoverViewModel, boxScope: RowScope) {
    when (model.progressScenario) {
        ProgressScenario.NONE -> {
            Text(
                text = stringResource(R.string.general_continue),
                style = EvvoroTypography.bodyMediumTextStyle()
            )
        }

        else -> {
            // Zero padding is passed here so the indicator fits inside the button, unlike the
            // centre area, which uses ProgressView's default padding.
            ProgressView(padding = 0.dp)
        }
    }
}

/**
 * Each call builds a fresh finish fragment and leaves how it is shown to the caller's
 * pushFragment.
 */
private fun navigateToFinish(pushFragment: (Fragment) -> Unit) {
    pushFragment(ProOnboardingFinishFragment.newInstance())
}
