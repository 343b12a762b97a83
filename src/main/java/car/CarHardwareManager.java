/*
 * Keeps a car context and obtains the car hardware host from it only on first request, storing the
 * host so later getHost2 calls return the same object without another lookup.
 */
package car;

import androidx.car.app.hardware.ICarHardwareHost;
import androidx.car.app.s_2;
import androidx.car.app.u_2;
import androidx.car.app.utils.i_2;

import binder.BinderConverter;

public final class CarHardwareManager {
    public final u_2 carContext;
    public ICarHardwareHost host;

    public CarHardwareManager(u_2 carContext) {
        // getClass() on a null context throws NullPointerException, so construction fails at once.
        carContext.getClass();
        this.carContext = carContext;
    }

    public final ICarHardwareHost getHost2() {
        ICarHardwareHost iCarHardwareHost = this.host;
        if (iCarHardwareHost == null) {
            BinderConverter converter = new BinderConverter(6);
            u_2 context = this.carContext;
            context.getClass();
            // The lookup goes through i_2.e with the label "getHost(CarHardware)" and an s_2 built
            // for the "car" service with a BinderConverter.
            iCarHardwareHost = (ICarHardwareHost) i_2.e("getHost(CarHardware)", new s_2(context, "car", "getHost(CarHardware)", converter, 1));
            // A null host throws here, before being stored, so the next call tries the lookup
            // again.
            iCarHardwareHost.getClass();
            this.host = iCarHardwareHost;
        }
        return iCarHardwareHost;
    }
}
