/*
 * Supplies three-argument content from one stored value. Kind 0 treats the value as a Function2
 * and hands it, with a p_2 argument, to the disclosure card's expanded-content helper. Any other
 * kind treats it as a Pair and renders a snackbar action text.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.Composer;

import functions.ApiResultHandler;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import layout.ContentScope;

public final class DisclosureSnackbarLambda implements ApiResultHandler {
    public final Object content;
    public final int kind;

    public DisclosureSnackbarLambda(int i10, Object obj) {
        this.kind = i10;
        this.content = obj;
    }

    @Override // functions.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i10 = this.kind;
        Object obj4 = this.content;
        // Each case returns directly, and both unbox the Integer, so a null third argument throws.
        switch (i10) {
            case 0:
                return DisclosureCardKt.invokeExpandedContent((Function2) obj4, (androidx.compose.animation.p_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SnackbarKt.renderSnackbarActionText((Pair) obj4, (ContentScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
