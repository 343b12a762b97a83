/*
 * Shows an onboarding screen where the user picks one or more activity types from a two-column
 * grid of toggle buttons. The grid starts from the stored user's saved interests. Selections live
 * in a Compose snapshot list, so each toggle recomposes both the grid and the bottom button bar.
 * Entering the screen records the onboarding step and starts network monitoring, which stops when
 * the effect is disposed. Pressing the bar either raises an offline message or writes the
 * selection onto the view model's user and patches it, pushing the next onboarding fragment on
 * success. A patch error shows a dialog that clears the error when dismissed.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlin.math.ceil
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.OnboardingStep
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.CircularCheckbox
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.SnackbarBox
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PrimaryNeedsFragment
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

@Composable
fun InterestedActivityTypesView(
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit,
    goBack: () -> Unit
) {
    val context = LocalContext.current
    // Held in remember, so its progress scenario and error stay the same across recompositions of
    // this screen.
    val userViewModel = remember { UserViewModel(false) }
    // Seeded once from the stored user; with no user or no saved list it starts empty, which keeps
    // the button bar disabled until something is picked.
    val interestedActivityTypes = remember {
        mutableStateListOf<ActivityType>().apply {
            PreferencesHelper.getUser()?.interestedActivityTypes?.let { addAll(it) }
        }
    }
    val networkViewModel = remember { NetworkViewModel() }
    val showOfflineMessage = remember { mutableStateOf(false) }

    // Keyed on the lifecycle owner, so the step is recorded and monitoring subscribed once per
    // owner, and every subscribe is paired with the unsubscribe in onDispose.
    DisposableEffect(LocalLifecycleOwner.current) {
        PreferencesHelper.setOnboardingStep(OnboardingStep.INTERESTED_ACTIVITY_TYPES)
        networkViewModel.subscribe()
        onDispose {
            networkViewModel.unsubscribe()
        }
    }

    // System back goes through the same goBack callback as the top-bar icon.
    BackHandler { goBack() }

    Scaffold(
        modifier = modifier,
        topBar = {
            ZeroElevationTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = goBack) { ComposableSingletonsInterestedActivityTypesViewKt.chevronLeftIconContent() }
                }
            )
        }
    ) { contentPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // Weight 1f gives the scrolling content all height left over after the ButtonBar is
            // measured below it.
            SnackbarBox(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                snackbarData = null,
                dialog = {
                    if (!networkViewModel.isNetworkReachable) {
                        NoInternetConnectionView(context, showOfflineMessage.value) {
                            showOfflineMessage.value = false
                        }
                    }
                }
            ) {
                LazyColumn(
                    modifier = Modifier.matchParentSize(),
                    contentPadding = PaddingValues(
                        start = dimensionResource(R.dimen.spacing_3x_large),
                        top = dimensionResource(R.dimen.spacing_medium),
                        end = dimensionResource(R.dimen.spacing_3x_large),
                        bottom = dimensionResource(R.dimen.spacing_3x_large)
                    ),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
                ) {
                    // An empty item still takes part in spacedBy, so it adds one 3x-large gap
                    // above the grid on top of the top content padding.
                    item {}
                    item {
                        // A lazy grid inside a LazyColumn cannot take unbounded height, so the
                        // height is computed from the row count. For example, 7 activity types
                        // give ceil(3.5) = 4 rows, and the height is 4 × (medium spacing +
                        // 7x-large button height). This includes one spacing more than the three
                        // gaps between rows.
                        val gridHeight = (dimensionResource(R.dimen.spacing_medium) +
                                dimensionResource(R.dimen.size_7x_large)) *
                                ceil(ActivityType.entries.size / 2f)
                        LazyVerticalGrid(
                            columns = GridCells.Fixed(2),
                            modifier = Modifier.height(gridHeight),
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                        ) {
                            // isSelected is read from the snapshot list, so adding or removing a
                            // type recomposes this cell with the new border and checkbox.
                            items(ActivityType.entries) { activityType ->
                                val isSelected = interestedActivityTypes.contains(activityType)
                                OutlinedButton(
                                    onClick = {
                                        if (isSelected) {
                                            // Removal happens only for a selected type and adding
                                            // only for an unselected one, so the list never holds
                                            // duplicates.
                                            interestedActivityTypes.remove(activityType)
                                        } else {
                                            interestedActivityTypes.add(activityType)
                                        }
                                    },
                                    modifier = Modifier.fillMaxWidth(1f)
                                        .height(dimensionResource(R.dimen.size_7x_large)),
                                    border = BorderStroke(
                                        width = if (isSelected) {
                                            // A selected button gets the thicker brand-red border;
                                            // an unselected one gets the thinner separator-colored
                                            // border.
                                            dimensionResource(R.dimen.border_large)
                                        } else {
                                            dimensionResource(R.dimen.border_medium)
                                        },
                                        color = if (isSelected) {
                                            colorResource(R.color.brand_red_primary)
                                        } else {
                                            colorResource(R.color.separator)
                                        }
                                    ),
                                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium)),
                                    colors = ButtonDefaults.outlinedButtonDefaultColors(),
                                    contentPadding = PaddingValues(dimensionResource(R.dimen.spacing_medium))
                                ) {
                                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                        if (isSelected) {
                                            // The checkbox is drawn only when selected and is
                                            // pinned to the start edge, while the label stays
                                            // centered in the Box.
                                            CircularCheckbox(
                                                isSelected,
                                                Modifier.align(Alignment.CenterStart)
                                                    .padding(dimensionResource(R.dimen.spacing_2x_small))
                                            )
                                        }
                                        Text(text = stringResource(activityType.stringID))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Enabled only with at least one selection, matching the prompt text shown when the
            // list is empty.
            ButtonBar(
                isPrimaryEnabled = interestedActivityTypes.isNotEmpty(),
                primaryAction = ButtonBarAction.Button {
                    // The network is checked before any patch; when offline, raising the flag
                    // makes the offline view above appear instead of sending a request.
                    if (!networkViewModel.isNetworkReachable) {
                        showOfflineMessage.value = true
                    } else {
                        // The snapshot list itself is assigned, not a copy. The ?. skips the
                        // assignment when getUser returns null, but patchUser is still called.
                        userViewModel.user?.interestedActivityTypes = interestedActivityTypes
                        // The next fragment is pushed only from the patch callback, so navigation
                        // waits for the request to finish.
                        userViewModel.patchUser(context) { pushFragment(PrimaryNeedsFragment.newInstance()) }
                    }
                },
                primaryContent = {
                // Label priority is loading spinner first, then the select-one prompt when nothing
                // is chosen, then the continue text.
                if (userViewModel.progressScenario == ProgressScenario.LOADING) {
                    ProgressView()
                } else if (interestedActivityTypes.isEmpty()) {
                    Text(
                        text = stringResource(R.string.general_select_one_or_more),
                        style = EvvoroTypography.bodyMediumTextStyle()
                    )
                } else {
                    Text(
                        text = stringResource(R.string.general_continue),
                        style = EvvoroTypography.bodyMediumTextStyle()
                    )
                }
            })
        }
    }

    // The dialog stays while error is non-null; its dismiss callback sets error to null, which
    // removes the dialog on the next recomposition.
    userViewModel.error?.let {
        PatchUserErrorAlertDialog(context, it, pushFragment, { userViewModel.error = null })
    }
}
