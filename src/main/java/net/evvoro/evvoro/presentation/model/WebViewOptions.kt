/*
 * Configures a ProgressWebViewFragment screen through a title and flags for the action bar, menu
 * item, up arrow, swipe refresh and leave prevention, plus optional request, WebView and teardown
 * hooks.
 */
package net.evvoro.evvoro.presentation.model

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment

/**
 * Every field has a default, so callers name only what differs; shouldInterceptRequest takes the
 * fragment and a nullable request and may return null.
 */
data class WebViewOptions(
    val title: String = "",
    val ownOptionsMenu: Boolean = true,
    val isActionBarVisible: Boolean = true,
    val isMenuItemVisible: Boolean = true,
    val isHomeAsUpVisible: Boolean = false,
    val isSwipeRefreshEnabled: Boolean = true,
    val isPreventUserLeaveEnabled: Boolean = false,
    val enableUserAgent: Boolean = false,
    val showToolbar: Boolean = true,
    val shouldExposeGPS: Boolean = true,
    val shouldInterceptRequest: (
        (fragment: ProgressWebViewFragment, request: WebResourceRequest?) -> WebResourceResponse?)? =
        null,
    val onWebViewInited: ((WebView) -> Unit)? = null,
    val onDestroy: ((ProgressWebViewFragment) -> Unit)? = null
)
