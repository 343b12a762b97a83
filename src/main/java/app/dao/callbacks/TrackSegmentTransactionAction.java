/*
 * Keeps a TrackSegmentDao_Impl and a DbConnection from construction and takes a u_2 on each call,
 * handing all three to one of two TrackSegmentDao_Impl fetch blocks.
 */
package app.dao.callbacks;

import androidx.collection.u_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.TrackSegmentDao_Impl;

import app.storage.db.DbConnection;

public final class TrackSegmentTransactionAction implements Function1 {
    /**
     * 0 picks fetchRelationshipBlock and any other value picks fetchNestedRelationshipBlock.
     */
    public final int selector;
    public final TrackSegmentDao_Impl dao;
    /**
     * Fixed at construction, so every invoke on one instance uses the same connection.
     */
    public final DbConnection connection;

    public TrackSegmentTransactionAction(TrackSegmentDao_Impl dao, DbConnection connection, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                return TrackSegmentDao_Impl.fetchRelationshipBlock(this.dao, this.connection, (u_2) t);
            default:
                return TrackSegmentDao_Impl.fetchNestedRelationshipBlock(this.dao, this.connection, (u_2) t);
        }

    }
}
