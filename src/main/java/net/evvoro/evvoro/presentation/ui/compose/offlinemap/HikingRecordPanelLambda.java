/*
 * Renders part of a hiking-record panel by forwarding a stored HikingRecord to one of three
 * composable functions chosen by kind. The first invoke argument is cast to the scope each target
 * needs, the second is the Composer, and the third is unboxed to the int passed last.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.data.local.room.entity.HikingRecord;

public final class HikingRecordPanelLambda implements zq.c_2 {
    public final int kind;
    public final HikingRecord record;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                b2_2 card = (b2_2) obj;
                int changed = ((Integer) obj3).intValue();

                return OfflineMapControlPanelViewKt.hikingRecordCard(this.record, card, (Composer) obj2, changed);
            case 1:
                c0_2 column = (c0_2) obj;
                int changed2 = ((Integer) obj3).intValue();

                return OfflineMapControlPanelViewKt.recordPanelContent(this.record, column, (Composer) obj2, changed2);
            // Any kind besides 0 and 1 lands here and casts to the same scope type as case 1.
            default:
                c0_2 column2 = (c0_2) obj;
                int changed3 = ((Integer) obj3).intValue();

                return OfflineMapControlPanelViewKt.recordColumnContent(this.record, column2, (Composer) obj2, changed3);
        }
    }

    public HikingRecordPanelLambda(HikingRecord hikingRecord, int kind) {
        this.kind = kind;
        this.record = hikingRecord;
    }
}
