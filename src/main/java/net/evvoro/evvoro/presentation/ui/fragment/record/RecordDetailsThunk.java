/*
 * Wraps one of two no-argument callbacks in a single Function0 object, chosen by kind: kind 0
 * supplies the hiking record view model for a RecordDetailsFragment, and any other kind posts a
 * message for a HikingRecord held in target.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.local.room.entity.HikingRecord;

public final /* synthetic */ class RecordDetailsThunk implements Function0 {
    // Selects which lambda body this instance runs.
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ RecordDetailsThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Here target must be a RecordDetailsFragment, or the cast throws
                // ClassCastException.
                return RecordDetailsFragment.provideHikingRecordViewModel((RecordDetailsFragment) this.target);
            default:
                // Every kind other than 0 lands here, so target must then be a HikingRecord.
                return RecordViewPagerFragment.postRecordMessage((HikingRecord) this.target);
        }
    }
}
