/*
 * Collects standalone helpers for text layout constraints, drawable lookup, resource and
 * reflection probes, digit and byte tests, Graph API staging requests, parameter-count checks, and
 * conversion and comparison of n_2 values. The only shared state is useNativeDrawable:
 * getCompatDrawable clears it once the themed lookup fails with NoClassDefFoundError, and every
 * later call then skips that lookup. unwrapValue and unwrapMap call each other to turn nested
 * values into plain lists and maps. incrementInstructionCounter uses toInt32 to update a counter
 * stored under runtime.counter.
 */
package app.interop

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.s0_2
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.HttpMethod
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.l
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.zzbk
import com.google.android.gms.internal.play_billing.n2_2
import callbacks.GraphApiCallback
import constraints.ConstraintValues
import drawables.DrawableLoader
import elements.Element
import elements.PlainElement
import graph.GraphApiRequest
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.util.Objects
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.sign
import measure.ConstraintsFactory
import net.evvoro.evvoro.presentation.ui.fragment.ValueUtils
import ranges.Ranges
import wrappers.ThemedContextWrapper

/**
 * Read and written from any thread without locking. It starts true and the shown code only ever
 * sets it to false, so once cleared it stays cleared.
 */
@Volatile
var useNativeDrawable = true

/**
 * The isEmpty check returns early, although all over an empty list is already true. Otherwise one
 * element that is not a PlainElement makes the result false.
 */
fun isEmptyOrAllOfType(
    collection: List<Element>,
): Boolean =
    collection.isEmpty() ||
            collection.all { it is PlainElement }

/**
 * min is checked before max, so when min > max small values give min and the rest give max; for
 * example clampFloat(5f, 10f, 0f) gives 10f. NaN fails both comparisons and is returned unchanged.
 */
fun clampFloat(value: Float, min: Float, max: Float): Float {
    return if (value < min) {
        min
    } else {
        if (value > max) max else value
    }
}

/**
 * Uses the same order of checks as clampFloat: clampInt(-3, 0, 7) gives 0, clampInt(12, 0, 7)
 * gives 7 and clampInt(4, 0, 7) gives 4.
 */
fun clampInt(value: Int, min: Int, max: Int): Int {
    return if (value < min) {
        min
    } else {
        if (value > max) max else value
    }
}

/**
 * Builds packed constraints whose maximum width is the ceiled [maxIntrinsicWidth] kept within the
 * width range of [constraints]. The width is only bounded when [softWrap] is set or [overflow] is
 * 2, 4 or 5.
 */
fun packTextLimits(
    maxIntrinsicWidth: Float,
    overflow: Int,
    constraints: Long,
    softWrap: Boolean,
): Long {
    // An incoming constraint without a bounded width always leaves the width at Int.MAX_VALUE,
    // even when softWrap is set.
    val maxWidth: Int =
        if ((!softWrap && overflow != 2 && overflow != 4 && overflow != 5) ||
            !ConstraintValues.hasBoundedWidth(constraints)
        ) {
            Int.MAX_VALUE
        } else {
            ConstraintValues.maxWidth(constraints)
        }
    // The first and third arguments are 0 and the fourth is the incoming maximum height. When the
    // incoming minimum width already equals maxWidth, that value is used without looking at
    // maxIntrinsicWidth. Otherwise the result of s0_2.o is coerced into minWidth..maxWidth, so
    // with a range of 0..100 any result above 100 becomes 100.
    return ConstraintsFactory.create(
        0,
        if (ConstraintValues.minWidth(constraints) != maxWidth) {
            Ranges.coerceIn(s0_2.o(maxIntrinsicWidth), ConstraintValues.minWidth(constraints), maxWidth)
        } else {
            maxWidth
        },
        0,
        ConstraintValues.maxHeight(constraints),
    )
}

@Suppress("deprecation")
fun getCompatDrawable(
    appContext: Context,
    themedContext: Context,
    res: Int,
    theme: Resources.Theme?,
): Drawable? {
    // The themed lookup can end three ways. Success returns at once. A missing class turns it off
    // for every later call. A resource that is not found falls through to the resources lookup for
    // this call only.
    try {
        if (useNativeDrawable) {
            return getThemedDrawable(themedContext, res, theme)
        }
    } catch (e: NoClassDefFoundError) {
        // Stop trying the themed lookup and use the resources lookup below from now on.
        useNativeDrawable = false
    } catch (e: IllegalStateException) {
        // The exception is rethrown when both contexts belong to the same package. When the themed
        // context comes from another package, the drawable is fetched once more through that
        // context's getDrawable.
        if (appContext.packageName == themedContext.packageName) {
            throw e
        }
        return themedContext.getDrawable(res)
    } catch (e: Resources.NotFoundException) {
        // Retry through the resources lookup below.
    }

    // Without an explicit theme, theme attributes resolve against the themed context's own theme.
    val fallbackTheme = theme ?: themedContext.theme
    return themedContext.resources.getDrawable(res, fallbackTheme)
}

