/*
 * Binds a click on a record editor image to a handler for one specific File. Kind 0 removes the
 * image and any other kind deletes it. Each handler gets the fragment, the file captured at
 * construction and the clicked view.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record;

import android.view.View;

import java.io.File;

public final /* synthetic */ class RecordFileClickListener implements View.OnClickListener {
    public final /* synthetic */ RecordEditorFragment fragment;
    // Selects which lambda body this instance runs.
    public final /* synthetic */ int kind;
    /**
     * Fixed for the life of the listener, so each image needs its own listener instance carrying
     * its own file.
     */
    public final /* synthetic */ File file;

    public /* synthetic */ RecordFileClickListener(RecordEditorFragment fragment, File file, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RecordEditorFragment.onImageRemoveClicked(this.fragment, this.file, view);
                return;
            default:
                RecordEditorFragment.onImageDeleteClicked(this.fragment, this.file, view);
                return;
        }
    }
}
