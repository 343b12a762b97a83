/*
 * Zero-argument check whose single stored object is read as a different type depending on id. Id 0
 * casts it to a Function0 and checks exact alarm permission; any other id casts it to a Context
 * and opens battery saver. The boolean result is returned boxed.
 */
package net.evvoro.evvoro.presentation.service;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ServiceCheckInvoker implements Function0 {
    public final int id;
    /**
     * Its type must match the id. A Context paired with id 0, or a callback paired with any other
     * id, throws ClassCastException when invoke runs.
     */
    public final Object dataSource;

    public ServiceCheckInvoker(int id, Object dataSource) {
        this.id = id;
        this.dataSource = dataSource;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (this.id) {
            case 0:
                result = AlarmManager.checkExactAlarmPermission((Function0) this.dataSource);
                break;
            default:
                result = LocationTrackingManager.openBatterySaverAndReturn((Context) this.dataSource);
                break;
        }
        return result;
    }
}
