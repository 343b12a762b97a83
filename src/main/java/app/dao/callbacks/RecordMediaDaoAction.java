/*
 * Binds a RecordMediaDao_Impl and one RecordMedia so that a write runs later on whatever
 * DbConnection invoke receives. The static block's return value passes back unchanged.
 */
package app.dao.callbacks;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.RecordMediaDao_Impl;
import net.evvoro.evvoro.data.local.room.entity.RecordMedia;

import app.storage.db.DbConnection;

public final class RecordMediaDaoAction implements Function1 {
    /**
     * Final selector: 0 insert, 1 update, 2 delete, and any other number, for example 3 or 10,
     * runs upsert.
     */
    public final int selector;
    public final RecordMediaDao_Impl dao;
    public final RecordMedia media;

    public RecordMediaDaoAction(RecordMediaDao_Impl dao, RecordMedia media, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.media = media;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                // Casting t inside the call means the argument type is checked only when invoke
                // runs, not at construction.
                return RecordMediaDao_Impl.insertRecordMediaBlock(this.dao, this.media, (DbConnection) t);

            case 1:
                return RecordMediaDao_Impl.updateRecordMediaBlock(this.dao, this.media, (DbConnection) t);

            case 2:
                return RecordMediaDao_Impl.deleteRecordMediaBlock(this.dao, this.media, (DbConnection) t);

            default:
                return RecordMediaDao_Impl.upsertRecordMediaBlock(this.dao, this.media, (DbConnection) t);

        }
    }
}
