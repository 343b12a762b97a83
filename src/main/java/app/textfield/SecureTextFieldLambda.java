/*
 * Captures the arguments of a secure text field so it can be called as a Function2 with a Composer
 * and an Integer changed value. invoke forwards the fifteen captured values, three captured flag
 * ints, and the per-call composer and changed to one of two SecureTextFieldKt functions. Unlike
 * the clear-button lambdas, it carries no visual transformation, keyboard options or size limits.
 */
package app.textfield;

import androidx.compose.foundation.interaction.l;
import androidx.compose.foundation.text.c1_2;
import androidx.compose.material.j6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.v0_2;
import androidx.compose.ui.text.input.z_2;

import app.scaffold.ScaffoldSlot;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.textfield.SecureTextFieldKt;

public final class SecureTextFieldLambda implements Function2 {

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
    public final c1_2 keyboardActions;
    public final l interactionSource;
    public final v0_2 shape;
    public final j6_2 colors;
    /**
     * The three flag ints are fixed at construction and forwarded unchanged on every call, whereas
     * changed is read fresh from each invocation.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Same-typed neighbours (enabled and readOnly, the four Function2 slots, the three flag ints)
     * must be passed in this exact order; a swap compiles but misroutes.
     */
    public SecureTextFieldLambda(z_2 value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, ScaffoldSlot textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean isError, c1_2 keyboardActions, l interactionSource, v0_2 shape, j6_2 colors, int changedFlags, int changedFlags1, int defaultFlags, int switchIndex) {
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
        this.keyboardActions = keyboardActions;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object Composer, Object changedArg) {
        Composer composer = (Composer) Composer;

        // The mapping runs opposite to the clear-button lambdas: 0 selects the outlined field and
        // every other value the plain one, so the same index picks different layouts across
        // classes.
        return switch (switchIndex) {
            case 0 -> {
                // Unboxing fails with NullPointerException on a null second argument.
                int changed = ((Integer) changedArg).intValue();
                yield SecureTextFieldKt.invokeSecureOutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, keyboardActions, interactionSource, shape, colors, changedFlags, changedFlags1, defaultFlags, composer, changed);
            }

            default -> {
                int changed = ((Integer) changedArg).intValue();
                yield SecureTextFieldKt.invokeSecureTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon, isError, keyboardActions, interactionSource, shape, colors, changedFlags, changedFlags1, defaultFlags, composer, changed);
            }
        };
    }
}
