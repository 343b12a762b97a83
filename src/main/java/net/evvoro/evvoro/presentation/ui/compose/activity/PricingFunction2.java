/*
 * Turns a captured boolean into one of three small composable pieces, chosen by id: the activity
 * editor's done button text, a pricing button, or a secure text field's eye icon.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingViewKt;
import net.evvoro.evvoro.presentation.ui.compose.textfield.SecureTextFieldKt;

public final class PricingFunction2 implements Function2 {

    // Selects which lambda body invoke runs.
    public final int id;

    public final boolean flag;

    public PricingFunction2(boolean flag, int i) {
        this.id = i;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {

        int id;
        Composer composer;
        int changed;
        boolean flag;

        id = this.id;
        composer = (Composer) composerValue;
        // Unboxing changed to int throws NullPointerException if it is null, before any target
        // runs.
        changed = (Integer) changedValue;
        flag = this.flag;
        switch (id) {
            case 0:
                return ActivityEditorViewKt.doneButtonText(flag, composer, changed);
            case 1:
                return PricingViewKt.pricingButton(flag, composer, changed);
            // Id 2 and any unmatched id render eyeIconContent.
            default:
                return SecureTextFieldKt.eyeIconContent(flag, composer, changed);
        }
    }
}
