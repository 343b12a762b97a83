/*
 * Pairs a b1_2 value and a Function0 callback with a two-argument invoke whose meaning depends on
 * id. Id 0 handles a privacy selection in the activity editor, and any other id renders the
 * onboarding pricing top app bar.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.domain.enums.Privacy;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.OnboardingPricingViewKt;

public final class PrivacyPricingFunction2 implements Function2 {

    public final Function0 callback;

    public final b1_2 state;

    // Selects which lambda body invoke runs.
    public final int id;

    public PrivacyPricingFunction2(int id, b1_2 state1, Function0 callback1) {
        this.id = id;
        this.state = state1;
        this.callback = callback1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int id;
        id = this.id;
        // The arguments are cast only inside each case, so a caller must match them to the id:
        // Privacy and Boolean for id 0, Composer and Integer otherwise. A null Boolean throws
        // NullPointerException on unboxing.
        switch (id) {
            case 0:
                Privacy privacy = (Privacy) first;
                boolean boolValue = (Boolean) second;
                return ActivityEditorViewKt.onPrivacySelected(this.state, this.callback, privacy, boolValue);
            default:
                return OnboardingPricingViewKt.topAppBar(this.state, this.callback, (Composer) first, (Integer) second);
        }
    }
}
