/*
 * Builds the sign-in and sign-up screen as Compose functions that all read and write one
 * AccountViewModel created by AccountView. AccountView picks a layout from the model's accountType
 * (SignUp, Login or Last), then overlays an error dialog whenever the model's error is set;
 * dismissing any dialog clears that error. Tapping a provider button stores the chosen loginMethod
 * on the model before starting that method, and both the per-button spinner and the email form's
 * visibility depend on that value. Switching screens happens only through updateAccountType, and
 * subscribe must run before use and unsubscribe on dispose.
 */
package net.evvoro.evvoro.presentation.ui.compose.account

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.facebook.login.LoginManager
import com.skydoves.sandwich.StatusCode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.common.extensions.isEmailValid
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.domain.enums.AccountType
import net.evvoro.evvoro.domain.enums.LoginMethod
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.CenteredAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.GeneralCenteredAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.NoInternetConnectionAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.WarningAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.button.EvvoroButton
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.profile.AvatarView
import net.evvoro.evvoro.presentation.ui.compose.textfield.EmailTextField
import net.evvoro.evvoro.presentation.ui.compose.textfield.SecureOutlinedTextField
import net.evvoro.evvoro.presentation.util.KeyboardUtils
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.permissions
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.textButtonPrimaryColors
import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The parent view displaying for [AccountType].
 *
 * Also see: [LoginView], [SignUpView], and [LastUserLoginView].
 */
