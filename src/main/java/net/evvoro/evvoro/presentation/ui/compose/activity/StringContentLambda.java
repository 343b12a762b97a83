/*
 * Captures one string and, given a Composer and int, passes it to a title text, a placeholder text
 * or an image caption function, chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
    public final int kind;
    public final String text;

    public StringContentLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        String str = this.text;
        // The Composer and int are cast once before the switch, because all three targets take the
        // same trailing pair. A null second argument throws NullPointerException on unboxing.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return ActivityEditorViewKt.titleText(str, composer, intValue);
            case 1:
                return ActivityEditorViewKt.placeholderText(str, composer, intValue);
            // Every kind other than 0 and 1 goes to ActivityImageEditorViewKt.captionText rather
            // than to the editor view.
            default:
                return ActivityImageEditorViewKt.captionText(str, composer, intValue);
        }
    }
}
