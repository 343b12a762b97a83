/*
 * A FutureTask that carries a scheduling order and logs its own failures through the scheduler's
 * host. Each instance takes a number from the shared TaskScheduler.taskIndexCounter when it is
 * created. compareTo ranks priority tasks before the others and then lower numbers before higher
 * ones, so tasks of equal priority keep their creation order.
 */
package app.measurement;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class MeasurementTask extends FutureTask implements Comparable {
    public final TaskScheduler owner;
    public final String taskName;
    /**
     * This initializer runs before the constructor body, so the overflow check below already sees
     * the assigned number.
     */
    public final long index = TaskScheduler.taskIndexCounter.getAndIncrement();
    public final boolean isPriority;

    public MeasurementTask(TaskScheduler taskScheduler, Callable callable, boolean isPriority) {
        super(callable);
        this.owner = taskScheduler;
        // The Callable constructor takes no name, so this fixed text becomes the log message if
        // the task fails.
        this.taskName = "Task exception on worker thread";
        this.isPriority = isPriority;
        // Reaching Long.MAX_VALUE is only logged as an error, and the task is still created.
        if (this.index == Long.MAX_VALUE) {
            MeasurementOwner measurementOwner = (MeasurementOwner) taskScheduler.host;
            MeasurementOwner.checkInitialized(measurementOwner.logger);
            measurementOwner.logger.error.log("Tasks index overflow");
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        MeasurementTask measurementTask = (MeasurementTask) obj;
        boolean otherPriority = measurementTask.isPriority;
        boolean ownPriority = this.isPriority;
        if (ownPriority != otherPriority) {
            // A priority task sorts first: this returns -1 when this task is priority and the
            // other is not, and 1 in the reverse case.
            return !ownPriority ? 1 : -1;
        }
        long otherIndex = measurementTask.index;
        long ownIndex = this.index;
        // Example: two non-priority tasks with indexes 3 and 7 compare as -1 from the first, so
        // index 3 orders ahead.
        if (ownIndex < otherIndex) {
            return -1;
        }
        if (ownIndex > otherIndex) {
            return 1;
        }
        // Equal priority and equal index log a warning naming the index, and the two tasks then
        // count as equal.
        MeasurementOwner measurementOwner = (MeasurementOwner) this.owner.host;
        MeasurementOwner.checkInitialized(measurementOwner.logger);
        measurementOwner.logger.warning.logValue(Long.valueOf(ownIndex), "Two tasks share the same index. index");
        return 0;
    }

    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable th) {
        MeasurementOwner measurementOwner = (MeasurementOwner) this.owner.host;
        MeasurementOwner.checkInitialized(measurementOwner.logger);
        // The failure is logged with taskName as the message before FutureTask records it, so get
        // still throws ExecutionException for the caller.
        measurementOwner.logger.error.logValue(th, this.taskName);
        super.setException(th);
    }

    public MeasurementTask(TaskScheduler taskScheduler, Runnable runnable, boolean isPriority, String taskName) {
        super(runnable, null);
        this.owner = taskScheduler;
        this.taskName = taskName;
        this.isPriority = isPriority;
        if (this.index == Long.MAX_VALUE) {
            MeasurementOwner measurementOwner = (MeasurementOwner) taskScheduler.host;
            MeasurementOwner.checkInitialized(measurementOwner.logger);
            measurementOwner.logger.error.log("Tasks index overflow");
        }
    }
}
