/*
 * Reads and writes Weather as its wire value; an unknown or null value reads as the enum's fallback.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull
import net.evvoro.evvoro.domain.enums.Weather

class WeatherTypeAdapter : TypeAdapter<Weather>() {
    override fun read(`in`: JsonReader): Weather = Weather.init(`in`.nextStringOrNull() ?: "") ?: Weather.CLEAR

    override fun write(out: JsonWriter, value: Weather?) {
        out.value(value?.weatherName)
    }
}
