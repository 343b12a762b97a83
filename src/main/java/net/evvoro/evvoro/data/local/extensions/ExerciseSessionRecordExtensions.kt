/*
 * Derives values from Health Connect exercise sessions: the app's activity type, a pathname built
 * from the record's metadata ID, and a readable name for the app that wrote the record.
 */
package net.evvoro.evvoro.data.local.extensions

import android.content.Context
import android.content.pm.PackageManager
import androidx.health.connect.client.records.ExerciseSessionRecord
import net.evvoro.evvoro.domain.enums.ActivityType

val ExerciseSessionRecord.activityType: ActivityType
    get() {
        // Only hiking, running (including treadmill), walking, rock climbing and biking have their
        // own mapping, and biking always becomes road biking. Every other exercise type becomes
        // OTHERS.
        return when (this.exerciseType) {
            ExerciseSessionRecord.EXERCISE_TYPE_HIKING -> {
                ActivityType.HIKING
            }
            ExerciseSessionRecord.EXERCISE_TYPE_RUNNING,
            ExerciseSessionRecord.EXERCISE_TYPE_RUNNING_TREADMILL,
            -> {
                ActivityType.RUNNING
            }
            ExerciseSessionRecord.EXERCISE_TYPE_WALKING -> {
                ActivityType.WALKING
            }
            ExerciseSessionRecord.EXERCISE_TYPE_ROCK_CLIMBING -> {
                ActivityType.ROCK_CLIMBING
            }
            ExerciseSessionRecord.EXERCISE_TYPE_BIKING -> {
                ActivityType.ROAD_BIKING
            }
            else -> {
                ActivityType.OTHERS
            }
        }
    }

val ExerciseSessionRecord.pathname: String
    get() = "android-health-${metadata.id}"

fun ExerciseSessionRecord.source(context: Context): String {
    return try {
        val packageName = metadata.dataOrigin.packageName
        // The package that wrote the record is resolved to its app label. If the package cannot be
        // resolved, for example because the app is no longer installed, the catch returns the
        // package name, as the ifBlank does for a blank label.
        val applicationInfo = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)

        val name = context.packageManager.getApplicationLabel(applicationInfo).toString()

        name.ifBlank { metadata.dataOrigin.packageName }

    } catch (e: Exception) {
        metadata.dataOrigin.packageName
    }
}