@Composable
fun AccountView(
    accountVisible: Boolean,
    modifier: Modifier
) {
    // Remembered without keys, so the view model is built once per composition and only the first
    // accountVisible value ever reaches it; later changes to the parameter are ignored.
    val viewModel = remember {
        AccountViewModel(accountVisible)
    }
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner: subscribe runs when this enters composition, and unsubscribe
    // runs when it leaves or the owner changes, before subscribe runs again for the new owner.
    // This keeps the two calls strictly paired.
    DisposableEffect(lifecycleOwner) {
        viewModel.subscribe(context)
        onDispose {
            viewModel.unsubscribe()
        }
    }

    // The captured accountType lets the Last branch read its user without a cast, because the
    // smart cast applies to the bound value rather than to the model property.
    when (val accountType = viewModel.accountType) {
        is AccountType.SignUp -> {
            // SignUp and Login use a LazyColumn so a tall form, such as the email fields plus the
            // terms text, can scroll on small screens.
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.spacing_3x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3x_large))
            ) {
                // Each part is its own lazy item, so the terms text follows the form with the
                // shared spacing between them.
                item {
                    SignUpView(model = viewModel)
                }
                item {
                    TermsAndPrivacyView()
                }
            }
        }
        is AccountType.Login -> {
            // Same layout as the sign-up branch, with the login content as the first item.
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.spacing_3x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3x_large))
            ) {
                item {
                    LoginView(model = viewModel)
                }
                item {
                    TermsAndPrivacyView()
                }
            }
        }
        is AccountType.Last -> {
            // A plain Column instead of a lazy list, because the child weights below need a
            // bounded height to share.
            Column(
                modifier = modifier
                    .padding(dimensionResource(id = R.dimen.spacing_3x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3x_large))
            ) {
                // weight(1f) lets the last-user view take all the height left after the terms
                // text, so its inner Spacer can push the sign-up button toward the bottom.
                LastUserLoginView(
                    model = viewModel,
                    user = accountType.user,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )

                // Sits after the weighted view, so it always lands at the bottom of the column.
                TermsAndPrivacyView()
            }
        }
    }

    // At most one dialog appears, chosen by matching the error message against localized strings.
    // The match is on exact text, so it depends on the model producing those same resource
    // strings.
    viewModel.error?.let { error ->
        if (error.message == stringResource(id = R.string.general_no_internet_connection)) {
            // Clearing error on dismiss removes the dialog at the next recomposition, because this
            // block only composes while error is non-null.
            NoInternetConnectionAlertDialog(context) {
                viewModel.error = null
            }
        } else if (viewModel.accountType is AccountType.Last &&
            error.message == stringResource(R.string.account_view_dialog_message_account_not_exist)) {

            // Used only on the last-user screen when the account no longer exists. The primary
            // action moves to sign-up, and returning true from it reports that the action was
            // handled.
            WarningAlertDialog(
                title = stringResource(R.string.account_view_dialog_title_account_not_exist),
                message = error.getUserFriendlyMessage(),
                action = AlertDialogAction(
                    text = stringResource(R.string.account_view_dialog_action_signup_again),
                    action = {
                        viewModel.updateAccountType(AccountType.SignUp)
                        true
                    }
                ),
                secondaryAction = AlertDialogAction(
                    text = stringResource(R.string.general_dismiss)
                ),
                dismiss = {
                    viewModel.error = null
                }
            )
        } else {
            // An outdated account needs both markers in the friendly message: the unauthorized
            // status code text (401) and the account-not-exist string. A 401 error without that
            // phrase keeps this false.
            var isOutdatedAccount = false
            // The code is turned into text and searched for inside the message, so it only matches
            // when the message includes the number itself.
            if (error.getUserFriendlyMessage().contains(StatusCode.Unauthorized.code.toString())) {
                // Checked only after the status code has matched, so a message carrying just the
                // phrase does not count.
                if (error
                    .getUserFriendlyMessage()
                    .contains(stringResource(id = R.string.alert_view_message_account_not_exist))) {

                    isOutdatedAccount = true
                }
            }

            // The title follows the method the user last tapped. For example, a Facebook attempt
            // that fails with an outdated account gets the generic unable-to-log-in title, while
            // any other Facebook failure gets the Facebook-specific title.
            val titleID = when(viewModel.loginMethod) {
                // Google, Apple and Facebook each have their own failure title, and all three fall
                // back to the same generic title when the account is outdated.
                LoginMethod.GOOGLE -> {
                    if (isOutdatedAccount) {
                        R.string.alert_view_title_unable_to_log_in
                    } else {
                        R.string.alert_view_title_google_login_failed
                    }
                }
                // Same pattern as the Google branch, with the Apple-specific title for ordinary
                // failures.
                LoginMethod.APPLE -> {
                    if (isOutdatedAccount) {
                        R.string.alert_view_title_unable_to_log_in
                    } else {
                        R.string.alert_view_title_failed_to_log_in_with_apple_id
                    }
                }
                // Same pattern again, with the Facebook-specific title for ordinary failures.
                LoginMethod.FACEBOOK -> {
                    if (isOutdatedAccount) {
                        R.string.alert_view_title_unable_to_log_in
                    } else {
                        R.string.alert_view_title_failed_to_log_in_with_facebook
                    }
                }
                else -> {
                    // Reached for email sign-in and when no method is set. The choice here depends
                    // on whether the user was signing up or logging in, not on the error content.
                    if (viewModel.accountType is AccountType.SignUp) {
                        R.string.alert_view_title_unable_to_sign_up
                    } else {
                        // Covers both Login and Last screens when no provider was involved.
                        R.string.alert_view_title_unable_to_log_in
                    }
                }
            }

            // Handles every error not matched above, including all provider failures, using the
            // title chosen in the when.
            ErrorAlertDialog(
                title = stringResource(titleID),
                error = error,
                dismiss = {
                    viewModel.error = null
                }
            )
        }
    }

    // Pressing back moves the whole task to the background instead of leaving the account screen.
    BackHandler {
        // If the context does not lead to an Activity, getActivity gives null and the back press
        // does nothing further.
        context.getActivity()?.moveTaskToBack(true)
    }
}

/**
 * Rotates the name of activity types with animation.
 */
