/*
 * Binds a bottom-sheet layout that holds a FragmentContainerView and a Toolbar inside a
 * LinearLayout root. inflate produces a detached tree and attaches it only on request. bind
 * requires fragment_container_view and then toolbar, and throws naming the first one missing.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;

import net.evvoro.evvoro.R;

public final class BottomSheetDialogFragmentContainerViewBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView fragmentContainerView;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;

    private BottomSheetDialogFragmentContainerViewBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView fragmentContainerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomSheetDialogFragmentContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the returned root is unattached, and the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogFragmentContainerViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_container_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogFragmentContainerViewBinding bind(@NonNull View rootView) {
        int id = R.id.fragment_container_view;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainerView != null) {
            // A separate local holds the toolbar id; it is copied into id only if the toolbar
            // check fails.
            int id2 = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id2);
            if (toolbar != null) {
                // Both views resolved, so the root is cast to LinearLayout and the binding is
                // built with non-null fields.
                return new BottomSheetDialogFragmentContainerViewBinding((LinearLayout) rootView, fragmentContainerView, toolbar);
            }
            id = id2;
        }
        // If fragment_container_view is missing, id was never changed and the message names it; a
        // missing toolbar names toolbar instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
