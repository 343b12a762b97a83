/*
 * Runs the onboarding step where the user picks one to three primary needs from every PrimaryNeed
 * entry and saves them to their account. The selection is a snapshot list seeded from the stored
 * user, and each tap adds or removes an entry in it. The bottom button then writes that list onto
 * the view model's user and calls patchUser, which leads on to the next view. A subscribed
 * NetworkViewModel blocks saving while offline and shows a no-connection view instead, and any
 * error on the model is shown as a dialog.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.PrimaryNeed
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
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

/**
 * popFragment backs the top bar's back arrow, pushFragment is handed only to the error dialog, and
 * navigateToNextView is called only from inside patchUser's completion callback.
 */
@Composable
fun PrimaryNeedsView(
    modifier: Modifier,
    navigateToNextView: () -> Unit,
    pushFragment: (Fragment) -> Unit,
    popFragment: () -> Unit
) {
    // Initialize Local Variables
    val context: Context = LocalContext.current
    // remember keeps the same view model across recompositions, so its progressScenario and error
    // can drive the button content and the dialog below.
    val model: UserViewModel = remember { UserViewModel(false) }
    // Seeded once from the stored user; if there is no user or no saved list, it starts empty and
    // the button stays disabled. Because it is a snapshot list, each add or remove recomposes the
    // rows and the button.
    val primaryNeeds = remember { mutableStateListOf<PrimaryNeed>().apply { PreferencesHelper.user?.primaryNeeds?.let { this.addAll(it) } } }
    val networkModel: NetworkViewModel = remember { NetworkViewModel() }
    // Set to true by the button when offline and cleared by the no-connection view's dismiss
    // callback.
    val showNoInternetConnectionView: MutableState<Boolean> = remember { mutableStateOf(false) }

    // Lifecycle Effects
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the body runs on first composition and again if the owner
    // changes, and every subscribe is paired with an unsubscribe in onDispose.
    DisposableEffect(lifecycleOwner) {
        // Records this step as the current onboarding step each time the effect starts.
        PreferencesHelper.onboardingStep = OnboardingStep.PRIMARY_NEEDS
        networkModel.subscribe()

        onDispose {
            networkModel.unsubscribe()
        }
    }

    // Construct root UI
    Scaffold(
        modifier = modifier,
        topBar = {
            ZeroElevationTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = popFragment) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { contentPaddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPaddingValues)
        ) {
            // weight(1f) lets the list take all the height left above the ButtonBar.
            SnackbarBox(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                snackbarData = null,
                dialog = {
                    // Shown over the list while the network is unreachable
                    if (networkModel.isNetworkReachable.not()) {
                        // Composed only while the network is unreachable; whether it is visible
                        // then depends on the flag the button sets.
                        NoInternetConnectionView(context, showNoInternetConnectionView.value) {
                            showNoInternetConnectionView.value = false
                        }
                    }
                }
            ) {
                LazyColumn(
                    modifier = Modifier.matchParentSize(),
                    contentPadding = PaddingValues(
                        start = dimensionResource(id = R.dimen.spacing_3x_large),
                        top = dimensionResource(id = R.dimen.spacing_medium),
                        end = dimensionResource(id = R.dimen.spacing_3x_large),
                        bottom = dimensionResource(id = R.dimen.spacing_3x_large)
                    ),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large))
                ) {
                    // Title
                    item {
                        Text(
                            text = stringResource(R.string.primary_needs_view_title),
                            style = EvvoroTypography.bodyMediumTextStyle()
                        )
                    }
                    // One row per PrimaryNeed entry, in declaration order; every row shares the
                    // same null content type.
                    items(
                        items = PrimaryNeed.entries,
                        contentType = { null }
                    ) { primaryNeed ->
                        val isSelected = primaryNeed in primaryNeeds
                        TextButton(
                            onClick = {
                                if (isSelected) {
                                    // Removing is always allowed, even when the limit is reached.
                                    primaryNeeds -= primaryNeed
                                } else if (primaryNeeds.size < 3) {
                                    primaryNeeds += primaryNeed
                                } else {
                                    ToastManager.show(
                                        context,
                                        context.getString(R.string.primary_needs_view_toast_message_up_to_limit)
                                    )
                                }
                            },
                            colors = ButtonDefaults.textButtonDefaultColors()
                        ) {
                            CenterRow(
                                modifier = Modifier.fillMaxWidth(1f),
                                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large))
                            ) {
                                // The checkbox only mirrors isSelected; taps are handled by the
                                // surrounding TextButton.
                                CircularCheckbox(isSelected)
                                Text(
                                    modifier = Modifier.weight(1f, true),
                                    text = stringResource(primaryNeed.getStringID()),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 3,
                                    style = EvvoroTypography.bodyMediumTextStyle()
                                )
                            }
                        }
                    }
                }
            }

            // Disabled while nothing is selected, so the action below never runs with an empty
            // list.
            ButtonBar(
                isPrimaryEnabled = primaryNeeds.isNotEmpty(),
                primaryAction = ButtonBarAction.Button {
                    // Checks the network before saving, so nothing is written onto the user and no
                    // request starts while offline.
                    if (networkModel.isNetworkReachable.not()) {
                        showNoInternetConnectionView.value = true
                        return@Button
                    }
                    // If model.user is null, the safe call skips this assignment, but patchUser
                    // below still runs.
                    model.user?.primaryNeeds = primaryNeeds
                    // UserViewModel decides when this callback fires, so navigation happens only
                    // along that path.
                    model.patchUser(context) {
                        navigateToNextView()
                    }
                },
                primaryContent = {
                    when {
                        // Loading is checked first, so the spinner replaces either label while the
                        // patch is in progress.
                        model.progressScenario == ProgressScenario.LOADING -> {
                            ProgressView()
                        }
                        // With an empty selection the button is disabled and shows the
                        // select-one-to-three prompt instead of continue.
                        primaryNeeds.isEmpty() -> {
                            Text(
                                text = stringResource(R.string.primary_needs_view_button_select_one_to_three),
                                style = EvvoroTypography.bodyMediumTextStyle()
                            )
                        }
                        else -> {
                            Text(
                                text = stringResource(R.string.general_continue),
                                style = EvvoroTypography.bodyMediumTextStyle()
                            )
                        }
                    }
                }
            )
        }
    }
    // Shown whenever the model holds an error; dismissing it sets the error to null, which removes
    // the dialog on the next recomposition.
    model.error?.let { error ->
        PatchUserErrorAlertDialog(LocalContext.current, error, pushFragment) {
            model.error = null
        }
    }
}
