/*
 * Defers one TrackSegment write until a DbConnection is supplied, sending the captured dao and
 * segment to the TrackSegmentDao_Impl static block that selector names.
 */
package app.dao.callbacks;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.TrackSegmentDao_Impl;
import net.evvoro.evvoro.data.local.room.entity.TrackSegment;

import app.storage.db.DbConnection;

public final class TrackSegmentDaoAction implements Function1 {
    /**
     * 0 insert, 1 update, 2 delete; any other value falls through to upsert.
     */
    public final int selector;
    public final TrackSegmentDao_Impl dao;
    public final TrackSegment segment;

    public TrackSegmentDaoAction(TrackSegmentDao_Impl dao, TrackSegment segment, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.segment = segment;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                // The block's result is returned as a plain Object, with no conversion here.
                return TrackSegmentDao_Impl.insertTrackSegmentBlock(this.dao, this.segment, (DbConnection) t);
            case 1:
                return TrackSegmentDao_Impl.updateTrackSegmentBlock(this.dao, this.segment, (DbConnection) t);
            case 2:
                return TrackSegmentDao_Impl.deleteTrackSegmentBlock(this.dao, this.segment, (DbConnection) t);
            default:
                return TrackSegmentDao_Impl.upsertTrackSegmentBlock(this.dao, this.segment, (DbConnection) t);
        }
    }
}