@Composable
private fun ActivityTypesAnimationView() {
    // The context is used inside remember, where stringResource cannot be called, to load the
    // three titles once.
    val context = LocalContext.current
    // The list is remembered, so the strings are read a single time for as long as this stays
    // composed.
    val activityTypes = remember {
        listOf(
            context.getString(R.string.activity_type_rotate_view_title_first),
            context.getString(R.string.activity_type_rotate_view_title_second),
            context.getString(R.string.activity_type_rotate_view_title_third)
        )
    }

    // The index drives AnimatedContent; each change starts one transition to the matching title.
    var currentIndex by remember { mutableIntStateOf(0) }

    // A Unit key starts this loop once. It runs until the composable leaves composition, which
    // cancels the coroutine inside delay.
    LaunchedEffect(Unit) {
        while (true) {
            // Each title stays for 1500 ms, and its 500 ms entry animation falls within that time.
            delay(1500)
            // The modulo wraps the index. With three titles the sequence is 0, 1, 2, 0, and so on,
            // and it can never go past the end of the list.
            currentIndex = (currentIndex + 1) % activityTypes.size
        }
    }

    // Shared by all three tweens, so the slide and both fades start and finish together.
    val animationDuration = 500
    // The new title slides up from a full height below (initialOffsetY = it) while fading in, as
    // the old one fades out in place. clip = false keeps the moving text from being cut off at the
    // container's edge while the size changes.
    AnimatedContent(
        targetState = currentIndex,
        transitionSpec = {
            (slideInVertically(
                animationSpec = tween(durationMillis = animationDuration, easing = FastOutSlowInEasing),
                initialOffsetY = { it }
            ) + fadeIn(
                animationSpec = tween(durationMillis = animationDuration, easing = FastOutSlowInEasing)
            )) togetherWith
                    fadeOut(
                        animationSpec = tween(durationMillis = animationDuration, easing = FastOutSlowInEasing)
                    ) using
                    SizeTransform(clip = false)
        },
        label = "ActivityTypeTextAnimation"
    ) { index ->
        Text(
            text = activityTypes[index],
            color = colorResource(R.color.brand_red_primary),
            style = EvvoroTypography.headlineLargeTextStyle(),
        )
    }
}

/**
 * Buttons for the user to authenticate with each [LoginMethod] shown in the account view.
 */
