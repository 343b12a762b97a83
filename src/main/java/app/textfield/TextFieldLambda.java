/*
 * Packages every argument of a clear-button text field so it can be called later as a Function2
 * taking a Composer and an Integer changed value. The constructor captures twenty values. invoke
 * casts its arguments and passes the captured values, plus the Composer and changed, to one of two
 * ClearButtonTextFieldKt functions chosen by switchIndex. Nothing is recomputed between calls, so
 * each invocation sees exactly the values given at construction.
 */
package app.textfield;

import androidx.compose.foundation.interaction.l;
import androidx.compose.foundation.text.c1_2;
import androidx.compose.foundation.text.d1_2;
import androidx.compose.material.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.v0_2;
import androidx.compose.ui.text.input.i0_2;
import androidx.compose.ui.text.input.z_2;

import app.scaffold.ScaffoldSlot;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.textfield.ClearButtonTextFieldKt;

public final class TextFieldLambda implements Function2 {

    // Selects which composable this lambda invokes.
    public final int switchIndex;
    public final z_2 value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final ScaffoldSlot textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final i0_2 visualTransformation;
    public final d1_2 keyboardOptions;
    public final c1_2 keyboardActions;
    public final l interactionSource;
    public final v0_2 shape;
    public final j6_2 colors;
    public final int minWidth;
    public final int minHeight;
    public final int maxLines;

    /**
     * switchIndex comes last here but is stored first. Callers must keep this exact order:
     * swapping same-typed neighbours such as enabled and readOnly, the four Function2 slots, or
     * minWidth, minHeight and maxLines still compiles but misroutes the values.
     */
    public TextFieldLambda(z_2 value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, ScaffoldSlot textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean isError, i0_2 visualTransformation, d1_2 keyboardOptions, c1_2 keyboardActions, l interactionSource, v0_2 shape, j6_2 colors, int minWidth, int minHeight, int maxLines, int switchIndex) {
        this.switchIndex = switchIndex;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object Composer, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer; a null second
        // argument fails at unboxing.
        Composer composer = (Composer) Composer;

        // 0 selects the plain field; any other switchIndex selects the outlined field.
        return switch (switchIndex) {
            case 0 -> {
                int changed = ((Integer) changedArg).intValue();
                // Arguments follow constructor order with composer and changed appended, and the
                // callee's parameter list must match this sequence position for position.
                yield ClearButtonTextFieldKt.recomposeClearButtonTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, interactionSource, shape, colors, minWidth, minHeight, maxLines, composer, changed);
            }

            default -> {
                int changed = ((Integer) changedArg).intValue();
                yield ClearButtonTextFieldKt.recomposeClearButtonOutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, visualTransformation, keyboardOptions, keyboardActions, interactionSource, shape, colors, minWidth, minHeight, maxLines, composer, changed);
            }
        };
    }
}
