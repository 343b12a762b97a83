/*
 * Does two jobs, chosen by constructor. With the store constructor (kind 0), execute raises the
 * attempt count of the given events, reports and deletes events that have reached 16 attempts,
 * then records the context's next call time. With the executor constructor, schedule places a
 * Runnable (kind 1) or a Callable (other kinds) on the holder's executor after the delay. The
 * untyped fields hold different types per constructor and are cast back when used.
 */
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.airbnb.lottie.g_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.luck.picture.lib.l;
import com.mapbox.maps.extension.compose.ornaments.attribution.b_2;

import runtime.StoreHolder;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import model.EventContext;

import store.EventStore;

import sync.DbWork;

import scheduling.ExecutorHolder;
import scheduling.RunnableTask;
import scheduling.ScheduleTask;

import time.Clock;

public final class ScheduledStoreTask implements DbWork, ScheduleTask {
    public final int kind;
    /**
     * Holds a StoreHolder or an ExecutorHolder, depending on the constructor.
     */
    public final Object store;
    public final Object payload;
    /**
     * Holds the EventContext for the store constructor, or the TimeUnit for the executor
     * constructor.
     */
    public final Object unit;
    public final long delay;

    /**
     * Always sets kind 0.
     */
    public ScheduledStoreTask(StoreHolder holder, Iterable events, EventContext context, long delay) {
        this.kind = 0;
        this.store = holder;
        this.payload = events;
        this.unit = context;
        this.delay = delay;
    }

    public ScheduledStoreTask(ExecutorHolder executorHolder, Object callable, long delay, TimeUnit unit, int kind) {
        this.kind = kind;
        this.store = executorHolder;
        this.payload = callable;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final Object execute() {
        // Valid only for objects built with the store constructor, because the casts assume a
        // StoreHolder, an Iterable and an EventContext.
        StoreHolder shared = (StoreHolder) this.store;
        Iterable array = (Iterable) this.payload;
        EventContext context = (EventContext) this.unit;
        EventStore holder = (EventStore) shared.eventStore;
        // With no events, the update, report and delete are skipped, but the next call time is
        // still written.
        if (array.iterator().hasNext()) {
            // Builds the IN list from the events through EventStore.toIdList.
            String inList = EventStore.toIdList(array);
            StringBuilder builder = new StringBuilder("UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in ");
            builder.append(inList);
            String updateStatement = builder.toString();
            SQLiteDatabase database = holder.getDatabase();
            // The increment, the drop report and the delete run in one transaction, so they commit
            // together or not at all.
            database.beginTransaction();
            try {
                SQLiteStatement statement = database.compileStatement(updateStatement);
                statement.execute();
                // Counts every row at the threshold, grouped by transport, including rows that
                // reached it before this batch. For example, an event going from 15 to 16 attempts
                // is counted here.
                Cursor cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", null);
                try {
                    while (cursor.moveToNext()) {
                        int anInt = cursor.getInt(0);
                        String string = cursor.getString(1);
                        // Each transport's count is recorded with the reason MAX_RETRIES_REACHED.
                        holder.recordDroppedEvents(anInt, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
                    }
                } finally {
                    // Closed before the delete, which must come after the count so that dropped
                    // rows are still visible to it.
                    cursor.close();
                }
                SQLiteStatement deleteStatement = database.compileStatement("DELETE FROM events WHERE num_attempts >= 16");
                deleteStatement.execute();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // For example, a clock time of 1000 and a delay of 500 give 1500, which is passed with the
        // context to runInTransaction.
        long newNextCallTime = ((Clock) shared.clock).getTime() + this.delay;
        holder.runInTransaction(new l(newNextCallTime, context));
        return null;
    }

    @Override
    public final ScheduledFuture schedule(b_2 taskDecorator) {
        switch (this.kind) {
            case 1:
                ExecutorHolder executorHolder = (ExecutorHolder) this.store;
                Runnable runnable = (Runnable) this.payload;
                TimeUnit timeUnit = (TimeUnit) this.unit;
                // Wraps the Runnable together with the decorator, and the delay is read in the
                // stored TimeUnit.
                return executorHolder.executor.schedule(new RunnableTask(executorHolder, runnable, taskDecorator, 1), this.delay, timeUnit);
            default:
                ExecutorHolder executorHolder2 = (ExecutorHolder) this.store;
                Callable<?> callable2 = (Callable) this.payload;
                TimeUnit timeUnit2 = (TimeUnit) this.unit;
                // Any kind other than 1 treats the payload as a Callable and wraps it with g_2 and
                // the decorator.
                return executorHolder2.executor.schedule(new g_2(2, executorHolder2, callable2, taskDecorator), this.delay, timeUnit2);
        }
    }
}
