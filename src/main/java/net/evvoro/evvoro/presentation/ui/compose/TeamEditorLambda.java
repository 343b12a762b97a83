/*
 * Wraps a flag and two captured objects as a no-argument callback that, depending on kind, toggles
 * a user selection, moves to the next permission step or runs a product action.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.UserData;
import net.evvoro.evvoro.presentation.enums.Permission;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.PermissionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel;

public final class TeamEditorLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final boolean flag;
    /**
     * Untyped so that one class can hold a SnapshotStateList, a Permission or a ProductViewModel,
     * depending on kind.
     */
    public final Object first;
    public final Object second;

    /**
     * The caller must pair kind with matching types. Kind 0 needs a SnapshotStateList and a
     * UserData; any kind other than 0 or 1 needs a ProductViewModel and a Function0. Nothing is
     * checked until invoke() casts them.
     */
    public TeamEditorLambda(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Typed shortcut that always builds kind 1, so the Permission and Function1 types are checked
     * when the object is constructed.
     */
    public TeamEditorLambda(Permission first, boolean flag, Function1 second) {
        this.kind = 1;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return TeamMemberEditorViewKt.toggleUserSelection(flag, (SnapshotStateList) first, (UserData) second);
            case 1:
                // Here flag is the second argument, whereas the other two calls take it first.
                return PermissionViewKt.navigateToNextStep((Permission) first, flag, (Function1) second);
            default:
                return PricingViewKt.handleProductAction(flag, (ProductViewModel) first, (Function0) second);
        }
    }
}
