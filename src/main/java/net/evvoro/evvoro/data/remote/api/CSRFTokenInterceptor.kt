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
import androidx.compose.foundation.lazy.grid.x_2
import at.c0_2
import at.d0_2
import at.j0_2
import at.s0_2
import net.evvoro.evvoro.data.enums.CookieName
import net.evvoro.evvoro.data.remote.extensions.isExpired
import net.evvoro.evvoro.presentation.util.extensions.getLocale

class CSRFTokenInterceptor(private val context: Context) : d0_2 {

    override fun intercept(chain: c0_2): s0_2 {
        // This unchecked cast throws ClassCastException if the chain is any other type.
        val realChain = chain as x_2

        // Create a new request builder with the original request
        val requestBuilder = (realChain.i as j0_2).b()

        // Add Accept and Content-Type headers
        requestBuilder.j("Accept", "application/json")
        requestBuilder.j("Content-Type", "application/json")

        // Add User-Agent
        val userAgent = createUserAgent()
        requestBuilder.j("User-Agent", userAgent)

        // Add Accept-Language header
        requestBuilder.j("Accept-Language", context.getLocale().toLanguageTag())

        // Retrieve the CSRF cookie
        val csrfToken = RequestManager.getCookie(CookieName.CSRF)

        // Add the CSRF token to the headers if it's available and not expired
        if (csrfToken?.b != null && !csrfToken.isExpired(1L)) {
            requestBuilder.j("X-CSRF-Token", csrfToken.b)
            requestBuilder.j("cookie", "_csrf=${csrfToken.b}")
        }

        // Build the final request and proceed
        return realChain.g(j0_2(requestBuilder))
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
