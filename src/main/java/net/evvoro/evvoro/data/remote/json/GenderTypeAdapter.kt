/*
 * Reads and writes Gender as its wire value; an unknown or null value reads as the enum's fallback.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull
import net.evvoro.evvoro.domain.enums.Gender

class GenderTypeAdapter : TypeAdapter<Gender>() {
    override fun read(`in`: JsonReader): Gender = Gender.init(`in`.nextStringOrNull() ?: "")

    override fun write(out: JsonWriter, value: Gender?) {
        out.value(value?.gender)
    }
}
