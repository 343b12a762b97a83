/*
 * Supplies two composable bodies for WebTabFragment, each receiving a Composer and an Integer.
 * Kind 0 composes the themed content, and any other kind composes the tabs.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class WebTabComposeFunction implements Function2 {
    public final int kind;
    public final WebTabFragment fragment;

    public WebTabComposeFunction(WebTabFragment webTabFragment, int i) {
        this.kind = i;
        this.fragment = webTabFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both arguments are cast and unboxed before the switch, so a null second argument throws
        // NullPointerException whatever the kind.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return WebTabFragment.composeThemedContent(this.fragment, composer, intValue);
            default:
                return WebTabFragment.composeTabs(this.fragment, composer, intValue);
        }
    }
}
