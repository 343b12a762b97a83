/*
 * Static helpers for media, text and diagnostics, plus one shared AudioManager cache guarded by
 * the class lock. The text helpers slice a z_2 value's text around the range packed into its Long
 * selection, and they check for int overflow before adding or subtracting counts. Image decoding
 * can downsample by powers of two and then rotates by the EXIF orientation. The trace helpers
 * filter DiagnosticTrace entries and attach a trace to a throwable as a suppressed exception. The
 * rest builds objects by reflection, converts units and prepares credential request data.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.AudioManager
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent

import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.ui.text.input.z_2
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException
import androidx.media3.common.ParserException

import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.mapbox.maps.ScreenCoordinate
import com.yalantis.ucrop.PictureMultiCuttingActivity

import concurrency.BackgroundExecutors
import concurrency.Signal
import credentials.DomErrorKind
import errors.ThrowableUtils
import exif.ExifReader

import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList

import kotlin.collections.f0_2
import kotlin.collections.x_2

import range.RangeUtils
import runnables.KindedRunnable
import text.AnnotatedText
import text.TextRangeUtil
import trace.DiagnosticTrace
import trace.TraceEntry
import units.SimpleDensity

abstract class MediaHelper {
    companion object {

        /**
         * getAudioManager reads and writes this field only while holding the MediaHelper class
         * lock.
         */
        @JvmField
        var audioManager: AudioManager? = null

        @JvmStatic
        fun minValueToNan(d: Double): Double = if (d < -1.0E38) Double.NaN else d

        // On a looper thread other than the main one, the lookup is handed to a background executor and awaited.
        @JvmStatic
        fun getAudioManager(context: Context): AudioManager {
            synchronized(MediaHelper::class.java) {
                val applicationContext: Context? = context.applicationContext
                if (applicationContext != null) {
                    audioManager = null
                }
                val cached = audioManager
                if (cached != null) {
                    return cached
                }
                val looper: Looper? = Looper.myLooper()
                if (looper != null && looper != Looper.getMainLooper()) {
                    val signal = Signal()
                    BackgroundExecutors.shared().execute(KindedRunnable(
                        9,
                        applicationContext, signal
                    ))
                    // The class lock stays held while the caller waits, so other callers block
                    // too. Afterwards, whatever audioManager holds is returned, and a null there
                    // throws a NullPointerException.
                    signal.block()
                    return audioManager!!
                }
                // On the main thread, or on a thread without a looper, the service is fetched and
                // cached on the caller's thread. A null application context throws here.
                val audioManagerInstance: AudioManager = applicationContext!!.getSystemService("audio") as AudioManager
                audioManager = audioManagerInstance
                return audioManagerInstance
            }
        }

        @JvmStatic
        fun replaceNanWithMin(d: Double): Double = if (java.lang.Double.isNaN(d)) -1.7976931348623157E308 else d

        @JvmStatic
        fun getSelectedText(value: z_2): AnnotatedText {
            val text: AnnotatedText = value.a
            val selection: Long = value.b
            // Slices value.a from the start to the end that TextRangeUtil reads out of the Long
            // value.b.
            return text.subSequence(TextRangeUtil.start(selection), TextRangeUtil.end(selection))
        }

        @JvmStatic
        fun getTextBeforeCursor(value: z_2, count: Int): AnnotatedText {
            val text: AnnotatedText = value.a
            val selection: Long = value.b
            // Takes up to count characters before the selection start. Start 5 with count 3 gives
            // [2, 5); with count 10 the difference -5 is clamped to 0, giving [0, 5).
            val start = TextRangeUtil.start(selection)
            // The xor test is negative only when start and count have opposite signs and diff's
            // sign differs from start's. For example, start 10 with count Int.MIN_VALUE wraps to a
            // negative diff, which falls back to 0.
            val diff = start - count
            // Falls back to 0 when start - count overflows.
            return text.subSequence(
                Math.max(
                    0,
                    if (((start xor diff) and (count xor start)) < 0) 0 else diff
                ), TextRangeUtil.start(selection)
            )
        }

        @JvmStatic
        fun getTextAfterCursor(value: z_2, count: Int): AnnotatedText {
            val text: AnnotatedText = value.a
            val selection: Long = value.b
            // Takes up to count characters after the selection end, capped at the text length. End
            // 4 with count 3 in a six-character text gives [4, 6).
            val end = TextRangeUtil.end(selection)
            val sum = end + count
            // Falls back to the text length when end + count overflows.
            return text.subSequence(
                end,
                Math.min(if (((count xor sum) and (end xor sum)) < 0) text.text.length else sum, text.text.length)
            )
        }

        @JvmStatic
        fun defaultScale(): SimpleDensity = SimpleDensity(1.0f, 1.0f)

        @JvmStatic
        fun instantiateGlideModule(className: String): OkHttpGlideModule {
            // Loads the class by name and calls its no-argument constructor. A missing class
            // becomes an IllegalArgumentException; reflective failures and an instance that is not
            // an OkHttpGlideModule become RuntimeExceptions.
            return try {
                val classForName: Class<*> = Class.forName(className)
                var obj: Any? = null
                try {
                    obj = classForName.getDeclaredConstructor().newInstance()
                } catch (e: InstantiationException) {
                    throwGlideModuleError(classForName, e)
                } catch (e: IllegalAccessException) {
                    throwGlideModuleError(classForName, e)
                } catch (e: NoSuchMethodException) {
                    throwGlideModuleError(classForName, e)
                } catch (e: InvocationTargetException) {
                    throwGlideModuleError(classForName, e)
                }
                // This is reached only after newInstance succeeded, since throwGlideModuleError
                // always throws.
                if (obj is OkHttpGlideModule) {
                    return obj
                }
                throw RuntimeException("Expected instanceof GlideModule, but found: $obj")
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
        }

        @JvmStatic
        fun throwGlideModuleError(cls: Class<*>, exc: ReflectiveOperationException) {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $cls", exc)
        }

        @JvmStatic
        fun toScreenCoordinate(event: MotionEvent): ScreenCoordinate {
            return ScreenCoordinate(event.x.toDouble(), event.y.toDouble())
        }

        // Appends the key in double quotes, percent-encoding line feeds, carriage returns and quotes.
        @JvmStatic
        fun appendQuotedKey(builder: StringBuilder, key: String) {
            // For example, the key a"b followed by a line feed is written as "a%22b%0A", including
            // the surrounding quotes. Every other character, backslashes included, is copied as
            // is.
            builder.append('"')
            val length = key.length
            for (i in 0 until length) {
                val charAt = key[i]
                if (charAt != '\n') {
                    if (charAt != '\r') {
                        if (charAt != '"') {
                            builder.append(charAt)
                        } else {
                            builder.append("%22")
                        }
                    } else {
                        builder.append("%0D")
                    }
                } else {
                    builder.append("%0A")
                }
            }
            builder.append('"')
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeOrientedBitmap(data: ByteArray, length: Int, maxDimension: Int): Bitmap {
            var rotation = 0
            var options: BitmapFactory.Options? = null
            // A maxDimension of -1 skips the bounds pass and decodes at full size with null
            // options. Otherwise a bounds-only decode reads the image size first.
            if (maxDimension != -1) {
                options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, length, options)
                var max = Math.max(options.outWidth, options.outHeight)
                options.inJustDecodeBounds = false
                options.inSampleSize = 1
                // Halves until the longest side fits. A 4000-pixel side with maxDimension 1000
                // gives inSampleSize 4, since the loop stops once max equals the limit.
                while (max > maxDimension) {
                    options.inSampleSize *= 2
                    max /= 2
                }
            }
            val decodeByteArray: Bitmap? = BitmapFactory.decodeByteArray(data, 0, length, options)

            if (options != null) {
                options.inSampleSize = 1
            }
            // A null decode, for example from unreadable bytes, raises a ParserException before
            // any EXIF data is read.
            if (decodeByteArray == null) {
                throw ParserException.a(IllegalStateException(), "Could not decode image data")
            }
            // The EXIF data is read from the whole data array, not only the first length bytes.
            val exif: ExifReader = ByteArrayInputStream(data).use { inputStream -> ExifReader(inputStream) }
            when (exif.readIntAttribute(1, "Orientation")) {
                3, 4 -> rotation = 180
                5, 8 -> rotation = 270
                6, 7 -> rotation = 90
            }
            // For 90 and 270 degrees, createBitmap returns a bitmap with width and height swapped,
            // because the matrix rotates the whole source.
            if (rotation != 0) {
                val matrix: Matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                return Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.width, decodeByteArray.height, matrix, false)
            }
            return decodeByteArray
        }

        // Drops entries with the listed keys; a 100 entry removes the last kept one, or ends the scan when a 1000 entry follows two places later.
        @JvmStatic
        fun filterEntries(result: DiagnosticTrace): ArrayList<TraceEntry> {
            val removeKeys: IntArray = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
            val entries: List<*> = result.entries
            val count: Int = entries.size
            val filteredEntries: ArrayList<TraceEntry> = ArrayList()
            var index: Int = 0

            while (index < count) {
                // next is taken before index may jump by 2, so scanning always resumes right after
                // the current entry; the jump only positions the lookahead. Keys 5, 100, 7, 1000
                // return [5], while keys 5, 100, 7 continue from 7 after the 100 is handled.
                val next: Int = index + 1
                val entry: TraceEntry = entries[index] as TraceEntry
                if (!x_2.v(removeKeys, entry.key)) {
                    if (entry.key == 100) {
                        index += 2
                        if (index < count && (entries[index] as TraceEntry).key == 1000) {
                            return filteredEntries
                        }
                        f0_2.z(filteredEntries)
                    } else {
                        filteredEntries.add(entry)
                    }
                }

                index = next
            }
            return filteredEntries
        }

        @JvmStatic
        fun dpToPx(activity: PictureMultiCuttingActivity, dp: Float): Int {
            // Adding 0.5 before truncating rounds positive results to the nearest pixel. Density
            // 2.75 with 10 dp gives 27.5 + 0.5, which becomes 28.
            return (activity.getApplicationContext().getResources().getDisplayMetrics().density * dp + 0.5f).toInt()
        }

        @JvmStatic
        fun reportDiagnosticError(throwable: Throwable, diagnosticsProvider: Function0<DiagnosticTrace?>): Boolean {
            val flatten: List<*> = RangeUtils.EMPTY_CACHE.flatten(throwable)
            val size = flatten.size
            var attached = false
            // If any element of the flattened list is already a DiagnosticComposeException, the
            // method returns false without calling diagnosticsProvider, so this path adds at most
            // one such trace to a chain.
            for (index in 0 until size) {
                if ((flatten[index] as Throwable) is DiagnosticComposeException) {
                    return false
                }
            }

            var error: Throwable?
            try {
                // A null or empty trace adds nothing and returns false, while a non-empty one is
                // wrapped, added as suppressed and returns true. If the provider throws, that
                // exception is added to throwable as suppressed instead, and false is returned.
                val trace: DiagnosticTrace? = diagnosticsProvider.invoke()
                if (trace != null && !trace.entries.isEmpty()) {
                    attached = true
                }
                error = if (attached) {
                    DiagnosticComposeException(trace!!)
                } else {
                    null
                }
            } catch (e: Throwable) {
                error = e
            }

            if (error != null) {
                ThrowableUtils.addSuppressed(throwable, error)
            }
            return attached
        }

        @JvmStatic
        fun createCredentialException(
            type: DomErrorKind,
            errorMessage: String?,
            exception: GetPublicKeyCredentialDomException?
        ): Exception {
            return GetPublicKeyCredentialDomException(type, errorMessage)
        }

        @JvmStatic
        fun createGoogleIdRequestBundle(): Bundle {
            // Builds Sign in with Google options with no nonce, no hosted domain filter and
            // auto-select on. The keys and the token subtype are fixed strings.
            val bundle = Bundle()
            bundle.putString(
                "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID",
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
            )
            bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE", null)
            bundle.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null)
            bundle.putBoolean("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED", true)
            bundle.putString(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE",
                "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL"
            )
            return bundle
        }
    }
}
