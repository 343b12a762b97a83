/*
 * Lets GsonProcessable models prepare before they are written and finish after they are read.
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class GsonProcessingEnabler : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null leaves a type that does not implement GsonProcessable to Gson's other
        // factories.
        if (!GsonProcessable::class.java.isAssignableFrom(type.rawType)) return null
        // getDelegateAdapter skips this factory, so the wrapped adapter is the one Gson would
        // otherwise pick, and the wrapper does not call itself.
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                (value as? GsonProcessable)?.gsonWillSerialize()
                delegate.write(out, value)
            }

            // The hook runs on the finished object after the delegate has read every field; a JSON
            // null gives null and skips the hook.
            override fun read(`in`: JsonReader): T? =
                delegate.read(`in`).also { (it as? GsonProcessable)?.gsonDidDeserialized() }
        }
    }
}
