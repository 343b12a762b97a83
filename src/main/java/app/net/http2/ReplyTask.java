/*
 * Deferred task that writes a ping frame with the acknowledgement flag set, built from two integer
 * values. On IOException it closes the connection with PROTOCOL_ERROR for both codes instead of
 * rethrowing, and it returns Unit to satisfy Function0.
 */
package app.net.http2;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;

public final class ReplyTask implements Function0 {

    public final Http2Connection connection;
    public final int streamId;
    public final int value;

    public ReplyTask(Http2Connection connection, int streamId, int value) {
        this.connection = connection;
        this.streamId = streamId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Http2Connection connection = this.connection;
        int streamId = this.streamId;
        int value = this.value;
        try {
            connection.writer.ping(streamId, value, true);
        }
        catch (IOException e) {
            ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
