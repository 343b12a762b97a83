/*
 * Forwards a three-argument content call to a row or button composable for one captured
 * `ActivitySharingMethod`. Both targets take identical arguments.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.enums.ActivitySharingMethod;

public final class SharingMethodContent implements zq.c_2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final ActivitySharingMethod method;

    public SharingMethodContent(ActivitySharingMethod method, int kind) {
        this.kind = kind;
        this.method = method;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The receiver, `Composer` and `Integer` are cast and unboxed before the switch. A wrong
        // type or a null third argument therefore fails even before a kind is chosen.
        int kind = this.kind;
        b2_2 scope = (b2_2) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (kind) {
            case 0:
                return ActivitySharingViewKt.sharingMethodRowContent(this.method, scope, composer, intValue);
            default:
                return ActivitySharingViewKt.sharingMethodButtonContent(this.method, scope, composer, intValue);
        }
    }
}
