/*
 * TaskAdapter implements many unrelated callback interfaces, and the integer kind chosen at
 * construction decides which behaviour a shared method such as get, onFailure, onResponse or
 * onApplyWindowInsets runs. Each callback casts target to the type its kind expects, so calling a
 * method whose kind does not match the stored target fails with a ClassCastException. The
 * ByteBuffer kind acts as a sequential byte reader in which readUInt8, readUInt16, read and skip
 * all advance one shared buffer position. The latch kinds let success, failure and cancel
 * callbacks release a single waiter. The remaining kinds forward window insets, menu hover events,
 * network results, retrofit responses and session file lookups to the wrapped object.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.q0_2
import androidx.appcompat.widget.m2_2
import androidx.compose.ui.text.input.s_2
import androidx.concurrent.futures.h_2
import androidx.concurrent.futures.i_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.k2_2
import androidx.core.view.m1_2
import androidx.core.view.z_2
import appcontext.ContextModule
import behavior.BehaviorLayoutParams
import cameralog.CameraLogger
import camerasession.SessionOpener
import checks.Preconditions
import com.bumptech.glide.load.resource.bitmap.`DefaultImageHeaderParser$Reader$EndOfFileException`
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.material.appbar.AppBarLayout
import connection.ConnectionCallbacks
import crashfiles.SessionFileProvider
import crashreport.ExitInfo
import edittext.EditTextHelper
import encoding.DataEncoder
import encoding.EncodeOptions
import eventstore.EventStoreOpenHelper
import framemetrics.FrameMetricsListener
import frametracking.FrameTracker
import futures.FutureCallback
import futures.ListFuture
import gifparser.GifParser
import imageheader.ByteReader
import imageloader.BitmapLoadListener
import imagesource.ImageSource
import imagetarget.ImageTarget
import inject.Factory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CountDownLatch
import kotlin.Result
import kotlin.collections.a0_2
import measurement.EventLogger
import measurement.MeasurementScope
import measurement.NetworkResultListener
import menu.CascadingPopup
import menu.MenuItemModel
import menu.MenuModel
import menu.ShowingMenu
import offsets.OffsetLists
import provider.InstanceProvider
import ranges.RangeUtils
import remote.RemoteCall
import remote.RemoteClient
import retrofit2.HttpException
import retrofit2.d_2
import retrofit2.g_2
import retrofit2.n0_2
import sessionfiles.SessionFiles
import signin.ParcelWriter
import signin.SignInApiClient
import signin.SignInRemoteClient
import signin.SignInResultCallback
import signin.SignInService
import taskqueue.NamedTask
import taskrunner.TaskRunner
import tasks.CancelListener
import tasks.CompletionSource
import tasks.FailureListener
import tasks.SuccessListener

/**
 * Multi-purpose callback adapter: [kind] selects which behaviour a callback performs
 * and [target] holds the wrapped object it acts on.
 */
