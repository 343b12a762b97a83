/*
 * Intent helpers: a launcher check, typed Parcelable and Serializable getters, and a put that logs
 * instead of throwing. The getters use the class-checked API on Android 13 and later and a safe
 * cast on earlier versions.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.util.Log
import java.io.Serializable
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.IntentKey

fun Intent.isMainLauncher() = action == Intent.ACTION_MAIN &&
        hasCategory(Intent.CATEGORY_LAUNCHER)

inline fun <reified T : Parcelable> Intent.parcelable(intentKey: IntentKey) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(intentKey.key, T::class.java)
    } else {
        // Below Android 13, a stored value of another type yields null through the safe cast
        // instead of throwing.
        @Suppress("DEPRECATION") getParcelableExtra<Parcelable>(intentKey.key) as? T
    }

fun Intent.safePutParcelableExtra(key: IntentKey?, value: Parcelable?) {
    try {
        // Any exception here is logged and swallowed, so the caller cannot tell whether the extra
        // was stored.
        putExtra(key?.key, value)!!
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
    }
}

inline fun <reified T : Serializable> Intent.serializable(intentKey: IntentKey) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(intentKey.key, T::class.java)
    } else {
        @Suppress("DEPRECATION") getSerializableExtra(intentKey.key) as? T
    }
