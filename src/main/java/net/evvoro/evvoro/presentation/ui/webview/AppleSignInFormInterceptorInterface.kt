/*
 * JavaScript bridge for Sign in with Apple. JS_TO_INJECT reads the fields of the form that Apple
 * posts to the redirect URL and hands them, as one JSON object, to processFormData under the name
 * "FormInterceptorInterface". processFormData checks the state against the one sent with the
 * request and reports the credential, or an error, on the main thread.
 */
package net.evvoro.evvoro.presentation.ui.webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.Locale
import net.evvoro.evvoro.data.remote.dto.AppleIDCredential
import net.evvoro.evvoro.data.remote.dto.AppleUser

class AppleSignInFormInterceptorInterface(
    private val state: String,
    private val locale: Locale,
    private val onSuccess: (AppleIDCredential) -> Unit,
    private val onError: (Error) -> Unit
) {
    @JavascriptInterface
    fun processFormData(formData: String?) {
        val result: () -> Unit = try {
            val fields = JsonParser.parseString(formData ?: "{}").asJsonObject
            fun field(name: String) = fields.get(name)?.takeIf { !it.isJsonNull }?.asString
            val credential = AppleIDCredential(
                code = field("code") ?: "",
                state = field("state") ?: "",
                // Apple sends the user's name and e-mail, as a JSON string, only on the first sign-in.
                user = field("user")?.let { Gson().fromJson(it, AppleUser::class.java) },
                locale = locale.toLanguageTag(),
                id_token = field("id_token") ?: ""
            )
            when {
                credential.state != state -> { { onError(Error("The state of the Apple sign-in response does not match")) } }
                credential.code.isEmpty() && credential.id_token.isEmpty() -> { { onError(Error(field("error") ?: "No Apple ID credential")) } }
                else -> { { onSuccess(credential) } }
            }
        } catch (e: Exception) {
            { onError(Error(e.message)) }
        }
        // The bridge is called on a WebView thread; the callbacks close the sheet, so they run on the main thread.
        Handler(Looper.getMainLooper()).post(result)
    }

    companion object {
        const val JS_TO_INJECT = "(function() { var data = {}; var form = document.forms[0];" +
            " if (form) { for (var i = 0; i < form.elements.length; i++) { var e = form.elements[i];" +
            " if (e.name) { data[e.name] = e.value; } } }" +
            " FormInterceptorInterface.processFormData(JSON.stringify(data)); })()"
    }
}
