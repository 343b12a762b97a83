/*
 * Captures every argument of an animated-visibility call so it can be replayed later with a fresh
 * Composer. invoke receives the Composer and an Integer and passes them, after the stored visible
 * flag, modifier, label, content and two bit fields, to the pop or push update helper. Kind 0
 * picks pop; every other value picks push.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.ApiResultHandler;

import kotlin.jvm.functions.Function2;

public final class PushPopVisibilityLambda implements Function2 {
    public final boolean visible;
    public final ApiResultHandler content;
    public final Modifier modifier;
    public final String label;
    /**
     * This is passed unchanged as the helper's fifth argument, and invoke never reads it itself.
     */
    public final int changedBits;
    public final int defaultBits;
    public final int kind;

    public PushPopVisibilityLambda(boolean z10, Modifier modifier, String str, ApiResultHandler apiResultHandler, int i10, int i11, int i12) {
        this.kind = i12;
        this.visible = z10;
        this.modifier = modifier;
        this.label = str;
        this.content = apiResultHandler;
        this.changedBits = i10;
        this.defaultBits = i11;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.changedBits;
        Modifier modifier = this.modifier;
        ApiResultHandler apiResultHandler = this.content;
        int i11 = this.defaultBits;
        Object obj3;
        String str = this.label;
        boolean z10 = this.visible;
        int i12 = this.kind;
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, because it is unboxed before the switch
        // and a bad value fails before any helper runs.
        int intValue = ((Integer) obj2).intValue();
        switch (i12) {
            case 0:
                obj3 = PushPopAnimatedVisibilityKt.updatePopAnimatedVisibility(z10, modifier, str, apiResultHandler, i10, i11, composer, intValue);
                break;
            default:
                obj3 = PushPopAnimatedVisibilityKt.updatePushAnimatedVisibility(z10, modifier, str, apiResultHandler, i10, i11, composer, intValue);
                break;
        }
        return obj3;
    }
}
