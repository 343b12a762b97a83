/*
 * Binds a hiking record id and its dao so that a get or delete by id can run once a DbConnection
 * arrives through invoke.
 */
package app.dao.callbacks;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao_Impl;

import app.storage.db.DbConnection;

public final class HikingRecordIdDaoAction implements Function1 {
    /**
     * Only 0 selects the get block and every other value runs the delete, so an unexpected
     * selector deletes rather than reads.
     */
    public final int selector;
    public final long id;
    public final HikingRecordDao_Impl dao;

    public HikingRecordIdDaoAction(long id, HikingRecordDao_Impl dao, int selector) {
        this.selector = selector;
        this.id = id;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                return HikingRecordDao_Impl.getHikingRecordByIdBlock(this.id, this.dao, (DbConnection) t);
            default:
                return HikingRecordDao_Impl.deleteHikingRecordByIdBlock(this.id, this.dao, (DbConnection) t);
        }
    }
}
