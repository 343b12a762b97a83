/*
 * Holds one untyped payload and forwards it, together with each call's scope, Composer and changed
 * int, to one of three control panel renderers chosen by the selector. The payload's required type
 * depends on the selector: ElevationProfileData for 0, b1_2 for 1, and
 * Map3DFlyoverControlPanelViewModel for any other value.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.b2_2;

import net.evvoro.evvoro.presentation.model.ElevationProfileData;
import net.evvoro.evvoro.presentation.viewmodel.Map3DFlyoverControlPanelViewModel;

import zq.c_2;

public final class ControlPanelDispatchLambda
    implements c_2 {
    public final int selector;

    /**
     * The payload's type is not checked at construction; a mismatch with the selector throws
     * ClassCastException only when invoke runs.
     */
    public final Object payload;

    public ControlPanelDispatchLambda(int i, Object obj) {
        this.selector = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        int selector = this.selector;

        switch (selector) {
            case 0:
                b2_2 scope1 = (b2_2) obj1;
                Composer anim1 = (Composer) obj2;
                int changed1 = (Integer) obj3;

                return Map3DControlPanelViewKt.invokeElevationProfileSummary(
                    (ElevationProfileData) this.payload,
                    scope1, anim1, changed1);

            case 1:
                b2_2 scope2 = (b2_2) obj1;
                Composer anim2 = (Composer) obj2;
                int changed2 = (Integer) obj3;

                return Map3DControlPanelViewKt.invokeToolbarItems(
                    (b1_2) this.payload,
                    scope2, anim2, changed2);

            // Selector 2 and every other unlisted value reach the flyover track stats.
            default:
                b2_2 scope3 = (b2_2) obj1;
                Composer anim3 = (Composer) obj2;
                int changed3 = (Integer) obj3;

                return Map3DFlyoverControlPanelViewKt.renderTrackStats(
                    (Map3DFlyoverControlPanelViewModel) this.payload,
                    scope3, anim3, changed3);
        }
    }
}
