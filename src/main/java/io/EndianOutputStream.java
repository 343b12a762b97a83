/*
 * Writes ints and shorts one byte at a time, in the order held by byteOrder, directly to the
 * wrapped stream, and forwards raw byte arrays unchanged. The unsigned helpers check the upper
 * bound, narrow the value and delegate to writeInt or writeShort. The one-argument constructor
 * fixes big-endian order. byteOrder is a public mutable field, so the order can change between
 * calls and later writes follow the new value. The mode field only selects between branches that
 * do the same work.
 */
package io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * A class for writing to a stream with an explicit byte order (endianness).
 *
 * Note: This class writes signed integers in two's complement.
 */
public final class EndianOutputStream extends FilterOutputStream {
    /**
     * Holds the same stream that is passed to super. The methods here write to it directly rather
     * than going through FilterOutputStream's own write(int).
     */
    public final OutputStream out;
    /**
     * The byte order {@link EndianOutputStream} should use when writing to {@link #out}
     */
    public ByteOrder byteOrder;

    /**
     * Set to 0 by the one-argument constructor and 1 by the two-argument one; every method does
     * the same work in either branch.
     */
    public final int mode;

    /**
     * Creates a new big-endian {@link EndianOutputStream} instance
     * @param out The stream to write to
     */
    public EndianOutputStream(final OutputStream out) {
        // FilterOutputStream keeps its own reference as well, and both refer to this one stream.
        super(out);
        this.mode = 0;
        this.out = out;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
    }

    /**
     * Creates a new {@link EndianOutputStream} instance
     * @param out The stream to write to
     * @param byteOrder The byte order to use
     */
    public EndianOutputStream(final OutputStream out, final ByteOrder byteOrder) {
        super(out);
        this.mode = 1;
        this.out = out;
        this.byteOrder = byteOrder;
    }

    @Override
    public final void write(final byte[] array) throws IOException {
        // Byte order does not apply to raw arrays, so both branches pass the array to the wrapped
        // stream as is.
        switch (this.mode) {
            default: {
                this.out.write(array);
                return;
            }
            case 0: {
                this.out.write(array);
                return;
            }
        }
    }

    /**
     * Writes a single byte to the stream
     * @param b The byte to write to the stream
     * @throws IOException
     */
    public void writeByte(final int b) throws IOException {
        // OutputStream.write(int) keeps only the low 8 bits, so b = 0x1FF writes the single byte
        // FF.
        this.out.write(b);
    }

    @Override
    public final void write(final byte[] array, final int n, final int n2) throws IOException {
        switch (this.mode) {
            default: {
                // The offset n and length n2 are passed through untouched; any range checking is
                // left to the wrapped stream.
                this.out.write(array, n, n2);
                return;
            }
            case 0: {
                this.out.write(array, n, n2);
                return;
            }
        }
    }

    /**
     * Writes an {@link Integer} to the stream
     * @param n The {@link Integer} to write to the stream
     * @throws IOException
     */
    public final void writeInt(final int n) throws IOException {
        switch (this.mode) {
            default: {
                final ByteOrder by = this.byteOrder;
                if (by == ByteOrder.LITTLE_ENDIAN) {
                    // Example: n = 0x12345678 writes 78 56 34 12 here and 12 34 56 78 in the
                    // big-endian branch. The unsigned shift and the 0xFF mask keep exactly one
                    // byte per write, even for negative n.
                    this.out.write(n & 0xFF);
                    this.out.write(n >>> 8 & 0xFF);
                    this.out.write(n >>> 16 & 0xFF);
                    this.out.write(n >>> 24 & 0xFF);
                    return;
                }
                if (by == ByteOrder.BIG_ENDIAN) {
                    this.out.write(n >>> 24 & 0xFF);
                    this.out.write(n >>> 16 & 0xFF);
                    this.out.write(n >>> 8 & 0xFF);
                    this.out.write(n & 0xFF);
                }
                // Reached with nothing written when byteOrder matches neither constant, which with
                // ByteOrder's two constants means it is null.
                return;
            }
            case 0: {
                if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    this.out.write(n & 0xFF);
                    this.out.write(n >>> 8 & 0xFF);
                    this.out.write(n >>> 16 & 0xFF);
                    this.out.write(n >>> 24 & 0xFF);
                } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
                    this.out.write(n >>> 24 & 0xFF);
                    this.out.write(n >>> 16 & 0xFF);
                    this.out.write(n >>> 8 & 0xFF);
                    this.out.write(n & 0xFF);
                }
                return;
            }
        }
    }

    /**
     * Writes a {@link Long} to the stream if it is an unsigned integer
     * @param n The {@link Long} to write to the stream
     * @throws IOException
     * @throws IllegalArgumentException if {@code n} is larger than the maximum value of a 32-bit unsigned integer
     */
    public void writeUnsignedInt(final long n) throws IOException {
        // 4294967295 is 2^32 - 1, so n = 4294967295 casts to int -1 and is written as FF FF FF FF.
        // A negative n passes this check and is written as its low 32 bits.
        if (n > 4294967295L) {
            throw new IllegalArgumentException("val is larger than the maximum value of a 32-bit unsigned integer");
        }
        this.writeInt((int)n);
    }

    /**
     * Writes a {@link Short} to the stream
     * @param n The {@link Short} to write to the stream
     * @throws IOException
     */
    public final void writeShort(final short n) throws IOException {
        switch (this.mode) {
            default: {
                final ByteOrder by = this.byteOrder;
                if (by == ByteOrder.LITTLE_ENDIAN) {
                    // n is promoted to int with sign extension, and the mask keeps only the wanted
                    // byte. For example, (short)-2 is 0xFFFE and writes FE FF here and FF FE in
                    // big-endian order.
                    this.out.write(n & 0xFF);
                    this.out.write(n >>> 8 & 0xFF);
                    return;
                }
                if (by == ByteOrder.BIG_ENDIAN) {
                    this.out.write(n >>> 8 & 0xFF);
                    this.out.write(n & 0xFF);
                }
                return;
            }
            case 0: {
                if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
                    this.out.write(n & 0xFF);
                    this.out.write(n >>> 8 & 0xFF);
                    return;
                }
                if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
                    this.out.write(n >>> 8 & 0xFF);
                    this.out.write(n & 0xFF);
                }
                return;
            }
        }
    }

    /**
     * Writes an {@link Integer} to the stream if it is an unsigned short
     * @param n The {@link Integer} to write to the stream
     * @throws IOException
     * @throws IllegalArgumentException if {@code n} is larger than the maximum value of a 16-bit unsigned integer
     */
    public void writeUnsignedShort(final int n) throws IOException {
        // For example, n = 40000 narrows to short 0x9C40 and writes 9C 40 big-endian. A negative n
        // is not rejected and is written as its low 16 bits.
        if (n > 65535) {
            throw new IllegalArgumentException("val is larger than the maximum value of a 16-bit unsigned integer");
        }
        this.writeShort((short)n);
    }
}
