/*
 * Records the device screen to an MP4 through MediaProjection and MediaRecorder, then optionally
 * crops the result with FFmpeg. A Compose launcher asks the user for capture permission and passes
 * the granted result to ScreenRecordService.start. startRecording turns a result code and data
 * Intent into a projection, prepares the recorder on a temp file in the cache directory and
 * mirrors the screen into the recorder's surface through a virtual display. stopRecording tears
 * this pipeline down and either renames the temp file to the target name or crops it into that
 * target. discardRecording tears down and deletes the temp file instead.
 */
package net.evvoro.evvoro.presentation.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFprobeKit
import com.arthenica.ffmpegkit.ReturnCode

import java.io.File
import java.io.IOException

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.getUserFriendlyMessage

/**
 * Recorder, projection, display and temp file are held as singleton state, so only one recording
 * can exist at a time. startRecording fills these fields and stopInternal clears them.
 */
@SuppressLint("StaticFieldLeak")
object ScreenRecorder {

    private  var mediaRecorder: MediaRecorder? = null
    private var mediaProjection: MediaProjection? = null
    private var virtualDisplay: VirtualDisplay? = null

    private var tempFile: File? = null

    data class ScreenInfo(val width: Int, val height: Int, val densityDpi: Int)

    private fun deleteTempFile() {
        tempFile?.let {
            if (it.exists()) it.delete()
        }
    }
    /**
     * If the system ends the projection, for example when the user revokes capture, the recording
     * is thrown away rather than finalized.
     */
    private val projectionCallback = object : MediaProjection.Callback() {
        override fun onStop() {
            discardRecording(EvvoroApplication.appContext())
        }
    }
    /**
     * On API 30 and above, size comes from the current window bounds and density from the
     * configuration. Older versions read the default display's real metrics. The same size is used
     * for both the encoder and the virtual display, so frames are not scaled.
     */
    private fun getScreenInfo(context: Context): ScreenInfo {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            val densityDpi = context.resources.configuration.densityDpi
            return ScreenInfo(bounds.width(), bounds.height(), densityDpi)
        } else {
            @Suppress("DEPRECATION")
            val metrics = DisplayMetrics().also {
                windowManager.defaultDisplay.getRealMetrics(it)
            }
            return ScreenInfo(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi)
        }
    }

    /**
     * The launcher only starts the service when the result is RESULT_OK and carries data.
     * Otherwise it builds an Error, and any error is logged and passed to onResult; on success
     * whatever ScreenRecordService.start returns is passed on.
     */
    @Composable
    fun rememberLauncherForStartRecordingRequest(
        context: Context,
        withAudio: Boolean = false,
        onResult: ((Error?) -> Unit)? = null
    ): ManagedActivityResultLauncher<Intent, ActivityResult> {
        return rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val error = when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val data = result.data
                    if (data != null) {
                        ScreenRecordService.start(context, result.resultCode, data, withAudio)
                    } else {
                        Error("null data returned from activity result")
                    }
                }
                Activity.RESULT_CANCELED -> Error("User explicitly cancelled or System denied permission.")
                else -> Error("Unknown result code: ${result.resultCode}")
            }
            error?.let{ Log.e(TAG, it.getUserFriendlyMessage()) }
            onResult?.invoke(error)
        }
    }

    fun screenCaptureIntent(context: Context): Intent {
        val manager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager

        // From API 34, the config for the default display makes the consent dialog offer capture
        // of the whole default display.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            manager.createScreenCaptureIntent(MediaProjectionConfig.createConfigForDefaultDisplay())
        } else {
            manager.createScreenCaptureIntent()
        }
    }

    /**
     * MediaRecorder's state machine fixes this order: sources before the output format, encoders
     * and settings after it, and prepare last. The surface used by createVirtualDisplay only
     * exists after prepare.
     */
    private fun setupMediaRecorder(withAudio: Boolean, context: Context) {

        mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(context)
        } else {
            MediaRecorder()
        }

        tempFile = File(context.cacheDir, "temp_evvoro_3d_Flyover.mp4")
        // A recording left over from an earlier session is removed before writing to the same
        // path.
        deleteTempFile()

        mediaRecorder?.apply {
            val info = getScreenInfo(context)

            if (withAudio) {
                setAudioSource(MediaRecorder.AudioSource.MIC)
            }

            setVideoSource(MediaRecorder.VideoSource.SURFACE)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            if (withAudio) {
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            }

            // 8 Mbit/s H.264 at 30 fps.
            setVideoEncodingBitRate(8000000)
            setVideoFrameRate(30)

            setVideoSize(info.width, info.height)

            setOutputFile(tempFile!!.absolutePath)

            prepare()
        }
    }

    /**
     * The virtual display renders mirrored screen content straight into the recorder's input
     * surface, so it must be created after setupMediaRecorder has prepared that surface.
     */
    private fun createVirtualDisplay(context: Context) {

        val info = getScreenInfo(context)
        virtualDisplay = mediaProjection?.createVirtualDisplay(
            TAG,
            info.width,
            info.height,
            info.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
            mediaRecorder?.surface,
            null,
            null
        )

    }
    

    /**
     * Returns null on success. On any failure it logs, stops the service, deletes the temp file
     * and returns an Error carrying the message.
     */
    fun startRecording(
        context: Context,
        resultCode: Int,
        data: Intent,
        withAudio: Boolean = false
    ):Error? {
        try {

            val mediaProjectionManager = context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data)


            if(mediaProjection == null){
                throw Exception("Recorder not available or permission denied")
            }

            // The callback runs on the main looper, so onStop reaches discardRecording on the main
            // thread.
            mediaProjection?.registerCallback(projectionCallback, Handler(Looper.getMainLooper()))
            setupMediaRecorder(withAudio,context)
            createVirtualDisplay(context)
            // Started last, once frames have a surface to flow into.
            mediaRecorder?.start()
        } catch (e: Exception){
            Log.e(TAG, e.getUserFriendlyMessage())
            discardRecording(context)
            return Error(e.getUserFriendlyMessage())
        }
        return null
    }

    /**
     * Stopping the recorder finalizes the MP4 in the temp file. The callback is unregistered
     * before the projection stops, so this deliberate stop does not trigger onStop and
     * discardRecording again.
     */
    private fun stopInternal(){
        try {
            mediaRecorder?.stop()
        } finally {
            mediaRecorder?.reset()
            mediaRecorder?.release()
            mediaProjection?.unregisterCallback(projectionCallback)
            virtualDisplay?.release()
            mediaProjection?.stop()

            mediaRecorder = null
            virtualDisplay = null
            mediaProjection = null
        }
    }

    private fun stopScreenRecordService(context: Context) {
        ScreenRecordService.stop(context)
        deleteTempFile()
    }

    fun discardRecording(context: Context){
        try {
            stopInternal()
        } catch (e: Exception) {
            Log.e(TAG, e.getUserFriendlyMessage())
        }
        stopScreenRecordService(context)
    }

    /**
     * Runs on the IO dispatcher. The default Rect() is empty, meaning no crop. On success,
     * targetFile is returned as a success; on failure, the Error is returned as a failure.
     */
    suspend fun stopRecording(
        context: Context,
        cropRect: Rect = Rect(),
        onProgress: (Float) -> Unit
    ): Result<File> = withContext(Dispatchers.IO) {

        try {
            stopInternal()

            val targetFile = File(context.cacheDir, "evvoro_3d_Flyover.mp4")

            // Removes a previous output so the rename or FFmpeg can write to the same name.
            if (targetFile.exists()) {
                targetFile.delete()
            }

            val temp = tempFile
            if (temp == null || !temp.exists()) {
                throw IOException("Recording file not found: $temp")
            }
            when {
                // Rect.isEmpty is true when width or height is zero or negative. In that case the
                // file is moved without re-encoding and progress jumps straight to 1.
                cropRect.isEmpty -> {
                    temp.renameTo(targetFile)
                    onProgress(1f)
                    stopScreenRecordService(context)
                    return@withContext Result.success(targetFile)
                }
                else ->    cropVideo(temp, targetFile, cropRect, onProgress)
            }
            stopScreenRecordService(context)
            Result.success(targetFile)

        } catch (e: Exception) {
            // Logged with the coroutine scope as tag receiver
            Log.e(TAG, e.getUserFriendlyMessage())
            // Any failure, including a recorder that fails to stop, also removes the service and
            // the temp recording.
            stopScreenRecordService(context)
            Result.failure(Error(e.getUserFriendlyMessage()))
        }

    }


    /**
     * Probes the input duration synchronously with FFprobe, then runs the crop asynchronously and
     * suspends until FFmpeg's completion callback resumes it.
     */
    private suspend fun cropVideo(
        input: File,
        output: File,
        cropRect: Rect,
        onProgress: (Float) -> Unit
    ): File = suspendCancellableCoroutine { cont ->

        val session = FFprobeKit.getMediaInformation(input.absolutePath)
        val jsonObject = session.mediaInformation.allProperties

        val durationString =
            jsonObject
                .optJSONObject("format")
                ?.takeIf { it.has("duration") }
                ?.optString("duration")



        // A missing or unparsable duration falls back to one second, so the progress division
        // always has a non-zero divisor.
        val durationSec: Double = durationString?.toDoubleOrNull() ?: 1.0
        val durationMs: Double = durationSec * 1000
        // Integer halving and doubling rounds every value down to an even number, which yuv420p
        // output needs. For example, a width of 1081 becomes 1080 and a left of 37 becomes 36.
        val width  = (cropRect.width() / 2 * 2)
        val height = (cropRect.height() / 2 * 2)
        val x  = (cropRect.left / 2 * 2)
        val y  = (cropRect.top / 2 * 2)

        val command =
            "-i \"${input.absolutePath}\" " +
            "-filter:v \"crop=$width:$height:$x:$y,setsar=1\" " + // crop then reset SAR
            "-c:v libx264 -preset veryfast -crf 26 -profile:v main -pix_fmt yuv420p -r 30 " +
            "-c:a aac -b:a 128k -ac 2 " +
            "-movflags +faststart " +
            "\"${output.absolutePath}\""

        Log.d(TAG, "kfffff crop cmd: $command")
        FFmpegKit.executeAsync(
            command,

            { finishedSession ->
                if (ReturnCode.isSuccess(finishedSession.returnCode)) {
                    onProgress(1f)
                    // If the coroutine was already cancelled at resume time, the handler calls
                    // FFmpegKit.cancel().
                    cont.resume(
                        output,
                        onCancellation = { _, _, _ ->
                            FFmpegKit.cancel()
                        })
                } else {
                    // The exception carries the return code, the failure stack trace and the full
                    // FFmpeg log.
                    cont.resumeWithException(
                        Exception("[${finishedSession.returnCode}] ${finishedSession.failStackTrace} | ${finishedSession.allLogsAsString}")
                    )
                }
            },

            { /* log */ },

            { statistics ->
                val progress = (statistics.time / durationMs).toFloat()
                // Statistics time is divided by durationMs, so it is treated as milliseconds. For
                // example, 4500 over a 9 s input gives 0.5. The value is clamped so the one-second
                // fallback never reports more than 1.
                onProgress(progress.coerceIn(0f, 1f))
            }
        )
    }


}
