/*
 * Function2 that captures every argument of one internal c_2.a text-field call and replays that
 * call when invoked with a composer. The thirteen captured values are passed in the order they
 * were stored, then the composer, then the two flag words, each run through j_2.S. Bit 1 is added
 * only to the changed word; the defaults word passes through without it. The Integer second
 * argument is unboxed but its value is not used.
 */
package ui;

import androidx.compose.material3.g2_2;
import androidx.compose.material3.internal.TextFieldType;
import androidx.compose.material3.w1_2;

import api.ApiResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.ContentPadding;

public final class TextFieldLambda implements Function2 {
    public final TextFieldType $type;
    public final CharSequence $value;
    public final Function2 $visualTransformation;
    public final g2_2 $colors;
    public final boolean $keyboardOptions;
    public final Function2 $label;
    public final Function2 $singleLine;
    public final Function2 $isError;
    public final boolean $enabled;
    public final w1_2 $decoration;
    public final androidx.compose.foundation.interaction.k $interactionSource;
    public final ContentPadding $innerTextField;
    public final ApiResultHandler $textStyle;
    public final int $$changed;
    public final int $$default;

    /**
     * Each parameter is stored under the field of the same name and read back into the same
     * argument slot in invoke, so adding or moving a parameter needs both places changed together.
     */
    public TextFieldLambda(TextFieldType type, CharSequence value, Function2 visualTransformation, g2_2 colors, ApiResultHandler textStyle, Function2 label, Function2 isError, boolean keyboardOptions, boolean enabled, androidx.compose.foundation.interaction.k interactionSource, ContentPadding innerTextField, w1_2 decoration, Function2 singleLine, int changed, int defaults) {
        this.$type = type;
        this.$value = value;
        this.$visualTransformation = visualTransformation;
        this.$colors = colors;
        this.$textStyle = textStyle;
        this.$label = label;
        this.$isError = isError;
        this.$keyboardOptions = keyboardOptions;
        this.$enabled = enabled;
        this.$interactionSource = interactionSource;
        this.$innerTextField = innerTextField;
        this.$decoration = decoration;
        this.$singleLine = singleLine;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).intValue();
        // Changed flags get bit 1 before j_2.S, while $$default goes through j_2.S unchanged, so a
        // parameter left at its default stays marked that way when the call runs again.
        androidx.compose.material3.internal.c_2.a(this.$type, this.$value, this.$visualTransformation, this.$colors, this.$textStyle, this.$label, this.$isError, this.$keyboardOptions, this.$enabled, this.$interactionSource, this.$innerTextField, this.$decoration, this.$singleLine, composer, androidx.compose.runtime.j_2.S(this.$$changed | 1), androidx.compose.runtime.j_2.S(this.$$default));
        return Unit.a;
    }
}
