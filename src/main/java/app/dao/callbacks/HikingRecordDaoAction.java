/*
 * Binds one dao and one HikingRecord at construction. invoke forwards them, with the connection it
 * receives, to a static HikingRecordDao_Impl block and returns that block's result.
 */
package app.dao.callbacks;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao_Impl;
import net.evvoro.evvoro.data.local.room.entity.HikingRecord;

import app.storage.db.DbConnection;

public final class HikingRecordDaoAction implements Function1 {
    /**
     * 0 insert, 1 update, 2 delete, anything else upsert; for example, selector 7 still upserts.
     */
    public final int selector;
    public final HikingRecordDao_Impl dao;
    public final HikingRecord record;

    public HikingRecordDaoAction(HikingRecordDao_Impl dao, HikingRecord record, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.record = record;
    }

    @Override
    public final Object invoke(Object t) {
        // Nothing is checked here, so a null record or dao is passed straight through to the
        // block.
        switch (selector) {
            case 0:
                return HikingRecordDao_Impl.insertHikingRecordBlock(this.dao, this.record, (DbConnection) t);
            case 1:
                return HikingRecordDao_Impl.updateHikingRecordBlock(this.dao, this.record, (DbConnection) t);
            case 2:
                return HikingRecordDao_Impl.deleteHikingRecordBlock(this.dao, this.record, (DbConnection) t);
            default:
                return HikingRecordDao_Impl.upsertHikingRecordBlock(this.dao, this.record, (DbConnection) t);
        }
    }
}