@Composable
private fun AuthenticationButtons(
    model: AccountViewModel
) {
    // The context is read during composition so the click lambda, which is not composable, can use
    // it for the keyboard check and the sign-in calls.
    val context = LocalContext.current
    // Obtained during composition because remember-based launchers cannot be created inside the
    // onClick lambda, which only calls launch.
    val facebookLauncher = model.rememberLauncherForFacebookLoginRequest()
    // Coroutines from this scope are cancelled when these buttons leave composition, which also
    // cancels a pending Google sign-in.
    val scope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_large)),
    ) {
        // One button per entry in methodsInAccountView, in that list's order.
        for (method in LoginMethod.methodsInAccountView) {
            // Every button is disabled while any request is loading, so a second method cannot
            // start until the first one ends.
            OutlinedButton(
                onClick = {
                    if (KeyboardUtils.isKeyboardShowing(context)) {
                        KeyboardUtils.hideKeyboard(context)
                    }
                    model.loginMethod = method

                    when (method) {
                        // loginMethod is set before dispatch, so the spinner check below and the
                        // error titles in AccountView both see the tapped method.
                        LoginMethod.GOOGLE -> {
                            // signInWithGoogle runs in a coroutine, which shows it suspends.
                            scope.launch {
                                model.signInWithGoogle(context)
                            }
                        }

                        // Apple sign-in needs an Activity. If the context does not lead to one,
                        // the tap only records loginMethod.
                        LoginMethod.APPLE -> {
                            context.getActivity()?.let { activity ->
                                model.signInWithApple(activity)
                            }
                        }

                        // Requests the permissions the LoginManager extension provides; the result
                        // returns through the launcher created at composition time.
                        LoginMethod.FACEBOOK -> {
                            facebookLauncher.launch(LoginManager.getInstance().permissions)
                        }

                        else -> {}
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = model.progressScenario != ProgressScenario.LOADING,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.spacing_medium)),
                border = BorderStroke(
                    width = dimensionResource(id = R.dimen.border_medium),
                    color = colorResource(R.color.text_placeholder)
                ),
                colors = ButtonDefaults.outlinedButtonDefaultColors(),
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.spacing_large))
            ) {
                CenterRow(
                    Modifier.fillMaxWidth(),
                    Arrangement.Start
                ) {
                    // Methods with a null drawableID show text with no icon.
                    method.drawableID?.let {
                        Image(
                            painter = painterResource(it),
                            contentDescription = method.method,
                            modifier = Modifier.size(dimensionResource(id = R.dimen.size_x_large)),
                        )
                    }

                    // Both conditions are needed: only the tapped button swaps its label for a
                    // spinner, while the others just appear disabled.
                    if (model.progressScenario == ProgressScenario.LOADING &&
                        model.loginMethod == method
                    ) {
                        // weight(1f) gives the spinner the same space the label would use, so the
                        // button keeps its width.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            ProgressView()
                        }
                    }else {
                        // The method name fills the shared label string, and weight(1f) centres
                        // the text in the room left beside the icon.
                        Text(
                            text = stringResource(
                                R.string.account_view_button_continue_with,
                                method.method
                            ),
                            modifier = Modifier.weight(1f),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Form for the user to input email and password to authenticate.
 */
@Composable
private fun EmailFormView(
    model: AccountViewModel
) {
    // Stays false until the first submit, so the fields show no error styling while the user is
    // still typing.
    var touched by remember {
        mutableStateOf(false)
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_large))
    ) {
        // Field state lives here and is not sent to the model until submit.
        var email by remember { mutableStateOf(TextFieldValue()) }
        // derivedStateOf follows the email state it reads, so the flag updates on every edit even
        // though remember has no keys.
        val isEmailValid by remember { derivedStateOf { email.text.isEmailValid() } }

        // The error flag is shown only after a submit attempt and only while the address fails
        // isEmailValid.
        EmailTextField(
            email,
            touched && !isEmailValid,
            stringResource(id = R.string.general_email_address),
            { email = it }
        )

        // Any non-blank password counts as valid; no length or strength rule is applied.
        var password by remember { mutableStateOf(TextFieldValue()) }
        // A password made only of spaces is blank and therefore invalid.
        val isPasswordValid by remember { derivedStateOf { password.text.isNotBlank() } }

        Column(
            horizontalAlignment = Alignment.End
        ) {
            // Shows its error caption only after a submit attempt with a blank password.
            SecureOutlinedTextField(
                textFieldValue = password,
                onTextFieldValueChange = { password = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = {
                    Text(text = stringResource(R.string.general_password))
                },
                errorMessage = {
                    Text(
                        text = stringResource(R.string.account_view_text_field_invalid_message_please_enter_password),
                        color = colorResource(R.color.brand_red_primary),
                        fontSize = fontDimensionResource(R.dimen.caption13)
                    )
                },
                isError = touched && !isPasswordValid
            )

            // The reset-password link and its state exist only on the Login screen. Because this
            // state is remembered inside the branch, it is thrown away whenever the account type
            // changes.
            if (model.accountType == AccountType.Login) {
                val context = LocalContext.current
                // Time of the last reset request made from this screen; null means none has been
                // sent yet.
                var lastResetLinkDate by remember {
                    mutableStateOf<Date?>(null)
                }
                // showResetDialog and resetSentMessage together choose which of the two dialogs
                // below is shown.
                var showResetDialog by remember { mutableStateOf(false) }
                var resetSentMessage by remember { mutableStateOf("") }

                TextButton(
                    onClick = {
                        // A new reset link may only be requested once a minute.
                        showResetDialog = Date().durationSince(
                            lastResetLinkDate ?: Date(0L),
                            TimeUnit.SECONDS,
                            false
                        ) >= 60L
                        if (!showResetDialog) {
                            // The reminder shows the date of the previous send, formatted as a
                            // short date only. For example, a tap 20 seconds after a send gives 20
                            // < 60, so the dialog is refused and this message appears instead.
                            // With no earlier send, the epoch fallback makes the gap far over 60
                            // and the dialog opens.
                            lastResetLinkDate?.let { date ->
                                resetSentMessage = context.getString(
                                    R.string.alert_view_title_the_link_to_reset_your_password_is_sent,
                                    DateFormat.getDateInstance(DateFormat.SHORT).format(date)
                                )
                            }
                        }
                    },
                    colors = ButtonDefaults.textButtonDefaultColors()
                ) {
                    // The label reuses the reset-password dialog title.
                    Text(
                        text = stringResource(R.string.alert_view_title_reset_password),
                    )
                }

                when {
                    // The request dialog takes priority; the sent-reminder dialog appears only
                    // when no request dialog is open.
                    showResetDialog -> {
                        // onSend stamps the time when a valid address is submitted, which starts
                        // the next 60-second window.
                        ForgetPasswordAlertDialog(
                            onSend = { lastResetLinkDate = Date() },
                            onDismiss = { showResetDialog = false }
                        )
                    }
                    // Clearing the message on the primary click closes this dialog, because the
                    // branch needs a non-blank message.
                    resetSentMessage.isNotBlank() -> {
                        CenteredAlertDialog(
                            title = resetSentMessage,
                            dismiss = { resetSentMessage = "" }
                        )
                    }
                }
            }
        }

        // Declared outside the SignUp check so isConfirmPasswordValid always exists; on Login it
        // is never used by submit.
        var confirmPassword by remember { mutableStateOf(TextFieldValue()) }
        val isConfirmPasswordValid by remember {
            derivedStateOf {
                // Both a match and a non-blank password are required. For example, "abc" and "abc"
                // pass, while two empty fields match but still fail.
                confirmPassword.text == password.text && password.text.isNotBlank()
            }
        }

        // The confirm field appears only when signing up.
        if (model.accountType is AccountType.SignUp) {
            SecureOutlinedTextField(
                textFieldValue = confirmPassword,
                onTextFieldValueChange = { confirmPassword = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = {
                    Text(text = stringResource(R.string.general_confirm_password))
                },
                errorMessage = {
                    Text(
                        text = if (confirmPassword.text.isEmpty()) {
                            // An empty confirm field asks for the password again, and any other
                            // failure reports a mismatch. With "abc" against "abd", for example,
                            // the mismatch message is shown.
                            stringResource(R.string.account_view_text_field_invalid_message_please_enter_password_again)
                        } else {
                            stringResource(R.string.account_view_text_field_invalid_message_password_does_not_match)
                        },
                        color = colorResource(R.color.brand_red_primary),
                        fontSize = fontDimensionResource(R.dimen.caption13)
                    )
                },
                isError = touched && !isConfirmPasswordValid
            )
        }

        // Read here so the click lambda can pass the context to the model's email methods.
        val context = LocalContext.current
        EvvoroButton(
            onClick = {
                touched = true

                if (model.accountType is AccountType.SignUp) {
                    // touched is set first, so fields that fail validation show their errors on
                    // this same tap while no request is made.
                    if (isEmailValid && isPasswordValid && isConfirmPasswordValid) {
                        model.signUpWithEmail(
                            email = email.text,
                            password = password.text,
                            context = context
                        )
                    }
                } else if (isEmailValid && isPasswordValid) {
                    // Covers the Login screen, which needs only a valid email and a non-blank
                    // password.
                    model.signInWithEmail(
                        email = email.text,
                        password = password.text,
                        context = context
                    )
                }
            },
            style = EvvoroButtonStyle.Primary(true),
            enabled = model.progressScenario != ProgressScenario.LOADING
        ) {
            // The label follows the account type's stringID, and it is replaced by a spinner while
            // a request is loading.
            if (model.progressScenario == ProgressScenario.LOADING) {
                ProgressView()
            }else {
                // stringID comes from the current account type, so one button serves both sign-up
                // and login.
                Text(text = stringResource(model.accountType.stringID))
            }
        }
    }
}

/**
 * Asks for an email address and posts it to the password-reset endpoint, reporting the result in a
 * toast. The caller's onSend runs before the request, so the caller records the time whether or
 * not the request later succeeds. The primary action returns whether the address passed
 * validation, and field errors stay hidden until the first tap on Send.
 */
@Composable
private fun ForgetPasswordAlertDialog(
    onSend: () -> Unit,
    onDismiss: () -> Unit
) {
    var touched by remember { mutableStateOf(false) }
    var email by remember { mutableStateOf(TextFieldValue()) }
    val isEmailValid by remember { derivedStateOf { email.text.isEmailValid() } }
    val context: Context = LocalContext.current

    GeneralCenteredAlertDialog(
        title = stringResource(R.string.alert_view_title_reset_password),
        action = AlertDialogAction(
            text = stringResource(R.string.alert_view_action_send_reset_link),
            action = {
                touched = true
                if (isEmailValid) {
                    // Called before the request is sent, so the 60-second window starts even if
                    // the request fails.
                    onSend()
                    // The request goes out as a single "email" field. Success and failure both end
                    // in a toast built from the captured context.
                    RequestManager.router.postEmailPassword(mapOf("email" to email.text)).send(
                        onSuccess = { _, _, _ ->
                            ToastManager.show(
                                context,
                                context.getString(R.string.alert_view_title_link_sent)
                            )
                        },
                        onError = { _, _, error ->
                            ToastManager.show(context, error.getUserFriendlyMessage())
                        }
                    )
                }
                isEmailValid
            }
        ),
        action1 = AlertDialogAction(
            text = stringResource(R.string.general_cancel)
        ),
        dismiss = onDismiss,
        text = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small))
            ) {
                // Prompt text placed above the address field.
                Text(
                    text = stringResource(
                        R.string.alert_view_message_please_enter_the_email_address_associated_with_your_account
                    )
                )

                // Shows the invalid-address styling only after Send has been tapped once.
                EmailTextField(
                    email,
                    touched && !isEmailValid,
                    stringResource(id = R.string.general_email_address),
                    { email = it }
                )
            }
        }
    )
}

