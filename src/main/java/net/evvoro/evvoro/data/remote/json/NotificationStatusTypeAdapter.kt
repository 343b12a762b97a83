/*
 * Reads and writes NotificationStatus as its wire value; an unknown or null value reads as the enum's fallback.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull
import net.evvoro.evvoro.data.enums.NotificationStatus

class NotificationStatusTypeAdapter : TypeAdapter<NotificationStatus>() {
    override fun read(`in`: JsonReader): NotificationStatus = NotificationStatus.init(`in`.nextStringOrNull() ?: "")

    override fun write(out: JsonWriter, value: NotificationStatus?) {
        out.value(value?.status)
    }
}
