/*
 * Runs one of two database jobs for an event context, chosen by kind. Kind 0 checks inside one
 * transaction whether any stored event belongs to the context and returns a Boolean. Any other
 * kind passes the context to StoreAction 12 through runInTransaction and returns the result as an
 * Iterable.
 */
package app.transport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import runtime.StoreHolder;

import model.EventContext;

import actions.StoreAction;

import store.EventStore;
import store.StoreRef;

import sync.DbWork;

public final class EventContextTask implements DbWork {
    public final int kind;
    public final StoreHolder holder;
    public final EventContext context;

    public EventContextTask(StoreHolder holder, EventContext context, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                EventContext eventContext = this.context;
                // The holder's eventStore must be an EventStore.
                EventStore eventStore = (EventStore) ((StoreRef) this.holder.eventStore);
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    Boolean returnValue;
                    // A null id means the context has no row, so the answer is false without
                    // querying events.
                    Long l = EventStore.getContextId(database, eventContext);
                    if (l == null) {
                        returnValue = false;
                    } else {
                        // LIMIT 1 makes this an existence check, so one matching row is enough.
                        Cursor rawQuery = eventStore.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{l.toString()});
                        try {
                            returnValue = rawQuery.moveToNext();
                        } finally {
                            // The cursor is closed before the transaction ends, even if moveToNext
                            // throws.
                            rawQuery.close();
                        }
                    }
                    // Marked successful only after the read finishes. If anything throws,
                    // endTransaction in the finally block ends the transaction without this mark.
                    database.setTransactionSuccessful();
                    return returnValue;
                } finally {
                    database.endTransaction();
                }
            default:
                EventStore eventStore2 = (EventStore) ((StoreRef) this.holder.eventStore);
                return (Iterable) eventStore2.runInTransaction(new StoreAction(12, eventStore2, this.context));
        }
    }
}
