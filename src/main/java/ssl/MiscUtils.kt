/*
 * Collects unrelated static helpers in the companion of an abstract class whose subclasses read
 * and write a float on an untyped component. The helpers trim strings, format an array slice,
 * build an app-indexing Graph request, check trace tags through reflection with lookups cached in
 * shared companion fields, run a suspend product-details query through a listener, read a stream
 * into one array through a queue of growing buffers, swap the current authentication token, and
 * map model codes to names. readAllBytes depends on drainBuffers, and isTraceTagEnabled depends on
 * logReflectionError and the cached fields.
 */
package ssl

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Trace
import android.text.TextUtils
import android.util.Log

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.a0_2
import androidx.compose.ui.text.font.s_2

import app.devices.ModelNamesDigit0
import app.devices.ModelNamesDigit1
import app.devices.ModelNamesDigit2
import app.devices.ModelNamesDigit3
import app.devices.ModelNamesDigit4
import app.devices.ModelNamesDigit5
import app.devices.ModelNamesDigit6
import app.devices.ModelNamesDigit7
import app.devices.ModelNamesDigit8
import app.devices.ModelNamesDigit9
import app.devices.ModelNamesLowerA
import app.devices.ModelNamesLowerB
import app.devices.ModelNamesLowerC
import app.devices.ModelNamesLowerD
import app.devices.ModelNamesLowerE
import app.devices.ModelNamesLowerF
import app.devices.ModelNamesLowerG
import app.devices.ModelNamesLowerH
import app.devices.ModelNamesLowerI
import app.devices.ModelNamesLowerJ
import app.devices.ModelNamesLowerK
import app.devices.ModelNamesLowerL
import app.devices.ModelNamesLowerM
import app.devices.ModelNamesLowerN
import app.devices.ModelNamesLowerO
import app.devices.ModelNamesLowerP
import app.devices.ModelNamesLowerR
import app.devices.ModelNamesLowerS
import app.devices.ModelNamesLowerT
import app.devices.ModelNamesLowerU
import app.devices.ModelNamesLowerV
import app.devices.ModelNamesLowerW
import app.devices.ModelNamesLowerX
import app.devices.ModelNamesLowerY
import app.devices.ModelNamesLowerZ
import app.devices.ModelNamesUpperA
import app.devices.ModelNamesUpperB
import app.devices.ModelNamesUpperC
import app.devices.ModelNamesUpperD
import app.devices.ModelNamesUpperE
import app.devices.ModelNamesUpperF
import app.devices.ModelNamesUpperG
import app.devices.ModelNamesUpperH
import app.devices.ModelNamesUpperI
import app.devices.ModelNamesUpperJ
import app.devices.ModelNamesUpperK
import app.devices.ModelNamesUpperL
import app.devices.ModelNamesUpperM
import app.devices.ModelNamesUpperN
import app.devices.ModelNamesUpperO
import app.devices.ModelNamesUpperP
import app.devices.ModelNamesUpperQ
import app.devices.ModelNamesUpperR
import app.devices.ModelNamesUpperS
import app.devices.ModelNamesUpperT
import app.devices.ModelNamesUpperU
import app.devices.ModelNamesUpperV
import app.devices.ModelNamesUpperW
import app.devices.ModelNamesUpperX
import app.devices.ModelNamesUpperY
import app.devices.ModelNamesUpperZ

import app.dispatch3.DispatchRunnable

import billing.ProductDetailsResultListener

import broadcast.LocalBroadcastManager

import cache.TokenCache

import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenManager.CurrentAuthenticationTokenChangedBroadcastReceiver
import com.google.android.gms.internal.play_billing.zzco

import id.DeviceSession

import products.ProductQuery

import requests.GraphRequestFactory

import sdk.AuthenticationTokenManager
import sdk.FacebookSdk
import sdk.GraphRequest

import tracing.TraceApi29

import util.Utility

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.Locale

import kotlin.math.max
import kotlin.math.min

import org.json.JSONException

/**
 * Subclasses supply the float getter and setter; none of the companion helpers call them.
 */
abstract class MiscUtils {

    abstract fun setFloatValue(v: Float, component: Any?)

