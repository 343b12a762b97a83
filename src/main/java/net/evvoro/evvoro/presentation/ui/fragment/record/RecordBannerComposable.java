/*
 * Adapts banner-related composable functions to Function2 so Compose can call them with a Composer
 * and a change mask. The boxed Integer is unboxed once, then kind chooses between showing the
 * stored Banner and applying its theme.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.enums.Banner;

public final /* synthetic */ class RecordBannerComposable implements Function2 {
    // Selects which lambda body this instance runs.
    public final /* synthetic */ int kind;
    public final /* synthetic */ Banner banner;

    public /* synthetic */ RecordBannerComposable(Banner banner, int kind) {
        this.kind = kind;
        this.banner = banner;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxed before the switch so both branches share it; a null value therefore fails for
        // either kind.
        int intValue = ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                return RecordEditorFragment.showBannerView(this.banner, (Composer) composer, intValue);
            default:
                return RecordEditorFragment.applyBannerTheme(this.banner, (Composer) composer, intValue);
        }
    }
}
