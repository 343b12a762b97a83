/*
 * Bundles the arguments for one of four composable calls into a single two-argument callback, so
 * the call can be stored and later re-run with a fresh Composer and change-flag integer. Each
 * constructor sets kind and places its arguments in the primary, secondary and flag slots. What
 * those slots mean depends on kind. invoke reads kind, casts the slots back to the types that
 * branch needs, and forwards them with the captured changed and defaults values and the two
 * call-time arguments.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.enums.CircularCheckboxStyle;
import net.evvoro.evvoro.presentation.ui.compose.banner.CampaignBannerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.component.CircularCheckboxKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;

// Recomposition callback; kind selects which composable is invoked with the captured arguments.
public final class ActivityComposeLambda implements Function2 {

    /**
     * primary and secondary change type with kind. For kind 1 they hold a view model and a
     * Modifier. For kind 3 they hold a Modifier and a CircularCheckboxStyle. For the general
     * constructor they hold whatever model and argument the caller passed.
     */
    public final Object primary;
    public final Object secondary;

    public final boolean flag;
    /**
     * changed and defaults are fixed at construction and reach the composable unchanged on every
     * invoke. They are separate from the changedFlags integer supplied with each call.
     */
    public final int changed;
    public final int defaults;
    public final int kind;

    public ActivityComposeLambda(ActivityViewModel activityViewModel, Modifier modifier, boolean flag, int changed, int defaults) {
        this.kind = 1;
        this.primary = activityViewModel;
        this.secondary = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The caller supplies kind here, so it must pick one whose casts in invoke fit the model and
     * argument it passes. A mismatch surfaces as a ClassCastException only when invoke runs, not
     * at construction.
     */
    public ActivityComposeLambda(EvvoroViewModel evvoroViewModel, boolean flag, Object argument, int changed, int defaults, int kind) {
        this.kind = kind;
        this.primary = evvoroViewModel;
        this.flag = flag;
        this.secondary = argument;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 3 has no case label of its own. It reaches invoke's default branch, along with any
     * other kind that is not 0, 1 or 2.
     */
    public ActivityComposeLambda(boolean flag, Modifier modifier, CircularCheckboxStyle circularCheckboxStyle, int changed, int defaults) {
        this.kind = 3;
        this.flag = flag;
        this.primary = modifier;
        this.secondary = circularCheckboxStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        int kind = this.kind;
        Object secondary = this.secondary;
        boolean flag = this.flag;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                // Kind 0 needs a Function0 in secondary, while kinds 1 and 2 need a Modifier
                // there. The same slot therefore decides which cast can succeed.
                return ActivityDetailsDashboardViewKt.dashboardView((ActivityViewModel) primary, flag, (Function0) secondary, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            case 1:
                return ActivityImageEditorViewKt.recomposeActivityImageEditorView((ActivityViewModel) primary, (Modifier) secondary, flag, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            case 2:
                return CampaignBannerViewKt.renderCampaignBannerView((AdvertisementViewModel) primary, flag, (Modifier) secondary, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return CircularCheckboxKt.recomposeCircularCheckbox(flag, (Modifier) primary, (CircularCheckboxStyle) secondary, this.changed, this.defaults, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
