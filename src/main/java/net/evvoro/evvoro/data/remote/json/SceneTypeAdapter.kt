/*
 * Reads and writes Scene as its wire value; an unknown or null value reads as the enum's fallback.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull
import net.evvoro.evvoro.presentation.enums.Scene

class SceneTypeAdapter : TypeAdapter<Scene>() {
    override fun read(`in`: JsonReader): Scene = Scene.init(`in`.nextStringOrNull() ?: "")

    override fun write(out: JsonWriter, value: Scene?) {
        out.value(value?.value)
    }
}