/**
 * Shows the last logged-in user and lets them continue with that account.
 */
@Composable
private fun LastUserLoginView(
    model: AccountViewModel,
    user: User,
    modifier: Modifier
) {
    // Receives weight(1f) from AccountView, so it fills the height left above the terms text.
    CenterColumn(
        modifier,
        Arrangement.spacedBy(
            dimensionResource(id = R.dimen.spacing_5x_large)
        )
    ) {
        // Greeting heading and subtitle shown above the avatar.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small))
        ) {
            Text(
                text = stringResource(R.string.account_view_title_welcome_back),
                style = EvvoroTypography.headlineMediumTextStyle(),
            )

            Text(
                text = stringResource(R.string.account_view_subtitle_continue_this_account),
                style = EvvoroTypography.titleLargeTextStyle(),
            )
        }

        // The saved user's avatar and display name, centred above the buttons.
        CenterColumn(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_large))
        ) {
            // The User is wrapped in UserData before it is passed to AvatarView.
            AvatarView(UserData(user), 120.dp, 0.dp)

            // Centred so a long name wraps evenly under the avatar.
            Text(
                text = user.displayName,
                textAlign = TextAlign.Center,
                style = EvvoroTypography.bodyLargeTextStyle(FontWeight.Bold),
            )
        }

        // Read during composition for use inside the onClick lambda below.
        val context = LocalContext.current
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))
        ) {
            // Continues as the saved user through signInWithUserToken and is disabled while any
            // request is loading.
            EvvoroButton(
                onClick = {
                    model.signInWithUserToken(
                        user = user,
                        context = context
                    )
                },
                style = EvvoroButtonStyle.Primary(true),
                enabled = model.progressScenario != ProgressScenario.LOADING
            ) {
                // On this screen stringID belongs to the Last type, so the label is whatever that
                // type supplies.
                if (model.progressScenario == ProgressScenario.LOADING) {
                    ProgressView()
                } else {
                    Text(text = stringResource(model.accountType.stringID))
                }
            }

            // Leaves the saved account and opens the regular login screen.
            TextButton(
                onClick = { model.updateAccountType(AccountType.Login) },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.textButtonPrimaryColors()
            ) {
                // Label for the Login switch.
                Text(text = stringResource(R.string.general_log_in))
            }
        }

        // Takes the free height, pushing the sign-up button to the bottom of the weighted area.
        Spacer(modifier = Modifier.weight(1f))

        // Goes straight to sign-up, unlike SwitchAccountTypeView, which leaves the Last type
        // unchanged.
        TextButton(
            onClick = { model.updateAccountType(AccountType.SignUp) },
            colors = ButtonDefaults.textButtonDefaultColors()
        ) {
            // Label for the sign-up switch.
            Text(text = stringResource(R.string.general_sign_up))
        }
    }
}

