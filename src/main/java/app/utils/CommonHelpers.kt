/*
 * Gathers unrelated top-level helpers that share no state except the custom tab session.
 * mayLaunchUrl first calls bindCustomTabService, which builds a session into b_2.d under the lock
 * in b_2.e only when none exists and b_2.c is set; mayLaunchUrl then reuses that session. Model
 * handling runs in two steps: fromJson turns a JSON object into a ModelSpec or null, and
 * syncCachedAsset prunes other cached versions and then downloads or returns the current file. The
 * rest are pure conversions over bytes, doubles, header names, sparse matrix columns, parcels and
 * colors, plus Compose resource lookups.
 */
package app.utils

import android.content.ComponentName
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException

import androidx.compose.runtime.b0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.ByteString

import browser.CustomTabInterface
import browser.CustomTabService
import browser.CustomTabServiceProxy
import app.crash.CrashReporter
import colors.ColorFormat
import com.facebook.login.b_2
import download.FileDownloadTask
import handlers.ModelCallback
import model.ModelCacheDir
import model.ModelSpec
import model.ModelTag
import session.CustomTabSession
import tabs.CustomTabCallbackStub

import java.io.File
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Locale

import org.ejml.data.FMatrixSparseCSC
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@JvmField
var cachedClass: Class<*>? = null

@JvmField
var cachedMethod: Method? = null

@JvmField
var cachedSecondMethod: Method? = null

@JvmField
var cachedThirdMethod: Method? = null

/**
 * Returns null for a null object, or when use_case, asset_uri, version_id or thresholds is missing
 * or mistyped, because those get calls throw and the outer catch swallows the exception. Only
 * rules_uri is optional and may end up null.
 */
