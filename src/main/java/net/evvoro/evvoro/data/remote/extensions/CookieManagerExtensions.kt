/*
 * Wipes the request layer's cookies, all WebView web storage and then the WebView cookie store.
 */
package net.evvoro.evvoro.data.remote.extensions

import android.webkit.CookieManager
import android.webkit.WebStorage
import net.evvoro.evvoro.data.remote.api.RequestManager

internal fun CookieManager.clearCookies() {
    RequestManager.clearCookies()
    WebStorage.getInstance().deleteAllData()

    if (this.hasCookies()) {
        // Null callbacks mean removal is started without waiting for its result; flush then
        // persists the store.
        this.removeAllCookies(null)
        this.removeSessionCookies(null)
        this.flush()
    }
}