/**
 * Parent view for displaying [LoginMethod]s.
 */
@Composable
private fun LoginView(model: AccountViewModel) {
    // Heading, then the provider buttons, then the switch link, spaced evenly.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3x_large))
    ) {
        // Logo and headings shown above the provider buttons.
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))
        ) {
            // Shared logo image.
            LogoView()

            // Title of the login screen.
            Text(
                text = stringResource(R.string.general_log_in),
                style = EvvoroTypography.headlineLargeTextStyle(),
            )

            // Subtitle shown under the title.
            Text(
                text = stringResource(R.string.login_view_subtitle_start),
                style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold),
            )
        }

        // Provider buttons, followed by the email form when it is selected.
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_4x_large))
        ) {
            // Tapping the email button sets loginMethod to EMAIL without starting a request, and
            // that value is what opens the form below.
            AuthenticationButtons(model = model)

            // The form appears only after the email button is chosen and disappears when any other
            // method is tapped.
            if (model.loginMethod == LoginMethod.EMAIL) {
                // A divider separates the email form from the provider buttons.
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_4x_large))
                ) {
                    // Divider between the buttons and the form.
                    Divider(color = colorResource(R.color.separator))

                    // On this screen the form shows the reset link and no confirm field, because
                    // accountType is Login.
                    EmailFormView(
                        model = model
                    )
                }
            }
        }

        // Link to switch to the sign-up screen.
        SwitchAccountTypeView(model = model)
    }
}

