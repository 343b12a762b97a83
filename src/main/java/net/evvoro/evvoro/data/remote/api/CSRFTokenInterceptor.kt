/*
 * An interceptor that rebuilds every outgoing request with JSON, User-Agent and Accept-Language
 * headers. When a CSRF cookie is held and isExpired(1L) is false, it also adds the CSRF token. The
 * cookie is read from RequestManager on each call, so a token stored elsewhere takes effect on the
 * next request without rebuilding the client. Without a token the request still goes out,
 * unauthenticated by CSRF, rather than failing here.
 */
package net.evvoro.evvoro.data.remote.api

import android.content.Context
import android.os.Build
import net.evvoro.evvoro.data.enums.CookieName
import net.evvoro.evvoro.data.remote.extensions.isExpired
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class CSRFTokenInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This unchecked cast throws ClassCastException if the chain is any other type.
        val realChain = chain as RealInterceptorChain

        // Create a new request builder with the original request
        val requestBuilder = realChain.request().newBuilder()

        // Add Accept and Content-Type headers
        requestBuilder.header("Accept", "application/json")
        requestBuilder.header("Content-Type", "application/json")

        // Add User-Agent
        val userAgent = createUserAgent()
        requestBuilder.header("User-Agent", userAgent)

        // Add Accept-Language header
        requestBuilder.header("Accept-Language", context.getLocale().toLanguageTag())

        // Retrieve the CSRF cookie
        val csrfToken = RequestManager.getCookie(CookieName.CSRF)

        // Add the CSRF token to the headers if it's available and not expired
        if (csrfToken?.value != null && !csrfToken.isExpired(1L)) {
            requestBuilder.header("X-CSRF-Token", csrfToken.value)
            requestBuilder.header("cookie", "_csrf=${csrfToken.value}")
        }

        // Build the final request and proceed
        return realChain.proceed(requestBuilder.build())
    }

    /**
     * The user agent is rebuilt on every request. Only the manufacturer, model and SDK level come
     * from the device; the rest are constants in this code.
     */
    private fun createUserAgent(): String {
        val device = Build.MANUFACTURER + ":" + Build.MODEL
        val version = "${Build.VERSION.SDK_INT})"
        val androidVersion = "Android $version"
        val applicationName = "example.pathfinder"
        val applicationVersion = "17.12"
        val build = 1232
        return "Pathfinder/$applicationVersion ($applicationName; build:$build; Device $device; $androidVersion Retrofit/3.0.0"
    }
}
