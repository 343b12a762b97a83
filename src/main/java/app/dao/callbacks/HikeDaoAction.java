/*
 * Defers one Hike write until a DbConnection is supplied to invoke. The captured dao and hike go
 * with that connection to the HikeDao_Impl static block that selector picks, and that block's
 * result is returned as Object.
 */
package app.dao.callbacks;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.HikeDao_Impl;
import net.evvoro.evvoro.data.local.room.entity.Hike;

import app.storage.db.DbConnection;

public final class HikeDaoAction implements Function1 {
    /**
     * Final, so an instance always runs the same operation: 0 insert, 1 update, 2 delete, and any
     * other value, such as 3 or -1, runs upsert.
     */
    public final int selector;
    public final HikeDao_Impl dao;
    public final Hike hike;

    public HikeDaoAction(HikeDao_Impl dao, Hike hike, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.hike = hike;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                // A non-DbConnection argument throws ClassCastException at this cast, before the
                // block runs.
                return HikeDao_Impl.insertHikeBlock(this.dao, this.hike, (DbConnection) t);
            case 1:
                return HikeDao_Impl.updateHikeBlock(this.dao, this.hike, (DbConnection) t);
            case 2:
                return HikeDao_Impl.deleteHikeBlock(this.dao, this.hike, (DbConnection) t);
            default:
                return HikeDao_Impl.upsertHikeBlock(this.dao, this.hike, (DbConnection) t);
        }
    }
}
