/*
 * Receives Geocoder's asynchronous result on API 33 and later, and passes each list, with the
 * shared address reference and completion, to LocationUtils.handleGeocodeResult.
 */
package net.evvoro.evvoro.data.local.location

import android.location.Address
import android.location.Geocoder
import kotlin.jvm.internal.Ref

internal class GeocodeResultListener(
    val completion: (Address?, Error?) -> Unit,
    val addressRef: Ref.ObjectRef<Address>
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        LocationUtils.handleGeocodeResult(addressRef, completion, addresses)
    }
}
