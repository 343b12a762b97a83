/*
 * Forwards the outcome of a location lookup to the captured LocationEditorFragment. Kind 0 expects
 * a Location, and any other kind expects an Integer that is unboxed and passed as an int.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.location.Location;

import kotlin.jvm.functions.Function1;

public final class LocationEditorCallback implements Function1 {
    public final int kind;
    public final LocationEditorFragment fragment;

    public LocationEditorCallback(LocationEditorFragment locationEditorFragment, int i) {
        this.kind = i;
        this.fragment = locationEditorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Location location = (Location) obj;
                return LocationEditorFragment.onCurrentLocationReceived(this.fragment, location);
            default:
                // A null Integer throws NullPointerException on unboxing, and a non-Integer throws
                // ClassCastException, both before the fragment is called.
                int intValue = ((Integer) obj).intValue();
                return LocationEditorFragment.onCurrentLocationFailed(this.fragment, intValue);
        }
    }
}
