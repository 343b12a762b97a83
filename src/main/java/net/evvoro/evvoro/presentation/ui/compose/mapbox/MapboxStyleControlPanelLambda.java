/*
 * Adapts a three-argument content call for one map style button. The style and enabled flag are
 * bound at construction, while the scope, Composer and changed int come from each call. Selector 0
 * renders the button's content, and any other value renders the button itself.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.enums.MapboxStyle;

import zq.c_2;

public final class MapboxStyleControlPanelLambda
    implements c_2 {
    public final int selector;

    public final MapboxStyle mapStyle;

    public final boolean enabled;

    public MapboxStyleControlPanelLambda(MapboxStyle mapboxStyle, boolean z, int i) {
        this.selector = i;
        this.mapStyle = mapboxStyle;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        int selector = this.selector;
        b2_2 scope = (b2_2) obj1;
        Composer anim = (Composer) obj2;
        // Unboxing the third argument throws NullPointerException on null before either branch is
        // chosen.
        int changed = (Integer) obj3;

        switch (selector) {
            case 0:
                return Map3DControlPanelViewKt.invokeMapStyleButtonContent(this.mapStyle, this.enabled, scope, anim, changed);

            default:
                return Map3DControlPanelViewKt.invokeMapStyleButton(this.mapStyle, this.enabled, scope, anim, changed);
        }
    }
}
