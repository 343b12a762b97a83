/*
 * Defers three record-screen actions as Runnable tasks. Kind 0 posts a message for a HikingRecord,
 * kind 1 scrolls the editor's images to the end, and any other kind scrolls the view pager to its
 * initial position.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record;

import net.evvoro.evvoro.data.local.room.entity.HikingRecord;

public final /* synthetic */ class RecordRunnable implements Runnable {
    // Selects which lambda body this instance runs.
    public final /* synthetic */ int kind;
    /**
     * Typed as Object because its class depends on kind; each branch casts it, and a mismatch
     * throws ClassCastException when run.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ RecordRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RecordEditorFragment$upsertRecord$1$1$1$1$1.postRecordMessage((HikingRecord) this.target);
                return;
            case 1:
                RecordEditorFragment.scrollImagesToEnd((RecordEditorFragment) this.target);
                return;
            default:
                RecordViewPagerFragment.scrollToInitialPosition((RecordViewPagerFragment) this.target);
                return;
        }
    }
}