/**
 * Displays the app logo.
 */
@Composable
private fun LogoView() {
    // The content description is a fixed literal and not a string resource, so it is not
    // translated.
    Image(
        painter = painterResource(R.drawable.ic_evvoro),
        contentDescription = "TrailApp",
        modifier = Modifier.size(dimensionResource(id = R.dimen.size_5x_large)),
    )
}

/**
 * Parent view for displaying [LoginMethod]s.
 */
@Composable
private fun SignUpView(
    model: AccountViewModel
) {
    // Shows either the email sign-up form or the method chooser, followed by the switch link.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_3x_large))
    ) {
        // The content of this column depends on whether email sign-up is chosen.
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))
        ) {
            // Choosing email replaces the whole chooser with a dedicated email sign-up page.
            if (model.loginMethod == LoginMethod.EMAIL) {
                // Back button, headings and form for email sign-up.
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_4x_large))
                ) {
                    // Setting loginMethod to null hides the email page and brings back the chooser
                    // with its buttons.
                    IconButton(
                        onClick = { model.loginMethod = null },
                        modifier = Modifier.size(dimensionResource(id = R.dimen.size_2x_large))
                    ) {
                        // The icon has no content description, so screen readers get none for this
                        // button.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_evvoro),
                            contentDescription = null
                        )
                    }

                    // Email sign-up headings.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_medium))
                    ) {
                        // Title of the email sign-up page.
                        Text(
                            text = stringResource(R.string.email_signup_view_title_sign_up_with_email),
                            style = EvvoroTypography.headlineLargeTextStyle()
                        )

                        // Subtitle of the email sign-up page.
                        Text(
                            text = stringResource(R.string.account_view_sub_title_sign_up),
                            style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold),
                        )
                    }

                    // On this screen the form includes the confirm field and submits through
                    // signUpWithEmail.
                    EmailFormView(
                        model = model
                    )
                }
            } else {
                // The chooser starts with the shared logo.
                LogoView()

                // Headings, rotating titles and provider buttons.
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_4x_large))
                ) {
                    // The two headline lines are followed by the rotating activity title.
                    Column {
                        // maxLines = 1 keeps each headline to a single line.
                        Text(
                            text = stringResource(R.string.account_view_title_create_an_account),
                            maxLines = 1,
                            style = EvvoroTypography.headlineLargeTextStyle(),
                        )

                        // Second headline line, also limited to one line.
                        Text(
                            text = stringResource(R.string.account_view_title_start_your_first_activity),
                            maxLines = 1,
                            style = EvvoroTypography.headlineLargeTextStyle(),
                        )

                        // Cycles through three activity titles under the headlines.
                        ActivityTypesAnimationView()
                    }

                    // The same provider buttons as the login screen; the email button here opens
                    // the email page above.
                    AuthenticationButtons(model = model)
                }
            }
        }
        // Shown under both the chooser and the email page.
        SwitchAccountTypeView(model = model)
    }
}

/**
 * A row with a button for changing account type from [AccountType] to another [AccountType]:
 * - [AccountType.Login]
 * - [AccountType.SignUp]
 */
