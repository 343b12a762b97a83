/*
 * When run, reaches the MeasurementOwner through the container held by the connection info and
 * posts a new androidx.appcompat.app.p0_2, built with 27 and this runnable, onto the owner's
 * TaskScheduler.
 */
package app.measurement;

import java.util.Objects;

import connection.ServiceConnectionInfo;

public final class ServiceStartRunnable implements Runnable {
    public final ServiceConnectionInfo connectionInfo;
    public final long startTime;
    public final long endTime;

    public ServiceStartRunnable(ServiceConnectionInfo serviceConnectionInfo, long startTime, long endTime) {
        // A null ServiceConnectionInfo fails here with NullPointerException, at construction
        // rather than later inside run.
        Objects.requireNonNull(serviceConnectionInfo);
        this.connectionInfo = serviceConnectionInfo;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ServiceContainer serviceContainer = (ServiceContainer) this.connectionInfo.container;
        TaskScheduler taskScheduler = ((MeasurementOwner) serviceContainer.host).scheduler;
        MeasurementOwner.checkInitialized(taskScheduler);
        taskScheduler.post(new androidx.appcompat.app.p0_2(27, this));
    }
}
