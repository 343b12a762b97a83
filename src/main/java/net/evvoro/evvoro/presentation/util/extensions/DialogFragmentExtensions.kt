/*
 * Helpers for dialog fragments: one reaches the dialog window's content view, and the other shows
 * the dialog only when the fragment manager can still commit. After showing, it logs an alert-view
 * analytics event using the same tag that was used for the show.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter

fun DialogFragment.getContentView(): ViewGroup? =
    dialog?.window?.decorView?.findViewById(Window.ID_ANDROID_CONTENT)

fun DialogFragment.safeShow(manager: FragmentManager): Boolean {
    // A saved state would make show throw, so this returns false without showing; true means the
    // dialog was both shown and logged.
    return if (manager.isStateSaved)
        false
    else {
        show(manager, TAG)
        AnalyticsManager.logEvent(
            AnalyticsEvent.ALERT_VIEW,
            mapOf(
                AnalyticsEventParameter.SCREEN_NAME.value to TAG
            )
        )
        true
    }
}

@get:JvmName("contentViewOf")
val DialogFragment.contentView: ViewGroup? get() = getContentView()
