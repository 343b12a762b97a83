/*
 * Gathers many unrelated callbacks and helpers behind one field, target, which holds the object
 * every method works on. A constructor chooses that object, and each method casts it to the type
 * it needs: a client, camera preview, MKV extractor, drawing context, activity, latch, coroutine
 * continuation, future completer or analytics session component. Nothing else is shared, so an
 * instance only serves the methods that match how it was built. The two MKV parsers depend on
 * block state the extractor keeps between calls. The session methods depend on preferences kept by
 * the analytics runtime.
 */
package com.otaliastudios.transcoder.internal.audio

import adapter.ImageGridAdapter

import analytics.AnalyticsRuntime
import analytics.LogDispatcher
import analytics.SessionComponent
import analytics.TimeProvider

import android.app.ActivityManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.d0_2
import androidx.appcompat.widget.a4_2
import androidx.camera.core.impl.g0_2
import androidx.camera.core.impl.v_2
import androidx.camera.view.PreviewView.StreamState
import androidx.compose.foundation.pager.z_2
import androidx.compose.ui.graphics.i0_2
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.x0_2

import camera.SurfaceProvider
import camera.TransformationInfo
import camera.TransformationTask

import client.BaseClient
import client.ConnectionReportCallbacks

import color.ColorMapping

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.yalantis.ucrop.PictureMultiCuttingActivity
import com.yalantis.ucrop.UCropActivity

import compat.ContextExecutors

import crop.BitmapCropCallback

import defaults.DefaultSettingsTransform

import delegate.CallbackDelegate

import draw.DrawContext

import drawable.LazyDrawableResource

import engine.ImageResource

import executors.BackgroundExecutors

import extractor.EncryptionData
import extractor.MediaInput

import futures.FutureCallback

import host.PageHost

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

import listener.ItemClickListener

import location.LocationApi
import location.LocationClient
import location.LocationService
import location.ParcelHelper

import logging.Logger

import menu.MenuBinding

import mkv.MkvExtractor
import mkv.Track

import net.evvoro.evvoro.data.remote.api.EvvoroRouter
import net.evvoro.evvoro.presentation.ui.activity.NavigationAppCompatActivity

import options.LoadOptions

import org.json.JSONException
import org.json.JSONObject

import preview.CameraPreview
import preview.SurfaceViewImplementation
import preview.TextureViewImplementation

import quirk.DeviceQuirkList
import quirk.PreviewQuirk

import remote.ClientCall

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

import runnables.ObserverUpdateTask

import sdk.SdkContext

import selector.CameraHost

import settings.Settings
import settings.SettingsJsonTransform

import tasks.TaskSource

import themes.ThemeOverlays

import transcode.DrawableTranscoder

import transform.SettingsV3JsonTransform

import util.ParsableBytes

/**
 * Each interface method casts target afresh and caches nothing, so a target replaced through the
 * public field is used on the next call.
 */