    abstract fun getFloatValue(component: Any?): Float

    companion object {
        /**
         * Keeps at most 127 characters: a 200-character string comes back as its first 127, and
         * anything of 127 or fewer is returned unchanged.
         */
        @JvmStatic
        fun truncateToLimit(value: String): String =
            if (value.length <= 127) value else value.substring(0, 127)

        /**
         * Every call passes a new s_2 instance with the resource id, weight and style; callers
         * that omit weight and style get FontWeight.m0 and 0.
         */
        @JvmStatic
        fun createFontFamily(
            resId: Int,
            weight: FontWeight = FontWeight.m0,
            fontStyle: Int = 0
        ): a0_2 = a0_2(resId, weight, fontStyle, s_2())

        /**
         * Throws on null and does nothing otherwise, so a null result fails where it is provided
         * rather than later where it is used.
         */
        @JvmStatic
        fun checkProvidesNotNull(obj: Any?) {
            if (obj == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Formats len elements from start as a bracketed, comma-separated list; an element that is
         * the very object self, compared by identity, is written as a placeholder, which keeps a
         * collection that contains itself from recursing into its own toString. For objs = [a,
         * self, b], start 0, len 3 the result is [a, (this Collection), b]; len 0 gives []. start
         * + len must not pass the array end, or indexing throws.
         */
        @JvmStatic
        fun arrayToStringSkippingSelf(
            objs: Array<Any?>,
            start: Int,
            len: Int,
            self: kotlin.collections.l
        ): String =
            buildString {
                append("[")
                for (x in 0 until len) {
                    if (x > 0) {
                        append(", ")
                    }

                    val obj = objs[start + x]
                    if (obj === self) {
                        append("(this Collection)")
                    } else {
                        append(obj)
                    }
                }
                append("]")
            }

        /**
         * Returns null when there is no tree; otherwise builds a request to the app_indexing path
         * that carries the tree, app version, platform and device session id.
         */
        @JvmStatic
        fun buildAppIndexingRequest(
            tree: String?,
            accessToken: AccessToken?,
            pathFormat: String?
        ): GraphRequest? {
            if (tree == null) {
                return null
            }
            val graphPath = String.format(Locale.US, "%s/app_indexing", pathFormat)
            val request = GraphRequestFactory.newRequest(accessToken, graphPath, null, null)
            // Existing parameters are extended rather than replaced, so values the factory already
            // set are kept; the bundle is written back before returning.
            val parameters = request.parameters ?: Bundle()
            parameters.putString("tree", tree)
            val context = FacebookSdk.getApplicationContext()

            // A failed package lookup gives an empty version instead of aborting the request.
            val appVersion =
                try {
                    context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0)
                        .versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }

            parameters.putString("app_version", appVersion)
            parameters.putString("platform", "android")
            parameters.putString("request_type", "app_indexing")
            parameters.putString("device_session_id", DeviceSession.getDeviceSessionId())
            request.parameters = parameters
            request.setCallback(com.facebook.appevents.cloudbridge.a_2(2))
            return request
        }

        /**
         * Despite the name, a failure thrown inside the invoked method is rethrown: a
         * RuntimeException cause as is, any other cause wrapped. Only reflection failures of other
         * kinds, such as a missing field or method, are logged at verbose level and swallowed.
         */
        @JvmStatic
        fun logReflectionError(methodName: String, e: Exception) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                } else {
                    throw RuntimeException(cause)
                }
            } else {
                Log.v("Trace", "Unable to call $methodName via reflection", e)
            }
        }

        /**
         * On API 29 and later this defers to TraceApi29. Below that, the tag field and
         * isTagEnabled(long) are looked up once and cached; the tag is read first, so a failed
         * method lookup leaves the method null and the next call repeats both lookups. A swallowed
         * reflection failure yields false, while an exception from isTagEnabled itself propagates
         * through logReflectionError.
         */
        @JvmStatic
        fun isTraceTagEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return TraceApi29.isEnabled()
            }
            try {
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    val paramTypes = kotlin.arrayOf<Class<*>>(java.lang.Long.TYPE)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", *paramTypes)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                logReflectionError("isTagEnabled", e)
                return false
            }
        }

        /**
         * Null until the reflective lookup succeeds; isTraceTagEnabled treats null as lookups
         * still needed.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null
        /**
         * Tag passed to the cached method; stays 0 until the first lookup below API 29.
         */
        @JvmField
        var traceTagApp: Long = 0
        @JvmField
        var traceBeginMethod: Method? = null
        @JvmField
        var traceEndMethod: Method? = null

        /**
         * The listener holds the deferred whose m() value is returned at the end, so the outcome
         * rests on what the listener receives. Checks run in order: a client whose d() is false,
         * then an empty or null product type, is recorded through w() and answered at once with
         * zzco.K(); only otherwise is a query handed off.
         */
        @JvmStatic
        suspend fun queryProductDetails(
            billingClient: com.android.billingclient.api.c_2,
            queryProductDetailsParams: ProductQuery
        ): Any? {
            val deferred = kotlinx.coroutines.a0_2.b()
            val resultListener = ProductDetailsResultListener(20, false)
            resultListener.deferred = deferred
            // Despite its name this holds the product type, which is what the emptiness check
            // tests.
            val productList = queryProductDetailsParams.productType
            if (!billingClient.d()) {
                val clientNotConnectedResult = com.android.billingclient.api.c0_2.k
                billingClient.w(2, 9, clientNotConnectedResult)
                resultListener.onResponse(clientNotConnectedResult, zzco.K())
            } else if (TextUtils.isEmpty(productList)) {
                com.google.android.gms.internal.play_billing.q0_2.g("BillingClient", "Please provide a valid product type.")
                val emptyProductTypeResult = com.android.billingclient.api.c0_2.f
                billingClient.w(50, 9, emptyProductTypeResult)
                resultListener.onResponse(emptyProductTypeResult, zzco.K())
            } else {
                // The callable and the DispatchRunnable share the same listener, so whichever of
                // them reports goes to the one deferred.
                val callable = com.android.billingclient.api.n_2(
                    billingClient,
                    productList,
                    resultListener,
                    2
                )
                val productDetailsFuture = com.android.billingclient.api.c_2.h(
                    callable,
                    30000L,
                    DispatchRunnable(
                        3,
                        billingClient,
                        resultListener
                    ),
                    billingClient.u(),
                    billingClient.l()
                )
                // A null result means nothing was handed off, so the listener is answered with the
                // client's i() value and this path also reaches it.
                if (productDetailsFuture == null) {
                    val unavailableResult = billingClient.i()
                    billingClient.w(25, 9, unavailableResult)
                    resultListener.onResponse(unavailableResult, zzco.K())
                }
            }
            return deferred.m()
        }

        /**
         * Reads to end of stream, then joins the buffers with drainBuffers. The first buffer is
         * 128 bytes since highestOneBit(0) is 0, max picks 128 and min keeps it; later sizes run
         * 512, 2048, 8192, 16384 and so on. The total is capped at 2147483639: each buffer is cut
         * to what is left under the cap, and a further readable byte at the cap throws
         * OutOfMemoryError.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(cause: com.google.firebase.messaging.d_2): ByteArray {
            val bufs = ArrayDeque<ByteArray>(20)
            var capacity = min(8192, max(128, Integer.highestOneBit(0) * 2))

            var nread = 0
            while (nread < 2147483639) {
                val len = min(capacity, 2147483639 - nread)
                val buf = ByteArray(len)
                bufs.add(buf)
                var off = 0
                while (off < len) {
                    // A short read only advances off, so one buffer keeps filling until full or
                    // end of stream; nread counts bytes actually read and can fall short of the
                    // last buffer's size.
                    val count = cause.read(buf, off, len - off)
                    if (count == -1) {
                        return drainBuffers(bufs, nread)
                    }
                    off += count
                    nread += count
                }
                // Buffers grow four times while small, then double
                val newCapacity = capacity.toLong() * (if (capacity < 4096) 4 else 2)
                // The product is a Long so growing a large capacity cannot wrap; results past
                // Int.MAX_VALUE are clamped.
                capacity =
                    if (newCapacity > Int.MAX_VALUE) {
                        Int.MAX_VALUE
                    } else if (newCapacity < Int.MIN_VALUE) {
                        Int.MIN_VALUE
                    } else {
                        newCapacity.toInt()
                    }
            }
            if (cause.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return drainBuffers(bufs, 2147483639)
        }

        /**
         * Joins the queued buffers into totalLen bytes, consuming the queue. A first buffer of
         * exactly totalLen is returned without copying; otherwise copyOf pads or trims it and
         * later buffers fill the rest in order. Reading 300 bytes leaves buffers of 128 and 512:
         * the first is copied out to 300 bytes and 172 bytes of the second go in at offset 128.
         * When totalLen is below the first buffer's size, remaining is negative and the trimmed
         * copy is returned, so an empty stream yields an empty array.
         */
        @JvmStatic
        fun drainBuffers(bufs: ArrayDeque<ByteArray>, totalLen: Int): ByteArray {
            if (bufs.isEmpty()) {
                return ByteArray(0)
            }
            val result = bufs.remove()
            if (result.size == totalLen) {
                return result
            }
            var remaining = totalLen - result.size
            var resultCopy = result.copyOf(totalLen)
            while (remaining > 0) {
                val buf = bufs.remove()
                val bytesToCopy = min(remaining, buf.size)
                buf.copyInto(resultCopy, totalLen - remaining, 0, bytesToCopy)
                remaining -= bytesToCopy
            }
            return resultCopy
        }

        /**
         * Computes first times 128 plus second: for "AB" at 0 that is 65 * 128 + 66 = 8386. at + 1
         * must be a valid index.
         */
        @JvmStatic
        fun String.combineChars(at: Int): Int =
            (this[at].code shl 7) + this[at + 1].code

        /**
         * high is exclusive and low >= high changes nothing; low 2 and high 5 clear slots 2, 3 and
         * 4.
         */
        @JvmStatic
        fun Array<Any?>.fillNulls(low: Int, high: Int) {
            for (i in low.. high - 1) {
                this[i] = null
            }
        }

        /**
         * The manager singleton is created on first use, checked outside and again inside the lock
         * so concurrent callers share one instance. The new token is installed before caching: a
         * non-null token is stored as JSON, while null removes the cached entry. A broadcast with
         * old and new tokens goes out only when they differ by equals, so setting the same token
         * twice notifies once.
         */
        @JvmStatic
        fun setCurrentAuthenticationToken(currentAuthenticationToken: AuthenticationToken?) {
            val manager =
                AuthenticationTokenManager.instance
                    ?: synchronized(AuthenticationTokenManager.lock) {
                        AuthenticationTokenManager.instance
                            ?: AuthenticationTokenManager(
                                LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext()),
                                TokenCache(5)
                            ).also { AuthenticationTokenManager.instance = it }
                    }
            val tokenCache = manager.tokenCache as TokenCache
            val oldToken = manager.currentToken as AuthenticationToken?
            manager.currentToken = currentAuthenticationToken
            if (currentAuthenticationToken != null) {
                try {
                    val json = currentAuthenticationToken.a()
                    (tokenCache.sharedPreferences as SharedPreferences).edit()
                        .putString("com.facebook.AuthenticationManager.CachedAuthenticationToken", json.toString())
                        .apply()
                } catch (e: JSONException) {
                    // A token that cannot be serialized is not cached
                }
            } else {
                (tokenCache.sharedPreferences as SharedPreferences).edit()
                    .remove("com.facebook.AuthenticationManager.CachedAuthenticationToken")
                    .apply()
                // Cookies are cleared only when the token is removed, not when one is replaced.
                Utility.clearCookies(FacebookSdk.getApplicationContext())
            }
            if (oldToken != currentAuthenticationToken) {
                val intent = Intent(
                    FacebookSdk.getApplicationContext(),
                    CurrentAuthenticationTokenChangedBroadcastReceiver::class.java
                )
                intent.setAction("com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED")
                intent.putExtra("com.facebook.sdk.EXTRA_OLD_AUTHENTICATION_TOKEN", oldToken)
                intent.putExtra("com.facebook.sdk.EXTRA_NEW_AUTHENTICATION_TOKEN", currentAuthenticationToken)
                manager.broadcastManager.sendBroadcast(intent)
            }
        }

        // Looks the model up in the name table for its first character; unknown models are returned as given
        @JvmStatic
        fun translateModel(model: String): String {
            // Whitespace-only input also returns an empty string rather than the input.
            if (model.isBlank()) {
                return ""
            }
            // Only ASCII digits and letters have tables, with no branch for lowercase q; any other
            // first character falls to else, giving null and so the model itself.
            return when (model[0]) {
                '0' -> ModelNamesDigit0.names.value[model]
                '1' -> ModelNamesDigit1.names.value[model]
                '2' -> ModelNamesDigit2.names.value[model]
                '3' -> ModelNamesDigit3.names.value[model]
                '4' -> ModelNamesDigit4.names.value[model]
                '5' -> ModelNamesDigit5.names.value[model]
                '6' -> ModelNamesDigit6.names.value[model]
                '7' -> ModelNamesDigit7.names.value[model]
                '8' -> ModelNamesDigit8.names.value[model]
                '9' -> ModelNamesDigit9.names.value[model]
                'A' -> ModelNamesUpperA.names.value[model]
                'B' -> ModelNamesUpperB.names.value[model]
                'C' -> ModelNamesUpperC.names.value[model]
                'D' -> ModelNamesUpperD.names.value[model]
                'E' -> ModelNamesUpperE.names.value[model]
                'F' -> ModelNamesUpperF.names.value[model]
                'G' -> ModelNamesUpperG.names.value[model]
                'H' -> ModelNamesUpperH.names.value[model]
                'I' -> ModelNamesUpperI.names.value[model]
                'J' -> ModelNamesUpperJ.names.value[model]
                'K' -> ModelNamesUpperK.names.value[model]
                'L' -> ModelNamesUpperL.names.value[model]
                'M' -> ModelNamesUpperM.names.value[model]
                'N' -> ModelNamesUpperN.names.value[model]
                'O' -> ModelNamesUpperO.names.value[model]
                'P' -> ModelNamesUpperP.names.value[model]
                'Q' -> ModelNamesUpperQ.names.value[model]
                'R' -> ModelNamesUpperR.names.value[model]
                'S' -> ModelNamesUpperS.names.value[model]
                'T' -> ModelNamesUpperT.names.value[model]
                'U' -> ModelNamesUpperU.names.value[model]
                'V' -> ModelNamesUpperV.names.value[model]
                'W' -> ModelNamesUpperW.names.value[model]
                'X' -> ModelNamesUpperX.names.value[model]
                'Y' -> ModelNamesUpperY.names.value[model]
                'Z' -> ModelNamesUpperZ.names.value[model]
                'a' -> ModelNamesLowerA.names.value[model]
                'b' -> ModelNamesLowerB.names.value[model]
                'c' -> ModelNamesLowerC.names.value[model]
                'd' -> ModelNamesLowerD.names.value[model]
                'e' -> ModelNamesLowerE.names.value[model]
                'f' -> ModelNamesLowerF.names.value[model]
                'g' -> ModelNamesLowerG.names.value[model]
                'h' -> ModelNamesLowerH.names.value[model]
                'i' -> ModelNamesLowerI.names.value[model]
                'j' -> ModelNamesLowerJ.names.value[model]
                'k' -> ModelNamesLowerK.names.value[model]
                'l' -> ModelNamesLowerL.names.value[model]
                'm' -> ModelNamesLowerM.names.value[model]
                'n' -> ModelNamesLowerN.names.value[model]
                'o' -> ModelNamesLowerO.names.value[model]
                'p' -> ModelNamesLowerP.names.value[model]
                'r' -> ModelNamesLowerR.names.value[model]
                's' -> ModelNamesLowerS.names.value[model]
                't' -> ModelNamesLowerT.names.value[model]
                'u' -> ModelNamesLowerU.names.value[model]
                'v' -> ModelNamesLowerV.names.value[model]
                'w' -> ModelNamesLowerW.names.value[model]
                'x' -> ModelNamesLowerX.names.value[model]
                'y' -> ModelNamesLowerY.names.value[model]
                'z' -> ModelNamesLowerZ.names.value[model]
                else -> null
            } ?: model
        }

    }
}
