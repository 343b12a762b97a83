/*
 * Keeps one untyped value and renders it through a composable chosen by the stored code. When
 * invoked, it receives only a Composer and the change flags.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.enums.Introduction;
import net.evvoro.evvoro.presentation.enums.Permission;

public final class SwitchedValueContent implements Function2 {
    /**
     * The real type of this value depends on the code: an Introduction for 0, a MutableState for
     * 1, and a Permission for any other value. The constructor does not check this, so a mismatch
     * only surfaces as a ClassCastException in invoke().
     */
    public final Object value;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedValueContent(int switchingField, Object value) {
        this.switchingField = switchingField;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.switchingField) {
            case 0: return IntroStoryCarouselViewKt.renderIntroStory((Introduction) this.value, (Composer) composer, ((Integer) changed).intValue());
            case 1: return OnboardingPricingViewKt.topBarTitle((MutableState) this.value, (Composer) composer, ((Integer) changed).intValue());
            default: return PermissionViewKt.renderStepIndicator((Permission) this.value, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
