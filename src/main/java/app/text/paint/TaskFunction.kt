/*
 * Bundles four deferred actions into one no-argument function, chosen by kind and applied to
 * target with the Long argument. Kind 0 builds a shader for a t0_2, kind 1 pings an HTTP/2 session
 * and kind 2 pings a web socket; any other kind opens the record editor for a fragment manager.
 * ComposeTextPaint creates kind 0 for brush shaders. The ping kinds read and update their counters
 * inside the target's own monitor, then write to the socket after the lock is released.
 */
package app.text.paint

import androidx.compose.ui.graphics.colorspace.d_2
import androidx.compose.ui.graphics.t0_2
import androidx.fragment.app.i1_2
import app.net.http2.Http2Session
import java.io.IOException
import java.net.SocketTimeoutException
import net.evvoro.evvoro.presentation.ui.fragment.dialog.MaterialAlertDialogFragment
import okhttp3.internal.http2.ErrorCode
import okio.ByteString
import websocket.WebSocketSession

class TaskFunction(val target: Any?, val argument: Long, val kind: Int) : () -> Any? {

    /**
     * Always builds kind 3, which reaches the else branch of invoke.
     */
    constructor(argument: Long, fragmentManager: i1_2) : this(fragmentManager, argument, 3)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val ptr = argument
                with(target as t0_2) {
                    val newShader = b(ptr)
                    newShader
                }
            }
            1 -> {
                var currentStreamId = argument
                with(target as Http2Session) {
                    val wroteSettings = synchronized(this) {
                        // When fewer pongs have come back than pings were sent, the last ping is
                        // unanswered. Otherwise the new ping is counted while the lock is still
                        // held, before it is written.
                        if (pongsReceived < pingsSent) {
                            true
                        } else {
                            pingsSent++
                            false
                        }
                    }
                    if (wroteSettings) {
                        // A previous ping is still unanswered: give up on the connection.
                        close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, null)
                        // invoke returns -1 after the connection is closed; otherwise it returns
                        // the argument unchanged, including when the write failed.
                        currentStreamId = -1L
                    } else {
                        // Send the next ping.
                        try {
                            writer.ping(1, 0, false)
                        } catch (e: IOException) {
                            close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                        }
                    }
                }
                currentStreamId
            }
            2 -> {
                val unused = argument
                with(target as WebSocketSession) {
                    // Returns null and skips all sending when the socket has already failed or has
                    // no writer. Otherwise sentPingCount goes up either way, and failedPing keeps
                    // the count before the increment only if a pong was still awaited.
                    synchronized(this) {
                        if (failed) {
                            return@synchronized null
                        }
                        val writerCopy = writer ?: return@synchronized null
                        val failedPing: Int
                        if (awaitingPong) {
                            failedPing = sentPingCount
                        } else {
                            failedPing = -1
                        }
                        sentPingCount++
                        awaitingPong = true
                        Pair(writerCopy, failedPing)
                    }?.also { (writerCopy, failedPing) ->
                        if (failedPing != -1) {
                            val exception = SocketTimeoutException(
                                d_2.j(failedPing - 1, " successful ping/pongs)",
                                    StringBuilder().append("sent ping but didn't receive pong within ")
                                        .append(pingIntervalMillis).append("ms (after ")
                                )
                            )
                            failWebSocket(exception)
                        } else {
                            try {
                                writerCopy.writeControlFrame(9, ByteString.d)
                            } catch (e: IOException) {
                                failWebSocket(e)
                            }
                        }
                    }
                }
                // The argument is returned unchanged whatever happened to the ping.
                unused
            }
            else -> MaterialAlertDialogFragment.showRecordEditor(argument, target as i1_2)
        }
}
