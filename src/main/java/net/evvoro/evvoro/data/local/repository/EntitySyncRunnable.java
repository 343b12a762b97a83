/*
 * Defers a server sync of one stored entity as a Runnable. The constructor captures a repository,
 * the entity and a selector, and run() passes both to the static syncToServer of the repository
 * the selector picks.
 */
package net.evvoro.evvoro.data.local.repository;

import net.evvoro.evvoro.data.local.room.entity.HikingLocation;
import net.evvoro.evvoro.data.local.room.entity.HikingRecord;
import net.evvoro.evvoro.data.local.room.entity.SyncableEntity;
import net.evvoro.evvoro.data.local.room.entity.TrackPoint;

public final class EntitySyncRunnable implements Runnable {
    public final SyncableEntity entity;
    // Chooses which repository run() calls.
    public final int selector;
    public final Object target;

    public EntitySyncRunnable(Object target, SyncableEntity entity, int selector) {
        this.selector = selector;
        this.target = target;
        this.entity = entity;
    }

    @Override
    public final void run() {
        // 0 syncs a HikingLocation, 1 a HikingRecord and any other value a TrackPoint. The target
        // and entity must match the chosen types, or the casts throw ClassCastException.
        switch (this.selector) {
            case 0:
                HikingLocationRepository.syncToServer((HikingLocationRepository) this.target, (HikingLocation) this.entity);
                return;
            case 1:
                HikingRecordRepository.syncToServer((HikingRecordRepository) this.target, (HikingRecord) this.entity);
                return;
            default:
                TrackPointRepository.syncToServer((TrackPointRepository) this.target, (TrackPoint) this.entity);
                return;
        }
    }
}