@Composable
private fun SwitchAccountTypeView(model: AccountViewModel) {
    // Toggles between Login and SignUp. Any other type, such as Last, is passed back unchanged, so
    // the tap has no visible effect there.
    TextButton(
        onClick = {
            model.updateAccountType(
                when (model.accountType) {
                    is AccountType.SignUp -> AccountType.Login
                    is AccountType.Login -> AccountType.SignUp
                    else -> model.accountType
                }
            )
        },
        colors = ButtonDefaults.textButtonDefaultColors(),
        contentPadding = PaddingValues(horizontal = 0.dp)
    ) {
        // Question text followed by the underlined name of the other screen.
        CenterRow(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_x_small))
        ) {
            // On SignUp the text asks about having an account; on every other type, Last included,
            // it asks about not having one.
            Text(
                text = stringResource(
                    if (model.accountType is AccountType.SignUp) R.string.account_view_text_have_an_account
                    else R.string.account_view_text_dont_have_an_account
                ),
                style = EvvoroTypography.bodyMediumTextStyle(),
            )

            // Names the screen the tap leads to, using that type's stringID. The else branch
            // labels Last as SignUp even though the tap keeps Last.
            Text(
                text = stringResource(
                    when (model.accountType) {
                        is AccountType.SignUp -> AccountType.Login
                        else -> AccountType.SignUp
                    }.stringID
                ),
                textDecoration = TextDecoration.Underline,
                style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Bold),
            )
        }
    }
}

/**
 * A Compose function to show Terms and Privacy links
 */
@Composable
internal fun TermsAndPrivacyView() {
    // Captured for the link listeners, which run outside composition.
    val context = LocalContext.current
    // Link texts read separately so their positions can be found inside the full sentence.
    val terms = stringResource(id = R.string.general_terms_of_service)
    val privacy = stringResource(id = R.string.general_privacy_policy)

    // The full sentence is formatted with both link texts, so each one appears in it as a
    // searchable substring.
    val fullText = stringResource(
        id = R.string.account_view_terms_of_service_and_privacy_policy,
        terms,
        privacy
    )

    // Built from plain text, with style and link spans placed afterwards by character range.
    val annotatedString = buildAnnotatedString {
        append(fullText)

        // Process Terms of Service link
        val termsIndex = fullText.indexOf(terms)
        // indexOf gives the first match, or -1 when a translation leaves the text out. In that
        // case no link is added and the sentence still shows. For example, "Terms" found at index
        // 27 covers the range 27 to 32.
        if (termsIndex >= 0) {
            // The Uri is parsed once and used both as the link's URL string and as the target
            // handed to open.
            val termsUri = Uri.parse("https://trailapp.example/terms")
            // The end index is exclusive, which matches the range that addStyle and addLink
            // expect.
            val termsEnd = termsIndex + terms.length

            // The terms range gets a plain style span in addition to the link's own styles; the
            // privacy range gets only the link styles.
            addStyle(
                style = SpanStyle(
                    color = colorResource(R.color.text_body_tertiary),
                    textDecoration = TextDecoration.Underline
                ),
                start = termsIndex,
                end = termsEnd
            )

            // The listener opens the Uri through the open extension, passing WebViewOptions built
            // with the link text.
            addLink(
                LinkAnnotation.Url(
                    url = termsUri.toString(),
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = colorResource(R.color.text_body_tertiary),
                            textDecoration = TextDecoration.Underline
                        )
                    ),
                    linkInteractionListener = {
                        termsUri.open(context, null, WebViewOptions(terms))
                    }
                ),
                start = termsIndex,
                end = termsEnd
            )
        }

        // Process Privacy Policy link
        val privacyIndex = fullText.indexOf(privacy)
        // The same -1 guard as for terms, so a missing privacy text only drops that link.
        if (privacyIndex >= 0) {
            // Parsed the same way as the terms link.
            val privacyUri = Uri.parse("https://trailapp.example/privacy")
            // The end is exclusive, as for the terms range.
            val privacyEnd = privacyIndex + privacy.length

            // Like the terms link but without the extra addStyle; its look comes only from
            // TextLinkStyles.
            addLink(
                LinkAnnotation.Url(
                    url = privacyUri.toString(),
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = colorResource(R.color.text_body_tertiary),
                            textDecoration = TextDecoration.Underline
                        )
                    ),
                    linkInteractionListener = {
                        privacyUri.open(context, null, WebViewOptions(privacy))
                    }
                ),
                start = privacyIndex,
                end = privacyEnd
            )
        }
    }

    // The link spans, with their own colour and underline, sit on top of this base colour and text
    // style.
    Text(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(R.color.text_body_tertiary),
        style = EvvoroTypography.caption12TextStyle(),
    )
}
