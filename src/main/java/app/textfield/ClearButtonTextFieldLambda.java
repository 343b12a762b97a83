/*
 * Wraps one of two trailing-icon composables as a Function2 that takes a Composer and an Integer
 * changed value. The constructor captures colors, enabled, readOnly, the interaction source and
 * onValueChange. invoke unpacks its two arguments and forwards everything to
 * ClearButtonTextFieldKt, so one class serves both variants.
 */
package app.textfield;

import androidx.compose.foundation.interaction.l;
import androidx.compose.material.j6_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.textfield.ClearButtonTextFieldKt;

public final class ClearButtonTextFieldLambda implements Function2 {

    // Selects which composable this lambda invokes.
    public final int switchIndex;
    public final j6_2 colors;
    public final boolean enabled;
    public final boolean readOnly;
    public final l interactionSource;
    public final Function1 onValueChange;

    public ClearButtonTextFieldLambda(j6_2 colors, boolean enabled, boolean readOnly, l interactionSource, Function1 onValueChange, int switchIndex) {
        this.switchIndex = switchIndex;
        this.colors = colors;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object Composer, Object changedArg) {
        Composer composer = (Composer) Composer;
        // Unboxing throws NullPointerException on a null second argument, and each cast throws
        // ClassCastException for the wrong type.
        int changed = ((Integer) changedArg).intValue();

        // 0 picks trailingIconContent; every other value, not only 1, falls through to the
        // outlined variant.
        return switch (switchIndex) {
            case 0 -> ClearButtonTextFieldKt.trailingIconContent(
                    colors,
                    enabled,
                    readOnly,
                    interactionSource,
                    onValueChange,
                    composer,
                    changed);

            default -> ClearButtonTextFieldKt.outlinedTrailingIconContent(
                    colors,
                    enabled,
                    readOnly,
                    interactionSource,
                    onValueChange,
                    composer,
                    changed);
        };
    }
}
