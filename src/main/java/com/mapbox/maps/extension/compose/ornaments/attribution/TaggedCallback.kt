/*
 * Routes many unrelated callback interfaces through one class. Each constructor sets kind and
 * target, and every override casts target to the single type it needs, so calling an override
 * meant for another kind fails with a cast exception. Only onAction (kind 1 versus the rest) and
 * onSuccess (kind 14 versus the rest) branch on kind. Every other method relies only on what
 * target holds. The kind-only constructor picks a default target by kind, and the EventSource
 * constructor also registers a listener that wraps this object.
 */
package com.mapbox.maps.extension.compose.ornaments.attribution

import accessibility.NodeInfo
import accessibility.NodeProviderWrapper
import action.ResultAction
import adapters.CallbackAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.datastore.core.CorruptionException
import background.PathTask
import cachekey.KeyUpdater
import camera.CameraProvider
import client.BaseClient
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.mapbox.bindgen.Expected
import com.mapbox.common.geofencing.GeofencingError
import com.mapbox.common.geofencing.GeofencingUtilsUserConsentResponseCallback
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
import com.yanzhenjie.album.app.album.AlbumActivity
import com.yanzhenjie.album.app.album.NullActivity
import concurrent.PendingFuture
import events.EventSource
import exchange.Connection
import exchange.ExchangeFinder
import exchange.RoutePlanner
import futures.AsyncTransform
import futures.FutureUtils
import futures.ResultCallback
import handlers.TaggedHandler
import identity.CredentialClient
import identity.IdentityClient
import identity.IdentityService
import identity.ParcelHelper
import identity.TaskCallback
import insets.InsetsHolder
import java.io.IOException
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CancellableContinuation
import listeners.TaggedListener
import logging.LoggerImpl
import mapping.ValueMapper
import measurement.ConfigFlags
import measurement.MeasurementService
import media.TimedEntry
import model.ValueHolder
import remote.RemoteAction
import retrofit2.Call
import retrofit2.CallAdapter
import scanner.MediaScanner
import scroll.ScrollListener
import sdk.SdkState
import tasks.CancelListener
import tasks.FailureListener
import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskSource
import throttle.Throttle
import unit.TextUnitTypes
import unit.TextUnits

