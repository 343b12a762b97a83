/*
 * Bundles many unrelated small roles into one class: an integer kind, fixed at construction, picks
 * how the three untyped slots holder, primary and secondary are read. Each constructor sets kind
 * and fills the slots in the layout a given role expects. The interface methods then branch on
 * kind and cast the slots to match, so calling a method on an instance built for another role
 * fails with a ClassCastException. Roles include measurement upload callbacks, image header
 * sniffing and bitmap decoding, media extractor selection, a bounded buffer of settled camera
 * frames, a cached locale list, a font change chain and draw-state accessors. Some methods rewrite
 * the slots, so later calls see state left by earlier ones; for example, prepareExtractor caches
 * the chosen extractor in secondary.
 */
@file:Suppress("UNCHECKED_CAST")

package app.shared

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import androidx.appcompat.widget.t2_2
import androidx.camera.core.impl.CameraCaptureMetaData.AeState
import androidx.camera.core.impl.CameraCaptureMetaData.AfState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState
import androidx.collection.p0_2
import androidx.compose.foundation.lazy.grid.n_2
import androidx.compose.runtime.x2_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.concurrent.futures.i_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.i1_2
import androidx.fragment.app.j0_2
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException
import bc.w_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.v_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.datatransport.Priority
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.measurement.internal.zzaf
import com.google.android.gms.measurement.internal.zzlr
import com.google.android.gms.measurement.internal.zzom
import com.google.android.gms.measurement.internal.zzr
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.common.collect.d0_2
import com.google.firebase.encoders.EncodingException
import com.google.firebase.messaging.r_2
import app.shared.b_2
import app.shared.c_2
import et.f_2
import f2.e_2
import hf.s_2
import ic.t_2
import j7.o0_2
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.FileInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Arrays
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import jf.p_2
import app.measurement.d1_2
import app.measurement.f2_2
import app.measurement.j_2
import app.measurement.m3_2
import app.measurement.q0_2
import app.measurement.s0_2
import app.measurement.u2_2
import app.measurement.u_2
import app.measurement.z_2
import q7.k
import q7.q_2
import st.b0_2
import st.c0_2
import st.f0_2
import st.g0_2
import st.h0_2
import w.l
import zb.h_2

/**
 * Multi-purpose holder: [kind] selects which role an instance plays and how
 * [holder], [primary] and [secondary] are interpreted.
 */
