/*
 * Reads and writes dates as RFC 3339 text (for example 2024-05-01T08:30:00Z); a null or
 * unparsable value reads as null.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.Date
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull

class DateTypeAdapter : TypeAdapter<Date>() {
    override fun read(`in`: JsonReader): Date? =
        `in`.nextStringOrNull()?.let { runCatching { Date.from(OffsetDateTime.parse(it).toInstant()) }.getOrNull() }

    override fun write(out: JsonWriter, value: Date?) {
        out.value(value?.let { it.toInstant().atOffset(ZoneOffset.UTC).toString() })
    }
}
