/*
 * Routes clicks in ImportGearListBottomSheetDialog to closing (mode 0), downloading the CSV
 * template (mode 1) or importing (any other mode).
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import android.view.View;

public final class ImportGearListClickListener implements View.OnClickListener {
    public final int mode;
    public final ImportGearListBottomSheetDialog dialog;

    public ImportGearListClickListener(
            ImportGearListBottomSheetDialog dialog, int mode
    ) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Import is the default branch, so an unexpected mode value starts an import rather than
        // doing nothing or failing.
        switch (this.mode) {
            case 0:
                ImportGearListBottomSheetDialog.onCloseClicked(this.dialog, v);
                break;

            case 1:
                ImportGearListBottomSheetDialog.onDownloadCsvTemplateClicked(this.dialog, v);
                break;

            default:
                ImportGearListBottomSheetDialog.onImportClicked(this.dialog, v);
                break;
        }
    }
}
