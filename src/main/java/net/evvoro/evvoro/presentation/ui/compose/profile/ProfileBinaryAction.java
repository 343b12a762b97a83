/*
 * Holds one no-argument callback and forwards each pair of arguments, together with it, to one of
 * three EmailVerificationViewKt handlers chosen by kind. One is a result handler taking a User and
 * an Error; the other two are Composer-driven UI pieces.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.User;

/** Shared two-argument lambda; {@code kind} selects which body runs. */
public final class ProfileBinaryAction implements Function2 {
    public final int kind;
    public final Function0 callback;

    public ProfileBinaryAction(final int kind, final Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
            {
                var user = (User) first;
                var error = (Error) second;
                // Kind 0 reads first as the User and second as the Error, and passes the callback
                // ahead of them unchanged.
                return EmailVerificationViewKt.emailVerificationResult(callback, user, error);
            }
            case 1:
                // Kind 1 and every other value treat the pair as a Composer and a boxed Integer.
                // The Integer is passed on as is, without unboxing.
                return EmailVerificationViewKt.emailVerificationActionButton(callback, (androidx.compose.runtime.Composer) first, ((Integer) second));
            default:
                return EmailVerificationViewKt.emailVerificationActionRow(callback, (androidx.compose.runtime.Composer) first, ((Integer) second));
        }
    }
}