fun fromJson(obj: JSONObject?): ModelSpec? {
        if (obj == null) return null
        return try {
            val useCase = obj.getString("use_case")
            val assetUri = obj.getString("asset_uri")
            val rulesUri =
                obj.optString("rules_uri", null)
            val versionId = obj.getInt("version_id")
            val modelTag = ModelTag.INSTANCE
            val jsonArray: JSONArray? = obj.getJSONArray("thresholds")
            // Thresholds are parsed only while CrashReporter.isTracked reports neither ModelTag's
            // class nor its instance. Otherwise, or when parsing fails, the spec is still built,
            // with null thresholds.
            val thresholds: FloatArray? = if (!CrashReporter.isTracked(ModelTag::class.java)) {
                try {
                    if (!CrashReporter.isTracked(modelTag) && jsonArray != null) {
                        try {
                            val length = jsonArray.length()
                            val ft = FloatArray(length)
                            for (i in 0 until length) {
                                // An entry rejected by getString keeps the default 0f. A string
                                // that is not a float throws NumberFormatException, which reaches
                                // the Throwable handler below; that handler reports the crash and
                                // drops the whole array.
                                try {
                                    ft[i] = jsonArray.getString(i).toFloat()
                                } catch (ignore: JSONException) {
                                }
                            }
                            ft
                        } catch (e: Throwable) {
                            CrashReporter.reportCrash(e, modelTag)
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    CrashReporter.reportCrash(e, ModelTag::class.java)
                    null
                }
            } else {
                null
            }
            ModelSpec(
                useCase,
                assetUri,
                rulesUri,
                versionId,
                thresholds
            )
        } catch (e: Exception) {
            null
        }
    }

/**
 * Renders the bytes as a quoted-string body: named escapes for control and quote characters,
 * printable ASCII as-is, and everything else as a backslash plus three octal digits. The output is
 * never shorter than size(), which is why the builder starts at that capacity.
 */
fun ByteString.escapeBytes(): String {
        val result = StringBuilder(size())
        for (i in 0 until size()) {
            val b = i(i)
            when (b.toInt()) {
                0x07 -> result.append("\\a")
                0x08 -> result.append("\\b") /* \b */
                0x0c -> result.append("\\f") /* \f */
                0x0a -> result.append("\\n") /* \n */
                0x0d -> result.append("\\r") /* \r */
                0x09 -> result.append("\\t") /* \t */
                0x0b -> result.append("\\v") /* \v */
                0x5c -> result.append("\\\\") /* \\ */
                0x27 -> result.append("\\\'") /* \' */
                0x22 -> result.append("\\\"") /* \" */
                else -> if (b >= 0x20 && b <= 0x7e) {
                    result.append(b.toInt().toChar())
                } else {
                    // Three-digit octal escape
                    result.append('\\')
                    // Masking with 0xff restores the unsigned value. For 0xC8 (200) the digits are
                    // 200 ushr 6 = 3, (200 ushr 3) and 7 = 1, and 200 and 7 = 0, giving \310; the
                    // first digit never exceeds 3 because eight bits fit in three octal digits.
                    result.append((48 + ((0xff and b.toInt()) ushr 6 and 3)).toChar())
                    result.append((48 + ((0xff and b.toInt()) ushr 3 and 7)).toChar())
                    result.append((48 + (0xff and b.toInt() and 7)).toChar())
                }
            }
        }
        return result.toString()
    }

/**
 * Synchronizes cached assets with the provided model specification, ensuring:
 * - Old versions of the model are removed.
 * - The latest version is downloaded if not already available.
 * - Callbacks are notified upon completion.
 *
 * @param spec Model specification containing metadata for the asset.
 * @param callbacks List of callbacks to notify when the asset is available.
 *
 * Workflow:
 * 1. Deletes outdated model versions from the cache.
 * 2. Downloads the latest asset if not cached.
 * 3. Triggers `onComplete` callback with the file.
 */
fun syncCachedAsset(spec: ModelSpec, callbacks: ArrayList<*>) {
        val useCase = spec.useCase
        val versionId = spec.versionId
        // Name of the current version's file; for example, use case detect with version 4 gives
        // detect_4.
        val filename = "${useCase}_$versionId"
        ModelCacheDir.cacheDir()?.listFiles()?.apply {
            if (isNotEmpty()) for (modelFile in this) {
                val name = modelFile.name
                // Delete old versions
                if (kotlin.text.w_2.q(name, useCase, false) && !kotlin.text.w_2.q(name, filename, false)) {
                    modelFile.delete()
                }
            }
        }
        val url = spec.assetUri
        val callback = ModelCallback(23, callbacks)
        val targetFile = File(ModelCacheDir.cacheDir(), filename)
        // Downloads only when a URL exists and the file is absent. Otherwise the callbacks run at
        // once with targetFile, which may not exist when assetUri is null.
        if (url != null && !targetFile.exists()) {
            FileDownloadTask(url, targetFile, callback).execute()
        } else {
            callback.onComplete(targetFile)
        }
}

/**
 * Math.getExponent returns 1024 for NaN and both infinities, so only those fail; every other
 * double, subnormals included, passes.
 */
fun isFinite(value: Double): Boolean = Math.getExponent(value) <= 1023

/**
 * Returns the significand bits of the given value, with the implicit leading bit set for
 * normal values.
 */
fun doubleSignificand(d: Double): Long {
    com.google.common.base.f_2.d("not a normal value", isFinite(d))
    // Subnormals report exponent -1023 and have no implicit bit, so their fraction is shifted left
    // once instead. Normal values get bit 52 set; for example, 1.0 yields 0x10000000000000.
    val exponent = Math.getExponent(d)
    val bits = java.lang.Double.doubleToRawLongBits(d) and 0xfffffffffffffL
    return (if (exponent == -1023)
        bits shl 1
    else bits or 0x10000000000000L)
}

/**
 * Comparison ignores case. A null name equals none of the listed names and therefore returns true.
 */
fun isNotHopByHopHeader(name: String?): Boolean {
    return (!"Connection".equals(name, ignoreCase = true)
            && !"Keep-Alive".equals(name, ignoreCase = true)
            && !"Proxy-Authenticate".equals(name, ignoreCase = true)
            && !"Proxy-Authorization".equals(name, ignoreCase = true)
            && !"TE".equals(name, ignoreCase = true)
            && !"Trailers".equals(name, ignoreCase = true)
            && !"Transfer-Encoding".equals(name, ignoreCase = true)
            && !"Upgrade".equals(name, ignoreCase = true))
}

/**
 * Makes sure a custom tab session exists and hints that [url] may be launched next.
 *
 * @param url The URL that may be launched.
 */
fun mayLaunchUrl(url: Uri) {
        // bindCustomTabService takes and releases the same lock first, so a session may already
        // exist by the time b_2.d is read here.
        bindCustomTabService()
        b_2.e.lock()
        val session = b_2.d
        // With no session the hint is silently skipped, and a RemoteException from the service is
        // also ignored.
        if (session != null) {
            val extras = Bundle()
            try {
                val service = session.service as CustomTabService
                val callback = session.callback as CustomTabCallbackStub
                (service as CustomTabServiceProxy).mayLaunchUrl(callback, url, extras)
            } catch (ignored: RemoteException) {
            }
        }
        b_2.e.unlock()
}

// Creates the shared custom tab session once a service connection is available.
fun bindCustomTabService() {
    b_2.e.lock()
    // Builds the session only once: an existing b_2.d short-circuits the call, and a null b_2.c
    // leaves nothing to bind.
    if (b_2.d == null && b_2.c != null) {
        val service = b_2.c!!.service as CustomTabService
        val callback = CustomTabCallbackStub()
        callback.attachInterface(callback, CustomTabInterface.descriptor)
        Handler(Looper.getMainLooper())
        val session = try {
            // If the service refuses the callback or throws RemoteException, b_2.d stays null and
            // the next call tries again.
            if (!(service as CustomTabServiceProxy).register(callback)) {
                null
            } else CustomTabSession(
                3,
                service,
                callback,
                b_2.c!!.componentName as ComponentName
            )
        } catch (ignored: RemoteException) {
            null
        }
        b_2.d = session
    }
    b_2.e.unlock()
}

// Adds alpha times column col of m1 into column targetcol of target, using work and mark as scratch.
fun multiplyColumnInto(
    m1: FMatrixSparseCSC,
    col: Int,
    alpha: Float,
    target: FMatrixSparseCSC,
    targetcol: Int,
    work: FloatArray,
    mark: IntArray
) {
    // col_idx[col] up to col_idx[col + 1] bounds the nonzeros of column col in nz_rows and
    // nz_values.
    var i = m1.col_idx[col]
    val end = m1.col_idx[col + 1]
    while (i < end) {
        val rid = m1.nz_rows[i]
        // mark holds the last target column each row was added to, and rows not yet seen in
        // targetcol get a new slot. This requires mark to start below every column index and
        // target columns to be filled in increasing order. Values accumulate in work, not in
        // nz_values.
        if (mark[rid] < targetcol) {
            if (target.nz_length >= target.nz_rows.size) {
                // Capacity grows to twice the count plus one, so an empty array still grows to
                // length 1; passing true keeps the existing entries.
                target.growMaxLength(target.nz_length * 2 + 1, true)
            }
            mark[rid] = targetcol
            target.nz_rows[target.nz_length] = rid
            ++target.nz_length
            target.col_idx[targetcol + 1] = target.nz_length
            work[rid] = m1.nz_values[i] * alpha
        } else {
            // Example: take column entries at rows 2 and 5 with values 1.5 and -2, and alpha 2. A
            // new row 5 gets a slot and work[5] = -4, while an already marked row 2 just adds 3 to
            // work[2].
            work[rid] += m1.nz_values[i] * alpha
        }
        ++i
    }
}

inline fun Bundle.putBundle(key: String, value: Bundle){
    // The call resolves to Bundle's own putBundle member, because members take precedence over
    // extensions, so this wrapper does not recurse.
    this.putBundle(key, value)
}

inline fun Bundle.putStringList(key: String, value: List<String>){
    // An existing ArrayList is passed through as-is; any other list is copied into a new
    // ArrayList.
    this.putStringArrayList(key, value as? ArrayList<String> ?: ArrayList(value))
}

fun getStringWithArgs(resId: Int, args: Array<Any?>, composer: r_2): String {
    // Formats the resource string with args spread as varargs, using the Resources obtained from
    // the composition local through the composer.
    return (composer.j(AndroidCompositionLocals_androidKt.c) as Resources).getString(resId, *args)
}

fun getStringRes(composer: m_2, resId: Int): String {
    val local: b0_2 = AndroidCompositionLocals_androidKt.c
    return ((composer as r_2).j(local) as Resources).getString(resId)
}

inline fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
    // A 1 or 0 marker precedes the contents, so the reader must read the int first and unparcel
    // only when it is 1.
    if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, 0)
    } else {
        parcel.writeInt(0)
    }
}

fun Int.toRgbaString(): String {
    val format = ColorFormat.DEFAULT
    // Locale.US keeps a dot as the decimal separator. For example, 0x80FF0000 gives
    // rgba(255,0,0,0.502), with alpha computed as 128 / 255.
    return String.format(
        Locale.US, "rgba(%d,%d,%d,%.3f)",
        Color.red(this),
        Color.green(this),
        Color.blue(this),
        Color.alpha(this) / 255.0
    )
}
