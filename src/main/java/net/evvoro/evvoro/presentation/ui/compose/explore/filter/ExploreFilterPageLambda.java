/*
 * Packs one of two sets of values into a no-argument function: a coroutine scope, pager state and
 * page index, or a map Feature, index and b1_2 value. The constructor used fixes classId, so
 * invoke always reads the fields back with the types they were stored with.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.filter;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.b1_2;

import com.mapbox.geojson.Feature;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import net.evvoro.evvoro.presentation.ui.compose.mapbox.MapboxViewKt;

public final class ExploreFilterPageLambda implements Function0 {

    public final int classId;

    public final Object source;

    public final int index;

    public final Object state;

    /**
     * Sets classId to 1, so invoke treats source as a Feature and state as a b1_2.
     */
    public ExploreFilterPageLambda(Feature feature, int i, b1_2 state) {
        this.classId = 1;
        this.source = feature;
        this.index = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 passes the scope, the pager and the index to selectPage. The default forwards the
        // feature, index and state to the map view's featureAction.
        switch (this.classId) {
            case 0:
                return ExploreFilterTabViewKt.selectPage((CoroutineScope) this.source, (PagerState) this.state, this.index);
            default:
                Feature feature = (Feature) this.source;
                b1_2 featureState = (b1_2) this.state;
                return MapboxViewKt.featureAction(feature, this.index, featureState);
        }
    }

    /**
     * Sets classId to 0, storing the CoroutineScope and PagerState for selectPage.
     */
    public ExploreFilterPageLambda(CoroutineScope coroutineScope, PagerState pagerState, int i) {
        this.classId = 0;
        this.source = coroutineScope;
        this.state = pagerState;
        this.index = i;
    }
}
