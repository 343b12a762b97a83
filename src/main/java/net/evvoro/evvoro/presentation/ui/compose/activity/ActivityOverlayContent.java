/*
 * Forwards a three-argument content call to one of four detail or editor composables. Each
 * captures three values, stored in `first`, `second` and `third`. The meaning of each slot depends
 * on `kind`.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import com.skydoves.balloon.compose.BalloonWindow;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

import l1.b2_2;

import net.evvoro.evvoro.presentation.enums.ActivityEditorTab;
import net.evvoro.evvoro.presentation.enums.TipElement;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityOverlayContent implements zq.c_2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This is the only constructor that can produce kind 0 or kind 3. Kind 0 needs `Context`,
     * `ActivityViewModel` and `TipElement` in that order. Kind 3 needs one
     * `androidx.compose.material.b1_2` followed by two `androidx.compose.runtime.b1_2` values.
     */
    public ActivityOverlayContent(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 1. The parameter names match the slot each value lands in, which is why the list
     * goes into `third` and the context into `first`.
     */
    public ActivityOverlayContent(List third, ActivityViewModel second, Context first) {
        this.kind = 1;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes kind 2 and stores the `androidx.compose.runtime.b1_2` value in `first`, ahead of the
     * view model in `second`.
     */
    public ActivityOverlayContent(ActivityViewModel second, androidx.compose.runtime.b1_2 first, ActivityEditorTab third) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unlike most lambdas here, `obj3` is cast to `Integer` and passed boxed, not unboxed. A
        // null value reaches the target unchanged.
        switch (this.kind) {
            case 0:
                return ActivityDetailsViewKt.renderTipWindow((Context) this.first, (ActivityViewModel) this.second, (TipElement) this.third, (BalloonWindow) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ActivityDetailsViewKt.renderMetadataGrid((List) this.third, (ActivityViewModel) this.second, (Context) this.first, (b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ActivityEditorViewKt.tabContent((ActivityViewModel) this.second, (androidx.compose.runtime.b1_2) this.first, (ActivityEditorTab) this.third, (l1.q1_2) obj, (Composer) obj2, (Integer) obj3);
            default:
                return ActivityEditorViewKt.tagTextField((androidx.compose.material.b1_2) this.first, (androidx.compose.runtime.b1_2) this.second, (androidx.compose.runtime.b1_2) this.third, (Function2) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