/**
 * Reads the first line of the car-app-api.level resource as an integer. A missing resource, an
 * IOException or a value outside 1..8 raises IllegalStateException through error. A non-numeric
 * line instead throws NumberFormatException from parseInt, which the IOException handler does not
 * catch.
 */
fun readCarApiLevel(): Int {
    // Any class declared in this file shares its class loader.
    val resourceAsStream =
        Objects.requireNonNull(object {}.javaClass.classLoader)
            .getResourceAsStream("car-app-api.level")
            ?: error("Car API level file car-app-api.level not found")
    return try {
        val line = BufferedReader(InputStreamReader(resourceAsStream)).use { it.readLine() }
        val level = Integer.parseInt(line)
        // Both bounds are inclusive, so 1 and 8 pass, while 0 or 9 is rejected with the raw line
        // in the message.
        if (level < 1 || level > 8) {
            error("Unrecognized Car API level: $line")
        }
        level
    } catch (e: IOException) {
        error("Unable to read Car API level file")
    }
}

/** Returns whether the main looper can be obtained, looked up through reflection. */
fun isMainLooperAliveUsingReflection(): Boolean {
    // A null result from getMainLooper and each of the four reflective failures all give false.
    // Other exceptions, such as SecurityException from getDeclaredMethod, propagate to the caller.
    return try {
        Class.forName("android.os.Looper").run {
            getDeclaredMethod("getMainLooper").invoke(null) != null
        }
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: NoSuchMethodException) {
        false
    } catch (e: IllegalAccessException) {
        false
    } catch (e: InvocationTargetException) {
        false
    }
}

/** Returns true if the code point [i] is a decimal digit. */
fun isDecimalDigit(i: Int) = (i >= '0'.code && i <= '9'.code)

/** Returns true if the code point [i] is a hexadecimal digit. */
fun isHexDigit(i: Int): Boolean {
    // Only ASCII ranges count, so 'c' (99) and 'C' (67) are true while 'g' (103) is false.
    return (i >= '0'.code && i <= '9'.code) ||
            (i >= 'a'.code && i <= 'f'.code) ||
            (i >= 'A'.code && i <= 'F'.code)
}

/** Returns true if [b] is not a UTF-8 continuation byte. */
fun isUtf8Start(b: Byte): Boolean {
    // Continuation bytes are 0x80..0xBF, which as signed bytes are -128..-65. Any value above -65
    // is therefore an ASCII byte or a lead byte; for example 0xC3 is -61 and passes, while 0xA9 is
    // -87 and fails.
    return b > -0x41
}

/**
 * Wraps the [context] with the given [theme], if any, and returns the drawable with the given
 * [res].
 */
fun getThemedDrawable(
    context: Context,
    res: Int,
    theme: Resources.Theme?,
): Drawable? {
    // Without a theme the given context is used unchanged. With one, a ThemedContextWrapper
    // carries both the theme and that theme's resources configuration before the drawable is
    // loaded.
    var themedContext = context
    if (theme != null) {
        val wrapper = ThemedContextWrapper(context)
        wrapper.overrideTheme = theme
        wrapper.applyOverrideConfiguration(theme.resources.configuration)
        themedContext = wrapper
    }
    return DrawableLoader.getDrawable(themedContext, res)
}

