/*
 * Two composable label helpers for a row of filter controls, each emitting a single localized Text
 * with default styling.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ExploreType
import net.evvoro.evvoro.presentation.model.SearchFilter
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.textButtonPrimaryColors
import net.evvoro.evvoro.presentation.viewmodel.ExploreFilterViewModel

@Composable
fun RowScope.resetButton() {
    // Emits only text; neither helper adds click handling, so any action must come from the
    // caller.
    Text(
        text = stringResource(R.string.general_reset)
    )
}

@Composable
fun RowScope.dismissButton() {
    Text(
        text = stringResource(R.string.general_dismiss)
    )
}

/*
 * Shows the explore filter sheet: a top bar with Cancel and Reset buttons, a three-tab row, and a
 * horizontal pager with one filter page per tab. A single ExploreFilterViewModel is built from the
 * initial search text, type, filter and keepFilter flag, and every page shares it, so choices made
 * on one tab are held in the same model. Tab taps scroll the pager, and each settled page change
 * is written back into the model as its explore type. The sheet is closed only through the
 * hideBottomSheet callback, which is handed to Cancel and to every page.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExploreFilterTabView(
    modifier: Modifier,
    exploreType: ExploreType,
    searchText: String,
    searchFilter: SearchFilter,
    keepFilter: Boolean = false,
    hideBottomSheet: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember has no keys, so the model is built once on first composition and later changes to
    // searchText, exploreType, searchFilter or keepFilter do not rebuild it.
    val model = remember {
        ExploreFilterViewModel(
            searchText = searchText,
            exploreType = exploreType,
            defaultSearchFilter = searchFilter,
            isDirty = keepFilter
        )
    }
    val title = stringResource(R.string.explore_filter_view_navigation_title_filter)

    // Keyed on Unit, this runs once each time the screen enters composition. It hides any open
    // keyboard and logs a screen view named with the localized title.
    LaunchedEffect(Unit) {
        keyboardController?.hide()
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW, mapOf(
                AnalyticsEventParameter.SCREEN_CLASS.value to "ExploreFilterTabView",
                AnalyticsEventParameter.SCREEN_NAME.value to title
            )
        )
    }
    
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                },
                navigationIcon = {
                    TextButton(
                        onClick = { hideBottomSheet() },
                        colors = ButtonDefaults.textButtonPrimaryColors()
                    ) {
                        Text(stringResource(R.string.common_button_cancel_title))
                    }
                },
                actions = {
                    TextButton(
                        onClick = { model.resetFilter() },
                        enabled = !model.isEmptySearchFilter,
                        colors = ButtonDefaults.textButtonPrimaryColors()
                    ) {
                        Text(stringResource(R.string.common_button_reset_title))
                    }
                }
            )
        }
    ) { contentPadding ->
        val tabs = listOf(
            ExploreType.TRAILS,
            ExploreType.ACTIVITIES,
            ExploreType.POSTS
        )

        // The order of tabs fixes the page indices. For example, opening with POSTS starts on page
        // 2, and opening with TRAILS starts on page 0.
        val pagerState = rememberPagerState(
            initialPage = tabs.indexOf(exploreType),
            pageCount = { tabs.size }
        )

        // Keep the view model's explore type in sync with the selected page
        LaunchedEffect(pagerState.currentPage) {
            // The effect restarts on every currentPage change, and snapshotFlow emits the current
            // value as soon as collection starts. So each new page leads to one update call. For
            // example, swiping from page 0 to page 1 calls update(exploreType = ACTIVITIES).
            snapshotFlow { pagerState.currentPage }.collect { page ->
                model.update(exploreType = tabs[page])
            }
        }

        Column(
            modifier = Modifier.padding(contentPadding)
        ) {
            // selectedTabIndex, the indicator offset and the bold label all read
            // pagerState.currentPage, so the tab row follows swipes as well as taps.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                        color = colorResource(R.color.brand_red_primary)
                    )
                }
            ) {
                // animateScrollToPage suspends, so tab clicks need a coroutine. This scope belongs
                // to the tab row's composition, and it cancels a running animation if the row
                // leaves composition.
                val scope = rememberCoroutineScope()
                tabs.forEachIndexed { index, exploreTab ->
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        TextButton(
                            onClick = {
                                scope.launch(Dispatchers.Main) {
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            colors = ButtonDefaults.textButtonDefaultColors()
                        ) {
                            Text(
                                text = stringResource(exploreTab.getStringID()),
                                fontWeight = when (index == pagerState.currentPage) {
                                    true -> FontWeight.Bold
                                    false -> FontWeight.Normal
                                }
                            )
                        }
                    }
                }
            }

            // weight(1f) gives the pager all the Column height left below the tab row.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth().weight(1f), state = pagerState
            ) { page ->
                when (tabs[page]) {
                    // TRAILS and ACTIVITIES show the same view with the same model. The only
                    // difference between them is the explore type that the page-sync effect has
                    // written into the model.
                    ExploreType.TRAILS -> ExploreFilterTrailsActivitiesView(
                        exploreFilterViewModel = model,
                        hideBottomSheet = hideBottomSheet,
                    )

                    ExploreType.ACTIVITIES -> ExploreFilterTrailsActivitiesView(
                        exploreFilterViewModel = model,
                        hideBottomSheet = hideBottomSheet,
                    )

                    // The blog page gets the shared model too, so switching tabs keeps whatever
                    // filter state the model holds.
                    ExploreType.POSTS -> ExploreFilterBlogView(
                        exploreFilterViewModel = model,
                        hideBottomSheet = hideBottomSheet,
                    )

                    else -> {}
                }
            }
        }
    }
}
