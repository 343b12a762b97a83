/*
 * Forwards a Calendar value, together with the stored androidx.fragment.app.j0_2 host, to a
 * StartActivityPanelView function when classId is 0 or to a TrackStateToolbar function otherwise.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class CalendarCallback implements Function1 {
    public final int classId;
    public final androidx.fragment.app.j0_2 hostActivity;

    public CalendarCallback(androidx.fragment.app.j0_2 host, int classId) {
        this.classId = classId;
        this.hostActivity = host;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.classId) {
            case 0:
                return StartActivityPanelViewKt.StartActivityPanelView$lambda$38$lambda$35$lambda$34$lambda$33(this.hostActivity, (Calendar) value);
            default:
                return TrackStateToolbarKt.TrackStateToolbar$lambda$18$lambda$10$lambda$9$lambda$8(this.hostActivity, (Calendar) value);
        }
    }
}
