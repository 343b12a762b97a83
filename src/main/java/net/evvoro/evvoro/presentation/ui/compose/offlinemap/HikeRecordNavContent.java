/*
 * Holds a HikingRecord, a Hike, a FragmentNavigation and the control panel view model, and on each
 * three-argument call forwards all four in that order, with a b2_2 scope, composer and changed
 * flags, to recordPanel when classId is 0 or to recordPanelView for any other value.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import l1.b2_2;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.local.room.entity.HikingRecord;
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class HikeRecordNavContent implements zq.c_2 {
    public final int classId;
    public final Hike hike;
    public final BaseFragment.FragmentNavigation navigator;
    public final HikingRecord record;
    public final OfflineMapControlPanelViewModel viewModel;

    /**
     * classId comes last, after the four stored values, and it alone decides which target runs;
     * the other four are passed on untouched.
     */
    public HikeRecordNavContent(HikingRecord hikingRecord, Hike hike, BaseFragment.FragmentNavigation fragmentNavigation, OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, int classId) {
        this.classId = classId;
        this.record = hikingRecord;
        this.hike = hike;
        this.navigator = fragmentNavigation;
        this.viewModel = offlineMapControlPanelViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Both branches pass identical stored values and the same scope type, so the two targets
        // differ only in which function is called.
        switch (this.classId) {
            case 0:
                return OfflineMapControlPanelViewKt.recordPanel$lambda$90(this.record, this.hike, this.navigator, this.viewModel, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return OfflineMapControlPanelViewKt.recordPanelView$lambda$109(this.record, this.hike, this.navigator, this.viewModel, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
