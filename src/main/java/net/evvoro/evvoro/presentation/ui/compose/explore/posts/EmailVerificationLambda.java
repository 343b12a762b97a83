/*
 * Carries three unrelated composable bodies in one class with six shared fields: an author row
 * with a follow control, a permission screen and an email verification screen. Each constructor
 * writes its own arguments into the same slots and sets the index, and invoke reads the slots back
 * with casts matching that constructor. The two screen bodies take a q1_2 scope while the author
 * row takes a b2_2 one, so the caller must pass the scope type that fits the index.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import android.content.Context;

import androidx.activity.compose.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.b2_2;
import l1.q1_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.enums.Permission;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.PermissionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt;
import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;

import zq.c_2;

// Three composable bodies share this class; each constructor sets the index of its body.
public final class EmailVerificationLambda implements c_2 {

    /**
     * Set only by the constructors, to 0, 1 or 2; invoke sends any value other than 0 or 1 to the
     * email verification body.
     */
    public final int index;
    /**
     * Shared slots whose meaning depends on the index, so any change to a constructor's
     * assignments must be matched by the casts in the same case of invoke.
     */
    public final Object arg0;
    public final Object arg1;
    /**
     * Holds the boolean of every constructor, not only an own-profile flag; in the permission and
     * email bodies it is simply passed on as flag.
     */
    public final boolean isOwnProfile;
    public final Object arg3;
    public final Context context;
    public final Object arg5;

    /**
     * Slot layout for index 0: arg0 is the follow callback, arg1 the view model, arg3 the Hike and
     * arg5 the Function1.
     */
    public EmailVerificationLambda(
            Function2 follow,
            UserDataViewModel vm,
            boolean isMine,
            Hike hike,
            Context ctx,
            Function1 lambda) {

        this.index = 0;

        this.arg0 = follow;
        this.arg1 = vm;
        this.isOwnProfile = isMine;
        this.arg3 = hike;
        this.context = ctx;
        this.arg5 = lambda;
    }

    /**
     * Index 1 layout: arg0 Permission, arg1 action, arg3 launcher, arg5 state; the action goes to
     * arg1 even though it comes fourth in the parameter list.
     */
    public EmailVerificationLambda(
            Permission permission,
            boolean flag,
            Context ctx,
            Function0 action,
            r_2 launcher,
            b1_2 state) {

        this.index = 1;

        this.arg0 = permission;
        this.isOwnProfile = flag;
        this.context = ctx;
        this.arg1 = action;
        this.arg3 = launcher;
        this.arg5 = state;
    }

    /**
     * Index 2 layout: arg0 view model, arg1 action, arg3 network view model, arg5 state, mirroring
     * the permission constructor so both screen bodies read the same slots.
     */
    public EmailVerificationLambda(
            EmailVerificationViewModel vm,
            boolean flag,
            Function0 action,
            NetworkViewModel networkVm,
            Context ctx,
            b1_2 state) {

        this.index = 2;

        this.arg0 = vm;
        this.isOwnProfile = flag;
        this.arg1 = action;
        this.arg3 = networkVm;
        this.context = ctx;
        this.arg5 = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.index) {

            case 0: {
                Function2 follow = (Function2) this.arg0;
                UserDataViewModel vm = (UserDataViewModel) this.arg1;
                boolean isMine = this.isOwnProfile;
                Hike hike = (Hike) this.arg3;
                Context ctx = this.context;
                Function1 lambda = (Function1) this.arg5;

                b2_2 boxScope = (b2_2) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;

                // Argument order follows the slots arg0, arg1, the flag, arg3, context and arg5,
                // with the composition parameters last.
                return ActivityPostViewKt.authorFollowRow(
                        follow,
                        vm,
                        isMine,
                        hike,
                        ctx,
                        lambda,
                        boxScope,
                        composerRef,
                        changedFlags
                );
            }

            case 1: {
                Permission permission = (Permission) this.arg0;
                boolean flag = this.isOwnProfile;
                Function0 action = (Function0) this.arg1;
                r_2 launcher = (r_2) this.arg3;
                b1_2 state = (b1_2) this.arg5;

                q1_2 layoutScope = (q1_2) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;

                // Context is read from the field directly rather than through a local copy; the
                // value is the same because the field is final.
                return PermissionViewKt.renderPermissionContent(
                        permission,
                        flag,
                        this.context,
                        action,
                        launcher,
                        state,
                        layoutScope,
                        composerRef,
                        changedFlags
                );
            }

            default: {
                EmailVerificationViewModel vm = (EmailVerificationViewModel) this.arg0;
                boolean flag = this.isOwnProfile;
                Function0 action = (Function0) this.arg1;
                NetworkViewModel netVm = (NetworkViewModel) this.arg3;
                b1_2 state = (b1_2) this.arg5;

                q1_2 layoutScope = (q1_2) scope;
                Composer composerRef = (Composer) composer;
                int changedFlags = (Integer) changed;

                return EmailVerificationViewKt.emailVerificationContent(
                        vm,
                        flag,
                        action,
                        netVm,
                        this.context,
                        state,
                        layoutScope,
                        composerRef,
                        changedFlags
                );
            }
        }
    }
}
