/*
 * Drives the sign-up and log-in screens for email, a saved user's token, Facebook, Google and
 * Apple, and every path ends in one of two shared outcomes. Each entry point sets progressScenario
 * to LOADING and sends a RequestManager request. On success, updateRootFragment picks an
 * onboarding stage, stores it in PreferencesHelper and posts an EventBus message; on failure,
 * updateError builds a localized Error and clears progress. The Compose-backed accountType decides
 * whether each provider path signs up or logs in. For Facebook, subscribe must register the
 * callback on callbackManager before the launcher is used, and unsubscribe removes it.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.skydoves.sandwich.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.AccountType
import net.evvoro.evvoro.domain.enums.LoginMethod
import net.evvoro.evvoro.presentation.auth.AppleSignInManager
import net.evvoro.evvoro.presentation.auth.GoogleSignInManager
import net.evvoro.evvoro.presentation.enums.MainActivityLaunchType
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.enums.Permission
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PermissionFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import org.greenrobot.eventbus.EventBus

/**
 * The signUp flag only seeds the first account type; later changes go through updateAccountType.
 */
class AccountViewModel(signUp: Boolean) : EvvoroViewModel() {
    /**
     * With signUp false and a saved lastUser, this starts as AccountType.Last(user); with no saved
     * user it starts as plain Login.
     */
    private val accountTypeState: MutableState<AccountType> = mutableStateOf(
        if (signUp) {
            AccountType.SignUp
        } else {
            PreferencesHelper.lastUser?.let {
                AccountType.Last(it)
            } ?: AccountType.Login
        }
    )
    /**
     * Backed by Compose state, so composables that read it recompose when updateAccountType
     * changes it.
     */
    val accountType: AccountType
        get() = this.accountTypeState.value

    /**
     * A null value means no method has been chosen, and every change of account type resets it to
     * null.
     */
    private val loginMethodState: MutableState<LoginMethod?> = mutableStateOf(null)
    var loginMethod: LoginMethod?
        get() = loginMethodState.value
        set(method) {
            this.loginMethodState.value = method
        }

    /**
     * One instance serves both the launcher contract and the callback registered in subscribe,
     * which is how Facebook results reach onSuccess, onCancel and onError.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()
    @Composable
    fun rememberLauncherForFacebookLoginRequest(): ManagedActivityResultLauncher<Collection<String>, CallbackManager.ActivityResultParameters> {
        val loginManager = LoginManager.getInstance()
        val loginLauncher = loginManager.createLogInActivityResultContract(callbackManager)
       // The result lambda here stays empty because outcomes arrive through callbackManager, so
       // subscribe must already have run or Facebook results are not handled.
       return rememberLauncherForActivityResult(loginLauncher) {
            //We ignore the callbacks from this register and let the facebook sdk to trigger registered callbacks on CallbackManager
        }
    }

    /**
     * Provider paths read this when their result arrives, not when the flow starts, so the current
     * account type picks the signup or login request.
     */
    internal fun isSingUp() : Boolean {
        return accountType is AccountType.SignUp
    }
    private fun setAccountType(type: AccountType) {
        this.accountTypeState.value = type
    }

    /**
     * Checks run in this order: no network, then 401, then a 500 for a saved last user, then a
     * generic sign-up or log-in message. For example, Login with 503 gives the unable-to-log-in
     * text, a line break and "(503)".
     */
    internal fun updateError(context: Context, code: StatusCode) {
        if (!NetworkManager.isNetworkReachable()) {
            // Handle no internet connection
            error = Error(context.getString(R.string.general_no_internet_connection))
        } else {
            when (code) {
                StatusCode.Unauthorized -> {
                    // Unlike the generic branch, the code is appended here without parentheses.
                    error = Error("${context.getString(R.string.alert_view_message_account_not_exist)}\n${code.code}")
                }

                else -> {
                    // For a remembered user, a 500 is shown as account-not-exist with no code,
                    // since the stored token path reaches here.
                    error = if (accountType is AccountType.Last && code == StatusCode.InternalServerError) {
                        Error(context.getString(R.string.account_view_dialog_message_account_not_exist))
                    } else {
                        val messageId: Int = if (accountType == AccountType.SignUp) {
                            R.string.alert_view_message_unable_to_sign_up
                        } else {
                            R.string.alert_view_message_unable_to_log_in
                        }
                        Error("${context.getString(messageId)}\n(${code.code})")
                    }
                }
            }
        }
        // Runs after every branch so the loading indicator always stops on failure.
        progressScenario = ProgressScenario.NONE
    }

