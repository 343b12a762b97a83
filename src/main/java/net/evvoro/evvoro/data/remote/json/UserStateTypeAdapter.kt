/*
 * Reads and writes UserState as its wire value; an unknown or null value reads as the enum's fallback.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull
import net.evvoro.evvoro.domain.enums.UserState

class UserStateTypeAdapter : TypeAdapter<UserState>() {
    override fun read(`in`: JsonReader): UserState = UserState.init(`in`.nextStringOrNull() ?: "")

    override fun write(out: JsonWriter, value: UserState?) {
        out.value(value?.state)
    }
}
