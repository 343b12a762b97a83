/*
 * Keeps two b1_2 values and an x2_2, and uses them as a three-argument content body. It runs
 * either the row or the column email verification content, chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.x2_2;

import l1.c0_2;

/** Shared composable lambda; {@code kind} selects which content body runs. */
public final class EmailVerificationSection implements zq.c_2 {
    public final b1_2 first;
    public final b1_2 second;
    public final x2_2 config;
    public final int kind;

    /**
     * Kind comes last here. first and second are passed on in this same order to both content
     * bodies.
     */
    public EmailVerificationSection(b1_2 first, b1_2 second, x2_2 x2_2, int kind) {
        this.first = first;
        this.second = second;
        this.config = x2_2;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind){
            case 0:
                return net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt.emailVerificationRowContent(first,second,config, (l1.u_2) p0, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            default:
                // Any kind other than 0 takes this path. The int cast unboxes the Integer argument
                // just as intValue does in case 0, so a null there throws NullPointerException.
                return EmailVerificationViewKt.emailVerificationColumnContent(first,second,config, (c0_2) p0, (androidx.compose.runtime.Composer) p1, ((int) p2));
        }
    }
}
