/*
 * Persists the overview widget's state in one DataStore file by flattening it to Parcel bytes.
 * Glance calls getDataStore and gets a DataStore whose serializer marshals OverviewAppWidgetState
 * through ParcelableHelper on write and rebuilds it through the CREATOR on read. The field order
 * in writeToParcel and createFromParcel must stay in step, because the bytes carry no field names.
 */
package net.evvoro.evvoro.presentation.ui.glance.overview

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import java.io.InputStream
import java.io.OutputStream
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.TrackState
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.util.ParcelableHelper

/**
 * [GlanceStateDefinition] of the overview widget, kept in its own DataStore file.
 * The state contains:
 * - [TrackState]
 * - [DashboardPeriod]
 * - [ActivityType]
 * - [User]
 */
object OverviewGlanceStateDefinition : GlanceStateDefinition<OverviewGlanceStateDefinition.OverviewAppWidgetState> {
    private const val DATA_STORE_FILENAME = "overviewAppWidgetState"
    /**
     * The delegate and getLocation use the same file name, so the DataStore reads and writes the
     * file that getLocation reports.
     */
    private val Context.datastore: DataStore<OverviewAppWidgetState> by dataStore(
        DATA_STORE_FILENAME,
        OverviewAppWidgetStateSerializer
    )

    /**
     * fileKey is ignored, so every instance of the widget shares this one state file.
     */
    override fun getLocation(context: Context, fileKey: String) = context.dataStoreFile(DATA_STORE_FILENAME)

    override suspend fun getDataStore(context: Context, fileKey: String) = context.datastore

    /**
     * Parcelable state used by [OverviewGlanceStateDefinition].
     */
    class OverviewAppWidgetState(
        val trackState: TrackState,
        val period: DashboardPeriod,
        val activityType: ActivityType?,
        val user: User?,
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * Layout for a state with no activity type and no user: track state name, serialized
         * period, 0, 0. A present value writes 1 and then its own parcel data.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.trackState.name)
            dest.writeSerializable(this.period)
            if (activityType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                activityType.writeToParcel(dest, flags)
            }
            if (user == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                user.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<OverviewAppWidgetState> {
                // Reads in exactly the write order; an unknown track state name makes valueOf
                // throw, which readFrom turns into the default state.
                override fun createFromParcel(parcel: Parcel) = OverviewAppWidgetState(
                    TrackState.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as DashboardPeriod,
                    if (parcel.readInt() == 0) null else ActivityType.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<OverviewAppWidgetState?>(size)
            }
        }
    }

    /**
     * Serializer using the Android Parcelable pattern
     */
    object OverviewAppWidgetStateSerializer : Serializer<OverviewAppWidgetState> {
            /**
             * Initialized once, on first use, so it takes the track state and user stored in
             * PreferencesHelper at that moment, with the whole-time period and no activity type.
             */
            override val defaultValue by lazy { OverviewAppWidgetState(
                PreferencesHelper.trackState,
                DashboardPeriod.WholeTime,
                null,
                PreferencesHelper.user
            ) }

        override suspend fun writeTo(t: OverviewAppWidgetState, output: OutputStream) {
            // The whole state is written as one marshalled byte array, and the stream is closed
            // afterwards.
            output.use { it.write(ParcelableHelper.marshall(t)) }
        }

        override suspend fun readFrom(input: InputStream): OverviewAppWidgetState {
            return try {
                val bytes = input.readBytes()
                // Creator is looked up reflectively from the static CREATOR field
                val creator = OverviewAppWidgetState::class.java.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
                    ?: throw IllegalArgumentException(
                        "Could not access CREATOR field in class " + OverviewAppWidgetState::class.simpleName
                    )
                ParcelableHelper.unmarshall(bytes, creator) as OverviewAppWidgetState
            } catch(ex: Exception) {
                Log.e(TAG, ex.toString())
                defaultValue
            }
        }
    }
}
