/*
 * Forwards a `Composer` and an unboxed `Integer` to one of eight fixed composables. It captures
 * nothing but `kind`, so two instances with the same kind behave identically.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsInvoker implements Function2 {
    // Selects which singleton composable this lambda forwards to.
    public final int kind;

    public ComposableSingletonsInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both arguments are cast before the switch, so a null `obj2` throws whatever the kind.
        // Kind 7 and any larger value go to the image editor singleton.
        switch (kind) {
            case 0:
                return ComposableSingletons$ActivityCommentsViewKt.commentsSingleton(composer, intValue);
            case 1:
                return ComposableSingletons$ActivityDetailsViewKt.detailsSingleton(composer, intValue);
            case 2:
                return ComposableSingletons$ActivityDetailsViewKt.detailsSecondSingleton(composer, intValue);
            case 3:
                return ComposableSingletons$ActivityEditorViewKt.editorSingleton(composer, intValue);
            case 4:
                return ComposableSingletons$ActivityEditorViewKt.editorSecondSingleton(composer, intValue);
            case 5:
                return ComposableSingletons$ActivityEditorViewKt.editorThirdSingleton(composer, intValue);
            case 6:
                return ComposableSingletons$ActivityEditorViewKt.editorFourthSingleton(composer, intValue);
            default:
                return ComposableSingletons$ActivityImageEditorViewKt.imageEditorSingleton(composer, intValue);
        }
    }
}
