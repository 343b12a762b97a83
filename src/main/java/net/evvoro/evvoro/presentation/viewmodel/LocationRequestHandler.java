/*
 * Two-argument location callback for LocationViewModel. Kind 0 receives the request and a Location
 * fix, and any other kind receives the request and an Integer error value; both are forwarded with
 * the stored model to the matching static handler.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.local.location.LocationHelper;

public final class LocationRequestHandler implements Function2 {
    public final int kind;
    public final LocationViewModel model;
    public LocationRequestHandler(LocationViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second argument is cast to Location or Integer depending on kind, so passing a
        // Location to a kind 1 handler throws ClassCastException.
        switch (kind) {
            case 0: LocationViewModel.onLocationUpdate(model, (LocationHelper.LocationRequest) p0, (Location) p1); return Unit.INSTANCE;
            default: LocationViewModel.onLocationError(model, (LocationHelper.LocationRequest) p0, (Integer) p1); return Unit.INSTANCE;
        }
    }
}
