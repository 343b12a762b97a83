/*
 * Combines one captured target with the argument given at call time into a call to one of seven
 * functions, chosen by kind. Each case casts target and argument to the pair of types its function
 * takes. This lets one class serve as the callback for sharing a result, subscribing a
 * ProViewModel, selecting a Trail, combining floats, indexing pages, recording content and filling
 * weights.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.Trail;
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel;

import oe.b_2;

public final class ActivityResultMapper implements Function1 {

    public final Object target;
    public final int kind;

    /**
     * kind and target are not checked against each other here. A wrong pairing fails at the casts
     * inside invoke.
     */
    public ActivityResultMapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return ActivityImageEditorViewKt$ActivityImageEditorView$2$4$1$1$1.shareResultUri((Context) target, (b_2) argument);
            case 1:
                return ActivityDetailsDashboardViewKt.subscribeToProEffect((ProViewModel) target, (h0_2) argument);
            case 2:
                return ActivityDetailsViewKt.invokeTrailSelection((Function2) target, (Trail) argument);
            case 3:
                // Kind 3 captures one Float when built and receives the other at call time, so the
                // two values come from different moments.
                return ActivityDetailsViewKt.combineFloats((Float) target, (Float) argument);
            case 4:
                return ActivityImageEditorViewKt.pageIndexOf((sq.a_2) target, (Integer) argument);
            case 5:
                // Kinds 4 and 5 cast to sq.a_2, i2.c_2 and i2.e_2 by their full names, since those
                // types are not imported.
                return ActivityImageEditorViewKt.recordContent((i2.c_2) target, (i2.e_2) argument);
            default:
                // Every kind above 5 ends here, with target treated as a SnapshotStateList and
                // argument as a Float.
                return PackWeightsEditorViewKt.fillWeights((SnapshotStateList) target, (Float) argument);
        }
    }
}
