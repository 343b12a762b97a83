/*
 * Wraps a HikingRecord and Hike pair in a no-argument callback that returns the result of
 * onRecordPrimaryAction when classId is 0 or onRecordSecondaryAction for any other value, both in
 * OfflineMapControlPanelViewKt.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.local.room.entity.HikingRecord;

public final class HikeRecordThunk implements Function0 {
    public final int classId;
    public final Hike hike;
    public final HikingRecord record;

    public HikeRecordThunk(HikingRecord hikingRecord, Hike hike, int classId) {
        this.classId = classId;
        this.record = hikingRecord;
        this.hike = hike;
    }

    @Override
    public final Object invoke() {
        // Neither branch receives anything beyond the two stored objects, record first and hike
        // second.
        switch (this.classId) {
            case 0:
                return OfflineMapControlPanelViewKt.onRecordPrimaryAction$lambda$103(this.record, this.hike);
            default:
                return OfflineMapControlPanelViewKt.onRecordSecondaryAction$lambda$104(this.record, this.hike);
        }
    }
}
