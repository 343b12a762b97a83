/*
 * Bundles an email verification view model, an enabled flag and a no-argument callback into one
 * three-argument content body. On each call it passes these to one of two EmailVerificationViewKt
 * helpers, chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import kotlin.jvm.functions.Function0;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;

/** Shared composable lambda; {@code kind} selects which content body runs. */
public final class EmailVerificationComposable implements zq.c_2 {
    /**
     * 0 runs the box content. Every other value runs the item content, so an unknown kind never
     * throws here.
     */
    public final int kind;
    public final EmailVerificationViewModel model;
    public final boolean enabled;
    public final Function0 onAction;
    public EmailVerificationComposable(EmailVerificationViewModel model, boolean enabled, Function0 function0, int kind){
        this.kind = kind;
        this.model = model;
        this.enabled = enabled;
        this.onAction = function0;

    }

    @Override
    public final Object invoke(Object $this$EmailVerificationView, Object p1, Object p2){
        switch (kind) {
            case 0:
                // The three invoke arguments are cast in order to a scope, the Composer and a
                // boxed Integer. A wrong type fails with ClassCastException, and a null third
                // argument fails when it is unboxed.
                return EmailVerificationViewKt.emailVerificationBoxContent(model, enabled, onAction, (b2_2) $this$EmailVerificationView, (androidx.compose.runtime.Composer) p1, ((Integer)p2).intValue());
            default:
                return EmailVerificationViewKt.emailVerificationItemContent(model, enabled, onAction, (androidx.compose.foundation.lazy.LazyItemScope) $this$EmailVerificationView, (androidx.compose.runtime.Composer) p1, ((Integer)p2).intValue());
        }
    }
}
