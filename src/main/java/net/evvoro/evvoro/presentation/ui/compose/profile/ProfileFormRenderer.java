/*
 * Binds a captured target as the first argument of a renderer, and invoke supplies a Function0, a
 * Function1, a Composer and an Integer. lambdaId 0 needs an EmailVerificationViewModel target for
 * renderVerificationForm. Any other id needs a Function1 target for topAppBarContent.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;

public final class ProfileFormRenderer implements zq.d_2 {
    public final int lambdaId;
    public final Object target;

    public ProfileFormRenderer(int i, Object obj) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.lambdaId) {
            case 0:
                // The four invoke arguments are cast in order, and the Integer is passed on boxed.
                return EmailVerificationViewKt.renderVerificationForm((EmailVerificationViewModel) this.target, (Function0) obj, (Function1) obj2,
                        (Composer) obj3, (Integer) obj4);
            default:
                return ProfileViewKt.topAppBarContent((Function1) this.target, (Function0) obj, (Function1) obj2, (Composer) obj3,
                        (Integer) obj4);
        }
    }
}
