/*
 * Builds two private Compose cards for a profile screen: a dashboard summary for the current year
 * and a followers/following summary. DashboardSection reads the loading state and measurements
 * from ActivitiesViewModel, and it opens a DashboardFragment through the caller's tab action when
 * the header link or the card is tapped. FollowsSection shows the follower count from
 * UserViewModel's engagement. Its followings count can come from that engagement or from a stored
 * preference it subscribes to, and whichever of the two changed last is shown. Both cards use the
 * same rounded background, padding and divider styling.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.util.Calendar
import java.util.Date
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

//region DASHBOARD SECTION

@Composable
private fun DashboardSection(activitiesViewModel: ActivitiesViewModel, modifier: Modifier, openFragmentTabAction: (Fragment) -> Unit) {
    // Stacks the header row above the tappable metrics card, with a small gap between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The year comes from a fresh Calendar on every recomposition. weight(1f) lets the
            // title take the spare width, which pushes the link to the row's end.
            Text(
                text = stringResource(
                    R.string.profile_view_title_dashboard,
                    Calendar.getInstance().apply { time = Date() }.get(Calendar.YEAR)),
                modifier = Modifier
                    .weight(1f),
                fontWeight = FontWeight.W600,
            )

            // Both this link and the card below build a new DashboardFragment from the same view
            // model, so they lead to the same screen.
            Text(text = stringResource(R.string.profile_view_button_see_my_dashboard),
                modifier = Modifier
                    .clickable {
                        openFragmentTabAction(DashboardFragment.newInstance(activitiesViewModel))
                    },
                color = colorResource(R.color.brand_red_primary),
                fontSize = fontDimensionResource(R.dimen.body_small))
        }
        // Empty contentPadding lets the inner row's own background and padding fill the button
        // edge to edge instead of being inset by the button's default padding.
        TextButton(
            onClick = {
                openFragmentTabAction(DashboardFragment.newInstance(activitiesViewModel))
            },
            modifier = Modifier
                .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = dimensionResource(R.dimen.border_medium)),
            contentPadding = PaddingValues()
        ) {
            CenterRow(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 80.dp)
                    .background(colorResource(R.color.secondary_system_grouped_background), RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large), vertical = dimensionResource(R.dimen.spacing_x_medium)),
                Arrangement.SpaceEvenly,
            ) {
                // The order of this list sets the left-to-right order of the columns. Because the
                // divider check uses lastIndex, adding a metric adds its column and separator
                // without other changes.
                val metrics = listOf(DashboardMetric.ACTIVITIES, DashboardMetric.DISTANCE, DashboardMetric.ELEVATION_GAIN)
                metrics.forEachIndexed { index, item ->
                    CenterColumn(
                        Modifier.fillMaxHeight().weight(1f),
                        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
                    ) {
                        // While activities are loading, only the value slot shows a ProgressView
                        // and the label below stays visible. ProgressView is given stringID 0.
                        if (activitiesViewModel.progressScenario == ProgressScenario.LOADING) {
                            ProgressView(stringID = 0)
                        } else {
                            // Each value is the metric's measurement over
                            // DashboardPeriod.Year(true), formatted with getFormattedString.
                            Text(
                                text = activitiesViewModel.measurement(item, DashboardPeriod.Year(true)).getFormattedString(),
                                color = colorResource(R.color.text_body),
                                fontWeight = FontWeight.W600,
                            )
                        }

                        Text(
                            text = stringResource(item.stringID),
                            color = colorResource(R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.caption12),
                        )
                    }

                    // Vertical separator between metrics, none after the last one
                    if (index < metrics.lastIndex) {
                        Divider(
                            modifier = Modifier.height(dimensionResource(R.dimen.size_medium))
                                .width(dimensionResource(R.dimen.border_medium)),
                            color = colorResource(R.color.text_body_secondary),
                        )
                    }
                }
            }
        }
    }
}

//endregion

//region FOLLOWS SECTION

@Composable
private fun FollowsSection(userViewModel: UserViewModel, openFragmentTabAction: (Fragment) -> Unit) {
    // remember keeps one PreferenceViewModel for NUM_FOLLOWINGS, with default 0, across
    // recompositions. The subscribe and unsubscribe calls below therefore act on the same
    // instance.
    val userFollowings = remember { PreferenceViewModel(PreferenceKey.NUM_FOLLOWINGS, 0) }
    // Seeded synchronously from PreferencesHelper so a count appears before either effect below
    // has run.
    var numFollowings by remember { mutableIntStateOf(PreferencesHelper.numFollowings) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Listens to the stored followings count while the section is shown
    DisposableEffect(lifecycleOwner) {
        // Keyed on the lifecycle owner. If the owner changes, onDispose unsubscribes the old
        // subscription before the effect subscribes again, so subscriptions never pile up.
        userFollowings.subscribe()
        onDispose {
            userFollowings.unsubscribe()
        }
    }

    // Relaunches each time engagement changes. A null engagement leaves the current count as it
    // was.
    LaunchedEffect(userViewModel.engagement) {
        userViewModel.engagement?.let { engagement ->
            numFollowings = engagement.followings
        }
    }

    // Both effects write numFollowings, so the latest change wins. For example, if engagement
    // reports 12 and the stored value later becomes 13, the card shows 13 until engagement changes
    // again.
    LaunchedEffect(userFollowings.data) {
        userFollowings.data?.let { followings ->
            numFollowings = followings
        }
    }

    CenterRow(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 80.dp)
            .background(colorResource(R.color.secondary_system_grouped_background), RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large), vertical = dimensionResource(R.dimen.spacing_x_medium)),
        Arrangement.SpaceEvenly,
    ) {
        // Index 0 holds followers, taken straight from engagement and possibly null. Index 1 holds
        // the local followings state. This order must match the label list below, because both are
        // read by the same index.
        val followingsList = listOf(userViewModel.engagement?.followers, numFollowings)

        listOf(R.string.profile_view_label_followers, R.string.profile_view_label_following)
            .forEachIndexed { index, item ->
                CenterColumn(
                    Modifier.fillMaxHeight().weight(1f),
                    Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
                ) {
                    // A missing follower count is shown as "0" rather than left blank.
                    Text(
                        text = (followingsList[index] ?: 0).toString(),
                        color = colorResource(R.color.text_body),
                        fontWeight = FontWeight.W600,
                    )

                    Text(
                        text = stringResource(item),
                        color = colorResource(R.color.text_body_secondary),
                        fontSize = fontDimensionResource(R.dimen.caption12),
                    )
                }
                // The bound 1 fits the two-item label list and puts a single divider between the
                // columns. With more items, only the first gap would get a divider.
                if (index < 1) {
                    Divider(
                        modifier = Modifier.height(dimensionResource(R.dimen.size_medium))
                            .width(dimensionResource(R.dimen.border_medium)),
                        color = colorResource(R.color.text_body_secondary),
                    )
                }
            }
    }
}
//endregion
