/*
 * Holds one untyped value and, by kind, renders it either as a Location row or as a TipElement
 * item, so the value's runtime type must fit the chosen kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.location.Location;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.enums.TipElement;

public final class LocationTipLambda implements zq.c_2 {
    public final int kind;
    /**
     * Cast to Location for kinds 0 and 1 and to TipElement otherwise; the constructor does not
     * check which.
     */
    public final Object value;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj3).intValue();

        switch (this.kind) {
            case 0:
                return OfflineMapControlPanelViewKt.recordLocationRow((Location) this.value, (b2_2) obj, (Composer) obj2, intValue);
            case 1:
                return OfflineMapControlPanelViewKt.locationDetailRow((Location) this.value, (b2_2) obj, (Composer) obj2, intValue);
            // Here the first invoke argument must be a Long rather than a scope.
            default:
                return OfflineMapControlPanelViewKt.tipElementItem((TipElement) this.value, (Long) obj, (Composer) obj2, intValue);
        }
    }

    public LocationTipLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
