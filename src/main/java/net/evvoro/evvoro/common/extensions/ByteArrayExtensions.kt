/*
 * Encodes bytes as unpadded URL-safe Base64, or reads them big-endian as a UUID's high and low
 * halves.
 */
package net.evvoro.evvoro.common.extensions

import java.nio.ByteBuffer
import java.util.Base64
import java.util.UUID

fun ByteArray.toBase64Url(): String =
    Base64.getUrlEncoder().withoutPadding().encodeToString(this)

fun ByteArray.toUUID(): UUID {
    val bb = ByteBuffer.wrap(this)
    // Needs at least 16 bytes, or ByteBuffer throws BufferUnderflowException; bytes past the
    // sixteenth are ignored.
    return UUID(bb.long, bb.long)
}
