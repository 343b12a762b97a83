/*
 * Shows a full-page sheet for choosing a reference activity, with a close button in the top bar,
 * two tabs and an activity list under them. A single remembered tab index is shared by the tab
 * row, its indicator and the list, so tapping a tab recomposes all three. The screen view is
 * logged once when the sheet enters composition, under the same title that the top bar shows.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.util.extensions.fullPageSheet

@Composable
fun ChooseReferenceActivitiesView(
    referenceActivity: Hike,
    hideBottomSheet: () -> Unit
) {
    // The title is resolved once and used twice: as the app bar text and as the analytics screen
    // name, so the two always match.
    val navigationTitle = stringResource(
        id = R.string.choose_reference_hikes_paging_view_navigation_title_show_hide_route
    )

    // With Unit as its key, this effect runs when the composable first enters composition and not
    // on later recompositions, so switching tabs logs no further screen views.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(
                AnalyticsEventParameter.SCREEN_CLASS.value to "ChooseReferenceActivitiesView",
                AnalyticsEventParameter.SCREEN_NAME.value to navigationTitle
            )
        )
    }

    Scaffold(
        modifier = Modifier.fullPageSheet(),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = navigationTitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { hideBottomSheet() }
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = ""
                        )
                    }
                }
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it),
            ) {
                // Order matters: index 0 is ReferenceRoutes(true) and index 1 is
                // ReferenceRoutes(false), and the remembered index below selects from this list by
                // position.
                val tabs = listOf(
                    ActivitiesViewType.ReferenceRoutes(true),
                    ActivitiesViewType.ReferenceRoutes(false)
                )
                // A saved, non-imported reference activity starts on the second tab
                val tabItemsState = remember {
                    // The starting tab is computed only on the first composition. For example, an
                    // activity whose id equals NULL_ID gets 0, an imported one gets 0, and a saved
                    // one that is not imported gets 1. Because remember has no key, a later change
                    // to referenceActivity does not reset the tab.
                    mutableIntStateOf(
                        if (referenceActivity.id != PreferenceValue.NULL_ID.value && !referenceActivity.imported) 1 else 0
                    )
                }
                // The indicator looks up tabPositions at the selected index, so the index must
                // stay within the two tabs built above.
                TabRow(
                    selectedTabIndex = tabItemsState.intValue,
                    modifier = Modifier.fillMaxWidth(),
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            modifier = Modifier.tabIndicatorOffset(
                                tabPositions[tabItemsState.intValue]
                            ),
                            color = colorResource(id = R.color.brand_red_primary)
                        )
                    }
                ) {
                    // The index passed to each tab's onClick is written to the shared state, which
                    // moves the indicator and changes the type handed to ActivitiesView.
                    tabs.forEachIndexed { index, route ->
                        val isSelected = tabItemsState.intValue == index
                        Tab(
                            selected = isSelected,
                            onClick = { tabItemsState.intValue = index },
                            text = {
                                Text(
                                    text = stringResource(id = route.stringID)
                                )
                            }
                        )
                    }
                }

                // The selected tab's type is passed in, along with hideBottomSheet so the list can
                // close the sheet. weight(1f) gives the list whatever height the Column has left
                // below the TabRow.
                ActivitiesView(
                    tabs[tabItemsState.intValue],
                    "",
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    null,
                    hideBottomSheet
                )
            }
        }
    )
}
