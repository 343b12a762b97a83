/*
 * Stores a Modifier, a Function1 and two ints. These are passed back, with the caller's Composer
 * and change flags, into either the intro story carousel view function or the welcome view
 * function.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchedLayoutContent implements Function2 {
    public final int flags;
    public final Modifier modifier;
    public final Function1 listener;
    /**
     * Passed right after flags, so the target receives modifier, listener, flags, defaults, then
     * the Composer and changed. Swapping the two int arguments at construction would swap them at
     * the call without any error.
     */
    public final int defaults;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedLayoutContent(Modifier modifier, Function1 listener, int flags, int defaults, int paramId) {
        this.switchingField = paramId;
        this.modifier = modifier;
        this.listener = listener;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.switchingField) {
            case 0: return IntroStoryCarouselViewKt.restartIntroStoryCarouselView(this.modifier, this.listener, this.flags, this.defaults, (Composer) composer, ((Integer) changed).intValue());
            default: return WelcomeViewKt.recomposeWelcomeView(this.modifier, this.listener, this.flags, this.defaults, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
