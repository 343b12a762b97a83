/*
 * Gson adapter that reads PostStatus from its raw string. It falls back to DRAFT when the value is
 * null or PostStatus.init finds no match. Writing emits the raw status, or JSON null.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.evvoro.evvoro.data.remote.json.extension.nextStringOrNull
import net.evvoro.evvoro.domain.enums.PostStatus

class PostStatusTypeAdapter : TypeAdapter<PostStatus>() {
    override fun read(`in`: JsonReader): PostStatus {
        val rawValue = `in`.nextStringOrNull()
        if (rawValue != null) {
            val status = PostStatus.init(rawValue)
            if (status != null)
                return status
        }

        return PostStatus.DRAFT
    }

    override fun write(out: JsonWriter, status: PostStatus?) {
        out.value(status?.status)
    }
}
