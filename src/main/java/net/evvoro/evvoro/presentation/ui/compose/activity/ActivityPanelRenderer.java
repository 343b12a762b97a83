/*
 * Exposes an ActivityViewModel as a four-argument callback whose last two arguments are the
 * Composer and the boxed changed flags. kind picks one of three composables. The first two
 * call-time arguments are cast differently per kind. Kind 0 expects an l1.u_2 and a
 * com.skydoves.landscapist.glide.d_2; the other kinds expect a Function0 and a Function1.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class ActivityPanelRenderer implements zq.d_2 {

    public final int kind;
    public final ActivityViewModel viewModel;

    public ActivityPanelRenderer(ActivityViewModel activityViewModel, int kind) {
        this.kind = kind;
        this.viewModel = activityViewModel;
    }

    @Override // zq.d_2
    public final Object invoke(Object first, Object second, Object composer, Object changed) {
        int kind = this.kind;
        ActivityViewModel activityViewModel = this.viewModel;
        switch (kind) {
            case 0:
                // Only this branch uses the image-related argument types, so callers of kind 0
                // must pass those instead of callbacks.
                return ActivityDetailsViewKt.renderBasicInfoImage(activityViewModel, (l1.u_2) first, (com.skydoves.landscapist.glide.d_2) second, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ActivityDetailsViewKt.renderSpeedPicker(activityViewModel, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Kind 2 and anything else go to ActivitySharingViewKt instead of
                // ActivityDetailsViewKt, using the same Function0 and Function1 casts as kind 1.
                return ActivitySharingViewKt.imageEditorSheet(activityViewModel, (Function0) first, (Function1) second, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
