/*
 * Routes view clicks to fragment handlers through one OnClickListener class. The kind value
 * selects the handler, which receives the stored fragment and the clicked view. Kinds 0 to 3
 * handle the record editor's date, weather, altitude and location controls, and any other kind
 * shows the coordinate table of a RecordDetailsFragment.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record;

import android.view.View;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;

public final /* synthetic */ class RecordClickListener implements View.OnClickListener {
    /**
     * Held as BaseFragment because it may be either a RecordEditorFragment or a
     * RecordDetailsFragment; the branch taken decides the cast.
     */
    public final /* synthetic */ BaseFragment fragment;
    // Selects which lambda body this instance runs.
    public final /* synthetic */ int kind;

    public /* synthetic */ RecordClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecordEditorFragment.onDateClicked((RecordEditorFragment) this.fragment, view);
                return;
            case 1:
                RecordEditorFragment.onWeatherClicked((RecordEditorFragment) this.fragment, view);
                return;
            case 2:
                RecordEditorFragment.onAltitudeClicked((RecordEditorFragment) this.fragment, view);
                return;
            case 3:
                RecordEditorFragment.openLocationEditor((RecordEditorFragment) this.fragment, view);
                return;
            // Any kind above 3 lands here, so the fragment must then be a RecordDetailsFragment,
            // or the cast throws ClassCastException.
            default:
                RecordDetailsFragment.showCoordinateTable((RecordDetailsFragment) this.fragment, view);
                return;
        }
    }
}
