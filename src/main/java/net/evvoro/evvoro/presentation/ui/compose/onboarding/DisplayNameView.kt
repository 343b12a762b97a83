/*
 * Onboarding step where a new user enters the display name: a text field seeded from the stored
 * user and a button that patches the user and hands the nearby-map step to onAction. Offline, the
 * button shows the no-connection view instead; a patch error shows a dialog.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.OnboardingStep
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.SnackbarBox
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.textfield.ClearButtonOutlinedTextField
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

/**
 * onAction gets the next-step fragment after a successful patch, and it is also handed to the
 * error dialog, which may push a fragment of its own.
 */
@Composable
fun DisplayNameView(
    modifier: Modifier,
    onAction: (Fragment) -> Unit
) {
    val context = LocalContext.current
    // remember keeps one view model across recompositions, so its progressScenario and error can
    // drive the button content and the dialog below.
    val userViewModel = remember { UserViewModel(false) }
    val networkViewModel = remember { NetworkViewModel() }
    // Seeded once from the stored user when first composed; later changes to the stored user do
    // not reseed the field, and every keystroke replaces this state.
    val displayName = remember { mutableStateOf(TextFieldValue(PreferencesHelper.user?.displayName ?: "")) }
    // Set to true by the button while offline and cleared by the no-connection view's dismiss
    // callback.
    val showOfflineMessage = remember { mutableStateOf(false) }

    // Keyed on the lifecycle owner, so the body runs on first composition and again if the owner
    // changes, and each subscribe is paired with an unsubscribe in onDispose.
    DisposableEffect(LocalLifecycleOwner.current) {
        // Records this step as the current onboarding step each time the effect starts.
        PreferencesHelper.setOnboardingStep(OnboardingStep.DISPLAY_NAME)
        networkViewModel.subscribe()
        onDispose { networkViewModel.unsubscribe() }
    }

    Scaffold(
        modifier = modifier,
        topBar = ComposableSingletonsDisplayNameViewKt.zeroElevationTopAppBarContent
    ) { contentPadding ->
        Column(modifier = Modifier.fillMaxWidth().padding(contentPadding)) {
            // weight(1f) lets the text field area take all the height left above the ButtonBar.
            SnackbarBox(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                snackbarData = null,
                dialog = {
                    if (!networkViewModel.isNetworkReachable) {
                        // Composed only while the network is unreachable; whether it is visible
                        // then depends on the flag the button sets.
                        NoInternetConnectionView(context, showOfflineMessage.value) { showOfflineMessage.value = false }
                    }
                }
            ) {
                ClearButtonOutlinedTextField(
                    value = displayName.value,
                    onValueChange = { displayName.value = it },
                    modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_3x_large)),
                    placeholder = ComposableSingletonsDisplayNameViewKt.displayNameTextFieldContent
                )
            }
            // A blank name keeps the button disabled.
            ButtonBar(
                isPrimaryEnabled = displayName.value.text.isNotBlank(),
                primaryAction = ButtonBarAction.Button {
                    // The network is checked first, so nothing is written onto the user and no
                    // request starts while offline; the blank check after it repeats the button's
                    // enabled rule.
                    if (!networkViewModel.isNetworkReachable) {
                        showOfflineMessage.value = true
                    } else if (displayName.value.text.isNotBlank()) {
                        // The name is trimmed before saving; if model.user is null, the safe call
                        // skips the assignment but patchUser below still runs.
                        userViewModel.user?.displayName = displayName.value.text.trim()
                        // UserViewModel decides when this callback fires, so navigation to the map
                        // step happens only along that path.
                        userViewModel.patchUser(context) { onAction(DownloadNearbyMapFragment.newInstance(false)) }
                    }
                },
                primaryContent = {
                    if (userViewModel.progressScenario == ProgressScenario.LOADING) ProgressView()
                    else Text(text = stringResource(R.string.general_continue), style = EvvoroTypography.bodyMediumTextStyle())
                }
            )
        }
    }

    // Shown whenever the model holds an error; dismissing sets it to null, which removes the
    // dialog on the next recomposition.
    userViewModel.error?.let {
        PatchUserErrorAlertDialog(context, it, onAction) { userViewModel.error = null }
    }
}