open class TaskAdapter(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : s_2, DataEncoder, ByteReader, i_2, SessionFileProvider, ConnectionCallbacks, RemoteCall, Factory,
    NetworkResultListener, EventLogger, m2_2, g_2, BitmapLoadListener, z_2, SuccessListener, FailureListener,
    CancelListener, FutureCallback {
    /**
     * Kind 26 wraps the runner in a NamedTask so that the target carries a fixed task name
     * alongside the runner.
     */
    constructor(runner: TaskRunner) : this(26, NamedTask("googlePlayServiceSwitchTask", runner)) {
    }

    /**
     * Only the request is stored, and accept later writes it into the outgoing parcel.
     */
    constructor(client: SignInApiClient, request: BeginSignInRequest) : this(3, request) {
    }

    /**
     * Kind 28 wraps the EditText in a new EditTextHelper; kind 17 below reuses an existing helper
     * taken from source.a instead.
     */
    constructor(text: EditText) : this(28, EditTextHelper(text)) {
    }

    constructor(source: com.otaliastudios.transcoder.internal.audio.c_2) : this(17, source.a as EditTextHelper) {
    }

    /**
     * Picks a default target for the kind: 22 gets a latch with count 1, so a single countDown
     * from onSuccess, onFailure or onCanceled releases waiters; 23 leaves target null; any
     * unlisted kind gets an empty ArrayDeque used as the GifParser pool by release.
     */
    constructor(kind: Int) : this(kind, when (kind) {
        22 -> CountDownLatch(1)
        23 -> null
        24 -> FrameTracker(8)
        25 -> q0_2(9)
        else -> ArrayDeque<GifParser>(0)
    }) {
    }

    /**
     * Sets the caller's own buffer to big-endian order before storing it, so other users of that
     * buffer see the changed order too.
     */
    constructor(buffer: ByteBuffer) : this(7, buffer.apply { order(ByteOrder.BIG_ENDIAN) }) {
    }

    override fun logEvent(id: String?, event: String?, param: Bundle?) {
        val analytics = target as com.google.android.gms.measurement.internal.d_2
        // TextUtils.isEmpty treats both null and "" as missing, so the event is never forwarded
        // without an id; a warning is logged only when analytics.Y is not null.
        if (TextUtils.isEmpty(id)) {
            val scope = analytics.Y
            if (scope != null) {
                val logger = scope.logger
                MeasurementScope.ensureInitialized(logger)
                logger.warning.log(event, "AppId not known when logging event")
            }
            return
        }
        analytics.b().K(m1_2(this, id, event, param, false, 9))
    }

    override fun accept(clientObject: Any?, sourceObject: Any?) {
        val client: RemoteClient = clientObject as SignInRemoteClient
        val source = sourceObject as CompletionSource
        val callback = SignInResultCallback(1, source)
        val service = client.getService() as SignInService
        val request = target as BeginSignInRequest
        // The binder must be written before the request because a Parcel is read back in the order
        // it was written.
        val parcel: Parcel = service.c()
        parcel.writeStrongBinder(callback)
        ParcelWriter.writeParcelable(parcel, request)
        service.e(1, parcel)
    }

    override fun onNetworkResult(id: String?, statusCode: Int, throwable: Throwable?, byteArray: ByteArray?, headers: Map<*, *>?) {
        (target as MeasurementScope).handleNetworkResult(statusCode, throwable, byteArray)
    }

    override fun onConnectionSuspended(reason: Int) {
        (target as com.google.android.gms.common.api.h_2).c(reason)
    }

    override fun getSessionFile(): File? {
        return (target as SessionFiles).sessionFile
    }

    override fun onConnected() {
        (target as com.google.android.gms.common.api.h_2).e()
    }

    override fun getDeviceFile(): File? {
        return (target as SessionFiles).deviceFile
    }

    /**
     * Pairs with o, which posts its delayed action using menu as the token, so this cancels only
     * the pending hover action for that menu.
     */
    override fun g(menu: MenuModel, item: MenuItem) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    /**
     * Builds a fresh object on every call and caches nothing; kind 10 reads the context from a
     * ContextModule, while all other kinds obtain it from an InstanceProvider.
     */
    override fun get(): Any {
        return when (kind) {
            10 -> {
                val context = (target as ContextModule).context as Context
                val lazyLoadBitmap = nh.v_2(11)
                val u = nh.u_2(11)
                d3.a_2(18, context, lazyLoadBitmap, u, false)
            }
            else -> {
                val context = (target as InstanceProvider<*>).get() as Context
                // The helper opens the named event database at the current schema version.
                val intValue = EventStoreOpenHelper.SCHEMA_VERSION
                EventStoreOpenHelper(context, intValue, "com.google.android.datatransport.events")
            }
        }
    }

    override fun getAppFile(): File? {
        return (target as SessionFiles).appFile
    }

    override fun getExitInfo(): ExitInfo? {
        // The safe call returns null when no dump is recorded instead of throwing.
        return (target as SessionFiles).dump?.exitInfo as ExitInfo?
    }

    /**
     * The completer can be attached only once; a second call fails the checkState because
     * resultCompleter is already set.
     */
    override fun j(completer: h_2): String {
        val future = target as ListFuture
        Preconditions.checkState(
            "The result can only set once!",
            future.resultCompleter == null
        )
        future.resultCompleter = completer
        return "ListFuture[$this]"
    }

    /**
     * Combines two bytes with the first as the high byte, e.g. 0x01 then 0x02 gives 0x0102 = 258;
     * each readUInt8 may throw at end of buffer, so a one-byte remainder fails after consuming
     * that byte.
     */
    @Throws(`DefaultImageHeaderParser$Reader$EndOfFileException`::class)
    override fun readUInt16(): Int {
        return ((readUInt8().toInt()) shl 8) or (readUInt8().toInt())
    }

    /**
     * Copies the stream into file in chunks of up to 65536 bytes, returns false on an IOException
     * and true only after the output stream closes cleanly; any other Throwable is rethrown after
     * cleanup.
     */
    override fun encode(data: Any?, file: File?, options: EncodeOptions?): Boolean {
        val stream = data as InputStream?
        val arrayPool = target as androidx.compose.foundation.lazy.grid.n_2
        var success = false
        val array = arrayPool.d(65536, ByteArray::class.java) as ByteArray
        var fos = null as FileOutputStream?
        try {
            fos = FileOutputStream(file)
            while (true) {
                val read = stream!!.read(array)
                if (read == -1) {
                    break
                }
                fos.write(array, 0, read)
            }
            fos.close()
            success = true
        } catch (encodeError: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", encodeError)
            }
            if (fos != null) {
                try {
                    fos.close()
                } catch (closeError: IOException) {
                }
            }
        } catch (throwable: Throwable) {
            if (fos != null) {
                try {
                    fos.close()
                } catch (closeError: IOException) {
                }
            }
            // The array is passed back to arrayPool.i on the rethrow path here and on the normal
            // path below, so it is handed back on every exit.
            arrayPool.i(array)
            throw throwable
        }
        arrayPool.i(array)
        return success
    }

    /**
     * Offsets above the bound from a0_2.h are clamped to it, so an offset past the end reads the
     * entry at that bound rather than throwing.
     */
    override fun m(offset: Int): Int {
        val offsets = (target as OffsetLists).targetOffsets
        return (offsets[RangeUtils.coerceAtMost(offset, a0_2.h(offsets))] as Number).toInt()
    }

    /**
     * Cancels every pending hover action, finds menu among the showing menus, and after 200 ms
     * runs an action that gets the next deeper menu or null when menu is the last one; the action
     * is posted with menu as its token so g can cancel it.
     */
    override fun o(menu: MenuModel, item: MenuItemModel) {
        val popup = target as CascadingPopup
        val handler: Handler = popup.hoverHandler
        handler.removeCallbacksAndMessages(null)
        val list = popup.showingMenus
        val count = list.size
        var index = 0
        while (true) {
            if (index >= count) {
                index = -1
                break
            }
            if (menu === (list[index] as ShowingMenu).menu) {
                break
            }
            index++
        }
        // A menu that is no longer showing gets no delayed action.
        if (index == -1) {
            return
        }
        index++
        val nextMenu = if (index < list.size) list[index] as ShowingMenu else null
        handler.postAtTime(m1_2(this, nextMenu, item, menu, false, 10), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun onApplyWindowInsets(view: View, insets: k2_2): k2_2 {
        return when (kind) {
            21 -> {
                val impl = insets.a
                val layout = target as CoordinatorLayout
                // Layout state is changed and relaid only when the insets differ from the stored
                // ones, which avoids a layout pass on repeated identical insets.
                if (!Objects.equals(layout.p0, insets)) {
                    layout.p0 = insets
                    val hasInset = insets.d() > 0
                    layout.q0 = hasInset
                    // Drawing is skipped only when there is no inset to paint and no background.
                    layout.setWillNotDraw(!hasInset && layout.background == null)
                    if (!impl.o()) {
                        val childCount = layout.childCount
                        var indexLoop = 0
                        while (indexLoop < childCount) {
                            val child = layout.getChildAt(indexLoop)
                            if (child.fitsSystemWindows
                                && (child.layoutParams as BehaviorLayoutParams).behavior != null
                                && impl.o()
                            ) {
                                break
                            }
                            indexLoop += 1
                        }
                    }
                    layout.requestLayout()
                }
                // The insets are always returned unchanged, so this listener does not consume
                // them.
                insets
            }
            else -> {
                val appBar = target as AppBarLayout
                // An app bar that does not fit system windows stores null, so it ignores insets.
                val newInsets = if (appBar.fitsSystemWindows) insets else null
                if (!Objects.equals(appBar.w, newInsets)) {
                    appBar.w = newInsets
                    // Drawing stays enabled only when y0 is set and the top inset is positive.
                    val willNotDraw = (appBar.y0 == null || appBar.topInset <= 0)
                    appBar.setWillNotDraw(willNotDraw)
                    appBar.requestLayout()
                }
                insets
            }
        }
    }

    /**
     * Does nothing if the bitmap is null or the target has no ImageView.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?, source: ImageSource?, key: String?, url: String?) {
        val image: ImageView? = (target as ImageTarget).imageView
        if (image != null && bitmap != null) {
            image.setImageBitmap(bitmap)
        }
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Kind 20 shows a fixed resource on the view when one exists, and every other kind counts down
     * the latch so that a failure also releases waiters.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            20 -> {
                (target as ImageTarget).imageView?.setImageResource(2131100929)
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }

    /**
     * Kind 18 settles a CompletableFuture and other kinds resume a coroutine continuation; when
     * result.a.o0 is true the body result.b is delivered, otherwise an HttpException built from
     * the response.
     */
    override fun onResponse(call: d_2, result: n0_2) {
        when (kind) {
            18 -> {
                val future: CompletableFuture<Any?> = target as retrofit2.h_2
                if (result.a.o0) {
                    future.complete(result.b)
                } else {
                    future.completeExceptionally(HttpException(result))
                }
            }
            else -> {
                val continuation = target as kotlinx.coroutines.k<Any?>
                if (result.a.o0) {
                    continuation.resumeWith(Result.success(result.b))
                } else {
                    continuation.resumeWith(Result.failure(HttpException(result)))
                }
            }
        }
    }

    /**
     * A transport failure passes the original throwable through unchanged, unlike onResponse,
     * which wraps unsuccessful responses in HttpException.
     */
    override fun onFailure(call: d_2, e: Throwable) {
        when (kind) {
            18 -> {
                (target as retrofit2.h_2).completeExceptionally(e)
            }
            else -> {
                val continuation = target as kotlinx.coroutines.k<Any?>
                continuation.resumeWith(Result.failure(e))
            }
        }
    }

    /**
     * Runs under the lock session.a, so the opener stop and the state check cannot interleave with
     * other code that holds that lock.
     */
    override fun onFailure(e: Throwable) {
        val session = target as androidx.camera.camera2.internal.l
        synchronized(session.a) {
            (session.e.a as SessionOpener).stop()
            val ordinal = session.l.ordinal
            // Only state ordinals 3, 5 or 6 lead to the warning and session.b(); a
            // CancellationException never does.
            if ((ordinal == 3 || ordinal == 5 || ordinal == 6) && e !is CancellationException) {
                val message = "Opening session with fail ${session.l}"
                if (CameraLogger.isLoggable(5, "CaptureSession")) {
                    Log.w("CaptureSession", message, e)
                }
                session.b()
            }
        }
    }

    /**
     * Only kind 22 reacts to success, by releasing the latch.
     */
    override fun onSuccess(param: Any?) {
        when (kind) {
            22 -> {
                (target as CountDownLatch).countDown()
            }
            else -> {
                ((param as Void?))
            }
        }
    }

    /**
     * Copies up to startIndex bytes into bytes from index 0; e.g. startIndex 10 with 4 remaining
     * copies 4 and returns 4, while 0 remaining returns -1 to signal the end.
     */
    override fun read(bytes: ByteArray, startIndex: Int): Int {
        val bytes1 = target as ByteBuffer
        val min = Math.min(startIndex, bytes1.remaining())
        if (min == 0) {
            return -1
        }
        bytes1.get(bytes, 0, min)
        return min
    }

    @Throws(`DefaultImageHeaderParser$Reader$EndOfFileException`::class)
    override fun readUInt8(): Short {
        val buffer = target as ByteBuffer
        // Reading past the end throws rather than returning a sentinel, so callers can tell a real
        // 0xFF byte from end of data.
        if (buffer.remaining() < 1) {
            throw `DefaultImageHeaderParser$Reader$EndOfFileException`()
        }
        // Masking with 255 turns signed bytes into 0..255, e.g. -1 becomes 255.
        return (((buffer.get().toInt() and 255)).toShort())
    }

    override fun getDumpFile(): File? {
        return ((target as SessionFiles).dump.file as File?)
    }

    override fun getMetadataFile(): File? {
        return (target as SessionFiles).metadataFile
    }

    /**
     * Advances by at most the remaining bytes and reports how far it moved; e.g. 10 remaining and
     * a request of 50 moves 10 and returns 10.
     */
    override fun skip(byteCountToSkip: Long): Long {
        val buffer = target as ByteBuffer
        val remaining = buffer.remaining().toLong()
        val min = Math.min(remaining, byteCountToSkip)
        val skipped = (min)
        buffer.position(buffer.position() + skipped.toInt())
        return min
    }

    override fun getBinaryImagesFile(): File? {
        return (target as SessionFiles).binaryImagesFile
    }

    /**
     * Calls delegate.b(value) only when enabled is true; otherwise the call is ignored.
     */
    fun update(value: Int, enabled: Boolean) {
        val delegate = target as q0_2
        if (enabled) {
            delegate.b(value)
        }
    }

    /**
     * Synchronized so that concurrent releases do not corrupt the unsynchronized ArrayDeque;
     * clearing data and header keeps pooled parsers from holding on to the buffers of earlier
     * decodes.
     */
    @Synchronized
    fun release(parser: GifParser) {
        parser.data = null
        parser.header = null
        (target as ArrayDeque<GifParser>).offer(parser)
    }

    /**
     * Mirrors m but reads sourceOffsets, clamping the same way.
     */
    override fun w(offset: Int): Int {
        val offsets = (target as OffsetLists).sourceOffsets
        return (offsets[RangeUtils.coerceAtMost(offset, a0_2.h(offsets))] as Number).toInt()
    }

    /**
     * Removes the first weak reference pointing at exactly this activity (an identity check), then
     * detaches the frame metrics listener from the activity's window.
     */
    fun stopTracking(payload: Activity) {
        val tracker = target as FrameTracker
        for (value in (tracker.trackedActivities as ArrayList<Any?>)) {
            val reference = value as WeakReference<*>
            if (reference.get() === payload) {
                (tracker.trackedActivities as ArrayList<Any?>).remove(reference)
                // Stopping right after the removal keeps the loop from reading the list again
                // after it has changed, which would throw a ConcurrentModificationException.
                break
            }
        }
        payload.getWindow().removeOnFrameMetricsAvailableListener(tracker.metricsListener as FrameMetricsListener)
    }
}
