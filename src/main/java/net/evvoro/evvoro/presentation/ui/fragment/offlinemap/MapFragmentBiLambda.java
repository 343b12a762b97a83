/*
 * Dispatches two arguments over a MapFragment. Case 0 treats them as a Location and a String for
 * showLocationRecordEditor, while the other cases treat them as a Composer and an Integer for
 * composition functions.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import android.location.Location;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Callback like lambdas used by map fragment classes.
 */
public final class MapFragmentBiLambda implements Function2 {
    public final int caseIndex;
    public final MapFragment fragment;

    public MapFragmentBiLambda(MapFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Index 1 calls composeOfflineMapControlPanel; any index other than 0 or 1 runs
        // composeEvvoroTheme.
        switch (caseIndex) {
            case 0:
                return MapFragment.showLocationRecordEditor(fragment, (Location) a, (String) b);
            case 1:
                return MapFragment.composeOfflineMapControlPanel(fragment, (Composer) a, (Integer) b);
            default:
                return MapFragment.composeEvvoroTheme(fragment, (Composer) a, (Integer) b);
        }
    }
}
