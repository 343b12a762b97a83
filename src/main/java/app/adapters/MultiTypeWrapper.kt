/*
 * Adapts one object to many unrelated callback, driver and stream interfaces. A constructor stores
 * a payload in `value` and a number in `kind`. Each interface method casts `value` to the type it
 * needs and forwards to it, so an instance only works for the methods that match what it was built
 * with. Only `accept` and `onFailure` branch on `kind`; the rest rely on the cast alone. Phone
 * formatting needs the country-code constructor before `a` and `splitSegments`, database opening
 * needs the open-helper constructor, and the byte readers need an `InputStream` passed as `value`.
 */
package app.adapters

import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.telephony.PhoneNumberUtils
import android.text.Selection
import android.util.Log
import android.util.Pair
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.compose.ui.text.input.g0_2
import androidx.compose.ui.text.input.i0_2

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.facebook.internal.GamingAction
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.internal.fido.o0_2
import com.google.android.gms.internal.fido.p0_2
import com.google.android.gms.internal.measurement.c1_2
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.t0_2
import com.google.android.gms.measurement.internal.zzji
import com.google.android.gms.tasks.Task
import com.yalantis.ucrop.UCropActivity

import analytics.MeasurementEventListener

import app.measurement.MeasurementOwner
import app.measurement.ServiceEvent
import app.measurement.ServiceLogger
import app.measurement.TrailRemovalFilter

import app.storage.db.DbConnection
import app.storage.db.DbDriver

import binder.ServiceCall
import binder.ServiceClient

import camerabase.LegacySessionCompat

import cameracompat.HandlerBackedExecutor
import cameracompat.SessionCompatApi28

import collections.CompactMap

import connection.ConnectionFailureHandler

import continuations.MultiTypeContinuation

import crashreport.NavGraph
import crashreport.UncaughtCrashCallable

import cropcallback.DecodeCallback

import cropmodel.ImageExif

import croptask.CropTask

import cropview.ImageTransformListener
import cropview.ImageTransformView

import dbhelper.DatabaseOpenHelper

import emoji.EmojiTextHelper

import fbutil.UriHelper

import features.FeatureToggle

import fidobridge.FidoResultCallback

import imaging.ByteReader

import java.io.InputStream
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.TimeoutException

import offsets.OffsetProvider
import offsets.OffsetSource
import offsets.PostHikesListRunnable
import offsets.ShiftedSource

import parcels.ParcelSupport

import phone.PhoneFormatResult

import retrofit2.f_2
import retrofit2.w_2

import richtext.AnnotatedText

import signin.RetryDownloadListener
import signin.SignInCallbackBinder
import signin.SignInParcels
import signin.SignInServiceClient

import taskutil.FailureListener
import taskutil.TaskResultSource

import telemetry.TelemetryServiceClient
import telemetry.TelemetryServiceProxy

import threading.ThreadChecks

import workers.SerialTaskQueue

/**
 * Calling a method whose expected payload type differs from the stored `value` fails with a
 * ClassCastException at its cast, because the class never checks this in advance.
 */
