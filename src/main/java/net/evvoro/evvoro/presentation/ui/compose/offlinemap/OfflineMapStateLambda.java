/*
 * Forwards a stored state object to one of five composables in the offline map and start-activity
 * panels, chosen by kind. The second invoke argument is the Composer, and the third is unboxed to
 * the int passed last.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.b2_2;
import l1.c0_2;

public final class OfflineMapStateLambda implements zq.c_2 {
    public final int kind;
    public final b1_2 state;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Only kind 0 treats the first argument as a boxed Long and passes it as a long,
                // so another first-argument type fails here.
                long intValue = ((Long) obj).longValue();
                int intValue2 = ((Integer) obj3).intValue();

                return OfflineMapControlPanelViewKt.drawTrackEditorItem(this.state, intValue, (Composer) obj2, intValue2);
            case 1:
                return OfflineMapControlPanelViewKt.gpsAccuracyRow(this.state, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return StartActivityPanelViewKt.reminderRowContent(this.state, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return StartActivityPanelViewKt.activityTypeDropdownMenu(this.state, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Kind 4 and any unmatched value render reminderButtonContent.
            default:
                return StartActivityPanelViewKt.reminderButtonContent(this.state, (b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public OfflineMapStateLambda(int kind, b1_2 mutableState) {
        this.kind = kind;
        this.state = mutableState;
    }
}
