// Stand-in for Mapbox Common's bindgen types: a JSON-like value, a value-or-error result and the empty result.
package com.mapbox.bindgen

import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/** A JSON-like value: null, Boolean, Number, String, List<Value> or Map<String, Value>. */
open class Value(val contents: Any?) {
    fun toJson(): String = json(this)

    override fun toString() = toJson()

    override fun equals(other: Any?) = other is Value && other.contents == contents

    override fun hashCode() = contents.hashCode()

    companion object {
        @JvmStatic
        fun fromJson(json: String): Expected<String, Value> =
            try {
                Expected(null, of(JSONTokener(json).nextValue()))
            } catch (e: Exception) {
                Expected(e.message ?: "invalid JSON", null)
            }

        private fun of(o: Any?): Value = when (o) {
            is JSONObject -> Value(o.keys().asSequence().associateWith { of(o.get(it)) })
            is JSONArray -> Value((0 until o.length()).map { of(o.get(it)) })
            JSONObject.NULL, null -> Value(null)
            else -> Value(o)
        }

        private fun json(o: Any?): String = when (o) {
            is Value -> json(o.contents)
            is Map<*, *> -> o.entries.joinToString(",", "{", "}") { JSONObject.quote(it.key.toString()) + ":" + json(it.value) }
            is List<*> -> o.joinToString(",", "[", "]") { json(it) }
            is String -> JSONObject.quote(o)
            else -> o.toString()
        }
    }
}

/** Either a value or an error. */
class Expected<E, V>(val error: E?, val value: V?) {
    fun interface Action<T> {
        fun run(t: T)
    }

    fun interface Transformer<T, R> {
        fun invoke(t: T): R
    }

    fun onValue(action: Action<V>) = apply { if (error == null) action.run(value as V) }

    fun onError(action: Action<E>) = apply { error?.let { action.run(it) } }
}

/** The value of an Expected that succeeds with nothing. */
class None private constructor() {
    companion object {
        @JvmStatic
        fun getInstance() = NONE

        private val NONE = None()
    }
}
