/*
 * Captures the DbConnection at construction rather than taking it in invoke. The invoke argument
 * is a u_2, which is passed with dao and connection to one of two HikingRecordDao_Impl fetch
 * blocks.
 */
package app.dao.callbacks;

import androidx.collection.u_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao_Impl;

import app.storage.db.DbConnection;

public final class HikingRecordTransactionAction implements Function1 {
    /**
     * 0 selects fetchRelationshipBlock and any other value selects fetchNestedRelationshipBlock.
     */
    public final int selector;
    public final HikingRecordDao_Impl dao;
    public final DbConnection connection;

    public HikingRecordTransactionAction(HikingRecordDao_Impl dao, DbConnection connection, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                // An argument that is not a u_2 throws ClassCastException at this cast.
                return HikingRecordDao_Impl.fetchRelationshipBlock(this.dao, this.connection, (u_2) t);
            default:
                return HikingRecordDao_Impl.fetchNestedRelationshipBlock(this.dao, this.connection, (u_2) t);
        }
    }
}
