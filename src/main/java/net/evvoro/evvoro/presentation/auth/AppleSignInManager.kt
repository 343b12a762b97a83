/*
 * Runs a Sign in with Apple OAuth flow inside an in-app web view and returns the result through
 * callbacks. signIn resets the shared state and builds the authorize URI with a fresh random
 * state. It then opens that URI with hooks for request interception, view creation and dismissal.
 * When the page posts its form to the redirect URL, loading is stopped and a script is injected,
 * and the script's data reaches the JavaScript interface registered at view creation. That
 * interface's success or error callback marks the flow as handled and closes the sheet, and a
 * dismissal without that mark is reported as a user cancellation.
 */
package net.evvoro.evvoro.presentation.auth

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.UUID
import net.evvoro.evvoro.data.remote.dto.AppleIDCredential
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.ui.webview.AppleSignInFormInterceptorInterface
import net.evvoro.evvoro.presentation.util.extensions.appendingQueryParameters
import net.evvoro.evvoro.presentation.util.extensions.locale
import net.evvoro.evvoro.presentation.util.extensions.open

object AppleSignInManager {
    /**
     * Set only once the redirect POST is seen, so a dismissal before that point finds null and
     * closes nothing.
     */
    private var appleSignInProgressWebViewFragment: ProgressWebViewFragment? = null
    /**
     * Tells the dismissal hook whether a result was already delivered, so the cancellation error
     * fires only when neither callback ran.
     */
    private var isAppleSignInFormDataHandled: Boolean = false

    private fun injectFormInterceptor(fragment: ProgressWebViewFragment) {
        // Halts the pending redirect load before the script runs, so the current page stays in
        // place for the script to read.
        fragment.stopLoading()
        fragment.loadUrl("javascript:" + AppleSignInFormInterceptorInterface.JS_TO_INJECT)
    }

    // The form POST to the redirect URL is stopped and the form data is read by the injected script instead
    private fun interceptAppleRedirect(
        url: String,
        fragment: ProgressWebViewFragment,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // This is a substring match, so the redirect URL followed by a path or query still counts;
        // GET requests are ignored.
        if (request.method == "POST" && request.url.toString().contains(url)) {
            appleSignInProgressWebViewFragment = fragment
            // shouldInterceptRequest is called off the main thread, so the WebView calls are
            // posted to the view's thread; if the view is already gone, nothing is injected.
            fragment.view?.post {
                injectFormInterceptor(fragment)
            }
        }
        // Returning null lets the WebView handle the request itself.
        return null
    }

    private fun handleSignInError(onError: (Error) -> Unit, e: Error) {
        // Set before dismissing, because dismissal triggers handleWebViewDismissed, which would
        // otherwise add a cancellation error on top of this one.
        isAppleSignInFormDataHandled = true
        dismissAppleSignInWebViewFragment()
        onError(e)
    }

    private fun handleWebViewDismissed(
        onError: (Error) -> Unit
    ) {
        if (!isAppleSignInFormDataHandled) {
            onError(Error("Cancelled by user"))
        }
    }

    /**
     * The sheet is closed only when the fragment sits inside a BottomSheetDialogFragment; allowing
     * state loss keeps the dismiss from throwing after the host has saved its state.
     */
    private fun dismissAppleSignInWebViewFragment() {
        (appleSignInProgressWebViewFragment?.parentFragment as? BottomSheetDialogFragment)?.dismissAllowingStateLoss()
        appleSignInProgressWebViewFragment = null
    }

    private fun addFormInterceptor(
        state: String,
        context: Context,
        onSuccess: (AppleIDCredential) -> Unit,
        onError: (Error) -> Unit,
        view: WebView
    ) {
        // The script calls the interface by this registered name; the interface gets the request's
        // state, the device locale and both callbacks.
        view.addJavascriptInterface(
            AppleSignInFormInterceptorInterface(
                state,
                context.locale,
                { credential -> credential.handleCredential(onSuccess) },
                { error -> handleSignInError(onError, error) }
            ),
            "FormInterceptorInterface"
        )
    }

    private fun AppleIDCredential.handleCredential(onSuccess: (AppleIDCredential) -> Unit) {
        // Uses the same order as handleSignInError: set the flag first, then dismiss, then run the
        // callback.
        isAppleSignInFormDataHandled = true
        dismissAppleSignInWebViewFragment()
        onSuccess(this)
    }

    /**
     * Requests both an authorization code and an ID token, with the response posted as a form to
     * redirectUrl rather than placed in the URL.
     */
    private fun oauthUri(state: String, redirectUrl: String): Uri = Uri.parse("https://appleid.apple.com/auth/authorize")
        .appendingQueryParameters(
            mapOf(
                "response_type" to listOf("code id_token"),
                "client_id" to listOf("YOUR_APPLE_SERVICE_ID"),
                "redirect_uri" to listOf(redirectUrl),
                "scope" to listOf("email name"),
                "state" to listOf(state),
                "response_mode" to listOf("form_post")
            )
        )

    fun signIn(
        context: Context,
        redirectURL: String,
        onSuccess: (AppleIDCredential) -> Unit,
        onError: (Error) -> Unit
    ) {
        // Clears leftovers from an earlier attempt; the object holds one flow at a time, so a
        // second call before the first ends overwrites its state.
        appleSignInProgressWebViewFragment = null
        isAppleSignInFormDataHandled = false
        // A new UUID for each attempt, passed both to the authorize request and to the form
        // interceptor.
        val state: String = UUID.randomUUID().toString()
        oauthUri(state, redirectURL).open(
            context,
            null,
            WebViewOptions(
                isMenuItemVisible = false,
                shouldInterceptRequest = { progressWebViewFragment, request ->
                    request?.let { interceptAppleRedirect(redirectURL, progressWebViewFragment, it) }
                },
                onWebViewInited = { webView ->
                    addFormInterceptor(state, context, onSuccess, onError, webView)
                },
                onDestroy = { handleWebViewDismissed(onError) }
            )
        )
    }
}
