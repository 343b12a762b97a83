/*
 * Gives RecordEditorFragment four no-argument callbacks from one Function0 class. The kind value
 * selects a static helper, which receives the stored fragment and whose result invoke returns. The
 * helpers cover adding a photo, a location fallback, and creating the hiking record or hike view
 * model.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class RecordEditorThunk implements Function0 {
    public final /* synthetic */ RecordEditorFragment fragment;
    // Selects which lambda body this instance runs.
    public final /* synthetic */ int kind;

    public /* synthetic */ RecordEditorThunk(RecordEditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RecordEditorFragment.onAddPhotoClicked(this.fragment);
            case 1:
                return RecordEditorFragment.onLocationFallback(this.fragment);
            case 2:
                return RecordEditorFragment.createHikingRecordViewModel(this.fragment);
            // Every kind outside 0 to 2 creates the hike view model, including negative values.
            default:
                return RecordEditorFragment.createHikeViewModel(this.fragment);
        }
    }
}
