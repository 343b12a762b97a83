// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit): no encoder here, so every FFmpeg command fails; FFprobe reads duration and size with MediaMetadataRetriever.
package com.arthenica.ffmpegkit

import android.media.MediaMetadataRetriever
import org.json.JSONObject

class ReturnCode(val value: Int) {
    override fun toString() = value.toString()

    companion object {
        const val SUCCESS = 0
        const val CANCEL = 255

        @JvmStatic
        fun isSuccess(returnCode: ReturnCode?) = returnCode?.value == SUCCESS
    }
}

class Log(val sessionId: Long, val message: String)

class Statistics(val sessionId: Long, val time: Double)

fun interface FFmpegSessionCompleteCallback { fun apply(session: FFmpegSession) }
fun interface LogCallback { fun apply(log: Log) }
fun interface StatisticsCallback { fun apply(statistics: Statistics) }

class FFmpegSession(val command: String, val returnCode: ReturnCode?, val failStackTrace: String?, val allLogsAsString: String)

/** Runs nothing: the command is reported, on a worker thread, as failed with the reason in its log. */
object FFmpegKit {
    @JvmStatic
    fun executeAsync(
        command: String,
        completeCallback: FFmpegSessionCompleteCallback?,
        logCallback: LogCallback?,
        statisticsCallback: StatisticsCallback?,
    ): FFmpegSession {
        val reason = "FFmpeg is not available in this build: $command"
        val session = FFmpegSession(command, ReturnCode(1), UnsupportedOperationException(reason).stackTraceToString(), reason)
        Thread {
            logCallback?.apply(Log(0, reason))
            completeCallback?.apply(session)
        }.start()
        return session
    }

    /** Nothing runs, so there is nothing to cancel. */
    @JvmStatic
    fun cancel() = Unit
}

class MediaInformation(val allProperties: JSONObject)

class MediaInformationSession(val mediaInformation: MediaInformation)

object FFprobeKit {
    /** The "format" object holds the duration in seconds; "streams" holds the video size. */
    @JvmStatic
    fun getMediaInformation(path: String): MediaInformationSession {
        val format = JSONObject()
        val video = JSONObject()
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.let {
                format.put("duration", (it / 1000.0).toString())
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.let { video.put("width", it.toInt()) }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.let { video.put("height", it.toInt()) }
        } catch (_: RuntimeException) {
            // an unreadable file gives empty information
        } finally {
            retriever.release()
        }
        format.put("filename", path)
        val properties = JSONObject().put("format", format)
        if (video.length() > 0) properties.put("streams", org.json.JSONArray().put(video.put("codec_type", "video")))
        return MediaInformationSession(MediaInformation(properties))
    }
}
