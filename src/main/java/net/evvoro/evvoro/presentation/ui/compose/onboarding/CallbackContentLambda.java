/*
 * Wraps a single Function1 callback so it can be handed to one of two three-argument content
 * blocks. Variant 0 passes it to callbackItem inside a lazy list item, and any other variant
 * passes it to showWelcomeButtons. The callback is never called here; it is only forwarded.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class CallbackContentLambda implements zq.c_2 {
    public final int variant;
    public final Function1 callback;

    public CallbackContentLambda(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object _this, Object _start, Object _end) {
        switch (this.variant) {
            case 0:
                return OnboardingPricingViewKt.callbackItem(this.callback, (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            default:
                return WelcomeViewKt.showWelcomeButtons(this.callback, (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
        }
    }
}