    /**
     * Preferences are written before the event is posted, so whatever handles the message reads
     * the new stage and flag.
     */
    private fun updateOnboardingStage(stage: OnboardingStage) {
        PreferencesHelper.onboardingStage = stage
        // Only ONBOARDING turns on auto-presentation of the free onboarding tasks; PERMISSIONS and
        // FINISH turn it off, and TipElement mirrors the same value.
        val shouldFreeOnboardingTasksViewAutoPresent: Boolean = (stage == OnboardingStage.ONBOARDING)
        PreferencesHelper.shouldFreeOnboardingTasksViewAutoPresent = shouldFreeOnboardingTasksViewAutoPresent
        TipElement.setAllFreeOnboardingTasks(shouldFreeOnboardingTasksViewAutoPresent)

        // The launch type is FREE_ONBOARDING whatever stage was chosen.
        EventBus.getDefault().post(MessageEvent.MessageUpdateRootFragment(
            mainActivityLaunchType = MainActivityLaunchType.FREE_ONBOARDING
        ))
    }

    /**
     * Shared success handler for every provider; error and progress are cleared at once, before
     * the coroutine runs on the main dispatcher.
     */
    internal fun updateRootFragment(context: Context) {
        error = null
        progressScenario = ProgressScenario.NONE
        viewModelScope.launch(Dispatchers.Main) {
            // A missing stored user counts as not new.
            val newUser = PreferencesHelper.user?.isNewUser ?: false
            // Only a sign-up of a new user enters ONBOARDING with the saved step reset; a log-in,
            // or a sign-up that returns an existing user, goes through the permission check.
            when(isSingUp() && newUser) {
                true -> {
                    PreferencesHelper.onboardingStep = null
                    updateOnboardingStage(OnboardingStage.ONBOARDING)
                }
                else -> {
                    // The list is kept in a static field on PermissionFragment so that screen asks
                    // for the same permissions that chose the stage; an empty list gives FINISH.
                    PermissionFragment.permissionsToAskInOnboarding = Permission.permissionsToAskInOnboarding(context)
                    updateOnboardingStage(
                        if (PermissionFragment.permissionsToAskInOnboarding.isEmpty()) {
                            OnboardingStage.FINISH
                        } else {
                            OnboardingStage.PERMISSIONS
                        }
                    )
                }
            }
        }
    }

    fun signUpWithEmail(email: String, password: String, context: Context) {
        progressScenario = ProgressScenario.LOADING
        RequestManager.signup(
            name = email.substringBefore("@"),
            email= email,
            password = password,
            language = context.getLocale(),
            onSuccess = { updateRootFragment(context) },
            onFailure = { statusCode, _ -> updateError(context, statusCode) }
        )
    }
    fun signInWithEmail(email: String, password: String, context: Context) {
        progressScenario = ProgressScenario.LOADING
        // The account type does not change the request here, only the wording updateError picks on
        // failure.
        RequestManager.login(
            email= email,
            password = password,
            onSuccess = { updateRootFragment(context) },
            onFailure = { statusCode, _ -> updateError(context, statusCode) }
        )
    }

    fun signInWithUserToken(user: User, context: Context) {
        progressScenario = ProgressScenario.LOADING
        // Logs in with the stored user's token and no password; a 500 while accountType is Last
        // becomes the account-not-exist message.
        RequestManager.login(
            userToken = user.token,
            onSuccess = { updateRootFragment(context) },
            onFailure = { statusCode, _ -> updateError(context, statusCode) }
        )
    }

