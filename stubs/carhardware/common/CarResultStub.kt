// Stand-in for the Car App Library hardware host classes missing from androidx.car.app:app 1.7.0: the callback a hardware result is sent to.
package androidx.car.app.hardware.common

import androidx.car.app.serialization.Bundleable

/** Hands each result the host sends for [resultType] to [onResult]. */
open class CarResultStub(val resultType: Int, private val onResult: (Boolean, Bundleable?) -> Unit) {
    fun onCarHardwareResult(isSupported: Boolean, result: Bundleable?) = onResult(isSupported, result)
}
