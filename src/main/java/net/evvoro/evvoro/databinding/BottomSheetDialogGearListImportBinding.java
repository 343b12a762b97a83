/*
 * Binds the gear-list import bottom sheet: download-CSV-template and import buttons plus a close
 * image under a LinearLayout root. inflate inflates without attaching, adds the root to parent
 * only when asked, and passes it to bind. bind checks the three ids in a fixed order and throws a
 * NullPointerException naming the first that fails.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class BottomSheetDialogGearListImportBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton buttonDownloadCsvTemplate;
    @NonNull
    public final AppCompatButton buttonImport;
    @NonNull
    public final ImageView imageViewClose;
    @NonNull
    private final LinearLayout rootView;

    private BottomSheetDialogGearListImportBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton buttonDownloadCsvTemplate, @NonNull AppCompatButton buttonImport, @NonNull ImageView imageViewClose) {
        this.rootView = rootView;
        this.buttonDownloadCsvTemplate = buttonDownloadCsvTemplate;
        this.buttonImport = buttonImport;
        this.imageViewClose = imageViewClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomSheetDialogGearListImportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root comes back detached and the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogGearListImportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_gear_list_import, parent, false);
        // When attachToParent is true, a null parent throws here, so callers asking to attach must
        // supply one.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogGearListImportBinding bind(@NonNull View rootView) {
        int id = R.id.button_download_csv_template;
        AppCompatButton buttonDownloadCsvTemplate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonDownloadCsvTemplate != null) {
            // The later ids live in id2 and id3; only the failing one is copied back into id for
            // the message.
            int id2 = R.id.button_import;
            AppCompatButton buttonImport = (AppCompatButton) ViewBindings.findChildViewById(rootView, id2);
            if (buttonImport != null) {
                int id3 = R.id.image_view_close;
                ImageView imageViewClose = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (imageViewClose != null) {
                    // The cast of the root to LinearLayout throws ClassCastException if the layout
                    // root is a different type.
                    return new BottomSheetDialogGearListImportBinding((LinearLayout) rootView, buttonDownloadCsvTemplate, buttonImport, imageViewClose);
                }
                id = id3;
            } else {
                // The import button is missing here, so the message names button_import even
                // though the template button was found.
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
