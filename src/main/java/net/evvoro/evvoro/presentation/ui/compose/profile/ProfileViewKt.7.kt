/*
 * Builds parts of the profile screen in Compose: a gear-list count column, a section of
 * onboarding-task entry cards and a preview of online activities. Each part reads its state from a
 * view model passed in by the caller. The onboarding section also keeps its own preference-backed
 * model in sync through a lifecycle-keyed effect. Parts that open another screen never navigate
 * themselves; they hand a new Fragment to the caller's onButtonClick callback.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.activities.ActivitiesFragment
import net.evvoro.evvoro.presentation.ui.compose.ActivityItemView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyRow
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

/**
 * Renders inside a ColumnScope, so the value or spinner stacks above the caption and inherits the
 * caller's column alignment.
 */
@Composable
private fun ColumnScope.gearManagementCountColumn(model: UserViewModel) {
    // The count is shown only when no progress scenario is active; any other scenario shows a
    // progress indicator in its place.
    if (model.progressScenario == ProgressScenario.NONE) {
        // Shows the number of gear lists, or a placeholder when the engagement has none
        model.engagement?.numGearLists?.let { numGearLists ->
            Text(
                text = "$numGearLists ${stringResource(R.string.general_piece)}",
                color = colorResource(R.color.text_body),
                fontWeight = FontWeight.Bold
            )
            // The let block returns the non-null count, so the fallback text renders only when
            // engagement or numGearLists is null.
            numGearLists
        } ?: Text(
            text = stringResource(R.string.general_unavailable_data),
            color = colorResource(R.color.text_body),
            fontWeight = FontWeight.Bold
        )
    } else {
        ProgressView(size = 0)
    }

    // The gear-list caption sits below the value in every state, including while loading.
    Text(
        text = stringResource(R.string.general_gear_list),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center
    )
}

/**
 * Picks which onboarding entry cards to show from two independent flags: the stored pro-entry
 * preference and the free-task model's isEntryVisible.
 */
@Composable
private fun OnboardingTasksSection(
    model: FreeOnboardingTaskViewModel,
    onButtonClick: (view: Fragment) -> Unit
) {
    // Whether the pro onboarding tasks entry should be shown
    val proEntryVisibleModel = remember {
        // remember keeps one PreferenceViewModel across recompositions, seeded with the value
        // PreferencesHelper holds when the composable first enters.
        PreferenceViewModel(
            PreferenceKey.IS_PRO_ONBOARDING_TASKS_ENTRY_VISIBLE,
            PreferencesHelper.isProOnboardingTasksEntryVisible()
        )
    }
    // Subscribes on entry and unsubscribes on dispose; a new lifecycle owner disposes the old
    // subscription and starts a fresh one, so data keeps following preference changes.
    DisposableEffect(LocalLifecycleOwner.current) {
        proEntryVisibleModel.subscribe()
        onDispose { proEntryVisibleModel.unsubscribe() }
    }

    // With both cards visible, each gets a fixed 276dp width inside a horizontal row; with only
    // one visible, it fills the width; with neither, nothing is drawn.
    if (proEntryVisibleModel.data && model.isEntryVisible) {
        val itemModifier = Modifier.width(276.dp)
        CenterLazyRow {
            item { ProOnboardingTasksSectionView(itemModifier) }
            item { FreeOnboardingTasksSectionView(model, itemModifier, onButtonClick) }
        }
    } else if (proEntryVisibleModel.data) {
        ProOnboardingTasksSectionView(Modifier.fillMaxWidth())
    } else if (model.isEntryVisible) {
        FreeOnboardingTasksSectionView(model, Modifier.fillMaxWidth(), onButtonClick)
    }
}

/**
 * Shows a header with the source title and total count, an optional link to the full list, and one
 * row per activity held in the model.
 */
@Composable
private fun OnlineActivitiesSection(
    model: OnlineActivityViewModel,
    modifier: Modifier,
    onButtonClick: (view: Fragment) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // For example, a source titled "Hikes" with totalActivities 12 gives the header "Hikes
            // (12)"; the weight pushes any link to the right edge.
            Text(
                text = "${stringResource(model.activitySource.titleStringID)} (${model.totalActivities})",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold
            )
            // Only offer the full list when not every activity is shown here
            if (model.totalActivities > model.activities.size) {
                Text(
                    text = stringResource(R.string.profile_view_button_see_my_activities),
                    modifier = Modifier.clickable {
                        // For example, totalActivities 12 with 3 loaded activities shows this
                        // link, which passes a new ActivitiesFragment for the same source to the
                        // caller.
                        onButtonClick(ActivitiesFragment.newInstance(model.activitySource))
                    },
                    color = colorResource(R.color.brand_red_primary),
                    fontSize = fontDimensionResource(R.dimen.body_small)
                )
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))) {
            // Each activity is drawn full width in the online-activities style, with the two
            // optional arguments left null.
            for (hike in model.activities) {
                ActivityItemView(
                    hike,
                    null,
                    ActivitiesViewType.OnlineActivities,
                    Modifier.fillMaxWidth(),
                    onButtonClick,
                    null
                )
            }
        }
    }
}
