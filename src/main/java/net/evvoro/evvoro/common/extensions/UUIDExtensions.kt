/*
 * Packs a UUID into 16 bytes and encodes them as URL Base64 with some characters escaped as digit
 * pairs.
 */
package net.evvoro.evvoro.common.extensions

import android.util.Log

import java.nio.ByteBuffer
import java.util.UUID

fun UUID.getBytes(): ByteArray? =
  ByteBuffer
    .wrap(ByteArray(16))
    .apply {
      putLong(mostSignificantBits)
      putLong(leastSignificantBits)
    }.array()

fun UUID.getEncodedID(): String? =
  try {
    // Nines are doubled first, so the 9s added for - and _ are not doubled again.
    this.getBytes()?.toBase64Url()?.replace("9", "99")
      ?.replace("-", "90")
      ?.replace("_", "91")
  } catch (e: Exception) {
    Log.e(TAG, e.toString())
    null
  }

@get:JvmName("encodedIDOf")
val UUID.encodedID: String? get() = getEncodedID()