class TypefaceCacheEntry : g0_2, i_2<Any?>, e_2, OnCompleteListener<Any?>, lf.b_2<Any>,
    nc.a_2<Drawable, ByteArray>, f2_2, q0_2, g0.c_2<Void?> {

    /**
     * A single process-wide instance slot; no method in this class reads or writes it.
     */
    companion object {
        @JvmField
        var sharedInstance: TypefaceCacheEntry? = null
    }

    /**
     * Role selector set once by each constructor; methods branch with when(kind) and send every
     * unmatched value to the else branch, so a new kind silently takes the default path.
     */
    @JvmField
    val kind: Int

    /**
     * Role-dependent slot: an AtomicLong failure time for kind 24, a draw state for kind 9, a
     * listener for kind 19, a rewinder for kind 12 and a lock object for the locale cache.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Role-dependent slot; prepareExtractor, currentLocales and setBackendName overwrite it after
     * construction, so its content is not fixed by the constructor.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Role-dependent slot; for kind 19 it is the lock guarding the frame deque, for the locale
     * cache it holds the last built list, and for kind 14 it holds the chosen extractor.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * General constructor that assigns all three slots without checks; its parameter order is
     * holder, primary, secondary, unlike the five-argument form further down.
     */
    constructor(kind: Int, holder: Any?, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.holder = holder
        this.primary = primary
        this.secondary = secondary
    }

    private fun doNothing() {}

    private fun ignore() {}

    /**
     * Removes the listener in holder from the list stored under key secondary in the map primary.
     * The list is stored again under the key only while it still has elements, and a missing key
     * is ignored without error.
     */
    fun unregister() {
        val listenersByKey = primary as p0_2<Any?, Any?>
        val key = secondary as String
        val listeners = listenersByKey.k(key) as MutableList<Any?>?
        listeners?.remove(holder as Function0<*>)
        if (listeners != null && !listeners.isEmpty()) {
            listenersByKey.m(key, listeners)
        }
    }

    /** Logs a telemetry record unless a failure was seen within the last 30 minutes. */
    @Synchronized
    fun reportMethodInvocation(statusCode: Int, latencyMillis: Int, startTimeMillis: Long, endTimeMillis: Long) {
        // Uses the monotonic clock, so the 30-minute window is not affected by wall-clock changes.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val lastFailure = holder as AtomicLong
        // -1 is the starting value set by the kind 24 constructor and means no failure has been
        // seen. Example: a failure stamped at 1,000,000 ms blocks logging until elapsed time
        // exceeds 2,800,000 ms, because 1800000 ms is 30 minutes. Otherwise the call returns
        // without logging. The failure listener is built with this call's timestamp.
        if (lastFailure.get() == -1L || elapsedRealtime - lastFailure.get() > 1800000L) {
            (secondary as lg.b_2)
                .e(
                    TelemetryData(
                        0,
                        Arrays.asList(
                            MethodInvocation(36301, statusCode, 0, startTimeMillis, endTimeMillis, null, null, 0, latencyMillis)
                        )
                    )
                )
                .addOnFailureListener(androidx.recyclerview.widget.e_2(this, elapsedRealtime))
            return
        }
    }

    /**
     * Kind 3 returns the wrapper built from the wrapped call in the constructor; every other kind
     * casts secondary to the type the kind 4 constructor stores there.
     */
    override fun a(): h0_2 {
        return when (kind) {
            3 -> secondary as c0_2
            else -> secondary as f_2
        }
    }

    /**
     * Upload completion callback with three roles. Kind 25 records one row's upload status and
     * wakes waiters. Kind 26 forwards all arguments to the scheduler in holder. The default branch
     * finishes a queued batch upload.
     */
    override fun b(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<String, List<String>>?) {
        when (kind) {
            25 -> {
                val service = primary as com.google.android.gms.measurement.internal.b_2
                service.B()
                val upload = holder as zzom
                val uploadStatus: zzlr
                // 200, 204 and 304 without an error count as a successful upload
                if ((status == 200 || status == 204 || status == 304) && error == null) {
                    val logger = (service.c as d1_2).v
                    d1_2.m(logger)
                    logger.n0.b(upload.a, "[sgtm] Upload succeeded for row_id")
                    uploadStatus = zzlr.SUCCESS
                } else {
                    val logger = (service.c as d1_2).v
                    d1_2.m(logger)
                    logger.z.d("[sgtm] Upload failed for row_id. response, exception", upload.a, status, error)
                    // The backoff list is a comma-separated string of status codes, matched
                    // exactly against the status as text. Example: with "429,503", status 503
                    // gives BACKOFF while 500 gives FAILURE.
                    uploadStatus = if ((z_2.u.a(null) as String).split(",").contains(status.toString())) {
                        zzlr.BACKOFF
                    } else {
                        zzlr.FAILURE
                    }
                }
                val result = secondary as AtomicReference<Any?>
                val services: u2_2 = (service.c as d1_2).p()
                val rowId = upload.a
                // The status record pairs the status's numeric form with the row id and upload.v
                // before it is handed to services.
                val statusRecord = zzaf(uploadStatus.a(), rowId, upload.v)
                services.B()
                services.C()
                val appInfo: zzr = services.R(true)
                services.P(o_2(15, services, appInfo, statusRecord))
                val logger = (service.c as d1_2).v
                d1_2.m(logger)
                logger.n0.c(rowId, uploadStatus, "[sgtm] Updated status for row_id")
                // Setting the value and calling notifyAll under the reference's monitor lets a
                // thread waiting on the same object wake and see the final status; set alone would
                // wake no one.
                synchronized(result) {
                    result.set(uploadStatus)
                    (result as java.lang.Object).notifyAll()
                }
                return
            }
            26 -> {
                (holder as com.google.android.gms.measurement.internal.d_2)
                    .y(true, status, error, body, primary as String, secondary as ArrayList<Any?>)
                return
            }
            else -> {
                // Batch branch: rowId identifies the queued batch, appId the app it belongs to,
                // and scheduler owns the upload state reset in the finally block.
                val rowId = (secondary as m3_2).a
                val scheduler = holder as com.google.android.gms.measurement.internal.d_2
                val appId = primary as String
                scheduler.b().B()
                scheduler.l0()
                try {
                    // A null body becomes an empty array, so the failure path can build its text
                    // snippet without a null check.
                    var responseBody = body
                    if (responseBody == null) {
                        responseBody = ByteArray(0)
                    }
                    // Unlike the kind 25 path, 304 does not count as success here.
                    if ((status == 200 || status == 204) && error == null) {
                        val store: j_2 = scheduler.d
                        com.google.android.gms.measurement.internal.d_2.U(store)
                        store.I(rowId)
                        // On success the branch returns early, either after t(appId) or after N();
                        // the finally block still runs in both cases.
                        scheduler.a().n0.c(appId, status, "Successfully uploaded batch from upload queue. appId, status")
                        val network: s0_2 = scheduler.c
                        com.google.android.gms.measurement.internal.d_2.U(network)
                        if (network.V()) {
                            val pendingStore: j_2 = scheduler.d
                            com.google.android.gms.measurement.internal.d_2.U(pendingStore)
                            if (pendingStore.H(appId)) {
                                scheduler.t(appId)
                                return
                            }
                        }
                        scheduler.N()
                        return
                    }
                    val text = String(responseBody, StandardCharsets.UTF_8)
                    // Only the first 32 characters of the body are logged; a 10-character body is
                    // used whole. The snippet is logged only when no exception is present.
                    val snippet = text.substring(0, Math.min(32, text.length))
                    scheduler.a().Y.d(
                        "Network upload failed. Will retry later. appId, status, error", appId, status,
                        if (error == null) snippet else error
                    )
                    val store: j_2 = scheduler.d
                    com.google.android.gms.measurement.internal.d_2.U(store)
                    store.N(rowId)
                    scheduler.N()
                } finally {
                    scheduler.t0 = false
                    scheduler.O()
                }
                return
            }
        }
    }

    /**
     * Encodes a drawable resource to bytes. A BitmapDrawable is wrapped with the pool in primary
     * and handed to the encoder in secondary, while an mc.c_2 drawable goes to the encoder in
     * holder. Any other drawable yields null.
     */
    override fun c(resource: w_2<Drawable>, options: h_2): w_2<ByteArray>? {
        val drawable = resource.get()
        if (drawable is BitmapDrawable) {
            return (secondary as v_2).c(ic.c_2.a(drawable.bitmap, primary as cc.a_2), options)
        }
        if (drawable is mc.c_2) {
            return (holder as nc.c_2).c(resource as w_2<mc.c_2>, options)
        }
        return null
    }

    /**
     * Kind 3 cancels the wrapped call; other kinds cancel the connection held in the v field of
     * the call stored in holder.
     */
    override fun cancel() {
        when (kind) {
            3 -> {
                (primary as g0_2).cancel()
                return
            }
            else -> {
                ((holder as a0.i_2).v as ft.f_2).cancel()
                return
            }
        }
    }

    /**
     * Needs the permission names in primary and a handler provider in secondary, and fails with
     * IllegalArgumentException if either is null. A fragment already registered under the tag is
     * reused, so repeated requests share one handler. A new handler is created and added under the
     * tag only when the lookup finds nothing or finds a fragment of another type.
     */
    fun buildPermissionRequest(): com.fondesa.kpermissions.request.runtime.c_2 {
        val permissions = primary as Array<String>?
        if (permissions == null) {
            throw IllegalArgumentException("The permissions names are necessary.")
        }
        val handlerProvider = secondary as jl.c_2?
        if (handlerProvider == null) {
            throw IllegalArgumentException("A runtime handler is necessary to request the permissions.")
        }
        val fragmentManager = handlerProvider.c as i1_2
        val fragment: Fragment? = fragmentManager.D("KPermissionsFragment")
        var handler: com.fondesa.kpermissions.request.runtime.b_2? =
            if (fragment is com.fondesa.kpermissions.request.runtime.b_2) fragment else null
        if (handler == null) {
            handler = com.fondesa.kpermissions.request.runtime.b_2()
            val transaction = androidx.fragment.app.a_2(fragmentManager)
            transaction.e(0, handler, "KPermissionsFragment", 1)
            transaction.k(true, true)
        }
        return com.fondesa.kpermissions.request.runtime.c_2(holder as Activity, permissions, handler)
    }

    /**
     * Collects every missing required property before failing, so the message names all of them.
     * Example: with neither value set, it reads "Missing required properties: backendName
     * priority". The payload in secondary is optional and may be null.
     */
    fun buildContext(): jf.i_2 {
        var missing: String
        if ((primary as String?) == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if ((holder as Priority?) == null) {
            missing = missing + " priority"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return jf.i_2(primary as String, secondary as ByteArray?, holder as Priority)
    }

    /**
     * Mirrors a(): kind 3 returns the wrapper stored in holder, and other kinds return the wrapper
     * the kind 4 constructor stores in primary.
     */
    override fun f(): f0_2 {
        return when (kind) {
            3 -> holder as b0_2
            else -> primary as et.e_2
        }
    }

    /**
     * Decodes from the same source that imageType sniffs: kind 10 reads a byte buffer, kind 11
     * rewinds the buffered stream first, and the default reads the file descriptor from the
     * rewinder. Passing this to t_2.a links the decode back to this entry.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            10 -> {
                val buffer = uc.b_2.c(primary as ByteBuffer)
                return t_2.a(uc.a_2(buffer), options, this)
            }
            11 -> {
                val stream = (primary as com.bumptech.glide.load.data.h_2).c as com.bumptech.glide.load.resource.bitmap.a_2
                // Rewinds the shared stream to its mark, so bytes read during earlier header
                // sniffing are read again by the decoder.
                stream.reset()
                return t_2.a(stream, options, this)
            }
            else -> {
                val fileDescriptor = (holder as com.bumptech.glide.load.data.h_2).e().fileDescriptor
                val sdk = Build.VERSION.SDK_INT
                var bitmap: Bitmap? = null
                // On API level 34 a HARDWARE request may be decoded in software and then
                // converted. This happens only when the flag in ic.o_2.b is set and t_2.b accepts
                // this entry; every other case falls through to a direct decode.
                if (sdk == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    val useSoftwareCopy = if (sdk != Build.VERSION_CODES.UPSIDE_DOWN_CAKE || options.inPreferredConfig != Bitmap.Config.HARDWARE) {
                        false
                    } else {
                        ic.o_2.b.get() as Boolean
                    }
                    if (useSoftwareCopy && t_2.b(this)) {
                        // Decode in software first, then copy into a hardware bitmap
                        val requestedConfig = options.inPreferredConfig
                        val config = Bitmap.Config.HARDWARE
                        uc.f_2.a("", requestedConfig == config)
                        // ARGB_8888 is used for the intermediate decode. Every exit, normal or
                        // thrown, sets HARDWARE back, so the caller's options object is left as it
                        // was given.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        val decoded: Bitmap?
                        try {
                            decoded = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                        } catch (e: Throwable) {
                            options.inPreferredConfig = Bitmap.Config.HARDWARE
                            throw e
                        }
                        // A null decode skips conversion, and null is returned.
                        if (decoded != null) {
                            try {
                                bitmap = t_2.c(decoded)
                            } catch (e: Throwable) {
                                decoded.recycle()
                                options.inPreferredConfig = Bitmap.Config.HARDWARE
                                throw e
                            }
                            // The intermediate bitmap is recycled once converted, because only the
                            // result of t_2.c is returned.
                            decoded.recycle()
                        }
                        options.inPreferredConfig = config
                        return bitmap
                    }
                }
                bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                return bitmap
            }
        }
    }

    /**
     * Provider role. Kind 16 resolves three providers and adds two new clock objects before
     * building p_2. The default branch resolves context, event store and config providers into
     * on.a_2. Each call resolves the providers again and builds a new object.
     */
    override fun get(): Any {
        when (kind) {
            16 -> {
                val eventClock = nh.v_2(11)
                val uptimeClock = u_2(11)
                val scheduler = (primary as t2_2).get() as of.b_2
                val uploader = (secondary as ck.c_2).get() as s_2
                val initializer = (holder as r_2).get() as com.obvarex.alarmscheduler.storage.d_2
                return p_2(eventClock, uptimeClock, scheduler, uploader, initializer)
            }
            else -> {
                val context = (primary as jq.a_2).get() as Context
                val eventStore = (secondary as jq.a_2).get() as qf.d_2
                val schedulerConfig = (holder as nh.v_2).get() as pf.a_2
                return on.a_2(2, context, eventStore, schedulerConfig)
            }
        }
    }

    /**
     * Frames are added with addFirst, so removeLast takes the oldest. It throws
     * NoSuchElementException when the deque is empty. It locks secondary itself; that lock is
     * reentrant when the call comes from inside onImageCaptured's synchronized block.
     */
    fun pollOldest(): Any? {
        synchronized(secondary!!) {
            return (primary as ArrayDeque<Any?>).removeLast()
        }
    }

    /**
     * Looks up the encoder by the value's exact runtime class, so a subclass with no entry of its
     * own fails with EncodingException. The context is built over the same stream and both maps,
     * and holder is passed along to it.
     */
    @Throws(IOException::class)
    fun encode(value: Any, stream: ByteArrayOutputStream) {
        val objectEncoders = primary as HashMap<*, *>
        val context = mk.e_2(stream, objectEncoders, secondary as HashMap<*, *>, holder as jk.c_2<Any?>)
        val encoder = objectEncoders[value.javaClass] as jk.c_2<Any?>?
        if (encoder == null) {
            throw EncodingException("No encoder for " + value.javaClass.toString())
        }
        encoder.a(value, context)
    }

    /**
     * Attaches a listener, run on gd.h_2.d(), to the completer and stores the completer in
     * holder's atomic reference. The returned string is a label built from the callable's
     * toString.
     */
    override fun j(completer: androidx.concurrent.futures.h_2<Any?>): Any {
        completer.a(androidx.appcompat.app.p0_2(12, this), gd.h_2.d())
        (holder as f0.b_2).a.set(completer)
        return "HandlerScheduledFuture-" + (secondary as Callable<*>).toString()
    }

    /** Keeps the three newest frames whose focus, exposure and white balance have settled. */
    fun onImageCaptured(image: c0.g0_2) {
        // Only info of type h0.b_2 yields a capture result. A frame whose focus is neither locked
        // nor passively focused, or whose exposure or white balance has not converged, is closed
        // at once and never stored.
        val info = image.S()
        var oldest: Any? = null
        val captureResult: t4.c_2? = if (info is h0.b_2) info.a else null
        if (captureResult!!.s() != AfState.LOCKED_FOCUSED && captureResult.s() != AfState.PASSIVE_FOCUSED ||
            (captureResult.q() != AeState.CONVERGED || captureResult.t() != AwbState.CONVERGED)
        ) {
            image.close()
            return
        }
        // The size check and the insert share one lock, which keeps the deque at no more than
        // three frames. Example: with three frames stored, a fourth evicts the oldest before it is
        // added at the front.
        synchronized(secondary!!) {
            if ((primary as ArrayDeque<Any?>).size >= 3) {
                oldest = pollOldest()
            }
            (primary as ArrayDeque<Any?>).addFirst(image)
        }
        // The evicted frame is closed outside the lock, and only when a listener is set.
        if ((holder as rj.h_2?) != null && oldest != null) {
            (oldest as c0.g0_2).close()
        }
    }

    /**
     * canvas, offsets, layoutDirection and size, with their update methods, read and write fields
     * of holder's draw state, so they only work on instances built with a draw state (kind 9).
     */
    val canvas: androidx.compose.ui.graphics.s_2
        get() = (holder as i2.b_2).a.c

    /**
     * Caches the converted list and rebuilds it only when LocaleList.getDefault returns a
     * different object. Identity is compared, not equality, so an equal but new LocaleList still
     * triggers a rebuild. The lock in holder makes the check and both slot writes atomic, so
     * primary and secondary always describe the same list.
     */
    fun currentLocales(): c_2 {
        val locales = LocaleList.getDefault()
        return synchronized(holder as ok.d_2) {
            val cached = secondary as c_2?
            if (cached == null || locales !== (primary as LocaleList?)) {
                val size = locales.size()
                val items = ArrayList<b_2>(size)
                for (index in 0 until size) {
                    items.add(b_2(locales.get(index)))
                }
                val created = c_2(items)
                primary = locales
                secondary = created
                created
            } else {
                cached
            }
        }
    }

    /**
     * Reports the e field of the input in holder, or -1 when none is set; prepareExtractor stores
     * that input, so before its first call the value is -1.
     */
    val currentBytes: Long
        get() {
            val input = holder as k?
            if (input != null) {
                return input.e
            }
            return -1L
        }

    val offsets: j3.c_2
        get() = (holder as i2.b_2).a.a

    /**
     * Removes the pending key from the registry map under the map's own lock, then cancels the
     * timeout; cancel(false) does not interrupt the timeout task if it is already running.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = primary as gg.a_2
        val key = secondary as String
        val timeout = holder as ScheduledFuture<*>
        synchronized(registry.a) {
            registry.a.remove(key)
        }
        timeout.cancel(false)
    }

    /**
     * Clears holder's v field, then passes each pending item to secondary's e in list order and
     * empties the list, so a second failure does not resend them. The size is read once before the
     * loop.
     */
    override fun onFailure(error: Throwable) {
        (holder as androidx.compose.foundation.pager.z_2).v = null
        val pending = primary as ArrayList<*>
        if (!pending.isEmpty()) {
            val size = pending.size
            var index = 0
            while (index < size) {
                val item = pending[index]
                index++
                (secondary as l).e(item as androidx.camera.core.impl.h_2)
            }
            pending.clear()
        }
    }

    /**
     * Success only clears the same field, and any pending items stay in the list.
     */
    override fun onSuccess(result: Void?) {
        (holder as androidx.compose.foundation.pager.z_2).v = null
    }

    /**
     * Kind 10 sniffs a byte buffer, and kind 11 rewinds the shared stream before delegating to
     * xg.e_2. The default opens a fresh stream over the descriptor for each parser in turn and
     * returns the first answer other than UNKNOWN. It returns UNKNOWN if every parser gives up or
     * the list is empty.
     */
    fun imageType(): ImageType {
        when (kind) {
            10 -> return xg.e_2.s(secondary as List<zb.c_2>, uc.b_2.c(primary as ByteBuffer))
            11 -> {
                val parsers = holder as List<zb.c_2>
                val stream = (primary as com.bumptech.glide.load.data.h_2).c as com.bumptech.glide.load.resource.bitmap.a_2
                stream.reset()
                return xg.e_2.r(parsers, stream, secondary as n_2)
            }
            else -> {
                val parsers = secondary as List<zb.c_2>
                val rewinder = holder as com.bumptech.glide.load.data.h_2
                val arrayPool = primary as n_2
                val size = parsers.size
                var index = 0
                while (true) {
                    if (index >= size) {
                        return ImageType.UNKNOWN
                    }
                    val parser = parsers[index]
                    var stream: com.bumptech.glide.load.resource.bitmap.a_2? = null
                    val type: ImageType
                    // Each parser gets its own stream, so one parser's reads cannot shift the next
                    // one's starting point; the stream's c and the rewinder's e run on both the
                    // normal path and the thrown path.
                    try {
                        stream = com.bumptech.glide.load.resource.bitmap.a_2(
                            FileInputStream(rewinder.e().fileDescriptor), arrayPool
                        )
                        type = parser.c(stream)
                    } catch (e: Throwable) {
                        stream?.c()
                        rewinder.e()
                        throw e
                    }
                    stream!!.c()
                    rewinder.e()
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    index++
                }
            }
        }
    }

    val layoutDirection: LayoutDirection
        get() = (holder as i2.b_2).a.b

    val size: Long
        get() = (holder as i2.b_2).a.d

    /**
     * Reports whether any parser accepts the source, using the same three source layouts as
     * imageType and stopping at the first match.
     */
    @Throws(EndOfFileException::class)
    fun anyParserMatches(): Boolean {
        when (kind) {
            10 -> {
                val parsers = secondary as List<zb.c_2>
                val buffer = uc.b_2.c(primary as ByteBuffer)
                val arrayPool = holder as n_2
                // A null buffer from uc.b_2.c leaves nothing to sniff and gives false.
                if (buffer != null) {
                    val size = parsers.size
                    for (index in 0 until size) {
                        val parser = parsers[index]
                        // The buffer position is set back to 0 after each parser, even when the
                        // parser throws, so every parser starts at the header.
                        val matched = try {
                            parser.e(buffer, arrayPool)
                        } finally {
                            (buffer as Buffer).position(0)
                        }
                        if (matched) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            11 -> {
                val parsers = holder as List<zb.c_2>
                val stream = (primary as com.bumptech.glide.load.data.h_2).c as com.bumptech.glide.load.resource.bitmap.a_2
                stream.reset()
                val arrayPool = secondary as n_2
                // The mark allows a reset after up to 5,242,880 bytes (5 MiB); each parser's reads
                // must stay within that limit for the reset in the finally block to return to the
                // start.
                stream.mark(5242880)
                val size = parsers.size
                var matched = false
                for (index in 0 until size) {
                    val parser = parsers[index]
                    val result = try {
                        parser.f(stream, arrayPool)
                    } finally {
                        stream.reset()
                    }
                    if (result) {
                        matched = true
                        break
                    }
                }
                return matched
            }
            else -> {
                // Follows the same fresh-stream-per-parser pattern as imageType's default branch.
                // It returns true on the first match and false when the list is empty or nothing
                // matches.
                val parsers = secondary as List<zb.c_2>
                val rewinder = holder as com.bumptech.glide.load.data.h_2
                val arrayPool = primary as n_2
                val size = parsers.size
                var index = 0
                while (index < size) {
                    val parser = parsers[index]
                    var stream: com.bumptech.glide.load.resource.bitmap.a_2? = null
                    val result: Boolean
                    try {
                        stream = com.bumptech.glide.load.resource.bitmap.a_2(
                            FileInputStream(rewinder.e().fileDescriptor), arrayPool
                        )
                        result = parser.f(stream, arrayPool)
                    } catch (e: Throwable) {
                        stream?.c()
                        rewinder.e()
                        throw e
                    }
                    stream!!.c()
                    rewinder.e()
                    if (result) {
                        return true
                    }
                    index++
                }
                return false
            }
        }
    }

    /** Sniffs the stream with each available extractor until one accepts it. */
    @Throws(UnrecognizedInputFormatException::class)
    fun prepareExtractor(
        dataReader: z6.f_2,
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
        position: Long,
        length: Long,
        output: o0_2
    ) {
        // The input built over dataReader for position and length goes into holder first, so
        // currentBytes reflects it even when an extractor was already chosen.
        val input = k(dataReader, position, length)
        holder = input
        // Once an extractor is cached in secondary, later calls reuse it without sniffing and
        // return before calling i(output) again.
        if ((secondary as q7.n_2?) != null) {
            return
        }
        val extractors = (primary as q_2).b(uri, responseHeaders)
        val extractorCount = extractors.size
        d0_2.c(extractorCount, "expectedSize")
        val sniffFailures = com.google.common.collect.u_2<Any>(extractorCount)
        // With exactly one extractor, sniffing is skipped and that extractor is used directly.
        if (extractors.size != 1) {
            for (extractor in extractors) {
                // An EOFException while sniffing counts as no match and moves on to the next
                // extractor without recording a failure. Any other exception propagates after the
                // check and the reset of input.v.
                try {
                    if (extractor.f(input)) {
                        secondary = extractor
                        // input.v is set back to 0 after every attempt, whether it matched,
                        // declined or hit end of stream.
                        input.v = 0
                        break
                    }
                    sniffFailures.d(extractor.h())
                } catch (e: EOFException) {
                } catch (e: Throwable) {
                    x6.a_2.i(secondary != null || input.e == position)
                    input.v = 0
                    throw e
                }
                x6.a_2.i(secondary != null || input.e == position)
                input.v = 0
            }
            // When none matches, the message lists every extractor's name, joined by comma and
            // space. The exception also carries the failures collected from extractors that
            // declined.
            if (secondary == null) {
                val joiner = com.android.billingclient.api.a_2(", ", 1)
                val names = d0_2.t(ImmutableList.K(extractors), j7.b_2(0)).iterator()
                val builder = StringBuilder()
                joiner.a(builder, names)
                val message = "None of the available extractors (" + builder.toString() + ") could read the stream."
                val failures = sniffFailures.j()
                throw UnrecognizedInputFormatException(message, uri, failures)
            }
        } else {
            secondary = extractors[0]
        }
        (secondary as q7.n_2).i(output)
    }

    /** True when the observed value changed since this entry was created, or any parent entry did. */
    fun hasChanged(): Boolean {
        // Compares by identity against the value captured in the constructor. If they are equal,
        // it recurses up the parent chain, so the chain's length bounds the recursion depth.
        // Example: an unchanged entry whose parent's value changed returns true.
        if ((primary as x2_2<*>).value === holder) {
            val parent = secondary as TypefaceCacheEntry?
            if (parent == null || !parent.hasChanged()) {
                return false
            }
        }
        return true
    }

    /**
     * Rejects null at once, so buildContext reports a missing backendName only when this setter
     * was never called with a value.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        primary = backendName
    }

    fun updateCanvas(canvas: androidx.compose.ui.graphics.s_2) {
        (holder as i2.b_2).a.c = canvas
    }

    fun updateOffsets(density: j3.c_2) {
        (holder as i2.b_2).a.a = density
    }

    fun updateLayoutDirection(direction: LayoutDirection) {
        (holder as i2.b_2).a.b = direction
    }

    fun updateSize(size: Long) {
        (holder as i2.b_2).a.d = size
    }

    /**
     * Five-argument form whose parameter order is primary, secondary, holder; the flag is not
     * used.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, holder: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.holder = holder
    }

    /**
     * Leaves all three slots null; the flag is not used.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Telemetry role: holder starts at -1, so reportMethodInvocation logs its first record, and
     * secondary is the client the record is sent through.
     */
    constructor(context: Context, measurement: d1_2) {
        kind = 24
        holder = AtomicLong(-1L)
        val options = jg.l("measurement:api")
        val settings = com.google.android.gms.common.api.f_2.c
        val api = lg.b_2.k
        secondary = lg.b_2(context, null, api, options, settings)
        primary = measurement
    }

    constructor(activity: j0_2) {
        kind = 13
        holder = activity
    }

    /**
     * Wraps an existing call; its a() and f() results are converted once here, so later a() and
     * f() calls return these stored wrappers.
     */
    constructor(call: g0_2) {
        kind = 3
        primary = call
        secondary = st.b_2.c(call.a())
        holder = st.b_2.b(call.f())
    }

    /**
     * Frame buffer role: secondary is a plain lock object, primary a deque sized for three frames,
     * and holder the listener checked before eviction.
     */
    constructor(listener: rj.h_2) {
        kind = 19
        secondary = Any()
        primary = ArrayDeque<Any?>(3)
        holder = listener
    }

    /**
     * Kind 2 gets three weak-keyed maps; any other kind gets only a lock in holder, the layout
     * currentLocales expects.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                holder = WeakHashMap<Any?, Any?>()
                return
            }
            else -> {
                holder = ok.d_2()
                return
            }
        }
    }

    /**
     * Extractor role; holder and secondary stay null until prepareExtractor fills them.
     */
    constructor(extractorsFactory: q_2) {
        kind = 14
        primary = extractorsFactory
    }

    /**
     * primary is built with a reference to this instance while the constructor is still running.
     */
    constructor(drawContext: i2.b_2) {
        kind = 9
        holder = drawContext
        primary = com.otaliastudios.transcoder.internal.audio.c_2(this)
    }

    /**
     * Both wrappers are built from the call's current connection, each with -1 and true as
     * arguments.
     */
    constructor(call: a0.i_2) {
        kind = 4
        holder = call
        val connection = call.v as ft.f_2
        primary = et.e_2(call, connection.h().f(), -1L, true)
        secondary = f_2(call, connection.h().a(), -1L, true)
    }

    /**
     * Captures font.value now, so hasChanged can detect a later change by identity.
     */
    constructor(font: androidx.compose.ui.text.font.g0_2, parent: TypefaceCacheEntry?) {
        kind = 1
        primary = font
        secondary = parent
        holder = font.value
    }

    /**
     * Kind 11 checks both arguments for null before use and wraps the source in a rewinder that
     * shares the pool.
     */
    constructor(source: uc.j_2, parsers: ArrayList<zb.c_2>, arrayPool: n_2) {
        kind = 11
        uc.f_2.c(arrayPool, "Argument must not be null")
        secondary = arrayPool
        uc.f_2.c(parsers, "Argument must not be null")
        holder = parsers
        primary = com.bumptech.glide.load.data.h_2(source, arrayPool)
    }

    /**
     * Kind 12 runs the same checks but uses a different slot layout: pool in primary, parsers in
     * secondary, and a rewinder over the descriptor in holder.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<zb.c_2>, arrayPool: n_2) {
        kind = 12
        uc.f_2.c(arrayPool, "Argument must not be null")
        primary = arrayPool
        uc.f_2.c(parsers, "Argument must not be null")
        secondary = parsers
        holder = com.bumptech.glide.load.data.h_2(descriptor)
    }
}
