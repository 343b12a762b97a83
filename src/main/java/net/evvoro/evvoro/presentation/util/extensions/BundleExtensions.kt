/*
 * Wraps Bundle reads and writes keyed by BundleKey, so any exception is logged under TAG and
 * swallowed. On failure the readers return null and the writers skip the put. On API 33 and up,
 * the readers use the class-typed getters, with the reified T supplying the class. Older releases
 * fall back to the untyped calls.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import java.io.Serializable

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.BundleKey

inline fun <reified T : Parcelable> Bundle.parcelableArrayList(
    bundleKey: BundleKey,
): ArrayList<T>? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getParcelableArrayList(bundleKey.key, T::class.java)
        } else {
            this.getParcelableArrayList(bundleKey.key)
        }
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
        null
    }
}

fun Bundle.safePutSerializable(
    key: BundleKey?,
    serializable: Serializable?,
) {
    try {
        // A null BundleKey passes a null key straight to the Bundle.
        this.putSerializable(key?.key, serializable)
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
    }
}

inline fun <reified T : Serializable> Bundle.serializable(
    bundleKey: BundleKey,
): T? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getSerializable(bundleKey.key, T::class.java)
        } else {
            // as? turns a stored value of another type into null instead of throwing.
            this.getSerializable(bundleKey.key) as? T
        }
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
        null
    }
}

inline fun <reified T : Parcelable> Bundle.parcelable(
    bundleKey: BundleKey,
): T? {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getParcelable(bundleKey.key, T::class.java)
        } else {
            this.getParcelable(bundleKey.key)
        }
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
        null
    }
}

fun Bundle.safePutParcelable(
    key: BundleKey?,
    parcelable: Parcelable?,
) {
    try {
        this.putParcelable(key?.key, parcelable)
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
    }
}

fun Bundle.safePutParcelableList(
    key: BundleKey?,
    list: List<Parcelable>?,
) {
    try {
        // putParcelableArrayList takes an ArrayList, so the list is copied into one; a null list
        // is passed through as null.
        this.putParcelableArrayList(key?.key, list?.let {
            ArrayList(it)
        })
    } catch (e: Exception) {
        Log.e(TAG, e.toString())
    }
}
