/*
 * Captures a User, a Context and a pointer value. On a single-argument call it forwards all three,
 * plus that argument cast to h2.b_2, to copyIntroduction in one of two ProfileViewKt nested
 * classes chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import android.content.Context;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.User;

/** Shared one-argument lambda for user taps; {@code kind} selects which view handles it. */
public final class UserTapHandler implements Function1 {
    public final int kind;
    public final User user;
    public final Context context;
    /**
     * Passed through unchanged to both handlers; this class never reads it itself.
     */
    public final androidx.compose.ui.input.pointer.v_2 pointerModifier;

    public UserTapHandler(User user, Context context, androidx.compose.ui.input.pointer.v_2 v_2, int kind) {
        this.kind = kind;
        this.user = user;
        this.context = context;
        this.pointerModifier = v_2;
    }

    @Override
    public final Object invoke(Object p0) {
        // 0 selects the cover view handler and any other kind selects the user view handler. Both
        // receive the same three captured values.
        switch (kind) {
            case 0:
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt$CoverView$1$2$2$2$2$1.copyIntroduction(user, context, pointerModifier, (h2.b_2) p0);
            default:

                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt$UserView$1$1$1$1.copyIntroduction(user, context, pointerModifier, (h2.b_2) p0);
        }
    }
}
