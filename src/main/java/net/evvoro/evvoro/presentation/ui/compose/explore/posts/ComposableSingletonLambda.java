/*
 * Routes one three-argument invoke call to one of thirty static bodies in the ComposableSingletons
 * classes for activity posts, the Map 3D control panel, the Mapbox view, map style, country items,
 * the offline map control panel, the start activity panel and the track state toolbar. The kind
 * passed to the constructor picks the target, so each instance always runs the same body. Each
 * case casts its first argument to the type its body expects. It passes the Composer and the
 * Integer through unchanged and returns whatever the body returns. Instances hold no other state.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.ui.compose.mapbox.ComposableSingletons$Map3DControlPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapbox.ComposableSingletons$MapboxViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.ComposableSingletons$MapStyleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.ComposableSingletons$CountryItemViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.ComposableSingletons$OfflineMapControlPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.ComposableSingletons$StartActivityPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.ComposableSingletons$TrackStateToolbarKt;

// Shared composable lambda; kind selects which singleton body is run.
public final class ComposableSingletonLambda implements zq.c_2 {
    /**
     * The kind is set once at construction and never changed, so repeated invocations of one
     * instance always reach the same body. Values 0 to 28 pick a specific case, and every other
     * value, negative ones included, reaches the default body.
     */
    public final int kind;

    /**
     * No range check is done on the kind. An out-of-range number such as 42 is accepted here and
     * only resolves, at invoke time, to the default track state toolbar body.
     */
    public ComposableSingletonLambda(int i) {
        this.kind = i;
    }

    /**
     * Arguments are cast inside each case rather than up front, so a first argument of the wrong
     * type throws ClassCastException only in the case that casts it. The third argument is passed
     * on as a boxed Integer and is not unboxed here.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ActivityPostViewKt.lambda$1764393677$lambda$0((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$ActivityPostViewKt.lambda$1831797149$lambda$1((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$ActivityPostViewKt.lambda$358878557$lambda$2((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                // Cases 3 and 4 both target the Map 3D control panel: case 3 goes to panelContent
                // and case 4 to a numbered lambda body.
                return ComposableSingletons$Map3DControlPanelViewKt.panelContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$Map3DControlPanelViewKt.lambda$1147492527$lambda$0((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                // Cases 5 to 8 each cast the first argument to a different Mapbox ornament type
                // (compass, scale bar, logo, attribution). An instance built for one ornament
                // therefore fails with ClassCastException if it is given another ornament's
                // argument.
                return ComposableSingletons$MapboxViewKt.lambda$1244888166$lambda$0((com.mapbox.maps.extension.compose.ornaments.compass.e_2) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$MapboxViewKt.lambda$1645488199$lambda$1((com.mapbox.maps.extension.compose.ornaments.scalebar.a_2) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$MapboxViewKt.lambda$71124797$lambda$2((com.mapbox.maps.extension.compose.ornaments.logo.a_2) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$MapboxViewKt.lambda$419132942$lambda$3((com.mapbox.maps.extension.compose.ornaments.attribution.c_2) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                // This is the only case whose first argument is a LazyItemScope; every other case
                // expects b2_2, c0_2 or a Mapbox ornament type.
                return ComposableSingletons$MapStyleViewKt.lambda$1085136337$lambda$0((LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$CountryItemViewKt.lambda$980179556$lambda$0((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                // Cases 11, 13 and 15 cast to c0_2, while 12, 14 and 16 to 18 cast to b2_2, so
                // bodies of the same offline map control panel accept different first-argument
                // types.
                return ComposableSingletons$OfflineMapControlPanelViewKt.lambda$1085626650$lambda$3((c0_2) obj, (Composer) obj2, (Integer) obj3);
            case 12:
                return ComposableSingletons$OfflineMapControlPanelViewKt.lambda$1370776183$lambda$7$lambda$6((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 13:
                return ComposableSingletons$OfflineMapControlPanelViewKt.lambda$1516769850$lambda$4((c0_2) obj, (Composer) obj2, (Integer) obj3);
            case 14:
                return ComposableSingletons$OfflineMapControlPanelViewKt.lambda$2142730840$lambda$8$lambda$7((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 15:
                return ComposableSingletons$OfflineMapControlPanelViewKt.lambda$530825080$lambda$5((c0_2) obj, (Composer) obj2, (Integer) obj3);
            case 16:
                return ComposableSingletons$OfflineMapControlPanelViewKt.lambda$607683782$lambda$9$lambda$8((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 17:
                return ComposableSingletons$OfflineMapControlPanelViewKt.lambda$684542484$lambda$10((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 18:
                return ComposableSingletons$OfflineMapControlPanelViewKt.lambda$1701735154$lambda$11((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 19:
                return ComposableSingletons$StartActivityPanelViewKt.lambda$2036731981$lambda$6((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 20:
                return ComposableSingletons$StartActivityPanelViewKt.lambda$535520009$lambda$7((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 21:
                // Case 21 is the only start activity panel body that expects c0_2; cases 19 and 20
                // expect b2_2.
                return ComposableSingletons$StartActivityPanelViewKt.lambda$1403811816$lambda$2((c0_2) obj, (Composer) obj2, (Integer) obj3);
            case 22:
                return ComposableSingletons$TrackStateToolbarKt.lambda$1170333551$lambda$6$lambda$5((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 23:
                return ComposableSingletons$TrackStateToolbarKt.lambda$1305654710$lambda$9$lambda$8((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 24:
                return ComposableSingletons$TrackStateToolbarKt.lambda$1508649273$lambda$4$lambda$3((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 25:
                return ComposableSingletons$TrackStateToolbarKt.lambda$900624487$lambda$3$lambda$2((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 26:
                return ComposableSingletons$TrackStateToolbarKt.lambda$1104758776$lambda$7$lambda$6((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 27:
                return ComposableSingletons$TrackStateToolbarKt.lambda$1573583272$lambda$10$lambda$9((b2_2) obj, (Composer) obj2, (Integer) obj3);
            case 28:
                return ComposableSingletons$TrackStateToolbarKt.lambda$806571257$lambda$1$lambda$0((b2_2) obj, (Composer) obj2, (Integer) obj3);
            // This branch catches kind 29 and any value outside 0 to 28, so kind -1 and kind 100
            // both run lambda$2139735759$lambda$0. A new body needs its own numbered case, because
            // a number without a case silently runs this one.
            default:
                return ComposableSingletons$TrackStateToolbarKt.lambda$2139735759$lambda$0((b2_2) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
