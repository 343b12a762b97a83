/*
 * Captures a Permission value and exposes it as a three-argument function. invoke() casts the
 * scope to l1.b2_2 and casts the Composer, unboxes the change flags, and calls one of two
 * renderers in PermissionViewKt.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.enums.Permission;

public final class SwitchedPermissionContent implements zq.c_2 {
    public final Permission permission;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedPermissionContent(Permission permission, int paramId) {
        this.switchingField = paramId;
        this.permission = permission;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Code 0 selects renderStepsContent. Any other code, not only 1, selects
        // renderButtonTitle.
        switch (this.switchingField) {
            case 0: return PermissionViewKt.renderStepsContent(this.permission, (l1.b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            default: return PermissionViewKt.renderButtonTitle(this.permission, (l1.b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
