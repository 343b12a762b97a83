/*
 * Reads and writes FitnessLevel as its level number; a "LV. n" text is also read.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull
import net.evvoro.evvoro.domain.enums.FitnessLevel

class FitnessLevelTypeAdapter : TypeAdapter<FitnessLevel>() {
    override fun read(`in`: JsonReader): FitnessLevel = `in`.nextStringOrNull()?.let { it.toIntOrNull()?.let(FitnessLevel::init) ?: FitnessLevel.init(it) } ?: FitnessLevel.LEVEL_ZERO

    override fun write(out: JsonWriter, value: FitnessLevel?) {
        out.value(value?.level)
    }
}
