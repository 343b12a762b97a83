/*
 * A one-argument callback whose captured target is typed only as Object. The case number decides
 * what the target is cast to and what the argument is cast to before the static call.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel;

/**
 * Callback lambdas for map fragments.
 */
public final class MapFragmentEventLambda implements Function1 {
    public final int caseIndex;
    /**
     * This is a Context in case 0, a Function0 in case 1 and an OfflineMapsTabViewFragment
     * otherwise; pairing the wrong target with a case fails with ClassCastException at invoke, not
     * at construction.
     */
    public final Object target;

    public MapFragmentEventLambda(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object a) {
        // Case 0 receives an Error, case 1 a MessageEvent, and the default an OfflineMapViewModel.
        switch (caseIndex) {
            case 0:
                return MapFragment.logGeofencingRemovalError((Context) target, (Error) a);
            case 1:
                return MapFragment.invokeOnUserProChanged((Function0) target, (MessageEvent) a);
            default:
                return OfflineMapsTabViewFragment.openOfflineMaps((OfflineMapsTabViewFragment) target, (OfflineMapViewModel) a);
        }
    }
}
