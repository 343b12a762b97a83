/*
 * Builds Android Location and Address values, reverse-geocodes a location into an address, formats
 * distances and turns typed coordinate text into a WGS84 Location. getAddress first creates a
 * fallback Address whose country is the localized "worldwide" string. It keeps that Address in a
 * Ref.ObjectRef so the synchronous path and the asynchronous GeocodeResultListener, via
 * handleGeocodeResult, can both replace it and report through the same completion. On failure the
 * completion still receives that fallback Address, together with an Error.
 */
package net.evvoro.evvoro.data.local.location

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.SystemClock
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.getDatum
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.domain.logic.extension.isValid
import net.evvoro.evvoro.domain.logic.extension.transformCoordinate
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.getLocale

object LocationUtils {
    /**
     * Only the locale and country name are set, so this Address serves as a placeholder when no
     * real address is found.
     */
    fun initAddress(locale: Locale, countryName: String): Address {
        return Address(locale).apply {
            this.countryName = countryName
        }
    }

    fun getAddress(location: Location?, context: Context, completion: (Address?, Error?) -> Unit) {
        // The reference lets the listener or the blocking branch swap in the geocoded address
        // while callers still get a non-null fallback.
        val addressRef = Ref.ObjectRef<Address>()
        val address = initAddress(locale = context.getLocale(), countryName = context.getString(R.string.general_worldwide))
        addressRef.element = address

        if (location != null) {
            try {
                val geocoder = Geocoder(context, context.getLocale())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and later the lookup is asynchronous: the completion runs when the
                    // listener passes the result list to handleGeocodeResult, not before this
                    // method returns.
                    geocoder.getFromLocation(location.latitude, location.longitude, 1, GeocodeResultListener(
                        completion, addressRef))
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocation(location.latitude, location.longitude, 1,
                        GeocodeResultListener(completion, addressRef)
                    )
                } else {
                    // This blocking overload is used on older APIs. The first match replaces the
                    // fallback, and the early return keeps the "address not found" completion
                    // below from also running.
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.let {
                        addressRef.element = it
                        completion(it, null)
                        return
                    }

                    completion(addressRef.element, Error("address not found"))
                }
            } catch (e: Exception) {
                // An exception from creating the Geocoder or from the lookup resets the country
                // name and reports the exception text as the error.
                addressRef.element.countryName = context.getString(R.string.general_worldwide)
                completion(addressRef.element, Error(e.toString()))
            }
        } else {
            // Here address and addressRef.element are the same object, so setting the name on one
            // also updates what the completion receives.
            address.countryName = context.getString(R.string.general_worldwide)
            completion(addressRef.element, Error("null location"))
        }
    }

    /**
     * The first address in the list wins and is stored in the reference. An empty list leaves the
     * fallback in place and reports "address not found".
     */
    internal fun handleGeocodeResult(addressRef: Ref.ObjectRef<Address>, completion: (Address?, Error?) -> Unit, addresses: MutableList<Address>) {
        addresses.firstOrNull()?.let {
            addressRef.element = it
            completion(it, null)
        } ?: completion(addressRef.element, Error("address not found"))
    }

    /**
     * Unit conversion and rounding happen in MeasureSystemManager; HIGH is used unless the caller
     * asks for another format.
     */
    fun formatDistance(meters: Double, measureSystemFormat: MeasureSystemFormat = MeasureSystemFormat.HIGH): String {
        val value = MeasureSystemManager.formatMeters(meters, measureSystemFormat)

        return value.getFormattedString()
    }

    /**
     * Each location gets both a monotonic timestamp and a wall-clock time, so the point looks
     * freshly recorded.
     */
    fun initLocation(latitude: Double, longitude: Double, provider: String = "Evvoro"): Location {
        return Location(provider).apply {
            this.latitude = latitude
            this.longitude = longitude
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            time = DateUtils.now()
        }
    }

    /**
     * Parses text holding two numbers and tries datums in order: WGS84 as given, then TWD97, then
     * TWD67. A non-null datumName limits parsing to that one branch. The first result that passes
     * isValid is returned; otherwise the result is null.
     */
    fun initLocation(string: String, datumName: String?): Location? {
        var result = string
        var components: MutableList<String>

        // The datum marker, parentheses and hemisphere letters are removed without regard to case.
        // For example, "(25.03, 121.56)" becomes "25.03, 121.56".
        val removes = listOf(string.getDatum() ?: "", "(", ")", "E", "S", "W", "N")
        val hemispheres = string.replace(string.getDatum() ?: "", "", true)
        for (remove in removes) {
            result = result.replace(remove, "", true).trim()
        }

        components = result.split(",").toMutableList()
        // With no comma, the parts are split on spaces instead, so "25.03 121.56" also gives two
        // parts.
        if (components.count() == 1) {
            components = result.split(" ").toMutableList()
        }

        if (components.count() == 2) {
            try {
                // If either part is not a number, the exception is caught below and the result is
                // null.
                val latitude = components[0].toDouble().let { if (hemispheres.contains("S", true)) -abs(it) else it }
                val longitude = components[1].toDouble().let { if (hemispheres.contains("W", true)) -abs(it) else it }

                val datumValue = Pair(latitude, longitude)
                if (datumName == "WGS84" || datumName == null) {
                    if (datumValue.isValid) {
                        return initLocation(latitude = datumValue.first, longitude = datumValue.second)
                    }
                }

                if (datumName == "TWD97" || datumName == null) {
                    // These PROJ definitions map a transverse Mercator grid to longitude/latitude
                    // on WGS84.
                    val twd97To97 = "+proj=tmerc +lat_0=0 +lon_0=121 +k_0=0.9999 +x_0=250000 +y_0=0 +ellps=GRS80 +units=m +no_defs"
                    val wgs84To84 = "+title=long/lat:WGS84 +proj=longlat +ellps=WGS84 +datum=WGS84 +units=degrees"

                    // The two parsed values are swapped before they are transformed. The first
                    // value of the returned pair is used as the latitude.
                    val location = Pair(datumValue.second, datumValue.first).transformCoordinate(
                        twd97To97,
                        wgs84To84
                    )
                    if (location != null) {
                        if (location.isValid) {
                            return initLocation(latitude = location.first, longitude = location.second)
                        }
                    }
                }

                if (datumName == "TWD67" || datumName == null) {
                    // This uses the same grid parameters as TWD97, but with a different ellipsoid
                    // and with towgs84 datum-shift terms applied.
                    val twd67To97 = "+proj=tmerc +lat_0=0 +lon_0=121 +k_0=0.9999 +x_0=250000 +y_0=0 +ellps=aust_SA +towgs84=-752,-358,-179,-0.0000011698,0.0000018398,0.0000009822,0.00002329 +units=m +no_defs"
                    val wgs84To84 = "+title=long/lat:WGS84 +proj=longlat +ellps=WGS84 +datum=WGS84 +units=degrees"

                    val location = Pair(datumValue.second, datumValue.first).transformCoordinate(
                        twd67To97, wgs84To84)
                    if (location != null) {
                        if (location.isValid) {
                            return initLocation(latitude = location.first, longitude = location.second)
                        }
                    }
                }
            } catch (error: Exception) {
                return null
            }
        }

        return null
    }
}
