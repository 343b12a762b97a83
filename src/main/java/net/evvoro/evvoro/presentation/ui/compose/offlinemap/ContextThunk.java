/*
 * Holds a Context and, when invoked with no arguments, passes it to openSafetyWatchRoot for
 * classId 0 or to the SafetyWatchButton function for any other value, returning that function's
 * result.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextThunk implements Function0 {
    public final int classId;
    public final Context context;

    public ContextThunk(Context context, int classId) {
        this.classId = classId;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return OfflineMapControlPanelViewKt.openSafetyWatchRoot$lambda$89(this.context);
            default:
                return OfflineMapControlPanelViewKt.SafetyWatchButton$lambda$129$lambda$128(this.context);
        }
    }
}
