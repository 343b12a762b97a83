/*
 * A two-argument composable body that renders a captured text with a captured click action.
 * Depending on kind, it draws either the image editor's text button or a widget text.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.widget.WidgetsViewKt;

public final class TextWidgetContentLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onClick;

    public TextWidgetContentLambda(String str, Function0 function0, int kind) {
        this.kind = kind;
        this.text = str;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The change flags are unboxed before the switch, so a null value fails before either body
        // is reached.
        int intValue = ((Integer) changed).intValue();
        Composer currentComposer = (Composer) composer;
        String str = this.text;
        switch (this.kind) {
            case 0:
                return ActivityImageEditorViewKt.textButtonContent(str, this.onClick, currentComposer, intValue);
            default:
                return WidgetsViewKt.widgetTextContent(str, this.onClick, currentComposer, intValue);
        }
    }
}
