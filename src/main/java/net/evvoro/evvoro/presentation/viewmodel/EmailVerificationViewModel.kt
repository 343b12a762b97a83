/*
 * Drives an email verification screen: it asks the server to send a code, enforces a resend
 * cooldown and a cap on total sends, submits the entered code, and reports each outcome through a
 * Compose-observed snackbar state. Sends go through sendVerificationCodeIfAvailable, which checks
 * the cooldown and the persisted send count before calling sendVerificationCode. A successful send
 * calls increaseTotalVerificationCodeSends, which bumps the count and starts a 30-second cooldown.
 * The cooldown field's setter owns a CountDownTimer, and both request paths use progressScenario
 * as a busy flag, so only one request runs at a time.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import com.skydoves.sandwich.StatusCode
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.SnackbarData

/**
 * The context is held weakly, so every snackbar message is silently skipped once it has been
 * released.
 */
class EmailVerificationViewModel(
    private val context: WeakReference<Context>
) : EvvoroViewModel() {
    /**
     * Remaining cooldown in milliseconds; the setter below starts, feeds and stops the countdown
     * timer.
     */
    private var verificationEmailResentCoolingMillis: Long = 0L
        set(value) {
            field = value
            if (value > 0L) {
                if (timer == null) {
                    timer = object : CountDownTimer(value, DelayMillis.MEDIUM.delay) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Each tick subtracts 1000 ms whatever the tick interval is, and the
                            // assignment re-enters this setter, taking the else branch because the
                            // timer already exists.
                            verificationEmailResentCoolingMillis -= 1000
                        }

                        override fun onFinish() {
                            verificationEmailResentCoolingMillis = 0
                        }
                    }.apply { start() }
                } else {
                    // Only a failure snackbar, such as the "resend after" notice, is refreshed on
                    // each tick; for example, 29000 ms shows 29 seconds. Neutral or success
                    // snackbars are left alone.
                    if (snackbarData?.isSuccess == false) {
                        context.get()?.let { context ->
                            updateSnackBarData(
                                false,
                                context.getString(
                                    R.string.email_verification_view_snackbar_resend_after,
                                    TimeUnit.MILLISECONDS.toSeconds(value)
                                )
                            )
                        }
                    }
                }
            } else {
                // Zero or a negative value (a tick can push it below zero) stops and discards the
                // timer, so the next positive value builds a fresh one.
                cancelTimer()
            }
        }

    var email by mutableStateOf(PreferencesHelper.user?.email ?: "")

    var verificationCode by mutableStateOf(TextFieldValue())

    /**
     * Exact length that isVerificationCodeValid requires of the typed code.
     */
    val validVerificationCodeSize = 6

    var snackbarData by mutableStateOf<SnackbarData?>(null)

    private var timer: CountDownTimer? = null

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun reset() {
        super.reset()
        cancelTimer()
    }

    private fun sendVerificationCode() {
        // Any request already in flight (send or verify) makes this call a no-op.
        if (progressScenario != ProgressScenario.NONE) return
        progressScenario = ProgressScenario.LOADING
        RequestManager.router.postEmailVerificationCode().send(
            success = { _, _, _ ->
                increaseTotalVerificationCodeSends(false)
                progressScenario = ProgressScenario.NONE
            },
            failure = { _, _, _ ->
                context.get()?.run {
                    updateSnackBarData(
                        false,
                        getString(R.string.alert_view_title_unable_to_resend_verification_email)
                    )
                }
                progressScenario = ProgressScenario.NONE
            }
        )
    }

    /**
     * A null isSuccess marks a neutral notice, used for the "code sent" messages. Clicking or
     * dismissing the snackbar clears it.
     */
    private fun updateSnackBarData(isSuccess: Boolean?, message: String) {
        snackbarData = SnackbarData(
            isSuccess,
            message,
            dismiss = {
                snackbarData = null
            },
            timeout = {
                snackbarData = null
            }
        )
    }

    fun increaseTotalVerificationCodeSends(isEmailChanged: Boolean) {
        context.get()?.run {
            if (isEmailChanged) {
                updateSnackBarData(
                    null,
                    getString(R.string.email_verification_view_snackbar_email_is_changed_and_the_verification_code_is_sent)
                )
            } else {
                updateSnackBarData(
                    null,
                    getString(R.string.email_verification_view_snackbar_the_verification_code_is_sent)
                )
            }
        }
        // The persisted pair holds the send count and the time of the last send; the count feeds
        // the limit of 5 checked in sendVerificationCodeIfAvailable.
        PreferencesHelper.verificationCodeData = PreferencesHelper.verificationCodeData.let {
            it.first.plus(1) to Date()
        }
        // Starts a timer only when none is running; otherwise the running timer keeps ticking down
        // from this new value.
        verificationEmailResentCoolingMillis = 30000L
    }

    fun isVerificationCodeValid() = verificationCode.text.length == validVerificationCodeSize

    /**
     * Force skips both the cooldown and the send limit. Otherwise the cooldown is checked first,
     * then the count: with 4 sends recorded, a fifth is allowed; at 5, it is refused.
     */
    fun sendVerificationCodeIfAvailable(force: Boolean) {
        if (force) {
            sendVerificationCode()
        } else {
            if (verificationEmailResentCoolingMillis > 0) {
                context.get()?.run {
                    updateSnackBarData(
                        false,
                        getString(
                            R.string.email_verification_view_snackbar_resend_after,
                            TimeUnit.MILLISECONDS.toSeconds(verificationEmailResentCoolingMillis)
                        )
                    )
                }
            } else if (PreferencesHelper.verificationCodeData.first < 5) {
                sendVerificationCode()
            } else {
                context.get()?.run {
                    updateSnackBarData(
                        false,
                        getString(R.string.email_verification_view_snackbar_reach_resent_limit)
                    )
                }
            }
        }
    }

    /**
     * On success, the cooldown is cleared (cancelling the timer) and the persisted count is reset,
     * so sends are allowed again. Both paths reset progressScenario before calling onComplete.
     */
    fun verify(onComplete: (User?, Error?) -> Unit) {
        if (progressScenario != ProgressScenario.NONE) return
        progressScenario = ProgressScenario.UPSERTING
        RequestManager.router.postEmailVerification(
            mapOf("code" to verificationCode.text)
        ).send(
            success = { _, _, user ->
                user?.let { PreferencesHelper.user = it }
                verificationEmailResentCoolingMillis = 0L
                PreferencesHelper.verificationCodeData = 0 to null
                progressScenario = ProgressScenario.NONE
                onComplete(user, null)
            },
            failure = { statusCode, _, error ->
                context.get()?.let { context ->
                    when (statusCode) {
                        // A 400 response is reported as a wrong code. Any other status is shown
                        // with its numeric code prefixed in brackets.
                        StatusCode.BadRequest -> {
                            updateSnackBarData(
                                false,
                                context.getString(R.string.email_verification_view_snackbar_invalid_verification_code)
                            )
                        }

                        else -> {
                            updateSnackBarData(
                                false,
                                "[${statusCode.code}] ${context.getString(R.string.email_verification_view_snackbar_failed_to_verify_your_email)}"
                            )
                        }
                    }
                }
                progressScenario = ProgressScenario.NONE
                onComplete(null, error)
            }
        )
    }
}
