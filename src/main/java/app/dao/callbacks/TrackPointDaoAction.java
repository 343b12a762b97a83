/*
 * Wraps one TrackPoint write as a function of the database connection. Construction fixes dao,
 * point and operation, and invoke supplies the connection and returns the matching
 * TrackPointDao_Impl block's result.
 */
package app.dao.callbacks;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.TrackPointDao_Impl;
import net.evvoro.evvoro.data.local.room.entity.TrackPoint;

import app.storage.db.DbConnection;

public final class TrackPointDaoAction implements Function1 {
    /**
     * 0 insert, 1 update, 2 delete; every other value, negative ones included, runs upsert.
     */
    public final int selector;
    public final TrackPointDao_Impl dao;
    public final TrackPoint point;

    public TrackPointDaoAction(TrackPointDao_Impl dao, TrackPoint point, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.point = point;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                // Every field is final, so invoking one instance again repeats the same operation
                // on the same point.
                return TrackPointDao_Impl.insertTrackPointBlock(this.dao, this.point, (DbConnection) t);
            case 1:
                return TrackPointDao_Impl.updateTrackPointBlock(this.dao, this.point, (DbConnection) t);
            case 2:
                return TrackPointDao_Impl.deleteTrackPointBlock(this.dao, this.point, (DbConnection) t);
            default:
                return TrackPointDao_Impl.upsertTrackPointBlock(this.dao, this.point, (DbConnection) t);
        }
    }
}
