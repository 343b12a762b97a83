/*
 * Deferred task that writes a window update frame for one stream on its connection. It returns
 * Unit so it fits Function0. If the write fails with IOException, it does not rethrow. Instead it
 * closes the whole connection with PROTOCOL_ERROR as both error codes and passes the exception as
 * the cause, so a single failed write ends every stream on that connection.
 */
package app.net.http2;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;

public final class WindowUpdateTask implements Function0 {

    public final Http2Connection connection;
    public final int streamId;
    public final long windowUpdateIncrement;

    public WindowUpdateTask(Http2Connection connection, int streamId, long windowUpdateIncrement) {
        this.connection = connection;
        this.streamId = streamId;
        this.windowUpdateIncrement = windowUpdateIncrement;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int streamId = this.streamId;
        long increment = this.windowUpdateIncrement;
        try {
            // The increment is passed as the long it was given. The stream id picks which stream
            // the update covers.
            connection.writer.windowUpdate(streamId, increment);
        }
        catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
