/*
 * Typed read and write helpers over SharedPreferences, keyed by the toString of a PreferenceKey.
 * Booleans, numbers and Strings use the matching typed getter or putter. Other objects and
 * non-empty sets are stored as JSON strings through GsonUtils. Read failures are logged and
 * answered with the caller's default. put commits at once, while putJson only stages a value into
 * an editor the caller must commit.
 */
package net.evvoro.evvoro.data.local.extensions

import android.content.SharedPreferences
import android.util.Log

import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.remote.json.GsonUtils

/**
 * The runtime type of defaultValue picks the getter, so a default of 0 reads getInt and a default
 * of 0L reads getLong. If a different type is stored under the key, the getter throws. That
 * exception is caught, logged, and answered with the default.
 */
inline fun <reified T> SharedPreferences.get(preferenceKey: PreferenceKey, defaultValue: T): T {
    return try {
        val key = preferenceKey.toString()
        when (defaultValue) {
            is Boolean -> getBoolean(key, defaultValue)
            is Float -> getFloat(key, defaultValue)
            is Int -> getInt(key, defaultValue)
            is Long -> getLong(key, defaultValue)
            is String -> getString(key, defaultValue)
            else -> null
        } as T
    } catch (e: Exception) {
        Log.e(TAG, "Failed to get preference with key $preferenceKey: $e")
        defaultValue
    }
}

/**
 * Reads the stored string and parses it into T through GsonUtils. A failed parse is logged and
 * yields defaultValue rather than throwing.
 */
inline fun <reified T> SharedPreferences.getJson(preferenceKey: PreferenceKey, defaultValue: T): T {
    val key = preferenceKey.toString()
    val json: String = getString(key, "") ?: return defaultValue
    val resultModel: Result<T> = GsonUtils.fromJson(json)
    return if (resultModel.isSuccess) {
        resultModel.getOrThrow()
    } else {
        Log.e(TAG, "Failed to get json with key $preferenceKey: ${resultModel.exceptionOrNull()}")
        defaultValue
    }
}

/**
 * A null value removes the key. Primitives and Strings go to their typed putters, and anything
 * else is written as JSON. The edit is committed synchronously, and the Boolean commit result is
 * returned.
 */
inline fun <reified T : Any> SharedPreferences.put(preferenceKey: PreferenceKey, data: T?): Boolean {
    val key = preferenceKey.toString()
    return with(edit()) {
        if (data != null) {
            when (data) {
                is Boolean -> putBoolean(key, data)
                is Float -> putFloat(key, data)
                is Int -> putInt(key, data)
                is Long -> putLong(key, data)
                is String -> putString(key, data)
                is Set<*> -> {
                    when {
                        // An empty set is removed rather than written, so a later read falls back
                        // to the caller's default.
                        data.isEmpty() -> remove(key)
                        else -> {
                            val result: Result<String> = GsonUtils.toJson(data as Set<*>)
                            if (result.isSuccess) {
                                putString(key, result.getOrNull())
                            } else {
                                Log.e(
                                    TAG,
                                    "Failed to put json with key $key: ${result.exceptionOrNull() as Error}"
                                )
                            }
                        }
                    }
                }
                else -> {
                    // If serialization fails, nothing is written for this key, but commit below
                    // still runs for the editor.
                    val result: Result<String> = GsonUtils.toJson(data)
                    if (result.isSuccess) {
                        putString(key, result.getOrNull())
                    } else {
                        Log.e(
                            TAG,
                            "Failed to put json with key $key: ${result.exceptionOrNull() as Error}"
                        )
                    }
                }
            }
        } else {
            remove(key)
        }
        // commit is the last expression in the with block, so its success flag becomes the return
        // value of put.
        commit()
    }
}

/**
 * Only stages the value into an existing editor; it neither commits nor applies. A null value
 * leaves the key untouched, whereas put would remove it.
 */
inline fun <reified T : Any> SharedPreferences.Editor.putJson(key: String, data: T?) {
    when (data) {
        null -> return
        else -> {
            val result: Result<String> = GsonUtils.toJson(data)
            if (result.isSuccess) {
                putString(key, result.getOrNull())
            } else {
                Log.e(
                    TAG,
                    "Failed to put json with key $key: ${result.exceptionOrNull() as Error}"
                )
            }
        }
    }
}

/**
 * A non-reified variant for callers that hold a Class object instead of a compile-time type. A
 * null string or a null parse result falls through the elvis to defaultValue.
 */
fun <T> SharedPreferences.getJson(
    preferenceKey: PreferenceKey,
    defaultValue: T,
    clazz: Class<T>
): T {
    val json: String? = getString(preferenceKey.toString(), "")
    return if (json != null) {
        val resultModel: Result<T> = GsonUtils.fromJson(json, clazz)
        if (resultModel.isSuccess) {
            resultModel.getOrNull()
        } else {
            Log.e(
                TAG,
                "Failed to get json with key $preferenceKey: ${resultModel.exceptionOrNull() as Error}"
            )
            defaultValue
        }
    } else {
        null
    }
        ?: defaultValue
}
