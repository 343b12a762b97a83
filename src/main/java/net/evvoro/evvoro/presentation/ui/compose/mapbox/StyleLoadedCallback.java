/*
 * Runs a step for the Mapbox map once its style has loaded, with the held parameter's type set by
 * the selector. Selector 0 needs a Context to apply localization to the style, and any other value
 * needs a b1_2, which is handed to Map3DControlPanelViewKt.onStyleLoaded.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import android.content.Context;

import androidx.compose.runtime.b1_2;

import com.mapbox.maps.Style;

public final class StyleLoadedCallback
    implements Style.OnStyleLoaded {
    public final int selector;

    public final Object param;

    public StyleLoadedCallback(int i, Object obj) {
        this.selector = i;
        this.param = obj;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        switch (this.selector) {
            case 0:
                MapboxViewKt$MapboxView$4$3$1$1.applyLocalization((Context) this.param, style);
                break;
            default:
                Map3DControlPanelViewKt.onStyleLoaded((b1_2) this.param, style);
                break;
        }
    }
}
