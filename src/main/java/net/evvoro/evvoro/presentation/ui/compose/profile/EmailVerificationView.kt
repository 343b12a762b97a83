/*
 * Shows the email verification step: the user sees where the code was sent, types a numeric code,
 * and can resend it, change the address, or skip. EmailVerificationView creates one
 * EmailVerificationViewModel and one NetworkViewModel and reads their state while composing, so
 * the screen redraws as that state changes. On entry it records the onboarding step, clears a
 * verification-code record that is 24 or more hours old, and subscribes to network changes until
 * the screen leaves. The change link opens EmailFormView in a bottom sheet that shares the same
 * view model, patches the user on the server, and writes the saved address back so the main screen
 * shows it.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.skydoves.sandwich.StatusCode
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.Pair
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.isEmailValid
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.enums.OnboardingStep
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.SnackbarBox
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.textfield.ClearButtonOutlinedTextField
import net.evvoro.evvoro.presentation.ui.compose.textfield.EmailTextField
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel

/**
 * Hosts the verification screen. onSkip, when given, drives the top-bar back arrow. skip is called
 * both by the skip link, which appears only when showSkip is true, and after a successful verify,
 * so callers must treat it as the way forward from this step. showSkip also turns off the button
 * bar's navigation-bar padding.
 */
@Composable
fun EmailVerificationView(
    modifier: Modifier,
    showSkip: Boolean,
    onSkip: (() -> Unit)?,
    skip: () -> Unit,
) {
    // Swallow system back presses on this screen
    BackHandler {}

    val context = LocalContext.current

    // remember with no keys keeps one view model for the life of this composition, so the typed
    // code and progress survive recomposition; the context is held only through a WeakReference.
    val viewModel = remember {
        EmailVerificationViewModel(WeakReference(context))
    }

    val networkViewModel = remember { NetworkViewModel() }

    // Becomes true on the first verify tap and is never reset, so the required-field error can
    // appear only after the user has tried to verify.
    var isVerifyTapped by remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the body runs when the screen enters composition or the
    // owner changes, and onDispose runs before each rerun and on leaving, keeping subscribe and
    // unsubscribe paired.
    DisposableEffect(lifecycleOwner) {
        // Set the onboarding step
        if (PreferencesHelper.onboardingStage == OnboardingStage.ONBOARDING) {
            // This is written only during the ONBOARDING stage, so opening this screen at any
            // other stage leaves the saved step untouched.
            PreferencesHelper.onboardingStep = OnboardingStep.EMAIL_VERIFICATION
        }

        // Only the date half of the stored pair is used here; with no date there is nothing to
        // expire.
        val (_, codeSendingDate) = PreferencesHelper.verificationCodeData

        if (codeSendingDate != null) {
            // The elapsed time is counted in hours, so a count of 25 passes the check and replaces
            // the record with (0, null), while 23 keeps it.
            val hoursSinceCodeSent = Date().durationSince(codeSendingDate, TimeUnit.HOURS)
            if (hoursSinceCodeSent >= 24) {
                // Last email was sent at least 24 hours ago
                PreferencesHelper.verificationCodeData = Pair(0, null)
            }
        }

        // Start checking for internet connection changes
        networkViewModel.subscribe()

        onDispose {
            // Balances the subscribe call above; without it the subscription would outlive the
            // screen.
            networkViewModel.unsubscribe()
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            ZeroElevationTopAppBar(
                title = { Text(text = stringResource(R.string.email_verification_view_title_email_verification)) },
                navigationIcon = if (onSkip != null) {
                    {
                        // The back arrow exists only when onSkip is given; otherwise
                        // navigationIcon is null and the bar has no navigation icon.
                        IconButton(onClick = onSkip) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                } else {
                    null
                }
            )
        }
    ) { contentPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // Takes all height left above the button bar. viewModel.snackbarData drives the
            // snackbar, and the topView slot holds the offline banner.
            SnackbarBox(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                snackbarData = viewModel.snackbarData,
                dialog = {
                    if (!networkViewModel.isNetworkReachable) {
                        // Shown while isNetworkReachable is false, a value the subscription
                        // started above keeps current; the trailing lambda passed here is empty.
                        NoInternetConnectionView(context, false) {}
                    }
                }
            ) {
                // matchParentSize makes the list fill the SnackbarBox, so it scrolls inside the
                // space above the button bar rather than pushing the bar down.
                LazyColumn(
                    modifier = Modifier.matchParentSize(),
                    contentPadding = PaddingValues(
                        start = dimensionResource(R.dimen.spacing_3x_large),
                        top = dimensionResource(R.dimen.spacing_5x_large),
                        end = dimensionResource(R.dimen.spacing_3x_large)
                    ),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_semi_8x_large))
                ) {
                    item {
                        Text(
                            text = stringResource(R.string.email_verification_view_text_clear_spam_folder),
                            style = EvvoroTypography.bodySmallTextStyle()
                        )
                    }

                    item {
                        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) {
                            Text(
                                text = stringResource(R.string.email_verification_view_text_verification_sent_to),
                                style = EvvoroTypography.bodySmallTextStyle()
                            )

                            CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
                                // Shows the address held by the view model; EmailFormView
                                // overwrites it after an accepted change, and this text then
                                // updates.
                                Text(
                                    text = viewModel.email,
                                    style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold)
                                )
                                // If getActivity returns null, the tap opens nothing. The sheet is
                                // opened with DisableDragToDismiss(true) and hands its
                                // hideBottomSheet to EmailFormView as onDone, so a saved or
                                // unchanged address closes it.
                                Text(
                                    text = stringResource(R.string.general_change),
                                    modifier = Modifier.clickable {
                                        // Open the email form in a bottom sheet
                                        context.getActivity()?.showBottomSheet(
                                            dismissType = BottomSheetDismissType.DisableDragToDismiss(true)
                                        ) { hideBottomSheet, _ ->
                                            EmailFormView(viewModel, hideBottomSheet)
                                        }
                                    },
                                    color = colorResource(R.color.text_info),
                                    style = TextStyle(textDecoration = TextDecoration.Underline)
                                )
                            }

                            // The field is locked while progressScenario is UPSERTING, so the code
                            // cannot change during that request. The number keyboard only changes
                            // which keys are offered and does not filter pasted characters.
                            ClearButtonOutlinedTextField(
                                value = viewModel.verificationCode,
                                onValueChange = {
                                    // Limit the input to the verification code length
                                    if (it.text.length <= viewModel.validVerificationCodeSize) {
                                        // Input longer than validVerificationCodeSize is rejected
                                        // whole, not trimmed. With a size of 6, a seventh digit or
                                        // a pasted 8-digit string leaves the previous value in
                                        // place.
                                        viewModel.verificationCode = it
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = viewModel.progressScenario != ProgressScenario.UPSERTING,
                                placeholder = { Text(text = stringResource(R.string.general_verification_code)) },
                                errorMessage = {
                                    val message = if (viewModel.verificationCode.text.isEmpty()) {
                                        // The message is blank unless the field is empty. The
                                        // error state itself appears only after a verify tap,
                                        // through isError below.
                                        stringResource(
                                            R.string.general_is_required,
                                            stringResource(R.string.general_verification_code)
                                        )
                                    } else {
                                        ""
                                    }
                                    Text(
                                        text = message,
                                        color = colorResource(R.color.brand_red_primary),
                                        fontSize = fontDimensionResource(R.dimen.caption13)
                                    )
                                },
                                isError = isVerifyTapped && viewModel.verificationCode.text.isEmpty(),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                            )
                        }
                    }

                    item {
                        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
                            Text(
                                text = stringResource(R.string.email_verification_view_text_did_not_receive_verification_email),
                                style = EvvoroTypography.bodySmallTextStyle()
                            )

                            CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
                                // While LOADING, the resend link is replaced by a progress
                                // indicator, so it cannot be tapped again until progressScenario
                                // moves on.
                                if (viewModel.progressScenario == ProgressScenario.LOADING) {
                                    ProgressView()
                                } else {
                                    Text(
                                        text = stringResource(R.string.email_verification_view_button_resend_verification),
                                        modifier = Modifier.clickable {
                                            // The view model decides whether a resend may go out;
                                            // the false argument is passed through unchanged.
                                            viewModel.sendVerificationCodeIfAvailable(false)
                                        },
                                        color = colorResource(R.color.text_info),
                                        style = EvvoroTypography.bodySmallTextStyle()
                                            .copy(textDecoration = TextDecoration.Underline)
                                    )
                                }

                                // The "or" text and the skip link appear only when showSkip is
                                // true; skip is the same callback used after a successful verify.
                                if (showSkip) {
                                    Text(
                                        text = stringResource(R.string.general_or),
                                        style = EvvoroTypography.bodySmallTextStyle()
                                    )
                                    Text(
                                        text = stringResource(R.string.email_verification_view_button_skip),
                                        modifier = Modifier.clickable(onClick = skip),
                                        color = colorResource(R.color.text_info),
                                        style = EvvoroTypography.bodySmallTextStyle()
                                            .copy(textDecoration = TextDecoration.Underline)
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The tap is marked first so the empty-code error shows even when no request is made;
            // an empty code never reaches verify. Only a result with a null error moves on through
            // skip, and any failure leaves the user on this screen.
            val verifyButton = ButtonBarAction.Button {
                isVerifyTapped = true
                if (viewModel.verificationCode.text.isNotEmpty()) {
                    viewModel.verify { _, error ->
                        if (error == null) {
                            skip()
                        }
                    }
                }
            }
            // Enabled only while the view model reports isVerificationCodeValid.
            ButtonBar(
                isPrimaryEnabled = viewModel.isVerificationCodeValid(),
                primaryAction = verifyButton,
                primaryContent = { Text(text = stringResource(R.string.general_verify)) }
            )
        }
    }
}

/**
 * Bottom-sheet form for replacing the address. It edits a local copy of model.email and writes
 * back to model only after the server accepts the change. onDone closes the sheet.
 */
@Composable
private fun EmailFormView(model: EmailVerificationViewModel, onDone: () -> Unit) {
    val context = LocalContext.current

    var isConfirmTapped by remember { mutableStateOf(false) }

    // Seeded once from model.email when the sheet opens; later changes to model.email do not reset
    // what the user is typing.
    var inputedNewEmail by remember {
        mutableStateOf(
            TextFieldValue(
                model.email
            )
        )
    }

    // derivedStateOf reruns isEmailValid only when the typed text changes, and readers recompose
    // only when the result flips.
    val isNewEmailValid by remember { derivedStateOf { inputedNewEmail.text.isEmailValid() } }

    // This snackbar belongs to the sheet and is separate from the view model's. null hides it, and
    // both dismiss and close set it back to null.
    var snackbar by remember { mutableStateOf<SnackbarData?>(null) }

    Column {
        SnackbarBox(snackbarData = snackbar, dialog = null) {
            CenterColumn(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_3x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
            ) {
                Text(
                    text = stringResource(R.string.alert_view_title_new_email),
                    color = colorResource(R.color.text_body),
                    textAlign = TextAlign.Center,
                    style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold)
                )
                // The field is shown as in error only after a confirm tap with an address that
                // fails isEmailValid.
                EmailTextField(
                    inputedNewEmail,
                    isConfirmTapped && !isNewEmailValid,
                    stringResource(R.string.general_email_address)
                ) { inputedNewEmail = it }
                Spacer(Modifier.height(100.dp))
            }
        }

        val done = ButtonBarAction.Button {
            isConfirmTapped = true
            // An invalid address stops here; because isConfirmTapped is already set, the field now
            // shows its error.
            if (isNewEmailValid) {
                if (inputedNewEmail.text != model.email) {
                    // With no stored user, the tap does nothing and the sheet stays open.
                    PreferencesHelper.user?.let { user ->
                        val updatedUser = user.copy(email = inputedNewEmail.text)
                        // Sends a copy of the stored user with only the email replaced. The stored
                        // user itself stays as it is until the success callback stores the
                        // server's copy.
                        RequestManager.patchUser(
                            updatedUser,
                            { savedUser ->
                                onDone()
                                // onDone runs first, so the sheet starts closing before the stored
                                // user and model.email are updated.
                                PreferencesHelper.user = savedUser
                                // A null saved user leaves model.email as an empty string.
                                model.email = savedUser?.email ?: ""
                                // Counts a code send on the view model after each accepted change;
                                // the true argument is passed through unchanged.
                                model.increaseTotalVerificationCodeSends(true)
                            },
                            { statusCode, _ ->
                                snackbar = when (statusCode) {
                                    // A BadRequest gets its own invalid-email message. Any other
                                    // status puts the status code in square brackets ahead of the
                                    // general unable-to-change text.
                                    StatusCode.BadRequest -> SnackbarData(
                                        false,
                                        context.getString(R.string.email_form_view_snackbar_invalid_email),
                                        dismiss = { snackbar = null },
                                        timeout = { snackbar = null }
                                    )
                                    else -> SnackbarData(
                                        false,
                                        "[$statusCode] ${context.getString(R.string.alert_view_title_unable_to_change_email)}",
                                        dismiss = { snackbar = null },
                                        timeout = { snackbar = null }
                                    )
                                }
                            }
                        )
                    }
                } else {
                    // Email is unchanged, nothing to save
                    onDone()
                }
            }
        }
        // Enabled only while the typed text differs from model.email, so an unchanged address
        // cannot be submitted from this bar.
        ButtonBar(
            isPrimaryEnabled = inputedNewEmail.text != model.email,
            primaryAction = done,
            primaryContent = { Text(text = stringResource(R.string.general_change)) }
        )
    }
}
