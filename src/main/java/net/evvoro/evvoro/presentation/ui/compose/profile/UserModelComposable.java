/*
 * Dispatches one captured UserViewModel to one of twelve ProfileViewKt composable functions,
 * chosen by an integer fixed at construction. invoke unboxes the int argument, casts the receiver
 * to the scope type that branch expects, and returns whatever the chosen function returns.
 * Instances hold no mutable state, so a single instance can be invoked repeatedly with the same
 * view model.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

import androidx.compose.runtime.Composer;

import zq.c_2;

public final class UserModelComposable implements c_2 {
    /**
     * Selects the target function. Values 0 to 10 each have their own case, and every other value,
     * including negatives, falls through to completedTrailsSectionItem.
     */
    public final int variant;
    public final UserViewModel $userViewModel;

    /**
     * The constructor does not check variant, so an out-of-range number silently selects the
     * default branch rather than failing.
     */
    public UserModelComposable(UserViewModel userViewModel, int variant) {
        this.variant = variant;
        this.$userViewModel = userViewModel;
    }

    @Override // zq.c_2
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Read once before the switch because every branch passes the same view model.
        UserViewModel userViewModel = this.$userViewModel;
        // The receiver type depends on the case. Cases 3, 4, 5 and 7 cast it to c0_2, and all
        // other cases cast it to b2_2. Pairing a variant with the wrong receiver throws
        // ClassCastException.
        switch (this.variant) {
            case 0: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                // Throws NullPointerException if changedArg is null and ClassCastException if it
                // is not an Integer; the same applies in every case.
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.topAppBarActionsContent(userViewModel, scope, composer, intValue);
            }
            case 1: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.gearManagementAction(userViewModel, scope, composer, intValue);
            }
            case 2: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.completedTrailsSectionHeader(userViewModel, scope, composer, intValue);
            }
            case 3: {
                // This case is the first to cast the receiver to c0_2 instead of b2_2, so its
                // caller must supply that scope type.
                c0_2 scope = (c0_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.gearManagementSectionSubItem(userViewModel, scope, composer, intValue);
            }
            case 4: {
                c0_2 scope = (c0_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.followsColumnContent(userViewModel, scope, composer, intValue);
            }
            case 5: {
                c0_2 scope = (c0_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.followsSectionContent(userViewModel, scope, composer, intValue);
            }
            case 6: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.followsSection(userViewModel, scope, composer, intValue);
            }
            case 7: {
                c0_2 scope = (c0_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.gearManagementColumn(userViewModel, scope, composer, intValue);
            }
            case 8: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.gearManagementItemRow(userViewModel, scope, composer, intValue);
            }
            case 9: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.gearManagementDialog(userViewModel, scope, composer, intValue);
            }
            case 10: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.gearManagementItem(userViewModel, scope, composer, intValue);
            }
            // Reached by variant 11 and by any number the cases above do not cover.
            default: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.completedTrailsSectionItem(userViewModel, scope, composer, intValue);
            }
        }
    }
}
