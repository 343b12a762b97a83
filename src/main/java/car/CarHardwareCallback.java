/*
 * One class with two roles picked by $r8$classId, sharing four generic fields. Built from a
 * CarHardwareManager, its call() passes the stored size, Bundleable and CarResultStub to the
 * manager's host, fetching a result for id 0 and subscribing for any other id. Built from event
 * objects, its accept() forwards them to a MediaEventListener. Each method casts the fields back
 * to the types its own constructor stored, so a method must only be used on an object built for
 * its role.
 */
package car;

import androidx.car.app.hardware.common.CarResultStub;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.utils.c_2;

import callback.ObjectConsumer;

import events.EventSource;

import media.EventData;
import media.EventInfo;
import media.MediaEventListener;

public final class CarHardwareCallback implements c_2, ObjectConsumer {
    public final int $r8$classId;
    public final Object carHardware;
    public final int outputSize;
    public final Object response;
    public final Object stub;

    /**
     * Event form: always uses id 2 and keeps source, info, data and size for accept().
     */
    public CarHardwareCallback(EventSource source, EventInfo info, EventData data, int size) {
        this.$r8$classId = 2;
        this.carHardware = source;
        this.response = info;
        this.stub = data;
        this.outputSize = size;
    }

    /**
     * The caller chooses the id: 0 requests a single result, and any other value makes call()
     * subscribe.
     */
    public CarHardwareCallback(CarHardwareManager carHardwareManager, int size, Bundleable bundleable, CarResultStub carResultStub, int classId) {
        this.$r8$classId = classId;
        this.carHardware = carHardwareManager;
        this.outputSize = size;
        this.response = bundleable;
        this.stub = carResultStub;
    }

    @Override
    public Object call() {
        switch (this.$r8$classId) {
            case 0:
                ((CarHardwareManager) this.carHardware).getHost2().getCarHardwareResult(this.outputSize, (Bundleable) this.response, (CarResultStub) this.stub);
                return null;
            default:
                ((CarHardwareManager) this.carHardware).getHost2().subscribeCarHardwareResult(this.outputSize, (Bundleable) this.response, (CarResultStub) this.stub);
                return null;
        }
    }

    @Override
    public void accept(Object obj) {
        EventSource source = (EventSource) this.carHardware;
        EventInfo info = (EventInfo) this.response;
        EventData data = (EventData) this.stub;
        ((MediaEventListener) obj).onEvent(source.index, source.id, info, data, this.outputSize);
    }
}