class DelegatingCallback :
    ItemClickListener,
    ClientCall,
    FutureCallback,
    OnCompleteListener<Any?>,
    a4_2,
    ConnectionReportCallbacks,
    BitmapCropCallback,
    DrawableTranscoder,
    SurfaceProvider,
    Callback<Any?>,
    CallbackDelegate {

    /**
     * Set by whichever constructor ran and exposed to Java through JvmField. A method called on an
     * instance whose target has another type fails with ClassCastException. A null target makes
     * every non-nullable cast throw.
     */
    @JvmField
    var target: Any? = null

    /**
     * Wraps any object as given, including null.
     */
    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Wraps a client; onConnectionResult expects this form.
     */
    constructor(client: BaseClient) {
        target = client
    }

    // The kind selects which object this callback wraps.
    constructor(kind: Int) {
        // Kinds 3, 6, 17, 23 and 24 create an empty HashSet, HashMap, CopyOnWriteArrayList,
        // zero-length DoubleArray and a ParsableBytes of 10. Kind 26 stores null and 7 opens
        // preferences. Any other value, such as 0, gives the LinkedHashMap that obtainShortBuffer
        // needs.
        when (kind) {
            3 -> target = HashSet<Any?>()
            6 -> target = HashMap<Any?, Any?>()
            7 -> {
                // Mode 0 is Context.MODE_PRIVATE; the file is opened through the application
                // context that SdkContext returns.
                val sharedPreferences: SharedPreferences = SdkContext.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                target = sharedPreferences
            }
            17 -> target = CopyOnWriteArrayList<Any?>()
            23 -> target = DoubleArray(0)
            24 -> target = ParsableBytes(10)
            26 -> target = null
            else -> target = LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * Wraps an activity for applyTheme and applyThemeOverlay.
     */
    constructor(activity: NavigationAppCompatActivity) {
        target = activity
    }

    /**
     * Leaves target null; only a later assignment through the field makes any method usable.
     */
    constructor()

    /**
     * When y0() is true, the client requests its remote service with its own scopes and a null
     * first argument. Otherwise the result goes to the failure listener, and it is dropped
     * silently when none is registered.
     */
    override fun onConnectionResult(connectionResult: ConnectionResult) {
        val client = target as BaseClient
        if (connectionResult.y0()) {
            client.requestRemoteService(null, client.scopes())
            return
        }
        val connectionFailedListener = client.connectionFailedListener
        connectionFailedListener?.onConnectionFailed(connectionResult)
    }

    /**
     * Target must be a LocationApi, t a LocationClient and u a TaskSource. The TaskSource is
     * wrapped as a binder callback and sent, together with the API's tag, as transaction code 2 on
     * the client's service.
     */
    override fun accept(
        t: Any?,
        u: Any?,
    ) {
        val api = target as LocationApi
        val client: BaseClient = t as LocationClient
        val taskSource = u as TaskSource
        val callback = com.google.android.gms.internal.location.a_2(1, taskSource)
        val service: com.google.android.gms.internal.common.a_2 = client.service() as LocationService
        val tag = api.clientTag
        // The parcel from c() is written in order, binder first and tag second. A Parcel is read
        // back sequentially, so swapping the writes would misalign the reader.
        val parcel = service.c()
        ParcelHelper.CODE
        parcel.writeStrongBinder(callback)
        parcel.writeString(tag)
        service.e(2, parcel)
    }

    /**
     * The work must run on the main thread. Called from any other thread, the request is posted,
     * wrapped with this callback, to the main executor of the preview's context, and nothing else
     * happens on the calling thread.
     */
    override fun onSurfaceRequested(request: x0_2) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            Logger.debug(
                "PreviewView",
                "Surface requested by Preview.",
            )
            val camera = request.d as androidx.camera.camera2.internal.h_2
            val executor = ContextExecutors.mainExecutor((target as CameraPreview).context)
            val transformationListener = v_2(19, this, camera, request)
            // The listener and executor are stored, and j is read, inside one block synchronized
            // on request.b, so the read is consistent with the store.
            val transformationInfo = synchronized(request.b) {
                request.k = transformationListener
                request.l_2 = executor
                request.j as TransformationInfo?
            }
            // When j already held transformation info, a TransformationTask runs on the main
            // executor at once, so the listener gets that info without waiting for a later change.
            if (transformationInfo != null) {
                executor.execute(TransformationTask(transformationListener, transformationInfo, 1))
            }
            val previewView = target as CameraPreview
            val mode = previewView.implementationMode
            // The hardware level is read from the camera characteristics and cast to Int, so a
            // missing key fails the cast.
            val hardwareLevel = (request.d as androidx.camera.camera2.internal.h_2).y.characteristics
                .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int
            // The string round trip makes isLegacy true exactly when the level is 2.
            val isLegacy =
                (if (hardwareLevel == 2) "androidx.camera.camera2.legacy" else "androidx.camera.camera2")
                    .equals("androidx.camera.camera2.legacy")
            // hasQuirk is true whenever the device quirk list holds a PreviewQuirk entry.
            val hasQuirk = DeviceQuirkList.quirks.get(PreviewQuirk::class.java) != null

            // A texture view is used unless nothing requires one and the mode asks for a surface view.
            val useTextureView = if (!request.a && !isLegacy && !hasQuirk) {
                // Ordinal 0 gives a surface view and 1 a texture view; any other ordinal throws,
                // so a new implementation mode needs a branch here.
                when (mode.ordinal) {
                    0 -> false
                    1 -> true
                    else -> throw IllegalArgumentException(
                        "Invalid implementation mode: " + mode,
                    )
                }
            } else {
                true
            }
            val implementation: androidx.compose.runtime.a_2 =
                if (useTextureView) {
                    val owner = target as CameraPreview
                    // The texture-view implementation starts with surfaceDetached false and a
                    // fresh, empty pendingSurface reference.
                    TextureViewImplementation(
                        owner,
                        owner.transform,
                    ).apply {
                        surfaceDetached = false
                        pendingSurface = AtomicReference()
                    }
                } else {
                    val owner = target as CameraPreview
                    SurfaceViewImplementation(
                        owner,
                        owner.transform,
                    )
                }
            // Assigned before the stream info is built, because owner.implementation is read back
            // below as the controller.
            previewView.implementation = implementation

            val characteristics = camera.y
            val owner = target as CameraPreview
            val streamState = owner.streamState
            val controller = owner.implementation
            // The new z_2 gets a false a, the camera characteristics, the preview's stream state
            // and the implementation just installed.
            val streamInfo = z_2()
            streamInfo.a = false
            streamInfo.c = characteristics
            streamInfo.d = streamState
            streamInfo.i = controller
            // e is set from the stream state's d() under the monitor of streamInfo itself.
            synchronized(streamInfo) {
                streamInfo.e = streamState.d() as StreamState?
            }

            (target as CameraPreview).activeStreamObserver.set(streamInfo)

            val cameraInternal = camera.i
            val observerExecutor = ContextExecutors.mainExecutor((target as CameraPreview).context)
            @Suppress("UNCHECKED_CAST")
            val observers = cameraInternal.d as HashMap<Any?, Any?>

            // All map work happens under the map's own lock. An entry already stored for this key
            // has its a flag cleared, the new g0_2 replaces it, and a background
            // ObserverUpdateTask receives both the old entry, possibly null, and the new one.
            synchronized(observers) {
                val runningObserver = observers[streamInfo] as g0_2<*>?
                if (runningObserver != null) {
                    runningObserver.a.set(false)
                }

                val currentObserver = g0_2(observerExecutor, streamInfo)
                observers[streamInfo] = currentObserver
                BackgroundExecutors
                    .executor()
                    .execute(
                        ObserverUpdateTask(
                            2,
                            cameraInternal,
                            runningObserver,
                            currentObserver,
                        ),
                    )
            }

            (target as CameraPreview).implementation.u(
                request,
                v_2(
                    20,
                    this,
                    streamInfo,
                    camera,
                ),
            )
            return
        }
        ContextExecutors
            .mainExecutor((target as CameraPreview).context)
            .execute(
                com.skydoves.balloon.compose.a_2(25, this, request),
            )
    }

    /**
     * A null resource gives null. Any other resource is wrapped in a LazyDrawableResource with the
     * target Resources, and destination is never read.
     */
    override fun transform(x: ImageResource?, destination: LoadOptions?): ImageResource? {
        val resources = target as Resources
        return if (x == null) {
            null
        } else {
            LazyDrawableResource(resources, x)
        }
    }

    /**
     * Keeps one direct ShortBuffer per name in the target LinkedHashMap and reuses it while its
     * capacity covers frameCount. For example, a cached capacity of 1024 serves a request for 512
     * with limit 512, while a request for 2048 replaces it with a new 4096-byte buffer.
     */
    fun obtainShortBuffer(
        frameCount: Int,
        name: String,
    ): ShortBuffer {
        @Suppress("UNCHECKED_CAST")
        val buffers = target as LinkedHashMap<String, ShortBuffer>
        var buffer = buffers[name]
        if (buffer == null || buffer.capacity() < frameCount) {
            // Two bytes per short, in the platform's native byte order.
            buffer = ByteBuffer
                .allocateDirect(frameCount * 2)
                .order(ByteOrder.nativeOrder())
                .asShortBuffer()
        }
        // clear() resets the position to 0 before the limit is set, so a reused buffer never keeps
        // an old position or limit. The map entry is rewritten even when unchanged.
        buffer.clear().limit(frameCount)
        buffers[name] = buffer
        return buffer
    }

    /**
     * Reads a binary element of the given id and size from input. Ids 161 and 163 carry block
     * data, 165 carries extra block data, and a fixed set of ids fill track or seek fields; any
     * other id throws. Block parsing is a state machine on the extractor: state 0 reads the track
     * number, 1 reads the header and lacing, and 2 writes samples. Id 163 returns to state 0 at
     * the end, while 161 stays at 2, which 165 needs in order to read its data.
     */
    @Throws(ParserException::class)
    fun parseElement(
        id: Int,
        size: Int,
        input: MediaInput,
    ) {
        val extractor = target as MkvExtractor
        val varintReader = extractor.varintReader
        val tracks = extractor.tracks
        val seekEntryIdBytes = extractor.seekEntryIdBytes
        val scratch = extractor.scratch
        if (id == 161 || id == 163) {
            if (extractor.blockState == 0) {
                // The track number is an unsigned varint of up to 8 bytes. Its byte length is kept
                // because every later size in the block is measured after it.
                extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                extractor.blockTrackNumberLength = varintReader.lastLength
                // The duration is reset and the scratch emptied, so nothing from the previous
                // block carries into this one.
                extractor.blockDurationUs = -9223372036854775807L
                extractor.blockState = 1
                scratch.reset(0)
            }
            val track = tracks.get(extractor.blockTrackNumber) as Track?
            if (track == null) {
                input.skipFully(size - extractor.blockTrackNumberLength)
                extractor.blockState = 0
                return
            }
            Objects.requireNonNull(track.output)
            if (extractor.blockState == 1) {
                // Scratch now holds three header bytes: a 16-bit timecode in bytes 0 and 1, and
                // flags in byte 2. Bits 1 and 2 of the flags give the lacing; for example, flags
                // 0x06 give lacing 3, 0x04 give 2 and 0x02 give 1.
                extractor.readScratch(input, 3)
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                if (lacing == 0) {
                    // No lacing: the block holds a single sample.
                    extractor.blockSampleCount = 1
                    var sizes = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        // Reached only for an existing zero-length array, which is replaced by one
                        // of length 1.
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    extractor.blockSampleSizes = sizes
                    // The single sample fills what is left after the track number and the three
                    // header bytes. For example, size 1000 with a one-byte track number gives 996.
                    sizes[0] = size - extractor.blockTrackNumberLength - 3
                } else {
                    extractor.readScratch(input, 4)
                    // Byte 3 stores the sample count minus one, so 0x03 means four samples and the
                    // largest count is 256.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    extractor.blockSampleCount = sampleCount
                    var sizes = extractor.blockSampleSizes
                    // The size array is reused when it is long enough. Otherwise it grows to twice
                    // its length or to the sample count, whichever is larger, so entries past
                    // blockSampleCount may hold values from an earlier block.
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    extractor.blockSampleSizes = sizes
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of bytes ended by one below 255.
                            var sampleIndex = 0
                            var totalSize = 0
                            // headerSize counts the scratch bytes consumed so far, starting after
                            // the four fixed header bytes; each readScratch call extends scratch
                            // to that many bytes.
                            var headerSize = 4
                            while (sampleIndex < extractor.blockSampleCount - 1) {
                                extractor.blockSampleSizes[sampleIndex] = 0
                                while (true) {
                                    val next = headerSize + 1
                                    extractor.readScratch(input, next)
                                    val byteValue = scratch.data[headerSize].toInt() and 0xff
                                    // Bytes are added until one is below 255. For example, 255
                                    // then 10 give a sample of 265 and consume two bytes, while a
                                    // lone 0 gives an empty sample.
                                    extractor.blockSampleSizes[sampleIndex] += byteValue
                                    val sampleSize = extractor.blockSampleSizes[sampleIndex]
                                    if (byteValue != 255) {
                                        totalSize += sampleSize
                                        sampleIndex++
                                        headerSize = next
                                        break
                                    }
                                    headerSize = next
                                }
                            }
                            // The last sample takes the remainder. For example, size 1000, a
                            // one-byte track number, headerSize 7 and 400 bytes in earlier samples
                            // leave 592.
                            extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                                size - extractor.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            if (lacing != 3) {
                                throw ParserException.a(null, "Unexpected lacing value: $lacing")
                            }
                            // EBML lacing: sizes after the first are signed varint differences.
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            while (sampleIndex < extractor.blockSampleCount - 1) {
                                extractor.blockSampleSizes[sampleIndex] = 0
                                var position = headerSize + 1
                                extractor.readScratch(input, position)
                                // A first byte of 0 has no marker bit, so the varint length cannot
                                // be found.
                                if (scratch.data[headerSize].toInt() == 0) {
                                    throw ParserException.a(null, "No valid varint length mask found")
                                }
                                var lengthIndex = 0
                                var end = position
                                var readValue = 0L
                                while (lengthIndex < 8) {
                                    // The position of the first set bit, scanning from the top,
                                    // gives the number of extra bytes. For example, 0x81 is a
                                    // one-byte value of 1, and 0x40 0x02 is a two-byte value of 2
                                    // once the marker bit is masked off.
                                    val mask = 1 shl (7 - lengthIndex)
                                    if ((scratch.data[headerSize].toInt() and mask) == 0) {
                                        lengthIndex++
                                        continue
                                    }
                                    end = position + lengthIndex
                                    extractor.readScratch(input, end)
                                    readValue = (scratch.data[headerSize].toInt() and 0xff and mask.inv()).toLong()
                                    while (position < end) {
                                        readValue = (readValue shl 8) or (scratch.data[position].toInt() and 0xff).toLong()
                                        position++
                                    }
                                    if (sampleIndex > 0) {
                                        // Sizes after the first are signed differences, so a bias
                                        // is subtracted. For a one-byte value the bias is 63: 0xBF
                                        // means 0, the same size as before, and 0x80 means -63.
                                        readValue -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // Values outside the Int range are rejected before the narrowing
                                // conversion below.
                                if (readValue < -2147483648L || readValue > 2147483647L) {
                                    throw ParserException.a(null, "EBML lacing sample size out of range.")
                                }
                                var sampleSize = readValue.toInt()
                                val sampleSizes = extractor.blockSampleSizes
                                if (sampleIndex != 0) {
                                    // Each difference is added to the previous sample's size; for
                                    // example, sizes 500 and 490 are coded as 500 then -10.
                                    sampleSize += sampleSizes[sampleIndex - 1]
                                }
                                sampleSizes[sampleIndex] = sampleSize
                                totalSize += sampleSize
                                sampleIndex++
                                headerSize = end
                            }
                            // As with Xiph lacing, the final sample is whatever the element size
                            // leaves after the laced sizes and the header bytes.
                            extractor.blockSampleSizes[extractor.blockSampleCount - 1] =
                                size - extractor.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing: all samples share the same size.
                        val sampleSize = size - extractor.blockTrackNumberLength - 4
                        val count = extractor.blockSampleCount
                        // Integer division drops any remainder. For example, 997 payload bytes
                        // over four samples give 249 each, and a count of 1 takes the whole
                        // payload.
                        Arrays.fill(sizes, 0, count, sampleSize / count)
                    }
                }
                val header = scratch.data
                // The high byte is not masked, so the timecode is a signed 16-bit offset. For
                // example, bytes 0xFF 0xFE give -2, placing the block before the cluster time.
                val timecodeHigh = header[0].toInt() shl 8
                val timecode = (header[1].toInt() and 0xff) or timecodeHigh
                val clusterTimeUs = extractor.clusterTimecodeUs
                // Block time is the scaled relative timecode plus the cluster time in
                // microseconds.
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode.toLong()) + clusterTimeUs
                // Flags become 1 when the track type is 2, or when the element is 163 and the top
                // bit of byte 2 is set. Every other case gives 0.
                extractor.blockFlags =
                    if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                // State 2 with index 0 makes the sample loops below start from the first sample.
                extractor.blockState = 2
                extractor.blockSampleIndex = 0
            }
            // For id 163, each sample is written and committed at once. Sample i is stamped with
            // blockTime plus i times defaultSampleDurationNs divided by 1000; for example, i = 2
            // with 20,000,000 ns adds 40,000 µs. The state then returns to 0 for the next block.
            if (id == 163) {
                while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                    val sampleIndex = extractor.blockSampleIndex
                    val sampleSize = extractor.writeSampleData(input, track, extractor.blockSampleSizes[sampleIndex], false)
                    val blockTime = extractor.blockTimeUs
                    extractor.commitSampleToOutput(
                        track,
                        extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTime,
                        extractor.blockFlags,
                        sampleSize,
                        0,
                    )
                    extractor.blockSampleIndex++
                }
                extractor.blockState = 0
                return
            }
            while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                val sampleIndex = extractor.blockSampleIndex
                val sampleSizes = extractor.blockSampleSizes
                // For id 161, samples are only written, with the last argument true, and the
                // returned sizes replace the laced sizes. Nothing is committed here, and
                // blockState stays 2.
                sampleSizes[sampleIndex] = extractor.writeSampleData(input, track, sampleSizes[sampleIndex], true)
                extractor.blockSampleIndex++
            }
            return
        }
        // Ids other than 165 fill track, encryption or seek state. The track fields first check
        // that a track entry is open.
        if (id != 165) {
            when (id) {
                16877 -> {
                    extractor.assertInTrackEntry(id)
                    val track = extractor.currentTrack
                    val addIdType = track.blockAddIdType
                    // Config bytes are kept only for the two listed blockAddIdType values; for any
                    // other type the payload is skipped.
                    if (addIdType != 1685485123 && addIdType != 1685480259) {
                        input.skipFully(size)
                        return
                    }
                    val configBytes = ByteArray(size)
                    track.dolbyVisionConfigBytes = configBytes
                    input.readFully(configBytes, 0, size)
                }

                16981 -> {
                    extractor.assertInTrackEntry(id)
                    val strippedBytes = ByteArray(size)
                    extractor.currentTrack.sampleStrippedBytes = strippedBytes
                    input.readFully(strippedBytes, 0, size)
                }

                18402 -> {
                    // Here the bytes are read before the track-entry check, unlike the other track
                    // fields. They are stored in an EncryptionData with the further arguments 1, 0
                    // and 0.
                    val keyId = ByteArray(size)
                    input.readFully(keyId, 0, size)
                    extractor.assertInTrackEntry(id)
                    extractor.currentTrack.cryptoData = EncryptionData(keyId, 1, 0, 0)
                }

                21419 -> {
                    // Up to four bytes are right-aligned in a zeroed four-byte buffer and read
                    // big-endian; for example, size 2 with bytes 0x12 0x34 gives 0x1234. The
                    // offset 4 - size assumes a size of at most 4.
                    Arrays.fill(seekEntryIdBytes.data, 0.toByte())
                    input.readFully(seekEntryIdBytes.data, 4 - size, size)
                    seekEntryIdBytes.setPosition(0)
                    extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
                }

                25506 -> {
                    extractor.assertInTrackEntry(id)
                    val codecPrivate = ByteArray(size)
                    extractor.currentTrack.codecPrivate = codecPrivate
                    input.readFully(codecPrivate, 0, size)
                }

                30322 -> {
                    extractor.assertInTrackEntry(id)
                    val projectionData = ByteArray(size)
                    extractor.currentTrack.projectionData = projectionData
                    input.readFully(projectionData, 0, size)
                }

                else -> throw ParserException.a(null, "Unexpected id: $id")
            }
            return
        }
        // Data for 165 is read only while a block is in state 2. For a track with codec id V_VP9
        // and additional id 4, the data is kept in blockAdditionalData; otherwise it is skipped.
        // The track lookup is asserted non-null.
        if (extractor.blockState == 2) {
            val track = tracks.get(extractor.blockTrackNumber) as Track?
            val additionalId = extractor.blockAdditionalId
            val additionalData = extractor.blockAdditionalData
            if (additionalId == 4 && "V_VP9" == track!!.codecId) {
                additionalData.reset(size)
                input.readFully(additionalData.data, 0, size)
                return
            }
            input.skipFully(size)
        }
    }

    /**
     * Shrinks the width by translateX plus translateWidth and the height by translateY plus
     * translateHeight, then calls q with translateX and translateY. Sizes are longs packing two
     * float bit patterns, width in the high 32 bits and height in the low 32. For example, width
     * 100 with translateX 10 and translateWidth 20 leaves 70.
     */
    fun updateBounds(
        translateX: Float,
        translateY: Float,
        translateWidth: Float,
        translateHeight: Float,
    ) {
        val drawContext = target as DrawContext
        val transform = drawContext.currentTransform()
        val right = Float.fromBits((drawContext.currentSize() shr 32).toInt()) - (translateWidth + translateX)
        val bottom = Float.fromBits((drawContext.currentSize() and 0xFFFFFFFFL).toInt()) - (translateHeight + translateY)
        // The two floats are repacked as raw bits. The low half is masked so that the sign
        // extension of a negative height cannot overwrite the width.
        val size = ((right.toRawBits().toLong()) shl 32) or
            ((bottom.toRawBits().toLong()) and 0xFFFFFFFFL)
        // The check fails for a negative width or height, and also for NaN, since NaN >= 0 is
        // false; i0_2.a then receives the message.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0f && Float.fromBits((size and 0xFFFFFFFFL).toInt()) >= 0f)) {
            i0_2.a(
                "Width and height must be greater than or equal to zero",
            )
        }
        // The size is updated before q runs with the translation.
        drawContext.updateSize(size)
        transform.q(translateX, translateY)
    }

    /**
     * Resolves theme attributes on the target activity. When the second attribute resolves, its
     * resource id is applied through ThemeOverlays. The third attribute is resolved into the same
     * TypedValue before applyThemeOverlay, which resolves an attribute of its own.
     */
    fun applyTheme() {
        val typedValue = TypedValue()
        val activity: Context = target as NavigationAppCompatActivity
        val theme = activity.theme
        theme.resolveAttribute(2130970525, typedValue, true)
        if (theme.resolveAttribute(2130970523, typedValue, true)) {
            ThemeOverlays.apply(activity, typedValue.resourceId)
        }
        theme.resolveAttribute(2130970149, typedValue, true)
        applyThemeOverlay(theme, typedValue)
    }

    /**
     * Handles integer elements. Two content-encoding ids, the compression and encryption algorithm
     * ids, the cipher mode and two version ids throw ParserException for unsupported values. The
     * other ids copy the value into track, block, cue or seek state, and unknown ids are ignored.
     */
    @Throws(ParserException::class)
    fun parseLongElement(
        id: Int,
        value: Long,
    ) {
        val extractor = target as MkvExtractor
        // Id 20529 accepts only 0 and id 20530 only 1; both return without storing anything.
        if (id == 20529) {
            if (value != 0L) {
                throw ParserException.a(null, "ContentEncodingOrder $value not supported")
            }
            return
        }
        if (id == 20530) {
            if (value != 1L) {
                throw ParserException.a(null, "ContentEncodingScope $value not supported")
            }
            return
        }
        when (id) {
            131 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.type = value.toInt()
            }

            136 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }

            // Block durations, cue times and cluster times pass through scaleTimecodeToUs before
            // being stored, while blockAdditionalId and the discard padding are stored raw.
            155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)

            159 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }

            179 -> {
                extractor.assertInCues(id)
                // Cue times must appear inside cues. Each one is appended, so the list follows
                // file order.
                extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value))
            }

            186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }

            215 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }

            231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)

            238 -> extractor.blockAdditionalId = value.toInt()

            // Only the first cluster position of a cue point is kept; later ones are ignored until
            // the flag is cleared.
            241 -> if (!extractor.seenClusterPositionForCurrentCuePoint) {
                extractor.assertInCues(id)
                extractor.cueClusterPositions.add(value)
                extractor.seenClusterPositionForCurrentCuePoint = true
            }

            // The value is ignored; the presence of the element alone sets the flag.
            251 -> extractor.blockHasReferenceBlock = true

            16871 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> {
                if (value != 3L) {
                    throw ParserException.a(null, "ContentCompAlgo $value not supported")
                }
            }

            17029 -> {
                // Versions 1 and 2 are accepted; 0 or 3 throw.
                if (value < 1L || value > 2L) {
                    throw ParserException.a(null, "DocTypeReadVersion $value not supported")
                }
            }

            17143 -> {
                if (value != 1L) {
                    throw ParserException.a(null, "EBMLReadVersion $value not supported")
                }
            }

            18401 -> {
                if (value != 5L) {
                    throw ParserException.a(null, "ContentEncAlgo $value not supported")
                }
            }

            18408 -> {
                if (value != 1L) {
                    throw ParserException.a(null, "AESSettingsCipherMode $value not supported")
                }
            }

            // The seek position is stored as an absolute offset. For example, value 100 with the
            // segment content at 4,000 gives 4,100.
            21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition

            21432 -> {
                // Only 0, 1, 3 and 15 are mapped, to 0, 2, 1 and 3; any other value leaves
                // stereoMode unchanged.
                val stereoMode = value.toInt()
                extractor.assertInTrackEntry(id)
                when (stereoMode) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }

            21680 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }

            21938 -> {
                extractor.assertInTrackEntry(id)
                val track = extractor.currentTrack
                track.hasColorInfo = true
                // This id also sets hasColorInfo, as 21947 does.
                track.bitsPerChannel = value.toInt()
            }

            21998 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }

            22203 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }

            30114 -> extractor.blockGroupDiscardPaddingNs = value

            30321 -> {
                extractor.assertInTrackEntry(id)
                // Values 0 to 3 are copied as they are; any other value leaves projectionType
                // unchanged.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }

            2352003 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }

            2807729 -> extractor.timecodeScale = value

            21945 -> {
                extractor.assertInTrackEntry(id)
                val range = value.toInt()
                // Range 1 becomes 2 and range 2 becomes 1; other values leave colorRange
                // unchanged.
                if (range == 1) {
                    extractor.currentTrack.colorRange = 2
                } else if (range == 2) {
                    extractor.currentTrack.colorRange = 1
                }
            }

            21946 -> {
                extractor.assertInTrackEntry(id)
                // A mapped result of -1 leaves the track's transfer unchanged.
                val transferId = ColorMapping.toColorTransfer(value.toInt())
                if (transferId != -1) {
                    extractor.currentTrack.colorTransfer = transferId
                }
            }

            21947 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
                // hasColorInfo is already set even when the mapping returns -1 and colorSpace is
                // left unchanged.
                val colorSpace = ColorMapping.toColorSpace(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
        }
    }

    /**
     * Version 3 uses the V3 transform. Any other version, newer ones included, is logged as an
     * error and falls back to DefaultSettingsTransform(18). Target must be the TimeProvider passed
     * to buildFromJson, and a missing settings_version throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseSettings(settingsJson: JSONObject): Settings {
        val version = settingsJson.getInt("settings_version")
        val transform: SettingsJsonTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null,
            )
            transform = DefaultSettingsTransform(18)
        } else {
            transform = SettingsV3JsonTransform()
        }
        return transform.buildFromJson(target as TimeProvider, settingsJson)
    }

    /**
     * pivotX packs a point as two float bit patterns, x high and y low. The call to c with the
     * angle runs between q with that point and q with its negation.
     */
    fun rotateAround(
        deltaRotation: Float,
        pivotX: Long,
    ) {
        val transform = (target as DrawContext).currentTransform()
        val sx = Float.fromBits((pivotX shr 32).toInt())
        val sy = Float.fromBits((pivotX and 0xFFFFFFFFL).toInt())
        transform.q(sx, sy)
        transform.c(deltaRotation)
        transform.q(-sx, -sy)
    }

    /**
     * Uses the same bracketing as rotateAround with b in the middle: matrix packs the point, and
     * pivotX and pivotY go to b.
     */
    fun translateAround(
        pivotX: Float,
        pivotY: Float,
        matrix: Long,
    ) {
        val transform = (target as DrawContext).currentTransform()
        val sx = Float.fromBits((matrix shr 32).toInt())
        val sy = Float.fromBits((matrix and 0xFFFFFFFFL).toInt())
        transform.q(sx, sy)
        transform.b(pivotX, pivotY)
        transform.q(-sx, -sy)
    }

    /**
     * Sets the activity's theme only when the attribute resolves to a non-zero resource id; 0
     * names no resource, so setTheme is skipped.
     */
    fun applyThemeOverlay(currentTheme: Resources.Theme, typedValue: TypedValue) {
        if (currentTheme.resolveAttribute(2130969979, typedValue, true)) {
            val tabletOverlayResId = typedValue.resourceId
            if (tabletOverlayResId != 0) {
                (target as NavigationAppCompatActivity).setTheme(tabletOverlayResId)
            }
        }
    }

    /**
     * Calls q on the current transform with x and y, without the bracketing that rotateAround
     * uses.
     */
    fun translatePoint(
        x: Float,
        y: Float,
    ) {
        (target as DrawContext).currentTransform().q(x, y)
    }

    /**
     * Runs on the worker thread. If the stored session has expired at the current time, the
     * session is marked pending. When the process importance is 100, which the log reports as
     * foreground, a session starts immediately; otherwise pending stays set for
     * checkSessionTimeout to act on.
     */
    fun checkForegroundSession() {
        val component = target as SessionComponent
        component.checkOnWorkerThread()
        val runtime = component.runtime as AnalyticsRuntime
        val preferences = runtime.preferences
        AnalyticsRuntime.checkInitialized(preferences)
        val clock = runtime.clock
        Objects.requireNonNull(clock)
        if (preferences.isSessionExpired(System.currentTimeMillis())) {
            val currentPreferences = runtime.preferences
            AnalyticsRuntime.checkInitialized(currentPreferences)
            currentPreferences.sessionPending.set(true)
            // getMyMemoryState fills the info for this process.
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                val logger = runtime.logger
                AnalyticsRuntime.checkReady(logger)
                logger.debugLog.log("Detected application was in foreground")
                Objects.requireNonNull(clock)
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Chooses a logger stream from the tag and the two flags, then logs with as many arguments as
     * are given.
     */
    fun logEvent(
        tag: Int,
        message: String,
        arguments: List<*>,
        shouldSplitMessage: Boolean,
        isSystemAddedOrRemoved: Boolean,
    ) {
        val dispatcher: androidx.compose.foundation.lazy.layout.f0_2 = target as LogDispatcher
        val logger = (dispatcher.c as AnalyticsRuntime).logger
        AnalyticsRuntime.checkReady(logger)
        // Tag 1 is verbose, 2 is error, 4 is debug and 5 is warning; any other tag, including 3,
        // is info. For tags 2 and 5, a true first flag picks the service stream; otherwise a false
        // second flag picks the internal stream, and a true one the plain stream. For example, tag
        // 2 with both flags false gives internalErrorLog.
        val stream = when (tag - 1) {
            0 -> logger.verboseLog
            1 -> if (shouldSplitMessage) {
                logger.serviceErrorLog
            } else if (!isSystemAddedOrRemoved) {
                logger.internalErrorLog
            } else {
                logger.errorLog
            }
            3 -> logger.debugLog
            4 -> if (shouldSplitMessage) {
                logger.serviceWarningLog
            } else if (!isSystemAddedOrRemoved) {
                logger.internalWarningLog
            } else {
                logger.warningLog
            }
            else -> logger.infoLog
        }
        // One to three arguments use the matching overload. Zero, or four or more, log the message
        // alone and drop the arguments.
        when (arguments.size) {
            1 -> stream.logWithArg(arguments[0], message)
            2 -> stream.logWithTwoArgs(arguments[0], arguments[1], message)
            3 -> stream.logWithThreeArgs(message, arguments[0], arguments[1], arguments[2])
            else -> stream.log(message)
        }
    }

    /**
     * Passes the crop result, with the view's target aspect ratio, to p. The screen then closes
     * unless the activity is a PictureMultiCuttingActivity, which stays open.
     */
    override fun onBitmapCropped(uri: Uri?, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        val activity = target as UCropActivity
        activity.p(uri, activity.o0.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight)
        if (activity is PictureMultiCuttingActivity) return
        activity.onBackPressed()
    }

    /**
     * Counts the latch down whatever the task's outcome, so a waiting thread resumes on both
     * success and failure.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }

    /**
     * The error goes to o before the activity backs out.
     */
    override fun onCropFailure(e: Throwable) {
        val activity = target as UCropActivity
        activity.o(e)
        activity.onBackPressed()
    }

    /**
     * Resumes the coroutine continuation with the throwable. A continuation can be resumed only
     * once, and onResponse resumes the same one.
     */
    override fun onFailure(
        call: Call<Any?>,
        t: Throwable,
    ) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as kotlinx.coroutines.k<Any?>
        continuation.resumeWith(Result.failure(t))
    }

    /**
     * Forwards the clicked view to the adapter's host, which must be a CameraHost.
     */
    override fun onItemClick(view: View, position: Int) {
        ((target as ImageGridAdapter).host as CameraHost).clickCamera(view)
    }

    /**
     * Always consumes the click. With no binding nothing happens; the home item backs out through
     * the controller's PageHost, and any other item goes to t.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val binding = (target as com.obvarex.alarmscheduler.storage.d_2).i as MenuBinding?
        if (binding != null) {
            val controller = binding.controller as d0_2
            if (item.itemId == android.R.id.home) {
                (controller.c as PageHost).onBackPressed()
            } else {
                controller.t(item)
            }
        }
        return true
    }

    /**
     * A successful response with a body resumes with that body. A successful response with a null
     * body resumes with KotlinNullPointerException, naming the router interface and the method
     * called from the request's Invocation tag. Any unsuccessful response resumes with
     * HttpException.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as kotlinx.coroutines.k<Any?>
        if (response.a.isSuccessful) {
            val body = response.b
            if (body == null) {
                val request = call.request()
                val invocationType = Invocation::class
                // The Invocation tag is asserted present, so a request built without one throws
                // here.
                val invocation = invocationType.java.cast(request.tags.find(invocationType))
                val method = invocation!!.b
                val exception = KotlinNullPointerException(
                    "Response from " + EvvoroRouter::class.java.name + "." + method.name +
                        " was null but response body type was declared as non-null",
                )
                continuation.resumeWith(Result.failure(exception))
                return
            }
            continuation.resumeWith(Result.success(body))
            return
        }
        continuation.resumeWith(Result.failure(HttpException(response)))
    }

    /**
     * The result goes to the completer's b; any Throwable thrown there is passed to d instead of
     * escaping.
     */
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val completer = target as androidx.concurrent.futures.h_2<Any?>
        try {
            completer.b(result)
        } catch (@Suppress("TooGenericExceptionCaught") t: Throwable) {
            completer.d(t)
        }
    }

    /**
     * An expired session is marked pending and its tracker is reset. The activity time is then
     * always recorded, and a pending session, whether just marked or left from earlier, starts at
     * the given time.
     */
    fun checkSessionTimeout(timestampMillis: Long) {
        val component = target as SessionComponent
        component.checkOnWorkerThread()
        component.checkInitialized()
        val runtime = component.runtime as AnalyticsRuntime
        val preferences = runtime.preferences
        AnalyticsRuntime.checkInitialized(preferences)
        if (preferences.isSessionExpired(timestampMillis)) {
            AnalyticsRuntime.checkInitialized(preferences)
            preferences.sessionPending.set(true)
            runtime.sessionTracker().reset()
        }
        AnalyticsRuntime.checkInitialized(preferences)
        // Recorded after the expiry check, so the check runs against the previously stored state.
        preferences.lastActivityTime.put(timestampMillis)
        if (preferences.sessionPending.get()) {
            startSession(timestampMillis)
        }
    }

    /**
     * Does nothing when the runtime is disabled. Otherwise it records the activity time, logs the
     * elapsed realtime, and uses the timestamp in whole seconds as the session id; for example,
     * 5,500 ms gives 5.
     */
    fun startSession(timestampMillis: Long) {
        val component = target as SessionComponent
        component.checkOnWorkerThread()
        val runtime = component.runtime as AnalyticsRuntime
        if (runtime.isEnabled()) {
            val preferences = runtime.preferences
            AnalyticsRuntime.checkInitialized(preferences)
            preferences.lastActivityTime.put(timestampMillis)
            Objects.requireNonNull(runtime.clock)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = runtime.logger
            AnalyticsRuntime.checkReady(logger)
            logger.debugLog.logWithArg(elapsedRealtime, "Session started, time")
            val sessionId = timestampMillis / 1000L
            val boxedSessionId: Long? = sessionId
            val events = runtime.events
            AnalyticsRuntime.checkActive(events)
            // M receives the id under the name _sid before the id is saved and pending is cleared;
            // J then receives an _s bundle holding the same id.
            events.M(timestampMillis, boxedSessionId, "auto", "_sid")
            AnalyticsRuntime.checkInitialized(preferences)
            preferences.lastSessionId.put(sessionId)
            preferences.sessionPending.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            AnalyticsRuntime.checkActive(events)
            events.J(timestampMillis, bundle, "auto", "_s")
            val referrer = preferences.referrer.read()
            // The _ssr bundle is sent only for a non-empty stored referrer; both null and empty
            // skip it.
            if (!TextUtils.isEmpty(referrer)) {
                val referrerBundle = Bundle()
                referrerBundle.putString("_ffr", referrer)
                AnalyticsRuntime.checkActive(events)
                events.J(timestampMillis, referrerBundle, "auto", "_ssr")
            }
        }
    }

    /**
     * Passes the throwable straight to the completer's d.
     */
    override fun onFailure(t: Throwable) {
        @Suppress("UNCHECKED_CAST")
        (target as androidx.concurrent.futures.h_2<Any?>).d(t)
    }
}