@Throws(FileNotFoundException::class)
fun createStagingRequest(
    token: AccessToken?,
    imageUri: Uri,
    callback: GraphApiCallback?,
): GraphApiRequest {
    // Only the file and content schemes are accepted, compared case-insensitively. Both build the
    // same POST to me/staging_resources with one parcelable under the key file. They differ only
    // in whether it wraps an opened read-only descriptor or the Uri itself. Any other scheme, and
    // a file Uri without a path, throws FacebookException.
    val filePath = imageUri.path
    val requestParameters: Bundle
    if ("file".equals(imageUri.scheme, ignoreCase = true) && filePath != null) {
        // The file is opened here, before any request exists, so a missing file surfaces as the
        // FileNotFoundException declared by @Throws.
        val descriptor =
            ParcelFileDescriptor.open(
                File(filePath),
                ParcelFileDescriptor.MODE_READ_ONLY,
            )
        val resourceWithMimeType =
            com.facebook.GraphRequest.ParcelableResourceWithMimeType<android.os.ParcelFileDescriptor>(
                descriptor,
            )
        requestParameters = Bundle(1)
        requestParameters.putParcelable("file", resourceWithMimeType)
        return GraphApiRequest(
            token,
            "me/staging_resources",
            requestParameters,
            HttpMethod.POST,
            callback,
        )
    } else if ("content".equals(imageUri.scheme, ignoreCase = true)) {
        val resourceWithMimeType =
            com.facebook.GraphRequest.ParcelableResourceWithMimeType<android.net.Uri?>(
                imageUri,
            )
        requestParameters = Bundle(1)
        requestParameters.putParcelable("file", resourceWithMimeType)
        return GraphApiRequest(
            token,
            "me/staging_resources",
            requestParameters,
            HttpMethod.POST,
            callback,
        )
    } else {
        throw FacebookException("The image Uri must be either a file:// or content:// Uri")
    }
}

/** Returns the low 32 bits of the packed size for vertical orientation, the high 32 bits otherwise. */
fun androidx.compose.foundation.lazy.grid.r_2.getSizeInOrientation(orientation: Orientation): Int =
    (if (orientation == Orientation.Vertical) o and 0xffffffffL else o shr 32).toInt()

fun pairOf(first: Any?, second: Any?): Pair<Any?, Any?> {
    return Pair(first, second)
}

/** Returns the digit value of the code point [i]; letters count from 10. */
fun digitValue(i: Int): Int {
    // Letters map upward from 10 in either case, so 'b' and 'B' give 11 and 'z' gives 35. Every
    // other code point is taken as an offset from '0': '7' gives 7, while '-' (45) gives -3.
    return when (i) {
        in 'a'.code..'z'.code -> i - 'a'.code + 10
        in 'A'.code..'Z'.code -> i - 'A'.code + 10
        else -> i - '0'.code
    }
}

/**
 * Throws IllegalArgumentException through require, and the message is built only on failure. For
 * example checkParamCount(2, "add", listOf(1)) reports that add operation requires 2 parameters
 * found 1.
 */
fun checkParamCount(paramCount: Int, funcName: String, results: List<*>) {
    require(results.size == paramCount) {
        "$funcName operation requires $paramCount parameters found ${results.size}"
    }
}

/**
 * An equal count passes; only fewer results than paramCount fail.
 */
fun checkMinParamCount(paramCount: Int, funcName: String, results: List<*>) {
    require(results.size >= paramCount) {
        "$funcName operation requires at least $paramCount parameters found ${results.size}"
    }
}

/**
 * Upper-bound counterpart of checkMinParamCount; an equal count passes. It takes an ArrayList
 * rather than any List.
 */
fun checkMaxParamCount(paramCount: Int, funcName: String, results: ArrayList<*>) {
    require(results.size <= paramCount) {
        "$funcName operation requires at most $paramCount parameters found ${results.size}"
    }
}

/**
 * Determines if the passed in value is a non negative integer.
 *
 * @param value The value to operate upon.
 * @return Whether or not the passed in value is a non negative integer.
 */
fun isNonNegativeInteger(value: n_2?): Boolean {
    // After null and NaN are ruled out, value.f() must be at least zero and equal its own floor.
    // So 3.0 passes, 3.5 and -1.0 fail, -0.0 passes because it compares equal to 0.0, and positive
    // infinity passes because floor leaves it unchanged.
    if (value == null) {
        return false
    }
    val number = value.f()
    if (number.isNaN()) {
        return false
    }
    return number >= 0.0 && number == floor(number)
}

@Throws(IllegalArgumentException::class)
fun parseCommand(commandId: String?): zzbk {
    // A null or empty id, or a number with no entry in zzbk.j1, ends in IllegalArgumentException
    // with the id in the message. A non-numeric id throws NumberFormatException from parseInt,
    // which is itself an IllegalArgumentException.
    val command =
        if (commandId.isNullOrEmpty()) {
            null
        } else {
            val id = Integer.parseInt(commandId)
            zzbk.j1.get(id) as zzbk?
        }
    return command ?: throw IllegalArgumentException(n2_2.f("Unsupported commandId ", commandId))
}

