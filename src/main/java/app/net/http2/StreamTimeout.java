/*
 * Timeout watchdog for a single HTTP/2 stream. When the timer fires, the stream is marked to close
 * with CANCEL. The connection is then probed with one ping unless an earlier ping is still waiting
 * for its pong. The ping counters and deadline live on the shared connection and change only while
 * its lock is held. throwIfTimedOut lets callers surface an expired timeout as
 * SocketTimeoutException.
 */
package app.net.http2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import androidx.compose.ui.graphics.colorspace.d_2;

import com.obvarex.alarmscheduler.a_2;

import kotlin.Unit;

import okhttp3.internal.http2.ErrorCode;

import supplier.SerialQueue;
import timeout.TimeoutWatchdog;

public final class StreamTimeout extends TimeoutWatchdog {

    public final Http2Stream stream;

    public StreamTimeout(Http2Stream stream) {
        this.stream = stream;
        super();
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        // The cause is ignored; every timeout is reported with the same message.
        return new SocketTimeoutException("timeout");
    }

    @Override
    public final void onTimeout() {
        // The stream is closed before the connection is checked, so a timed-out stream is
        // cancelled even when no ping goes out.
        this.stream.closeLater(ErrorCode.CANCEL);
        Http2Connection connection = this.stream.connection;
        // Only send a new ping when every earlier one has been answered.
        synchronized (connection) {
            long pongsReceived = connection.pongsReceived;
            long pingsSent = connection.pingsSent;
            // Example: 3 pings sent and 2 pongs received means one is still outstanding, so no
            // further ping is queued.
            if (pongsReceived < pingsSent) {
                return;
            }
            connection.pingsSent = pingsSent + 1;
            // The pong deadline is one second after now, in nanoseconds.
            connection.pongDeadlineNs = System.nanoTime() + 1000000000;
            Unit unit = Unit.INSTANCE;
        }
        // The queueing happens after the lock is released, so the connection lock is not held
        // while the task is scheduled.
        SerialQueue queue = connection.queue;
        String name = d_2.o(connection.connectionName, " ping", new StringBuilder());
        SerialQueue.enqueueWithDefaults(queue, name, 0L, new a_2(14, connection), 6);
    }

    public final void throwIfTimedOut() {
        try {
            // When the timer has expired, the call ends with a SocketTimeoutException.
            if (timedOut()) {
                throw newTimeoutException(null);
            }
        }
        catch (Throwable thrown) {
            // The rethrow lets the checked IOException out of a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the exception without declaring the checked type.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
