/*
 * Draws either a hiking record summary or a record panel item for the offline map control panel
 * through one three-argument function type. The record and the hike are captured at construction.
 * kind chooses the target and decides which scope type the first invoke argument must be.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.local.room.entity.HikingRecord;

public final class HikeRecordContentFunction implements zq.c_2 {
    public final Hike hike;
    public final int kind;
    public final HikingRecord hikingRecord;

    public HikeRecordContentFunction(HikingRecord hikingRecord, Hike hike, int kind) {
        this.kind = kind;
        this.hikingRecord = hikingRecord;
        this.hike = hike;
    }

    @Override // zq.c_2
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs an l1.c0_2 scope and any other kind needs an l1.b2_2 scope; a
                // mismatch throws ClassCastException.
                l1.c0_2 scope = (l1.c0_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                return OfflineMapControlPanelViewKt.recordHikeSummary(this.hikingRecord, this.hike, scope, composer, changed);
            default:
                // Both branches pass the record before the hike, matching the constructor's
                // parameter order rather than the order the fields are declared in.
                l1.b2_2 itemScope = (l1.b2_2) scopeArg;
                Composer itemComposer = (Composer) composerArg;
                int itemChanged = ((Integer) changedArg).intValue();
                return OfflineMapControlPanelViewKt.drawRecordPanelItem(this.hikingRecord, this.hike, itemScope, itemComposer, itemChanged);
        }
    }
}
