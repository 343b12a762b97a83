/*
 * Reads and writes NotificationCategory as its wire value; an unknown or null value reads as the enum's fallback.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull
import net.evvoro.evvoro.presentation.enums.NotificationCategory

class NotificationCategoryTypeAdapter : TypeAdapter<NotificationCategory>() {
    override fun read(`in`: JsonReader): NotificationCategory = NotificationCategory.init(`in`.nextStringOrNull() ?: "")

    override fun write(out: JsonWriter, value: NotificationCategory?) {
        out.value(value?.value)
    }
}
