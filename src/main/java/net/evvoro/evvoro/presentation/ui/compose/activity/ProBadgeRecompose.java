/*
 * Two-argument callback that holds a Modifier and two ints and calls one of three composables with
 * them, adding the Composer and int it receives.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.component.BadgeKt;
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateViewKt;

public final class ProBadgeRecompose implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int type;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * The selector is the last parameter, after changed and defaults: i13 picks the composable,
     * while i11 and i12 are forwarded unchanged.
     */
    public ProBadgeRecompose(androidx.compose.ui.Modifier modifier, int i11, int i12, int i13){
        this.type = i13;
        this.modifier = modifier;
        this.changed = i11;
        this.defaults = i12;
    }

    @Override
    public final Object invoke( Object p0,  Object p1) {
        int type = this.type;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
        // p1 is unboxed from Integer here, before the switch, so a null second argument throws
        // NullPointerException whatever type is.
        int intValue = (Integer) p1;
        // 0 calls the image editor, 1 the badge, and any other value the empty state; all three
        // receive the same five arguments in the same order.
        switch (type) {
            case 0:
                return ActivityImageEditorViewKt.imageEditorRecompose(this.modifier, this.changed, this.defaults, composer, intValue);
            case 1:
                return BadgeKt.badgeRecompose(this.modifier, this.changed, this.defaults, composer, intValue);
            default:
                return EmptyStateViewKt.emptyStateRecompose(this.modifier, this.changed, this.defaults, composer, intValue);
        }
    }
}