class MultiTypeWrapper :
    i0_2, ConnectionFailureHandler,
    FeatureToggle,
    ServiceCall, ByteReader,
    TrailRemovalFilter, f_2,
    ImageTransformListener,
    DbDriver,
    FailureListener,
    DecodeCallback
{
    // selects which of the wrapped behaviours the shared methods use
    @JvmField
    val kind: Int

    // Holds the payload each method casts to its own type; it is a `var`, so callers may swap it
    // after construction.
    @JvmField
    var value: Any?

    companion object {
        // `@Volatile` makes a write to this shared slot visible to other threads without locking.
        @Volatile
        @JvmField
        var instance: MultiTypeWrapper? = null

        @JvmStatic
        fun ofCountryCode(countryCode: String?): MultiTypeWrapper {
            // Stays UNINITIALIZED unless the code is exactly one character long; null, "" and "10"
            // all keep this default.
            var status: zzji = zzji.UNINITIALIZED
            if (!countryCode.isNullOrEmpty() && countryCode.length <= 1) {
                // For example "1" passes the check and only its single character is mapped through
                // ServiceEvent.fromCode.
                status = ServiceEvent.fromCode(countryCode[0])
            }
            return MultiTypeWrapper(10, status)
        }
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    // The `other` argument is accepted but not stored; only `kind` and `value` are kept.
    constructor(kind: Int, other: Any?, value: Any?) {
        this.kind = kind
        this.value = value
    }

    // Builds a dialog Uri and stores it as `value` with kind 21; a null bundle is replaced by an
    // empty one, so the query parameters are never null.
    constructor(bundle: Bundle?, action: String) {
        kind = 21
        var params = bundle
        if (params == null) {
            params = Bundle()
        }
        val actions = GamingAction.values()
        val list = ArrayList<Any?>(actions.size)
        for (action1 in actions) {
            list.add(action1.a())
        }
        val uri: Uri
        // An action that matches one of GamingAction's `a()` strings is routed to host "fb.gg"
        // with path "/dialog/<action>". Any other action uses the helper's dialog authority, with
        // the `fd.l.d()` prefix placed before "/dialog/".
        if (list.contains(action)) {
            val sdk = fd.l.a
            uri = UriHelper.buildUri(String.format("%s", "fb.gg"), "/dialog/$action", params)
        } else {
            uri = UriHelper.buildUri(UriHelper.dialogAuthority(), fd.l.d() + "/dialog/" + action, params)
        }
        value = uri
    }

    // Kind 0 keeps a phone-number formatter for the given country, which `splitSegments` later
    // casts `value` back to.
    constructor(countryCode: String) {
        kind = 0
        com.google.i18n.phonenumbers.b_2.d()
        value = com.google.i18n.phonenumbers.a_2(countryCode)
    }

    constructor(openHelper: DatabaseOpenHelper) {
        kind = 18
        value = openHelper
    }

    // On API 28 and above the session wrapper is built with a null executor; older releases get an
    // executor backed by the given Handler.
    constructor(session: CameraCaptureSession, handler: Handler) {
        kind = 25
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            value = SessionCompatApi28(session, null)
        } else {
            value = LegacySessionCompat(session, HandlerBackedExecutor(handler))
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // The third argument `true` makes the map iterate in access order, so reading an entry
            // moves it to the end.
            3 -> value = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            7 -> value = CompactMap(4)
            else -> value = Bundle()
        }
    }

    constructor(view: TextView) {
        kind = 23
        value = EmojiTextHelper(view)
    }

    // Enqueues the call with a callback that completes the returned `h_2` object, so this returns
    // at once and the result arrives asynchronously.
    override fun adapt(call: retrofit2.d_2): Any {
        val okCall = call as w_2
        val result = retrofit2.h_2(okCall)
        okCall.enqueue(MultiTypeDelegate(18, result))
        return result
    }

    override fun a(text: AnnotatedText): g0_2 {
        // The selection end is the cursor position; any exception during formatting falls back to
        // an unformatted result with identity index lists.
        val result: PhoneFormatResult = try {
            splitSegments(text, Selection.getSelectionEnd(text))
        } catch (e: Exception) {
            PhoneFormatResult(text.text, text.text.indices.toList(), text.text.indices.toList())
        }

        // A null formatted string, which `splitSegments` returns for input with no digits, is
        // replaced by the original text.
        val phoneNumber = result.text ?: text.text // Use original text as fallback
        return g0_2(AnnotatedText(phoneNumber), MultiTypeDelegate(0, result))
    }

    // A PostHikesListRunnable is returned unchanged; any other source is wrapped to shift by minus
    // the provider's amount, so an amount of 3 becomes a shift of -3.
    fun withNegatedOffset(offsetMapping: OffsetSource): OffsetSource {
        if (offsetMapping is PostHikesListRunnable) return offsetMapping
        return ShiftedSource(-(value as OffsetProvider).amount(), offsetMapping)
    }

    // Feeds each non-separator character to the formatter one step late. When the next digit
    // arrives, the pending one is submitted with a flag that is true only for the last digit at or
    // before the cursor. Example: text "12 3" with cursor 3 submits '1' false, then '2' true
    // (index 2 equals cursor-1), then '3' false. `normalized` keeps only the formatter's last
    // output.
    fun splitSegments(text: AnnotatedText, cursorPosition: Int): PhoneFormatResult {
        val formatter = value as com.google.i18n.phonenumbers.a_2

        try {
            // Called before every pass so the formatter starts empty rather than adding to earlier
            // input.
            formatter.f()
            var normalized: String? = null
            var lastDigitAfterCursor: Char = 0.toChar()
            var hasDigitAfterCursor = false
            var characterCount = 0
            text.text.forEach { c ->
                if (PhoneNumberUtils.isNonSeparator(c)) {
                    // A zero char means no digit is pending yet, so the first digit is only
                    // stored.
                    if (lastDigitAfterCursor.code != 0) {
                        if (hasDigitAfterCursor) {
                            normalized = formatter.j(lastDigitAfterCursor, true)
                        } else {
                            normalized = formatter.j(lastDigitAfterCursor, false)
                        }
                        hasDigitAfterCursor = false
                    }
                    lastDigitAfterCursor = c
                }

                if (characterCount == cursorPosition - 1) {
                    hasDigitAfterCursor = true
                }
                characterCount++
            }
            // Submits the final pending digit, which the loop never reaches because no later digit
            // follows it.
            if (lastDigitAfterCursor.code != 0) {
                if (hasDigitAfterCursor) {
                    normalized = formatter.j(lastDigitAfterCursor, true)
                } else {
                    normalized = formatter.j(lastDigitAfterCursor, false)
                }
            }

            val res = normalized
            val indexMapping = mutableListOf<Int>()
            val reverseIndexMapping = mutableListOf<Int>()
            if (res != null) {
                var count = 0
                var count2 = 0
                // For each formatted character, `indexMapping` records the position of every
                // digit, and `reverseIndexMapping` records `count - count2`, clamped at 0. A digit
                // gets the number of digits before it; a separator gets one less, which points at
                // the digit before it. Example "1 2": indexMapping [0, 2], reverse [0, 0, 1].
                res.forEach { ch: Char ->

                    if (!PhoneNumberUtils.isNonSeparator(ch)) {
                        count2++
                    } else {
                        indexMapping.add(count)
                    }
                    reverseIndexMapping.add(maxOf(count - count2, 0))

                    count++
                }
            }

            // Appends end sentinels: the formatted length to the forward list and the original
            // text length to the reverse list. For formatted "1 2" from original "12", that gives
            // [0, 2, 3] and [0, 0, 1, 2].
            indexMapping.add(res?.length ?: 0)
            reverseIndexMapping.add(text.text.length)
            return PhoneFormatResult(res, indexMapping, reverseIndexMapping)
        } catch (e: Exception) {
            return PhoneFormatResult(text.text, text.text.indices.toList(), text.text.indices.toList())
        }
    }

    // A helper with a null database name is treated as in-memory and accepts only ":memory:". A
    // named helper accepts an exact match or the same last path segment, so "/data/x/app.db"
    // matches "app.db". Any mismatch throws IllegalArgumentException from `require` before
    // anything is opened.
    override fun open(fileName: String): DbConnection {
        val helper = value as DatabaseOpenHelper
        val databaseName = helper.databaseName
        when (databaseName) {
            null -> require(fileName == ":memory:") {
                "This driver is configured to open an in-memory database but" +
                        " a file-based named '$fileName' was requested."
            }

            else -> require(
                databaseName == fileName ||
                        databaseName.substringAfterLast('/') == fileName.substringAfterLast('/')
            ) {
                "This driver is configured to open a database named '${helper.databaseName}'" +
                        " but '$fileName' was requested."
            }
        }

        return androidx.sqlite.driver.a_2(helper.openDatabase())
    }

    // Kind 2 sends a sign-in request, kind 8 sends telemetry, and every other kind sends a FIDO
    // credential-creation request. Each path casts `t` to its client type and `u` to the task
    // source to complete.
    override fun accept(t: Any?, u: Any?) {
        when (kind) {
            2 -> {
                val client: ServiceClient = t as SignInServiceClient
                val source = u as TaskResultSource
                val callback = SignInCallbackBinder(2, source)
                val service: com.google.android.gms.internal.common.a_2 = client.service() as RetryDownloadListener
                val request = value as GetSignInIntentRequest?
                val parcel = service.c()
                val marker = SignInParcels.marker
                parcel.writeStrongBinder(callback)
                SignInParcels.writeParcelable(parcel, request)
                service.e(3, parcel)
            }
            8 -> {
                val client: ServiceClient = t as TelemetryServiceClient
                val source = u as TaskResultSource
                val service: com.google.android.gms.internal.common.a_2 = client.service() as TelemetryServiceProxy
                val data: Parcelable? = value as TelemetryData?
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.i)
                val marker = ParcelSupport.marker
                // A leading 0 or 1 tells the receiver whether a parcelable follows, so a null
                // payload is sent as the single int 0.
                if (data == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    data.writeToParcel(parcel, 0)
                }
                try {
                    // Flag 1 is FLAG_ONEWAY, so no reply parcel is passed and the call does not
                    // wait for the remote side.
                    service.h.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
                // The task is completed with null right after the one-way send, without any
                // confirmation from the service.
                source.setResult(null)
            }
            else -> {
                val client: ServiceClient = t as o0_2
                val source = u as TaskResultSource
                val callback = FidoResultCallback(source)
                val service = client.service() as p0_2
                val options: Parcelable = value as PublicKeyCredentialCreationOptions
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(service.h)
                val marker = com.google.android.gms.internal.fido.f_2.a
                parcel.writeStrongBinder(callback)
                // Writes the presence marker 1 unconditionally, because the options cast above
                // already rejects null.
                parcel.writeInt(1)
                options.writeToParcel(parcel, 0)
                val reply = Parcel.obtain()
                try {
                    // This transact blocks for a reply, and `readException` rethrows any exception
                    // the remote side reported. The credential result itself reaches the task
                    // source through the callback binder.
                    service.g.transact(1, parcel, reply, 0)
                    reply.readException()
                } finally {
                    // Both parcels are recycled in `finally`, so they return to the pool even when
                    // the transact or readException throws.
                    parcel.recycle()
                    reply.recycle()
                }
            }
        }
    }

    override fun onResponse(tag: String, status: Int, error: Throwable?, body: ByteArray?, headers: Map<String, MutableList<String>>?) {
        (value as com.google.android.gms.measurement.internal.d_2).A(tag, status, error, body, headers)
    }

    override fun onConnectionFailed(result: ConnectionResult) {
        (value as com.google.android.gms.common.api.i_2).g(result)
    }

    // Reports the error to the activity first, then closes it through back navigation.
    override fun onLoadFailure(e: java.lang.Exception) {
        val activity = value as UCropActivity
        activity.o(e)
        activity.onBackPressed()
    }

    override fun onBitmapLoadComplete(bitmap: Bitmap) {
    }

    // Stores the paths and EXIF data on the view and marks it loaded, then sets the bitmap. The
    // wrap listener, if any, is notified last.
    override fun onBitmapLoaded(bitmap: Bitmap, exif: ImageExif, inputPath: String, outputPath: String) {
        with(value as ImageTransformView) {
            mInputImageWidth = inputPath
            mInputImageHeight = outputPath
            mExifInfo = exif
            isImageLoaded = true
            setImageBitmap(bitmap)
            mWrapListener?.onBitmapLoadComplete(bitmap)
        }
    }

    override fun onRotate(angle: Float) {
        val rotateText = (value as UCropActivity).y0
        // Formats with one decimal and a degree sign using the default locale, so 12.345 shows as
        // "12.3°".
        rotateText?.setText(String.format(Locale.getDefault(), "%.1f\u00b0", angle))
    }

    override fun onScale(scale: Float) {
        val scaleText = (value as UCropActivity).z0
        // Converts the factor to a whole percent by truncation, so 1.25 shows "125%" and 0.999
        // shows "99%".
        scaleText?.setText(String.format(Locale.getDefault(), "%d%%", (scale * 100.0f).toInt()))
    }

    override fun isEnabled(): Boolean = true

    @Throws(EndOfFileException::class)
    override fun readUInt16(): Int = (readUInt8().toInt() shl 8) or readUInt8().toInt()

    @Throws(EndOfFileException::class)
    override fun readUInt8(): Short {
        val read = (value as InputStream).read()
        // The stream returns -1 at end of input, which becomes an exception so callers never see
        // -1 as a byte value.
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    @Throws(EndOfFileException::class)
    override fun readBytes(buffer: ByteArray, byteCount: Int): Int {
        var totalBytesRead = 0
        var bytesRead = 0
        while (totalBytesRead < byteCount
            && run {
                bytesRead = (value as InputStream).read(buffer, totalBytesRead, byteCount - totalBytesRead)
                bytesRead != -1
            }) {
            totalBytesRead += bytesRead
        }
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw EndOfFileException()
        }
        return totalBytesRead
    }

    override fun skip(l: Long): Long {
        val `in` = value as InputStream
        // A negative request skips nothing and returns 0.
        if (l < 0) {
            return 0
        }
        var total = l
        while (total > 0) {
            var skipped: Long = `in`.skip(total)
            // `skip` may return 0 without being at end of stream, so one byte is read to tell the
            // two apart. A successful read counts as one skipped byte.
            if (skipped <= 0) {
                val testEofByte = `in`.read()
                if (testEofByte == -1) {
                    break
                } else {
                    skipped = 1
                }
            }
            total -= skipped
        }
        // Returns the number of bytes actually skipped, which is less than `l` only when the
        // stream ended first.
        return l - total
    }

    fun registerEventListener(listener: MeasurementEventListener) {
        val service = value as f1_2
        val listeners = service.c
        // The duplicate check and the insert share one lock on the listener list, so two threads
        // cannot both add the same listener. The `return` inside exits the whole function when the
        // listener is already present.
        val wrapper = synchronized(listeners) {
            for (i in listeners.indices) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            val created = c1_2(listener)
            listeners.add(Pair(listener, created))
            created
        }
        // Tries direct registration when the service handle `f` is present. Any of the listed
        // exceptions is only logged, so control falls through to the queued retry below. A null
        // handle goes straight to that retry.
        if (service.f != null) {
            try {
                service.f!!.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        service.c(t0_2(service, wrapper, 4))
    }

    fun isDebugEnabled(): Boolean {
        val logger: ServiceLogger = (value as MeasurementOwner).logger
        // The initialization check runs before the tag is read; the result then depends on the
        // platform log level for that tag at DEBUG.
        MeasurementOwner.checkInitialized(logger)
        return Log.isLoggable(logger.tag(), Log.DEBUG)
    }

    override fun responseType(): Type {
        return value as Type
    }

    override fun onLoadComplete() {
        with(value as UCropActivity) {
            // Fades the view in over 300 ms with an accelerating curve.
            n0.animate().alpha(1f).setDuration(300).setInterpolator(AccelerateInterpolator())
            // Clickable only when the input Uri extra is present and `l` returns false for it.
            A0.isClickable = !(intent
                .getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri")
                .let { it == null || l(it) })
            Z = false
            supportInvalidateOptionsMenu()
        }
    }

    // Locks on the handler so uncaught exceptions from several threads are handled one at a time.
    // The crash is captured with its timestamp and appended to the handler's serial queue, and the
    // thread waits for it while still holding the handler lock.
    fun handleUncaughtException(
        settingsDataProvider: com.google.firebase.crashlytics.internal.settings.a_2,
        thread: Thread,
        ex: Throwable
    ) {
        val handler = value as com.google.firebase.crashlytics.internal.common.a_2
        synchronized(handler) {
            val message = "Handling uncaught exception \"$ex\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }

            ThreadChecks.verifyThread()
            val timestampMillis: Long = System.currentTimeMillis()
            val queue: SerialTaskQueue = handler.e.a
            val crashCallable = UncaughtCrashCallable(handler, timestampMillis, ex, thread, settingsDataProvider)

            // Chaining onto `tail` and replacing it under the queue lock keeps queued tasks
            // running in the order they were submitted.
            val task: Task<*> = synchronized(queue.lock) {
                val next = queue.tail.continueWithTask(queue.executor, MultiTypeContinuation(11, crashCallable))
                queue.tail = next
                next
            }
            try {
                NavGraph.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: java.lang.Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    override fun onFailure(e: java.lang.Exception) {
        // Kind 22 forwards to the crop task's listener when one is set. Every other kind logs the
        // error and forwards it to the image view's wrap listener.
        when (kind) {
            22 -> (value as CropTask).failureListener?.onFailure(e)
            else -> {
                Log.e("TransformImageView", "onFailure: setImageUri", e)
                (value as ImageTransformView).mWrapListener?.onLoadFailure(e)
            }
        }
    }

}
