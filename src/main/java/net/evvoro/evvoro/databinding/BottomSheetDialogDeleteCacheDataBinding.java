/*
 * Binds the delete-cache-data bottom sheet: a LinearLayout root with cancel and delete buttons and
 * a title TextView. Instances always come from bind, called directly or through inflate. bind
 * checks button_cancel, button_delete_cache_data and text_view_title in that order and throws a
 * NullPointerException naming the first one absent.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.evvoro.evvoro.R;

public final class BottomSheetDialogDeleteCacheDataBinding implements ViewBinding {
    @NonNull
    public final MaterialButton buttonCancel;
    @NonNull
    public final MaterialButton buttonDeleteCacheData;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textViewTitle;

    private BottomSheetDialogDeleteCacheDataBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonDeleteCacheData, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonDeleteCacheData = buttonDeleteCacheData;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomSheetDialogDeleteCacheDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogDeleteCacheDataBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added afterwards, so
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_delete_cache_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogDeleteCacheDataBinding bind(@NonNull View rootView) {
        int id = R.id.button_cancel;
        MaterialButton buttonCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel != null) {
            // id2 and id3 hold the later ids; the failure branches copy the failing one into id so
            // the message stays accurate.
            int id2 = R.id.button_delete_cache_data;
            MaterialButton buttonDeleteCacheData = (MaterialButton) ViewBindings.findChildViewById(rootView, id2);
            if (buttonDeleteCacheData != null) {
                int id3 = R.id.text_view_title;
                TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (textViewTitle != null) {
                    // The root is cast to LinearLayout; a different root type throws
                    // ClassCastException instead of the missing-view exception.
                    return new BottomSheetDialogDeleteCacheDataBinding((LinearLayout) rootView, buttonCancel, buttonDeleteCacheData, textViewTitle);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        // For example, with both buttons present but no title, id was set to id3 and the message
        // names text_view_title.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
