/*
 * Lists five weather kinds with a display name, a string resource and an icon, and makes them
 * Parcelable. Gson reads the capitalized names, init parses text regardless of case, and the
 * parcel methods write and read the constant name.
 */
package net.evvoro.evvoro.domain.enums

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import java.util.Locale
import net.evvoro.evvoro.R

enum class Weather(val weatherName: String) : Parcelable {

    @SerializedName("Clear")
    CLEAR("Clear"),

    @SerializedName("Cloudy")
    CLOUDY("Cloudy"),

    @SerializedName("Rain")
    RAIN("Rain"),

    @SerializedName("Fog")
    FOG("Fog"),

    @SerializedName("Snow")
    SNOW("Snow");

    companion object {
        /**
         * Uppercases the input and matches it to a constant name, so "rain" gives RAIN and "Storm"
         * returns null.
         */
        fun init(weatherName: String): Weather? {
            return try {
                valueOf(weatherName.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                null
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Weather> = object : Parcelable.Creator<Weather> {
            override fun createFromParcel(`in`: Parcel): Weather {
                // Reads back the constant name that writeToParcel wrote, such as "CLEAR". valueOf
                // throws on unknown text, and !! throws on a null string.
                return valueOf(`in`.readString()!!)
            }

            override fun newArray(size: Int): Array<Weather?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns the capitalized weatherName, such as "Clear", instead of the constant name.
     */
    override fun toString(): String {
        return weatherName
    }

    /**
     * For every entry, weatherName uppercased equals the constant name, so this returns the
     * ordinal, for example 1 for CLOUDY, which follows declaration order.
     */
    val index: Int get() {
        return try {
            valueOf(weatherName.uppercase(Locale.ROOT)).ordinal
        } catch (e: Exception) {
            0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @StringRes
    fun getStringID(): Int {
        return when (this) {
            CLEAR -> R.string.weather_clear
            CLOUDY -> R.string.weather_cloudy
            RAIN -> R.string.weather_rain
            FOG -> R.string.weather_fog
            SNOW -> R.string.weather_snow
        }
    }

    @DrawableRes
    fun getDrawableID(): Int {
        return when (this) {
            CLEAR -> R.drawable.ic_sunny
            CLOUDY -> R.drawable.ic_cloudy
            RAIN -> R.drawable.ic_rain
            FOG -> R.drawable.ic_fog
            SNOW -> R.drawable.ic_snow
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
