/*
 * Adapts one OfflineMapViewModel and a variant number into a three-argument callable that forwards
 * to one of three composable bodies in OfflineMapsViewKt. Both fields are set once in the
 * constructor and read on every invoke(). The caller supplies the scope, the Composer and an
 * Integer on each call.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel;

public final class OfflineMapContentLambda implements zq.c_2 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final OfflineMapViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any classId other than 0 or 1 falls to the default, so 2, 7 or -1 all run
        // TitleRow$lambda$12. obj3 must be a non-null Integer or unboxing throws
        // NullPointerException, and a wrong obj or obj2 type throws ClassCastException.
        switch (this.classId) {
            case 0:
                return OfflineMapsViewKt.OfflineMapsView$lambda$0(this.viewModel, (l1.c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return OfflineMapsViewKt.OfflineMapsView$lambda$1(this.viewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return OfflineMapsViewKt.TitleRow$lambda$12(this.viewModel, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public OfflineMapContentLambda(OfflineMapViewModel offlineMapViewModel, int i10) {
        this.classId = i10;
        this.viewModel = offlineMapViewModel;
    }
}
