/*
 * Captures a HikingLocationDao_Impl and one HikingLocation so a write can run later on a
 * connection given at invoke time. The chosen static block's result is returned as is.
 */
package app.dao.callbacks;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.dao.HikingLocationDao_Impl;
import net.evvoro.evvoro.data.local.room.entity.HikingLocation;

import app.storage.db.DbConnection;

public final class HikingLocationDaoAction implements Function1 {
    /**
     * Chosen once and final: 0 insert, 1 update, 2 delete, and every other value runs the upsert
     * block.
     */
    public final int selector;
    public final HikingLocationDao_Impl dao;
    public final HikingLocation location;

    public HikingLocationDaoAction(HikingLocationDao_Impl dao, HikingLocation location, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.location = location;
    }

    @Override
    public final Object invoke(Object t) {
        switch (selector) {
            case 0:
                // t must be a DbConnection. Each branch casts it, so any other type throws
                // ClassCastException.
                return HikingLocationDao_Impl.insertHikingLocationBlock(this.dao, this.location, (DbConnection) t);
            case 1:
                return HikingLocationDao_Impl.updateHikingLocationBlock(this.dao, this.location, (DbConnection) t);
            case 2:
                return HikingLocationDao_Impl.deleteHikingLocationBlock(this.dao, this.location, (DbConnection) t);
            default:
                return HikingLocationDao_Impl.upsertHikingLocationBlock(this.dao, this.location, (DbConnection) t);
        }
    }
}
