/*
 * Wraps a Function0 as a one-argument function. Code 0 casts the argument to Set and passes it
 * with the callback to PermissionViewKt.onPermissionsResult. Any other code casts it to User and
 * passes it to PrimaryNeedsViewKt.onPatchSuccess.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.User;

public final class SwitchedUserLambda implements Function1 {
    public final Function0 onEvent;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedUserLambda(int paramId, Function0 onEvent) {
        this.switchingField = paramId;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.switchingField) {
            case 0: return PermissionViewKt.onPermissionsResult(this.onEvent, (Set) value);
            default: return PrimaryNeedsViewKt.onPatchSuccess(this.onEvent, (User) value);
        }
    }
}