// One callback type whose behaviour is selected by [kind]; [target] holds the object it works on.
open class TaggedCallback : GeofencingUtilsUserConsentResponseCallback, ScrollListener, ExchangeFinder, RemoteAction,
    AsyncTransform, KeyUpdater, FailureListener, CancelListener, SuccessListener, ResultCallback,
    androidx.datastore.core.b_2, CallAdapter<Any?, Any?>, ResultAction, OnApplyWindowInsetsListener {

    /**
     * Read by onAction and onSuccess, and by the kind-only constructor to choose a default target.
     * JvmField makes it a public mutable field.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null, and the Boolean is ignored. Any method that casts target to a non-null
     * type then throws.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * The client is not kept. Only the request is stored, and accept later writes it into the
     * parcel.
     */
    constructor(client: CredentialClient, request: SavePasswordRequest) {
        kind = 6
        target = request
    }

    constructor(source: EventSource, holder: ValueHolder) {
        kind = 19
        target = holder
        // Registration happens after kind and target are set, so the listener already sees both
        // fields filled in.
        source.addListener(TaggedListener(1, this))
    }

    constructor(routePlanner: RoutePlanner) {
        kind = 4
        target = routePlanner
    }

    constructor(loggerImpl: LoggerImpl) {
        kind = 8
        target = loggerImpl
    }

    /**
     * Delegates to the LoggerImpl constructor, which gives kind 8 with a new LoggerImpl whose
     * second argument is null.
     */
    constructor(context: Context) : this(LoggerImpl(context, null))

    /**
     * Any kind not listed, including 1 and 19, gets Throttle(500L). For example, kind 14 gets a
     * single-count latch that onSuccess, onCanceled or onFailure(Exception) releases, and kind 11
     * gets the buffer that update uses.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            10 -> NodeProviderWrapper(this)
            // Four bytes hold exactly one Int written by update.
            11 -> ByteBuffer.allocate(4)
            14 -> CountDownLatch(1)
            // Insertion-ordered, so recordEntry keeps entries in the order they first appeared.
            20 -> LinkedHashMap<Long, TimedEntry>()
            26 -> PendingTask()
            else -> Throttle(500L)
        }
    }

    constructor(produceNewData: Function1<CorruptionException, Any?>) {
        kind = 22
        target = produceNewData
    }

    /**
     * Keeps trying plans until one completes or the call is canceled. A plan that is not ready is
     * connected in up to two steps. A follow-up plan is pushed onto the front of deferredPlans so
     * it is tried next. Each IOException is kept until hasNext(null) reports no more routes.
     */
    override fun find(): Connection {
        val routePlanner = target as RoutePlanner
        var firstException: IOException? = null
        while (!routePlanner.call.canceled) {
            try {
                val plan = routePlanner.plan()
                if (!plan.isReady()) {
                    var result = plan.startConnect()
                    // finishConnect runs only when startConnect returned neither a follow-up plan
                    // nor a failure.
                    if (result.nextPlan == null && result.failure == null) {
                        result = plan.finishConnect()
                    }
                    val nextPlan = result.nextPlan
                    val failure = result.failure
                    if (failure != null) {
                        // Thrown here so the catch below records it like any other connect
                        // failure.
                        throw failure
                    }
                    if (nextPlan != null) {
                        routePlanner.deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                // A ready plan skips connecting and goes straight to complete().
                return plan.complete()
            } catch (e: IOException) {
                if (firstException == null) {
                    firstException = e
                } else {
                    // The first exception is the one finally thrown. For example, three failures
                    // leave one exception carrying two suppressed ones.
                    firstException.addSuppressed(e)
                }
                if (!routePlanner.hasNext(null)) {
                    throw firstException
                }
            }
        }
        // Reached only when the call is canceled between attempts.
        throw IOException("Canceled")
    }

    /**
     * Writes a TaskCallback bound to the completion source as a binder, then the stored request,
     * into the parcel from c(). That parcel goes to e with code 2, so the binder always comes
     * before the request.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val identityClient: BaseClient = client as IdentityClient
        val taskSource = completionSource as TaskSource
        val callback = TaskCallback(0, taskSource)
        val service: com.google.android.gms.internal.common.a_2 = identityClient.getService() as IdentityService
        val request = target as SavePasswordRequest
        val parcel = service.c()
        parcel.writeStrongBinder(callback)
        ParcelHelper.writeParcelable(parcel, request)
        service.e(2, parcel)
    }

    /**
     * The CallbackAdapter holding the future is what enqueue receives. Because enqueue is
     * asynchronous, the future is returned before any response arrives.
     */
    override fun adapt(call: Call<Any?>): Any? {
        val typedCall = call as retrofit2.w_2
        val future = retrofit2.h_2(typedCall)
        typedCall.enqueue(CallbackAdapter(19, future))
        return future
    }

    /**
     * Maps synchronously with the ValueMapper and wraps the result in an already-completed future.
     */
    override fun apply(input: Any?): PendingFuture {
        return FutureUtils.immediateFuture((target as ValueMapper).apply(input))
    }

    /**
     * Delegates to the function given to the kind-22 constructor and returns its result unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun b(exception: CorruptionException): Any? {
        return (target as Function1<CorruptionException, Any?>).invoke(exception)
    }

    /**
     * Runs when scrolling ends, after any scale changes made by onScroll.
     */
    override fun onScrollEnd() {
        (target as UCropActivity).o0.setImageToWrapCropBounds(true)
    }

    override fun routePlanner(): RoutePlanner {
        return target as RoutePlanner
    }

    /**
     * A null value returns before anything is digested, so the key bytes are skipped too.
     * Otherwise the key bytes go in first, then the Int as 4 big-endian bytes. For example, frame
     * 1 adds 00 00 00 01. The lock stops concurrent calls from interleaving the rewind and putInt
     * on the shared buffer.
     */
    override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
        val frame = value as Int? ?: return
        messageDigest.update(keyBytes)
        synchronized(target as ByteBuffer) {
            ((target as ByteBuffer) as Buffer).position(0)
            messageDigest.update((target as ByteBuffer).putInt(frame).array())
        }
    }

    override fun onAction(result: Any?) {
        when (kind) {
            1 -> {
                val path = result as String
                val activity = target as AlbumActivity
                // The scanner is created on the first result and cached on the activity as p0, so
                // later calls reuse its queue and connection.
                if (activity.p0 == null) {
                    val newScanner = MediaScanner()
                    newScanner.pending = LinkedList()
                    newScanner.position = 0
                    val applicationContext = activity.applicationContext
                    newScanner.connection = MediaScannerConnection(applicationContext, newScanner)
                    activity.p0 = newScanner
                }
                val scanner = activity.p0
                val paths = arrayOf(path)
                val pending = scanner.pending
                val connection = scanner.connection
                pending.add(paths)
                // Connects only when not already connected. The head of pending becomes current,
                // and an empty head array leaves the connection closed.
                if (!connection.isConnected) {
                    val next = scanner.pending[0]
                    scanner.current = next
                    if (next != null && next.size > 0) {
                        connection.connect()
                    }
                }
                // Separately from the scan, the path also goes to a PathTask whose callback is a
                // TaggedHandler of kind 18.
                val handler = TaggedHandler(18)
                val task = PathTask()
                task.callback = handler
                task.activity = activity
                task.execute(path)
            }
            else -> {
                // Every kind except 1 returns the path to the caller of the NullActivity with
                // result code -1 (RESULT_OK) and then closes it.
                val path = result as String
                val intent = Intent()
                intent.putExtra("KEY_OUTPUT_IMAGE_PATH", path)
                val activity: Activity = target as NullActivity
                activity.setResult(-1, intent)
                activity.finish()
            }
        }
    }

    // Keeps only the first entry seen for each leading timestamp.
    @Suppress("UNCHECKED_CAST")
    fun recordEntry(entry: TimedEntry) {
        val entries: MutableMap<Long, TimedEntry> = target as LinkedHashMap<Long, TimedEntry>
        val timestamps = entry.timestamps
        // Entries with an empty timestamps array are dropped. For example, leading timestamps 5,
        // 5, 7 keep the first 5 and the 7.
        if (timestamps.size > 0 && !entries.containsKey(timestamps[0])) {
            entries[entry.timestamps[0]] = entry
        }
    }

    fun addExtraDataToNodeInfo(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

    /**
     * Turns the delta into a scale step of (maxScale - minScale) / 15000 per unit, centred on the
     * crop rectangle. For example, min 1, max 4, current 2 and delta 500 give 2 + 3/15000*500 =
     * 2.1. A positive delta passes that absolute scale to k.
     */
    override fun onScroll(delta: Float) {
        val activity = target as UCropActivity
        if (delta > 0.0f) {
            val view: GestureCropImageView = activity.o0
            val currentScale = view.currentScale
            val scale = (activity.o0.maxScale - activity.o0.minScale) / 15000.0f * delta + currentScale
            val cropRect: RectF = view.r0
            view.k(scale, cropRect.centerX(), cropRect.centerY())
            return
        }
        val view: GestureCropImageView = activity.o0
        val currentScale = view.currentScale
        val scale = (activity.o0.maxScale - activity.o0.minScale) / 15000.0f * delta + currentScale
        val cropRect: RectF = view.r0
        val centerX = cropRect.centerX()
        val centerY = cropRect.centerY()
        // For zero or negative deltas, j receives the ratio to the current scale. Nothing is
        // applied if the target scale would fall below minScale.
        if (scale >= view.minScale) {
            view.j(scale / view.currentScale, centerX, centerY)
        }
    }

    fun createNodeInfo(virtualViewId: Int): NodeInfo? {
        return null
    }

    fun writeByte(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes a type code (0 when the unit type is unspecified) followed by the value when a type is set.
    fun writeTextUnit(textUnit: Long) {
        val type = TextUnits.type(textUnit)
        val isUnspecified = TextUnitTypes.isSame(type, 0L)
        var typeCode = 0
        if (!isUnspecified) {
            // The first constant maps to code 1 and the second to code 2. Any other specified type
            // still writes code 0.
            if (TextUnitTypes.isSame(type, 4294967296L)) {
                typeCode = 1
            } else if (TextUnitTypes.isSame(type, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte(typeCode.toByte())
        // An unspecified unit writes only the code. Every other unit is followed by its float
        // value.
        if (!TextUnitTypes.isSame(TextUnits.type(textUnit), 0L)) {
            writeFloat(TextUnits.value(textUnit))
        }
    }

    override fun onScrollStart() {
        (target as UCropActivity).o0.g()
    }

    fun findFocus(focus: Int): NodeInfo? {
        return null
    }

    /**
     * Copies a(), b() and c() into the holder before applyInsets runs, and returns the same insets
     * object to the caller.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val holder = target as InsetsHolder
        holder.insetBottom = insets.a()
        holder.insetLeft = insets.b()
        holder.insetRight = insets.c()
        holder.applyInsets()
        return insets
    }

    /**
     * Releases the kind-14 latch, so a waiting thread resumes on cancel as well as on success or
     * failure.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Every failure is rethrown wrapped in a RuntimeException on whatever thread delivers the
     * callback.
     */
    override fun onFailure(t: Throwable) {
        throw RuntimeException("CameraX failed to initialize.", t)
    }

    /**
     * Kind 14 only releases the latch. Other kinds store the provider in controller.r and, when
     * controller.n is non-null, pass it to controller.a.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            14 -> {
                (target as CountDownLatch).countDown()
            }
            else -> {
                val provider = result as CameraProvider
                val controller = target as androidx.camera.view.a_2
                controller.r = provider
                val owner = controller.n
                if (owner != null) {
                    controller.a(owner)
                }
            }
        }
    }

    /**
     * Events are dropped, not queued, while SdkState reports not initialized.
     */
    fun logEvent(parameters: Bundle?, eventName: String?) {
        if (SdkState.isInitialized()) {
            (target as LoggerImpl).log(parameters, eventName)
        }
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    // Stores the parameters as a URI (path = origin, or "auto" when empty) together with the time it was saved.
    fun saveParameters(parameters: Bundle, origin: String) {
        val service = target as MeasurementService
        val scheduler = service.scheduler
        val preferences = service.preferences
        MeasurementService.checkScheduler(scheduler)
        scheduler.checkOnWorkerThread()
        // Nothing is stored while the service reports restricted.
        if (!service.isRestricted()) {
            val uri: String?
            if (parameters.isEmpty) {
                uri = null
            } else {
                val path = if (origin.isEmpty()) "auto" else origin
                val builder = Uri.Builder()
                builder.path(path)
                for (key in parameters.keySet()) {
                    builder.appendQueryParameter(key, parameters.getString(key))
                }
                // For example, an empty origin with {a: "1"} gives "auto?a=1".
                uri = builder.build().toString()
            }
            if (!TextUtils.isEmpty(uri)) {
                MeasurementService.checkPreferences(preferences)
                preferences.savedUri.set(uri)
                val savedUriTimestamp = preferences.savedUriTimestamp
                // The current time goes to savedUriTimestamp.h only after savedUri is set.
                savedUriTimestamp.h(System.currentTimeMillis())
            }
        }
    }

    /**
     * target must hold a java.lang.reflect.Type, or the cast throws.
     */
    override fun responseType(): Type {
        return target as Type
    }

    @Suppress("UNCHECKED_CAST")
    override fun run(it: Expected<GeofencingError, Boolean>) {
        val continuation = target as CancellableContinuation<Any?>
        continuation.resumeWith(Result.success(it.error))
    }

    /**
     * True only when a timestamp exists and more than the configured savedUriTimeout has passed
     * since the value from g(). For example, stored 1000, now 5000 and timeout 3000 give 4000 >
     * 3000, which is expired, while a gap of exactly 3000 is not.
     */
    fun isSavedUriExpired(): Boolean {
        if (hasSavedUriTimestamp()) {
            val service = target as MeasurementService
            val currentTimeMillis = System.currentTimeMillis()
            val preferences = service.preferences
            MeasurementService.checkPreferences(preferences)
            if (currentTimeMillis - preferences.savedUriTimestamp.g() > service.config.getLong(null, ConfigFlags.savedUriTimeout)) {
                return true
            }
        }
        return false
    }

    /**
     * A stored value of zero or below counts as no timestamp.
     */
    fun hasSavedUriTimestamp(): Boolean {
        val preferences = (target as MeasurementService).preferences
        MeasurementService.checkPreferences(preferences)
        return preferences.savedUriTimestamp.g() > 0L
    }

    /**
     * Releases the latch like onCanceled. Unlike onFailure(Throwable), it never throws.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }
}
