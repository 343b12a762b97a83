/*
 * Binds one toolbar item and, on each call, renders either its button content or its label through
 * Map3DControlPanelViewKt, as the fixed selector chooses.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.enums.Map3DControlPanelToolbarItem;

import zq.c_2;

public final class ToolbarItemControlPanelLambda
    implements c_2 {
    public final int selector;

    public final Map3DControlPanelToolbarItem toolbarItem;

    public ToolbarItemControlPanelLambda(Map3DControlPanelToolbarItem map3DControlPanelToolbarItem, int i) {
        this.selector = i;
        this.toolbarItem = map3DControlPanelToolbarItem;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        int selector = this.selector;

        switch (selector) {
            case 0:
                // The casts sit inside each branch because the expected type of the first argument
                // differs: b2_2 for selector 0 and c0_2 for every other value, so passing the
                // other type throws ClassCastException.
                b2_2 scope1 = (b2_2) obj1;
                Composer anim1 = (Composer) obj2;
                int changed1 = (Integer) obj3;

                return Map3DControlPanelViewKt.invokeToolbarItemButtonContent(this.toolbarItem, scope1, anim1, changed1);

            // Any nonzero selector lands here and renders the label.
            default:
                c0_2 scope2 = (c0_2) obj1;
                Composer anim2 = (Composer) obj2;
                int changed2 = (Integer) obj3;

                return Map3DControlPanelViewKt.invokeToolbarItemLabel(this.toolbarItem, scope2, anim2, changed2);
        }
    }
}
