/*
 * Single-argument callback for hike tracking results, in which the meaning of outerInstance
 * depends on id. Ids 0 and 1 treat it as StartTrackingOptions and pass it, with the received Hike,
 * to one of two start success handlers. Any other id treats it as a LocationTrackingManager and
 * logs the received Error as an upsert failure.
 */
package net.evvoro.evvoro.presentation.service;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.model.StartTrackingOptions;

public final class HikeTrackingHandler implements Function1 {
    public final int id;
    /**
     * Typed as Object so that one class can hold either the options or the manager. A mismatch
     * with id throws ClassCastException only when invoke runs.
     */
    public final Object outerInstance;

    public HikeTrackingHandler(int id, Object outerInstance) {
        this.id = id;
        this.outerInstance = outerInstance;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        switch (this.id) {
            case 0:
                result = LocationTrackingManager$startTrackingWithGrantedLocationPermission$6.onStartSuccessFirst((StartTrackingOptions) this.outerInstance, (Hike) obj);
                break;
            case 1:
                result = LocationTrackingManager$startTrackingWithGrantedLocationPermission$6.onStartSuccessSecond((StartTrackingOptions) this.outerInstance, (Hike) obj);
                break;
            default:
                result = LocationTrackingManager.logUpsertError((LocationTrackingManager) this.outerInstance, (Error) obj);
                break;
        }
        return result;
    }
}