fun valuesEqual(firstValue: n_2, secondValue: n_2): Boolean {
    // Two results of different types are always unequal.
    if (firstValue.javaClass != secondValue.javaClass) {
        return false
    }
    // Two values of class r_2, or two of class l, are always equal whatever they hold.
    if (firstValue is com.google.android.gms.internal.measurement.r_2 ||
        firstValue is l
    ) {
        return true
    }
    // For g_2 the f() results are compared only after NaN has been ruled out on either side.
    if (firstValue is g_2) {
        // NaN never equals anything.
        if (firstValue.f().isNaN() || secondValue.f().isNaN()) {
            return false
        }
        return firstValue.f().equals(secondValue.f())
    }
    // q_2 values compare their g() results and e_2 values their b() results with ==.
    if (firstValue is q_2) {
        return firstValue.g() == secondValue.g()
    }
    if (firstValue is e_2) {
        return firstValue.b() == secondValue.b()
    }
    // All other types are compared by reference.
    return firstValue === secondValue
}

/** Converts a double value to a 32-bit integer. */
fun toInt32(doubleValue: Double): Int {
    // NaN, zero and infinities map to zero.
    if (
        doubleValue.isNaN() || doubleValue.isInfinite() || doubleValue == 0.0
    ) {
        return 0
    }
    // Truncate towards zero, then take the value modulo 2^32.
    val int32Bit = (doubleValue.sign * Math.floor(Math.abs(doubleValue)) % 4.294967296E9).toLong()
    // Keeping the low 32 bits wraps values of 2^31 and above into the negative range.
    return int32Bit.toInt()
}

/**
 * Converts a double to an integer valued double such that NaN is mapped to zero. Infinities and
 * zeros are returned as they are; all other numbers are truncated.
 */
fun truncateToInteger(doubleValue: Double): Double {
    // -0.0 == 0.0 is true, so zeros of both signs take the same branch and keep their sign.
    // Otherwise -2.7 gives -2.0 and 2.7 gives 2.0.
    return when {
        doubleValue.isNaN() -> 0.0
        doubleValue.isInfinite() || doubleValue == 0.0 || doubleValue == -0.0 -> doubleValue
        else -> doubleValue.sign * floor(abs(doubleValue))
    }
}

/** Recursively unwraps objects, arrays, and primitive data types from [n_2]. */
fun unwrapValue(result: n_2): Any? {
    // n_2.J becomes null, which the list and map builders treat as an entry to drop, and n_2.I
    // becomes an empty string. Maps and d_2 lists recurse. Any other value yields f() unless it is
    // NaN, in which case g() is returned instead.
    val unwrapped: Any? =
        when (result) {
            n_2.J -> null
            n_2.I -> ""
            is com.google.android.gms.internal.measurement.k -> unwrapMap(result)
            is com.google.android.gms.internal.measurement.d_2 -> java.util.ArrayList<Any>().apply {
                // Indexes run from 0 to q() - 1, each read through r(). Elements that unwrap to
                // null are left out, so the list can be shorter than q().
                var index = 0
                while (index < result.q()) {
                    if (index >= result.q()) {
                        throw NoSuchElementException(
                            ValueUtils.formatMessage(
                                index,
                                "Out of bounds index: ",
                                StringBuilder(index.toString().length + 21),
                            )
                        )
                    }
                    val current = index
                    index = current + 1
                    unwrapValue(result.r(current))?.let { add(it) }
                }
            }
            else -> if (!result.f().isNaN()) result.f() else result.g()
        }
    return unwrapped
}

/** Scans through the contents of a map and unwraps each key-value pair. */
fun unwrapMap(result: com.google.android.gms.internal.measurement.k): java.util.HashMap<String, Any> {
    return java.util.HashMap<String, Any>().apply {
        // Iteration runs over a copy of the keys of result.a. Each key is cast to String, so a key
        // of another type throws ClassCastException, and keys whose value unwraps to null are left
        // out.
        val keys = java.util.ArrayList(result.a.keys)
        for (key in keys) {
            val name = key as String
            unwrapValue(result.j(name))?.let { put(name, it) }
        }
    }
}

fun incrementInstructionCounter(storage: com.obvarex.alarmscheduler.storage.d_2) {
    // Adds one to the f() value stored under runtime.counter, wraps the sum to an Int and stores
    // it back as a g_2. Starting from 0, the 1000001st call throws before storing, so the counter
    // stays at 1000000.
    val count = toInt32(storage.Z("runtime.counter").f() + 1.0)
    if (count > 1000000) {
        throw IllegalStateException("Instructions allowed exceeded")
    }
    storage.X("runtime.counter", g_2(count.toDouble()))
}
