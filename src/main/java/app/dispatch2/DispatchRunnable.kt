/*
 * Packs many small deferred tasks into one Runnable. The integer kind picks the branch run()
 * takes, and target and argument are cast to the types that branch expects. The branches cover
 * camera image post-processing and saving, audio encoding during video recording, playback metric
 * reporting, messaging task completion, app event retries, billing price updates, map lifecycle,
 * battery, movement and render forwarding, and a tooltip call. An instance keeps no state of its
 * own; each branch reads and writes only the objects it was given, and some branches take those
 * objects' locks. Callers must pair each kind with the right value types, because a mismatch fails
 * only when run() executes.
 */
package app.dispatch2

import android.media.MediaCodec
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.`ImageSaver$SaveError`
import androidx.camera.core.impl.c0_2
import androidx.compose.ui.node.n1_2
import androidx.media3.exoplayer.x0_2
import app.utils.b0_2
import app.utils.d0_2
import app.utils.g0_2
import app.utils.h1_2
import app.utils.i0_2
import app.utils.j0_2
import app.utils.p0_2
import app.utils.r0_2
import app.utils.s_2
import app.utils.v0_2
import app.utils.w0_2
import com.facebook.login.r_2
import com.google.android.gms.internal.measurement.c4
import com.google.android.gms.internal.play_billing.n2_2
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.o_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleState
import com.mapbox.common.LifecycleUtils
import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.mapbox.common.movement.AndroidMovementMonitor
import com.mapbox.maps.renderer.MapboxRenderThread
import com.mapbox.maps.renderer.RenderEvent
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore
import com.skydoves.balloon.Balloon
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

