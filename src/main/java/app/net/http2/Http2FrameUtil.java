/*
 * Computes how many data bytes remain in a frame once its padding is removed. It rejects padding
 * larger than what is left.
 */
package app.net.http2;

import java.io.IOException;

import androidx.compose.ui.graphics.colorspace.d_2;

public abstract class Http2FrameUtil {

    public static int dataLengthWithoutPadding(int dataLength, int flags, int paddingLength) throws IOException {
        // Flag 8 is the HTTP/2 PADDED flag. When it is set, one byte of the length holds the pad
        // length, so that byte is removed first.
        if ((flags & 8) != 0) {
            dataLength--;
        }
        // Example: length 10, flags 8, padding 3 leaves 9 - 3 = 6. With padding 10 instead, 10 is
        // greater than 9, so the frame is refused with an IOException.
        if (paddingLength > dataLength) {
            throw new IOException(
                    d_2.m("PROTOCOL_ERROR padding ", paddingLength, dataLength, " > remaining length "));
        }
        return dataLength - paddingLength;
    }
}
