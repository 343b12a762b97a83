/*
 * Holds a Context, the control panel view model and a TipElement, and forwards them with the
 * incoming scope, composer and changed flags to one of two StartActivityPanelView functions.
 * classId 0 casts the scope to c0_2, and any other value casts it to the Balloon library's
 * BalloonWindow, so the caller must supply the scope type that matches the id it used.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import com.skydoves.balloon.compose.BalloonWindow;

import l1.c0_2;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.enums.TipElement;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class TipBalloonContent implements zq.c_2 {
    public final int classId;
    public final Context context;
    public final OfflineMapControlPanelViewModel offlineMapControlPanelViewModel;
    /**
     * The same TipElement goes to both targets, and since the field is final the instance stays
     * tied to that element.
     */
    public final TipElement tooltipElement;

    public TipBalloonContent(Context context, OfflineMapControlPanelViewModel offlineMapControlPanelViewModel, TipElement tipElement, int classId) {
        this.classId = classId;
        this.context = context;
        this.offlineMapControlPanelViewModel = offlineMapControlPanelViewModel;
        this.tooltipElement = tipElement;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                return StartActivityPanelViewKt.StartActivityPanelView$lambda$28$lambda$27$lambda$26(this.context, this.offlineMapControlPanelViewModel, this.tooltipElement, (c0_2) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return StartActivityPanelViewKt.StartActivityPanelView$lambda$11$lambda$10(this.context, this.offlineMapControlPanelViewModel, this.tooltipElement, (BalloonWindow) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
