/*
 * Routes a three-argument call to one of two static content functions in
 * OfflineMapControlPanelViewKt, passing along the HikingRecord and OfflineMapControlPanelViewModel
 * held since construction. classId picks the target and never changes, so one class serves both
 * call sites.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.data.local.room.entity.HikingRecord;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class RecordControlPanelContent implements zq.c_2 {
    /**
     * Selects the target in invoke: 0 calls the drawRecordListItem function with a LazyItemScope,
     * and any other value calls the recordPanelRow function with a b2_2 scope.
     */
    public final int classId;
    public final HikingRecord record;
    public final OfflineMapControlPanelViewModel viewModel;

    public RecordControlPanelContent(HikingRecord hikingRecord, OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, int classId) {
        this.classId = classId;
        this.record = hikingRecord;
        this.viewModel = offlineMapControlPanelViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                // The caller's arguments arrive as Object and are cast here, so a scope of the
                // wrong type or a non-Integer changed value throws ClassCastException, and a null
                // changed value throws NullPointerException on intValue.
                return OfflineMapControlPanelViewKt.drawRecordListItem$lambda$82$lambda$81(this.record, this.viewModel, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return OfflineMapControlPanelViewKt.recordPanelRow$lambda$100$lambda$99$lambda$98(this.record, this.viewModel, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