/**
 * kind is fixed at construction and picks exactly one branch in run(). target and argument are
 * held untyped, so each kind must get the right pair: for example, kind 9 needs an r0_2 target and
 * an optional completer. A wrong pairing throws ClassCastException only when run() executes.
 */
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    @Override
    override fun run() {
        // Kinds 0 to 28 have their own branches. Every other value, negatives included, falls to
        // the last branch and is handled as a Balloon call.
        when (kind) {
            // Kinds 0 and 1 pass a metrics object or a state event to static handlers on the
            // b7.j_2 target.
            0 -> b7.j_2.b(target as b7.j_2, argument as PlaybackMetrics)
            1 -> b7.j_2.e(target as b7.j_2, argument as PlaybackStateEvent)
            2 -> {
                val observer = target as c4
                val observable = argument as c0_2
                // The observable registers the c4 observer through f. Kinds 7 and 10 make the same
                // call with other observer types.
                observable.f(observer)
            }
            3 -> {
                val pipeline = target as s_2
                val image = argument as g0_2
                // The closed flag i is read under lock h, so the check agrees with any writer that
                // holds the same lock. A closed pipeline skips processing but still reaches the
                // cleanup below.
                val closed = synchronized(pipeline.h) { pipeline.i }
                if (!closed) {
                    val size = Size(image.getWidth(), image.getHeight())
                    // If g was already consumed by an earlier run, this non-null assertion throws
                    // NullPointerException before any work is done.
                    pipeline.g!!
                    // Only the first key of the map is used, and its Int value becomes the single
                    // stage id. An empty map makes next() throw NoSuchElementException.
                    val key = pipeline.g.a().a.keys.iterator().next() as String
                    val stageId = (pipeline.g.a().a[key] as Int?)!!
                    val processedImage = v0_2(image, size, pipeline.g)
                    // g is cleared once processedImage holds its data, so each stored value feeds
                    // at most one processed image.
                    pipeline.g = null
                    val bundle = w0_2(Collections.singletonList(stageId), key)
                    bundle.c(processedImage)
                    // A failure in the downstream step is only logged. The busy flag is still
                    // cleared below.
                    try {
                        pipeline.b.d(bundle)
                    } catch (e: Exception) {
                        np.a_2.e("CaptureProcessorPipeline", "Post processing image failed! " + e.message)
                    }
                }
                // j is cleared under the same lock as i, and e() then runs on every path, whether
                // the pipeline was closed or processing threw.
                synchronized(pipeline.h) {
                    pipeline.j = false
                }
                pipeline.e()
            }
            4 -> {
                val imageCapture = target as androidx.camera.core.c_2
                val callbackHolder = argument as n1_2
                // Error code 4 is reported with the capture's string form in the message and no
                // cause. It goes straight to the holder's d0_2 callback on the current thread.
                val error = ImageCaptureException(4, "Not bound to a valid Camera [$imageCapture]", null)
                (callbackHolder.e as d0_2).onError(error)
            }
            5 -> {
                val request = target as b0_2
                val image = argument as v0_2
                val callbackHolder = request.e
                val imageCapture = callbackHolder.f as androidx.camera.core.c_2
                // The save work is not done here. An i0_2 built from the image, the holder's
                // fields and image.S().b() is handed to the capture's executor n, so this runnable
                // returns at once.
                imageCapture.n.execute(
                    i0_2(
                        image,
                        callbackHolder.b as h1_2,
                        image.S().b(),
                        callbackHolder.a,
                        callbackHolder.c as Executor,
                        imageCapture.G,
                        callbackHolder.d as cb.b_2
                    )
                )
            }
            6 -> {
                val saver = target as i0_2
                val tempFile = argument as File
                // stays FILE_IO_FAILED unless the file was moved without error
                var error: `ImageSaver$SaveError`? = `ImageSaver$SaveError`.FILE_IO_FAILED
                val options = saver.e
                var uri: Uri? = null
                var message: String? = null
                var exception: Exception? = null
                try {
                    // A null destination counts as success with no Uri: error, message and uri all
                    // become null, and the success path below runs.
                    val destination = options.c as File?
                    if (destination != null) {
                        // An existing destination is deleted first so the rename does not meet an
                        // old file. A failed delete is not checked and shows up only as a failed
                        // rename.
                        if (destination.exists()) {
                            destination.delete()
                        }
                        val renameError: `ImageSaver$SaveError`?
                        if (!tempFile.renameTo(destination)) {
                            message = "Failed to rename file."
                            renameError = error
                        } else {
                            message = null
                            renameError = null
                        }
                        uri = Uri.fromFile(destination)
                        error = renameError
                    } else {
                        uri = null
                        message = null
                        error = null
                    }
                    exception = null
                } catch (e: IOException) {
                    exception = e
                    message = "Failed to write destination file."
                } catch (e: IllegalArgumentException) {
                    exception = e
                    message = "Failed to write destination file."
                } finally {
                    // The temporary file is always deleted. After a successful rename it no longer
                    // exists at the old path, so this delete then does nothing.
                    tempFile.delete()
                }
                // Failures go to saver.b on this thread. Success posts a9.e_2 with the Uri to the
                // saver's executor i.
                if (error != null) {
                    saver.b(error, message, exception)
                } else {
                    try {
                        // If the executor refuses the task, the saved-image callback is skipped
                        // and only logged, and the file stays at its destination.
                        saver.i.execute(a9.e_2(saver, uri))
                    } catch (e: RejectedExecutionException) {
                        np.a_2.e(
                            "ImageSaver",
                            "Application executor rejected executing OnImageSavedCallback.onImageSaved callback. Skipping."
                        )
                    }
                }
            }
            7 -> {
                val observer = target as j0_2
                val observable = argument as c0_2
                observable.f(observer)
            }
            8 -> (target as p0_2).b(argument as x0_2)
            9 -> {
                val surface = target as r0_2
                val completer = argument as androidx.concurrent.futures.h_2<Any?>?
                surface.a()
                // The completer is optional. When present, it is completed with null only after
                // surface.a() has returned.
                completer?.b(null)
            }
            10 -> {
                val holder = target as uu.h_2
                (argument as c0_2).f(holder.c as r0_2)
            }
            11 -> {
                val videoCapture = target as androidx.camera.core.h_2
                val errorHandler = argument as h1_2
                var endOfStream = false
                var lastTimestamp = 0L
                // The loop runs until an end-of-stream output is seen or J is false. If J is
                // already false at entry, no audio is encoded and control goes straight to the
                // shutdown steps.
                while (!endOfStream && videoCapture.J) {
                    // A pending stop request in p is consumed here. J turns false, so the next
                    // queued input carries flag 4, MediaCodec's end-of-stream flag. The encoder
                    // later emits an output with that flag, which ends the loop.
                    if (videoCapture.p.get()) {
                        videoCapture.p.set(false)
                        videoCapture.J = false
                    }
                    if (videoCapture.z != null && videoCapture.H != null) {
                        try {
                            // A timeout of -1 waits without limit for a free input buffer.
                            val inputIndex = videoCapture.z.dequeueInputBuffer(-1L)
                            if (inputIndex >= 0) {
                                val inputBuffer = videoCapture.z.getInputBuffer(inputIndex)!!
                                (inputBuffer as Buffer).clear()
                                val read = videoCapture.H.read(inputBuffer, videoCapture.I)
                                // Only positive reads are queued. Timestamps are System.nanoTime
                                // in microseconds, so 5,000,000,000 ns becomes 5,000,000 us.
                                if (read > 0) {
                                    videoCapture.z.queueInputBuffer(
                                        inputIndex,
                                        0,
                                        read,
                                        System.nanoTime() / 1000L,
                                        if (videoCapture.J) 0 else 4
                                    )
                                }
                            }
                        } catch (e: MediaCodec.CodecException) {
                            // Codec and state errors on the input side are only logged, and the
                            // output draining below still runs.
                            np.a_2.l("VideoCapture", "audio dequeueInputBuffer CodecException " + e.message)
                        } catch (e: IllegalStateException) {
                            np.a_2.l("VideoCapture", "audio dequeueInputBuffer IllegalStateException " + e.message)
                        }
                        // Output is drained without waiting (timeout 0). The loop stops when no
                        // buffer is ready, after a format change, or at end of stream.
                        do {
                            val outputIndex = videoCapture.z.dequeueOutputBuffer(videoCapture.r, 0L)
                            // In MediaCodec, -2 means the output format changed and -1 means try
                            // again later; neither carries sample data.
                            if (outputIndex != -2) {
                                if (outputIndex != -1) {
                                    // Timestamps must strictly increase. With lastTimestamp at
                                    // 1000, a buffer at 1000 or at 900 is released unwritten and
                                    // logged.
                                    if (videoCapture.r.presentationTimeUs > lastTimestamp) {
                                        val outputBuffer = videoCapture.z.getOutputBuffer(outputIndex)!!
                                        (outputBuffer as Buffer).position(videoCapture.r.offset)
                                        // Samples are written only after the muxer has started (D
                                        // true). Buffers that arrive earlier are still released
                                        // and still advance lastTimestamp.
                                        if (videoCapture.D.get()) {
                                            try {
                                                val info = videoCapture.r
                                                // Buffers with zero size or a zero timestamp are
                                                // logged instead of written.
                                                if (info.size > 0 && info.presentationTimeUs > 0L) {
                                                    // Muxer writes hold lock n, the same lock used to
                                                    // add the track and start the muxer. Flag t makes
                                                    // the first write log only once.
                                                    synchronized(videoCapture.n) {
                                                        if (!videoCapture.t.get()) {
                                                            np.a_2.l("VideoCapture", "First audio sample written.")
                                                            videoCapture.t.set(true)
                                                        }
                                                        videoCapture.C.writeSampleData(videoCapture.F, outputBuffer, videoCapture.r)
                                                    }
                                                } else {
                                                    np.a_2.l(
                                                        "VideoCapture",
                                                        "mAudioBufferInfo size: " + videoCapture.r.size +
                                                            " presentationTimeUs: " + videoCapture.r.presentationTimeUs
                                                    )
                                                }
                                            } catch (e: Exception) {
                                                // A failed write is logged with the buffer info and
                                                // the loop goes on. The buffer is still released
                                                // below.
                                                np.a_2.e(
                                                    "VideoCapture",
                                                    "audio error:size=" + videoCapture.r.size + "/offset=" + videoCapture.r.offset +
                                                        "/timeUs=" + videoCapture.r.presentationTimeUs
                                                )
                                                e.printStackTrace()
                                            }
                                        }
                                        videoCapture.z.releaseOutputBuffer(outputIndex, false)
                                        val info = videoCapture.r
                                        // Bit 4 in flags marks end of stream, and it ends both
                                        // loops after this buffer.
                                        endOfStream = (info.flags and 4) != 0
                                        lastTimestamp = info.presentationTimeUs
                                    } else {
                                        np.a_2.v(
                                            "VideoCapture",
                                            "Drops frame, current frame's timestamp " + videoCapture.r.presentationTimeUs +
                                                " is earlier that last frame " + lastTimestamp
                                        )
                                        videoCapture.z.releaseOutputBuffer(outputIndex, false)
                                    }
                                }
                            } else {
                                synchronized(videoCapture.n) {
                                    // On a format change, the audio track is added and its index
                                    // stored in F. The muxer starts, and D is set, only once both
                                    // F and the other index E are non-negative.
                                    videoCapture.F = videoCapture.C.addTrack(videoCapture.z.getOutputFormat())
                                    if (videoCapture.F >= 0 && videoCapture.E >= 0) {
                                        np.a_2.l("VideoCapture", "MediaMuxer start on audio encoder thread.")
                                        videoCapture.C.start()
                                        videoCapture.D.set(true)
                                    }
                                }
                            }
                        } while (outputIndex >= 0 && !endOfStream)
                    }
                }
                // The recorder H is stopped before the encoder z. Each failure is reported through
                // errorHandler with code 1, and the next step still runs.
                try {
                    np.a_2.l("VideoCapture", "audioRecorder stop")
                    videoCapture.H.stop()
                } catch (e: IllegalStateException) {
                    errorHandler.a(1, "Audio recorder stop failed!", e)
                }
                try {
                    videoCapture.z.stop()
                } catch (e: IllegalStateException) {
                    errorHandler.a(1, "Audio encoder stop failed!", e)
                }
                np.a_2.l("VideoCapture", "Audio encode thread end")
                // o becomes true only after both stop attempts, whether or not they succeeded.
                videoCapture.o.set(true)
            }
            12 -> {
                val holder = target as h1_2
                val results = argument as jl.c_2
                val callbacks = holder.d as mc.b_2
                (callbacks.d as androidx.camera.view.a_2).e.set(false)
                val savedCallback = (callbacks.c as cp.i_2).c as r0.b_2
                val savedUri = results.c as Uri?
                savedCallback.onVideoSaved(r0.a_2(savedUri))
            }
            13 -> reportPlaybackError()
            14 -> {
                val source = target as cb.c_2
                val eventData = argument as c7.j_2
                val dispatcher = (source.c as c7.y_2).D1
                val handler = dispatcher.a
                // With no handler, the event is dropped without notice. Otherwise c7.h_2 with mode
                // 2 is posted to the handler rather than run inline.
                if (handler != null) {
                    handler.post(c7.h_2(dispatcher, eventData, 2))
                }
            }
            15 -> {
                val trace = target as AppStartTrace
                val metricBuilder = argument as il.w_2
                // The built metric is recorded with FOREGROUND_BACKGROUND as the process state.
                trace.c.c(metricBuilder.g() as il.z_2, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            16 -> {
                val statusCode = target as Int?
                @Suppress("UNCHECKED_CAST")
                val processedEvents = argument as List<Nothing>
                // Status codes in set a need no action. Codes in set b re-queue the events, and
                // codes in neither set drop them.
                if (statusCode !in com.facebook.appevents.cloudbridge.h_2.a) {
                    if (statusCode in com.facebook.appevents.cloudbridge.h_2.b) {
                        // give up on the queued events after five retries
                        if (com.facebook.appevents.cloudbridge.h_2.e >= 5) {
                            com.facebook.appevents.cloudbridge.h_2.b().clear()
                            com.facebook.appevents.cloudbridge.h_2.e = 0
                        } else {
                            // Failed events go back at the front so they come before newer ones.
                            // With the counter at 4, this insert raises it to 5; the next
                            // retryable failure then clears the queue and resets the counter to 0.
                            com.facebook.appevents.cloudbridge.h_2.b().addAll(0, processedEvents)
                            com.facebook.appevents.cloudbridge.h_2.e++
                        }
                    }
                }
            }
            17 -> {
                val logger = target as r_2
                val bundle = argument as Bundle
                // The call runs only when ae.a_2.b returns false for this class. Any Throwable is
                // passed to ae.a_2.a instead of propagating.
                if (!ae.a_2.b(r_2::class.java)) {
                    try {
                        logger.b.p(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        ae.a_2.a(e, r_2::class.java)
                    }
                }
            }
            18 -> {
                val exampleArgs = arrayOfNulls<Any>(1)
                val watcher = target as com.google.android.material.datepicker.g_2
                val inputArgs = arrayOfNulls<Any>(1)
                val text = argument as String
                val layout = watcher.a
                val dateFormat = watcher.d
                val context = layout.getContext()
                val invalidText = context.getString(2131953996)
                val inputTemplate = context.getString(2131953998)
                // Spaces in the typed text become non-breaking spaces so the value is not split
                // across lines in the error; "12 Mar" stays on one line.
                inputArgs[0] = text.replace(' ', '\u00a0')
                val inputText = String.format(inputTemplate, *inputArgs)
                val exampleTemplate = context.getString(2131953997)
                // The example is the time from c0_2.f() formatted with the watcher's format d,
                // with the same space replacement.
                exampleArgs[0] = dateFormat.format(
                    Date(com.google.android.material.datepicker.c0_2.f().getTimeInMillis())
                ).replace(' ', '\u00a0')
                // The error has three lines: the invalid-input text, the typed input and the
                // example date. watcher.a() runs after the error is set.
                layout.setError(invalidText + "\n" + inputText + "\n" + String.format(exampleTemplate, *exampleArgs))
                watcher.a()
            }
            19 -> {
                val messaging = target as FirebaseMessaging
                val completion = argument as sh.h_2<Any?>
                val messagingStore = FirebaseMessaging.k
                try {
                    // Any exception from messaging.a() fails the completion instead of escaping
                    // the runnable, so the task ends with either a result or an error.
                    completion.b(messaging.a())
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
            20 -> {
                val task = target as o_2
                val completion = argument as sh.h_2<Any?>
                try {
                    // Same pattern as kind 19, applied to the o_2 task.
                    completion.b(task.a())
                } catch (e: Exception) {
                    completion.a(e)
                }
            }
            21 -> {
                val billing = target as com.limurse.iap.c_2
                @Suppress("UNCHECKED_CAST")
                val prices = argument as Map<String, Nothing>
                val iterator = billing.a.iterator()
                // a non-empty first listener list is reported as an error
                if (iterator.hasNext()) {
                    throw n2_2.e(iterator)
                }
                val listeners = billing.b
                val size = listeners.size
                var index = 0
                // The size is read once before the loop. Each listener in b gets the same prices
                // map, in list order.
                while (index < size) {
                    val listener = listeners[index]
                    index++
                    (listener as com.limurse.iap.j_2).onPricesUpdated(prices)
                }
            }
            // Kinds 22 to 28 pass their two values unchanged to static helpers of the map
            // library's classes.
            22 -> LifecycleMonitorAndroid.b(target as Map.Entry<*, *>, argument as LifecycleState)
            23 -> {
                @Suppress("UNCHECKED_CAST")
                LifecycleUtils.c(target as (LifecycleState) -> Unit, argument as LifecycleState)
            }
            24 -> AndroidBatteryMonitor.a(target as BatteryMonitorObserver, argument as Expected<*, *>)
            25 -> AndroidMovementMonitor.a(target as MovementModeObserver, argument as MovementInfo)
            26 -> MapboxRenderThread.f(target as MapboxRenderThread, argument as RenderEvent)
            27 -> EGLCore.a(target as HashSet<*>, argument as RendererError)
            28 -> EGLCore.b(target as LinkedList<*>, argument as RendererSetupErrorListener)
            else -> Balloon.n(target as Balloon, argument as View)
        }
    }

    /**
     * Handles kind 13. Unlike the other branches, its argument serves only as a lock object.
     */
    private fun reportPlaybackError() {
        val eventListener = target as c7.i_2
        // the empty block only synchronizes with the counters' lock
        synchronized(argument as androidx.media3.exoplayer.f_2) {
        }
        val player = eventListener.b
        val deviceInfo = x6.x_2.a
        val collector = player.a.s0
        // The collector derives a value with g from e.e, then k reports it with code 1013 and a
        // b7.c_2 built from 12.
        collector.k(collector.g(collector.e.e as j7.z_2), 1013, b7.c_2(12))
    }
}
