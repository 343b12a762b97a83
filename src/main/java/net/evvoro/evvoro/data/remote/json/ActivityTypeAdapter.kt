/*
 * Reads and writes ActivityType as its wire value; an unknown or null value reads as the enum's fallback.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull
import net.evvoro.evvoro.domain.enums.ActivityType

class ActivityTypeAdapter : TypeAdapter<ActivityType>() {
    override fun read(`in`: JsonReader): ActivityType = ActivityType.init(`in`.nextStringOrNull() ?: "")

    override fun write(out: JsonWriter, value: ActivityType?) {
        out.value(value?.type)
    }
}
