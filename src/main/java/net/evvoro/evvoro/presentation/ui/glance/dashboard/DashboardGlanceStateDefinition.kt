/*
 * Stores each dashboard widget's state (a period, an optional activity type and an optional user)
 * as parcel bytes in a DataStore file named after the widget class. Glance gets the store through
 * getDataStore and getLocation. The serializer rebuilds state through the CREATOR, which it finds
 * by reflection, and falls back to a default on any failure. writeTo marshals the state back to
 * bytes through ParcelableHelper.
 */
package net.evvoro.evvoro.presentation.ui.glance.dashboard

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import androidx.datastore.dataStoreFile
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.state.GlanceStateDefinition
import net.evvoro.evvoro.common.extensions.getTAG
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.util.ParcelableHelper
import java.io.File
import java.io.InputStream
import java.io.OutputStream

abstract class DashboardGlanceStateDefinition<T : GlanceAppWidget>(
    private val provider: Class<T>,
) : GlanceStateDefinition<DashboardGlanceStateDefinition.DashboardAppWidgetState> {
    /**
     * Each concrete definition is a singleton object, so there is one DataStore per file, as
     * DataStore requires.
     */
    private val Context.datastore by dataStore(getDataStoreFilename(),
        DashboardAppWidgetStateSerializer
    )

    private fun getDataStoreFilename(): String {
        // A class with no canonical name, such as an anonymous or local one, makes both the store
        // and its location throw.
        return provider.canonicalName ?: throw IllegalArgumentException("no canonical provider name")
    }

    /**
     * fileKey is ignored, so every placed instance of the same widget class shares one state.
     */
    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<DashboardAppWidgetState> =
        context.datastore

    override fun getLocation(context: Context, fileKey: String): File {
        return context.dataStoreFile(getDataStoreFilename())
    }

    object DashboardAppWidgetStateSerializer : Serializer<DashboardAppWidgetState> {
        /**
         * Because this is a val, PreferencesHelper.user is read once, when this object is first
         * used, and not on each fallback.
         */
        override val defaultValue: DashboardAppWidgetState =
            DashboardAppWidgetState(
                period = DashboardPeriod.WholeTime,
                activityType = null,
                user = PreferencesHelper.user
            )

        override suspend fun readFrom(input: InputStream): DashboardAppWidgetState {
            return try {
                val bytes = input.readBytes()
                // CREATOR is read as a static field, which the @JvmField below makes possible. A
                // missing or wrongly typed field ends in the catch.
                val classDiscriminator = DashboardAppWidgetState::class.java.getDeclaredField("CREATOR")
                val creator = classDiscriminator.get(null) as? Parcelable.Creator<DashboardAppWidgetState>
                    ?: throw IllegalArgumentException("Could not access CREATOR field in class ${DashboardAppWidgetState::class.simpleName}")
                ParcelableHelper.unmarshall(bytes, creator)

            } catch (e: Exception) {
                Log.e(getTAG(), e.toString())
                // Any error while reading or unmarshalling is logged, and the default state is
                // returned instead of the error being thrown.
                defaultValue
            }
        }

        override suspend fun writeTo(t: DashboardAppWidgetState, output: OutputStream) {
            output.use {
                val byteInput = ParcelableHelper.marshall(t)
                it.write(byteInput)
            }
        }
    }

    class DashboardAppWidgetState(
        val period: DashboardPeriod,
        val activityType: ActivityType?,
        val user: User?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order and the 0/1 presence markers must match createFromParcel. For example, no
         * activity type with a user writes the period, then 0, then 1, then the user's fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(period)
            if (activityType == null) {
                dest.writeInt(0) // null indicator
            } else {
                dest.writeInt(1) // non-null indicator
                activityType.writeToParcel(dest, flags)
            }
            if (user == null) {
                dest.writeInt(0) // null indicator
            } else {
                dest.writeInt(1) // non-null indicator
                user.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DashboardAppWidgetState> {
                override fun createFromParcel(source: Parcel): DashboardAppWidgetState {
                    // Reads the same sequence. A presence marker of 0 yields null and reads no
                    // further bytes for that field.
                    return DashboardAppWidgetState((source.readSerializable()) as DashboardPeriod,
                        if (source.readInt() == 0) null else ActivityType.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else User.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int): Array<DashboardAppWidgetState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
