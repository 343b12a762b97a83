// Stand-in for the Car App Library hardware host classes missing from androidx.car.app:app 1.7.0: the host interface and its result callback type.
package androidx.car.app.hardware

import androidx.car.app.hardware.common.CarResultStub
import androidx.car.app.serialization.Bundleable

/** The car host's hardware service: answers one request, or keeps answering a subscription, through [callback]. */
interface ICarHardwareHost {
    fun getCarHardwareResult(resultType: Int, params: Bundleable?, callback: CarResultStub)
    fun subscribeCarHardwareResult(resultType: Int, params: Bundleable?, callback: CarResultStub)
}
