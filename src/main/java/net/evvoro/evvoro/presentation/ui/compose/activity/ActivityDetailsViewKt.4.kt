/*
 * Renders the details screen for one activity held by ActivityViewModel, creating companion view
 * models for claps, team members, pro status and routes that are remembered for as long as this
 * composable stays in composition. Effects react to progress changes: when the activity finishes
 * loading, the menu is re-enabled and the content key is renewed, and once team members finish
 * loading they are written back into the activity. While the activity loads, a full-screen
 * progress view replaces everything. Otherwise a pull-to-refresh box holds the content, an
 * optional show-on-map button bar and an error dialog. The clap and team-member view models are
 * cancelled when the lifecycle owner changes or the screen leaves composition.
 */
@file:JvmName("ActivityDetailsViewKt")

package net.evvoro.evvoro.presentation.ui.compose.activity

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.SnackbarBox
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

// Main activity details screen: sets up view models and state, starts effects,
// and lays out the details content, the "show on map" button bar and the error dialog.
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActivityDetailsView(
  activityViewModel: ActivityViewModel,
  modifier: Modifier,
  pushFragment: (Fragment) -> Unit,
  popFragment: () -> Unit,
  popFragmentToRoot: () -> Unit,
  show: (Uri, WebViewOptions) -> Unit,
  upload: () -> Unit,
  updateMenu: (Boolean) -> Unit,
) {
  val context = LocalContext.current
  // remember has no keys, so this view model is built once and keeps the activity it was first
  // given, even if the activity is later replaced.
  val activityClapViewModel = remember {
    ActivityClapViewModel(activityViewModel.activity, usesSharedViewModel = false)
  }
  val teamMembersViewModel = remember {
    UserDataListViewModel(24, usesSharedViewModel = true)
  }
  val proViewModel = remember { ProViewModel() }
  val routeViewModel = remember { RouteViewModel(null, usesSharedViewModel = false) }
  var basicInfoNotificationVisible by remember { mutableStateOf(true) }
  var snackbarData by remember { mutableStateOf<SnackbarData?>(null) }
  // Read from MainActivity only when first remembered; if the host is not a MainActivity the cast
  // yields null and the flag starts as true.
  var isRouteSnackbarVisible by remember {
    mutableStateOf(
      (context.getActivity() as? MainActivity)?.isRouteSnackbarInActivityDetailsVisible() ?: true,
    )
  }
  // Timestamp used as a key so the details column is rebuilt when it changes
  var scrollOffset by remember { mutableLongStateOf(DateUtils.now()) }

  val lifecycleOwner = LocalLifecycleOwner.current
  // onDispose runs when the lifecycle owner key changes or the view leaves composition, so the
  // clap and team-member work is cancelled rather than left running after the screen is gone.
  DisposableEffect(lifecycleOwner) {
    onDispose {
      activityClapViewModel.cancel()
      teamMembersViewModel.cancel()
    }
  }

  // Runs on every change of progressScenario, but acts only on NONE. For example, a change from
  // LOADING to NONE re-enables the menu and stores a fresh timestamp, which makes
  // key(scrollOffset) below discard and rebuild the column with its remembered state.
  LaunchedEffect(activityViewModel.progressScenario) {
    if (activityViewModel.progressScenario == ProgressScenario.NONE) {
      updateMenu(true)
      scrollOffset = DateUtils.now()
    }
  }

  // Copy the loaded team members into the activity
  LaunchedEffect(teamMembersViewModel.progressScenario) {
    // Both checks are needed: an empty list or an unfinished load leaves the existing teamMembers
    // untouched, so an empty result never clears them.
    if (teamMembersViewModel.userData.isNotEmpty() &&
      teamMembersViewModel.progressScenario == ProgressScenario.NONE
    ) {
      activityViewModel.activity.teamMembers = teamMembersViewModel.userData.map { it.userData }
    }
  }

  // These effects are part of composition only while the activity is imported; if imported turns
  // false, they leave composition.
  if (activityViewModel.activity.imported) {
    // The Unit key makes the route count fetch run once per entry into this branch, not on every
    // recomposition.
    LaunchedEffect(Unit) {
      routeViewModel.fetchTotalRoutes()
    }
    LaunchedEffect(
      isRouteSnackbarVisible,
      activityViewModel.activity,
      proViewModel.isPro,
      routeViewModel.totalRoutes,
    ) {
      // Runs again whenever any key changes; it only clears the snackbar when the route snackbar
      // is hidden and otherwise keeps the current snackbarData.
      if (!isRouteSnackbarVisible) {
        snackbarData = null
      }
    }
  }

  // Outside a MainActivity the safe cast makes this lambda do nothing.
  val showOnMap: () -> Unit = {
    (context.getActivity() as? MainActivity)?.showOnMap(activityViewModel.activity)
  }

  // While loading, nothing else below is composed, so the pull-refresh state and the error dialog
  // only exist afterwards.
  if (activityViewModel.progressScenario == ProgressScenario.LOADING) {
    ProgressView(isFullScreen = true)
  } else {
    val refreshing = activityViewModel.isRefreshing
    // One pull refreshes all three view models, but only activityViewModel.isRefreshing drives the
    // indicator.
    val pullRefreshState = rememberPullRefreshState(refreshing, {
      activityViewModel.refresh()
      teamMembersViewModel.refresh()
      activityClapViewModel.refresh()
    })
    // The enabled flag is false for imported activities, so pulling does not trigger a refresh for
    // them.
    Box(modifier = Modifier.pullRefresh(pullRefreshState, !activityViewModel.activity.imported)) {
      key(scrollOffset) {
        Column {
          // The caller's modifier with weight(1f) gives the content all the height left over after
          // the button bar.
          SnackbarBox(
            modifier = modifier.weight(1f).fillMaxWidth(),
            snackbarData = snackbarData,
          ) {
            ActivityDetailsContent(
              activityViewModel = activityViewModel,
              activityClapViewModel = activityClapViewModel,
              teamMembersViewModel = teamMembersViewModel,
              basicInfoNotificationVisible = basicInfoNotificationVisible,
              onBasicInfoNotificationClose = { basicInfoNotificationVisible = false },
              pushFragment = pushFragment,
              popFragment = popFragment,
              popFragmentToRoot = popFragmentToRoot,
              show = show,
              upload = upload,
            )
          }
          // The bar is left out entirely when there are neither records nor tracks, so the content
          // fills the whole column.
          if (!activityViewModel.hasNoRecordsAndTracks) {
            val tipElement = TipElement.SHOW_ON_MAP_BUTTON
            ButtonBar(
              showsDivider = true,
              isLoading = false,
              tipElement = tipElement,
              primaryAction = ButtonBarAction.Button { showOnMap() },
              primaryLabel = { Text(stringResource(R.string.show_on_map)) },
              primaryButtonStyle = EvvoroButtonStyle.Secondary(true),
              secondaryAction = ButtonBarAction.DropdownMenu {
                ActivityDetailsDropdownMenu(activityViewModel, context, pushFragment)
              },
            ) {
              ActivityDetailsButtonBarContent(activityViewModel)
            }
          }
        }
      }
      // It is placed after the keyed column in the same Box, so it draws on top at the top centre.
      PullRefreshIndicator(
        refreshing,
        pullRefreshState,
        Modifier.align(Alignment.TopCenter),
        backgroundColor = Color.Transparent,
        contentColor = colorResource(R.color.system_gray),
      )
      // A non-null error shows the dialog; dismissing it sets error to null, which removes the
      // dialog on the next recomposition.
      activityViewModel.error?.let { error ->
        ErrorAlertDialog(
          stringResource(R.string.alert_view_title_activity_cannot_be_updated),
          error,
          onDismiss = { activityViewModel.error = null },
        )
      }
    }
  }
}
