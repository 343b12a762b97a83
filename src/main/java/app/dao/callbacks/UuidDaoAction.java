/*
 * Defers one UUID-keyed call to whichever block selector names, across four DAO implementations.
 * invoke casts the argument to DbConnection once and returns the block's result unchanged as
 * Object.
 */
package app.dao.callbacks;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.HikeDao_Impl;
import net.evvoro.evvoro.data.local.room.dao.HikingRecordDao_Impl;
import net.evvoro.evvoro.data.local.room.dao.TrackPointDao_Impl;
import net.evvoro.evvoro.data.local.room.dao.TrackSegmentDao_Impl;

import app.storage.db.DbConnection;

public final class UuidDaoAction implements Function1 {
    /**
     * 0 to 6 pick HikeDao_Impl blocks, 7 picks HikingRecordDao_Impl and 8 picks
     * TrackPointDao_Impl. Anything else, including negatives or 9 and above, reaches the
     * TrackSegmentDao_Impl query.
     */
    public final int selector;
    public final UUID uuid;

    public UuidDaoAction(UUID uuid, int selector) {
        this.selector = selector;
        this.uuid = uuid;
    }

    @Override
    public final Object invoke(Object t) {
        // Because the cast comes before the switch, a wrong argument type throws
        // ClassCastException whatever selector holds.
        DbConnection conn = (DbConnection) t;
        switch (selector) {
            case 0:
                return HikeDao_Impl.getHikeByUuidBlock(uuid, conn);
            case 1:
                return HikeDao_Impl.deleteHikeByUuidBlock(uuid, conn);
            case 2:
                return HikeDao_Impl.getHikeIdByUuidBlock(uuid, conn);
            case 3:
                return HikeDao_Impl.hasHikeWithUuidBlock(uuid, conn);
            case 4:
                return HikeDao_Impl.markHikeDeletedByUuidBlock(uuid, conn);
            case 5:
                return HikeDao_Impl.markHikeSyncedByUuidBlock(uuid, conn);
            case 6:
                return HikeDao_Impl.getHikeRecordsByUuidBlock(uuid, conn);
            case 7:
                return HikingRecordDao_Impl.queryByUuidBlock(uuid, conn);
            case 8:
                return TrackPointDao_Impl.queryByUuidBlock(uuid, conn);
            default:
                return TrackSegmentDao_Impl.queryByUuidBlock(uuid, conn);
        }
    }
}
