/*
 * Builds one shared Gson configuration and offers helpers that parse and produce JSON with it,
 * returning a Result instead of throwing. Adapters for the domain enums, Date and HikingLocation
 * are all registered on this single instance. Code that goes through gson therefore gets the same
 * field rules and fallbacks. Callers reach fromJson and toJson through the object, as
 * GsonUtils.fromJson(json, type).
 */
package net.evvoro.evvoro.data.remote.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.google.gson.reflect.TypeToken
import java.util.Date
import net.evvoro.evvoro.common.enums.DateFormatPattern
import net.evvoro.evvoro.data.enums.NotificationStatus
import net.evvoro.evvoro.data.local.room.entity.HikingLocation
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.domain.enums.GearCategoryAttribute
import net.evvoro.evvoro.domain.enums.Gender
import net.evvoro.evvoro.domain.enums.PostStatus
import net.evvoro.evvoro.domain.enums.UserState
import net.evvoro.evvoro.domain.enums.Weather
import net.evvoro.evvoro.presentation.enums.NotificationCategory
import net.evvoro.evvoro.presentation.enums.Scene

object GsonUtils {
    val gson: Gson = GsonBuilder()
        .setStrictness(Strictness.LENIENT)
        // Only fields with Expose annotations will be serialized or deserialized.
        .excludeFieldsWithoutExposeAnnotation()
        // Handles dates in RFC 3339 format
        .setDateFormat(DateFormatPattern.RFC3339.format)
        .registerTypeAdapterFactory(GsonProcessingEnabler())
        .registerTypeAdapter(HikingLocation::class.java, HikingLocationTypeAdapter())
        .registerTypeAdapter(Gender::class.java, GenderTypeAdapter())
        .registerTypeAdapter(UserState::class.java, UserStateTypeAdapter())
        .registerTypeAdapter(FitnessLevel::class.java, FitnessLevelTypeAdapter())
        .registerTypeAdapter(NotificationCategory::class.java, NotificationCategoryTypeAdapter())
        .registerTypeAdapter(NotificationStatus::class.java, NotificationStatusTypeAdapter())
        .registerTypeAdapter(GearCategoryAttribute::class.java, GearCategoryAttributeTypeAdapter())
        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
        .registerTypeAdapter(Weather::class.java, WeatherTypeAdapter())
        .registerTypeAdapter(Scene::class.java, SceneTypeAdapter())
        .registerTypeAdapter(PostStatus::class.java, PostStatusTypeAdapter())
        .registerTypeAdapter(ActivityType::class.java, ActivityTypeAdapter())
        .create()

    /**
     * Deserialize json string with GSON.
     */
    fun <T> fromJson(json: String, jsonType: Class<T>): Result<T> {
        // Any exception from parsing, such as malformed text or a type mismatch, becomes a failed
        // Result. That Result holds an Error with the same message, so callers never see a throw.
        return try {
            Result.success(gson.fromJson(json, jsonType))
        } catch (e: Exception) {
            Result.failure(Error(e.message))
        }
    }

    /**
     * Deserialize json string into a generic type such as a set or a map.
     */
    inline fun <reified T> fromJson(json: String): Result<T> = try {
        Result.success(gson.fromJson(json, object : TypeToken<T>() {}.type))
    } catch (e: Exception) {
        Result.failure(Error(e.message))
    }

    /**
     * Serialize object to json string with GSON.
     */
    fun <T: Any> toJson(data: T): Result<String> {
        // A serialization failure likewise becomes a failed Result that carries only the
        // exception's message, not the exception as its cause.
        return try {
            Result.success(gson.toJson(data))
        } catch (e: Exception) {
            Result.failure(Error(e.message))
        }
    }
}