    /**
     * Registers on the shared callbackManager; unsubscribe removes this registration.
     */
    fun subscribe(context: Context) {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                // Cancel and error both end the Facebook session and stop progress without setting
                // error, so nothing is shown to the user.
                LoginManager.getInstance().logOut()
                progressScenario = ProgressScenario.NONE
            }

            override fun onError(error: FacebookException) {
                LoginManager.getInstance().logOut()
                progressScenario = ProgressScenario.NONE
            }

            // Sends the Facebook access token and the device locale to the signup or login
            // endpoint, whichever matches the account type at this moment.
            override fun onSuccess(result: LoginResult) {
                if (isSingUp()) {
                    RequestManager.facebookSignup(
                        authToken = result.accessToken.token,
                        language = context.getLocale(),
                        onSuccess = { updateRootFragment(context) },
                        onFailure = { statusCode, _ -> updateError(context, statusCode) }
                    )
                } else {
                    RequestManager.facebookLogin(
                        authToken = result.accessToken.token,
                        language = context.getLocale(),
                        onSuccess = { updateRootFragment(context) },
                        onFailure = { statusCode, _ -> updateError(context, statusCode) }
                    )
                }
            }
        })
    }

    fun unsubscribe() {
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }
    /**
     * Suspends while GoogleSignInManager.signIn runs; the returned token goes to googleSignup or
     * googleLogin.
     */
    suspend fun signInWithGoogle(context: Context) {
        progressScenario = ProgressScenario.LOADING
        GoogleSignInManager.signIn(context).onSuccess {
            if (isSingUp()) {
                //Request sign up
                RequestManager.googleSignup(
                    authToken = it,
                    language = context.getLocale(),
                    onSuccess = { updateRootFragment(context) },
                    onFailure = { statusCode, _ -> updateError(context, statusCode) }
                )
            } else {
                //Request sign in
                RequestManager.googleLogin(
                    authToken = it,
                    language = context.getLocale(),
                    onSuccess = { updateRootFragment(context) },
                    onFailure = { statusCode, _ -> updateError(context, statusCode) }
                )
            }
        }.onFailure {
            val e = it as Error
            // A failure whose user-friendly message contains "cancelled", in any case, counts as a
            // user cancel: no error is set, but progress is still cleared.
            if (!e.getUserFriendlyMessage().contains("cancelled", true)) {
                error = e
            }
            progressScenario = ProgressScenario.NONE
        }
    }
    fun signInWithApple(context: Context) {
        progressScenario = ProgressScenario.LOADING
        // The client ID is picked once, before the Apple flow starts, from the account type at
        // that moment.
        val clientID = if (isSingUp()) "https://app.example/apple/signup" else "https://app.example/apple/login"
        // The credential lambda sends the request; the trailing lambda handles failures.
        AppleSignInManager.signIn(context,
            clientID,
            { credential ->
                if (isSingUp()) {
                    RequestManager.appleSignup(
                        appleIDCredential = credential,
                        onSuccess = { updateRootFragment(context) },
                        onFailure = { statusCode, _ -> updateError(context, statusCode) }
                    )
                } else {
                    RequestManager.appleLogin(
                        appleIDCredential = credential,
                        onSuccess = { updateRootFragment(context) },
                        onFailure = { statusCode, _ -> updateError(context, statusCode) }
                    )
                }
            }
        ) {
            // Same cancel filter as Google, but the shown error is a new Error built from the
            // user-friendly message.
            if (!it.getUserFriendlyMessage().contains("cancelled", true)) {
                error = Error(it.getUserFriendlyMessage())
            }
            progressScenario = ProgressScenario.NONE
        }
    }

    companion object {
        const val NEW_USER_FRESH_MINUTES: Int = 15
    }

    /**
     * Public way to switch modes; clearing loginMethod stops a method chosen under the previous
     * type from carrying over.
     */
    fun updateAccountType(accountType: AccountType) {
        setAccountType(accountType)
        loginMethod = null
    }
}
