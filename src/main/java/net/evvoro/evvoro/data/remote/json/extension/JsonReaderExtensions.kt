/*
 * Reads a JSON string value, or consumes a JSON null and answers null.
 */
package net.evvoro.evvoro.data.remote.json.extension

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

fun JsonReader.nextStringOrNull(): String? = if (peek() == JsonToken.NULL) {
    nextNull()
    null
} else {
    nextString()
}
