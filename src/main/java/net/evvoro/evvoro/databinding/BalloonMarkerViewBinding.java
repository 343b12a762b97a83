/*
 * Wraps the balloon marker layout, a RelativeLayout root with a single required TextView. inflate
 * builds the view tree, and bind checks for text_view, throwing if it is absent, before exposing
 * it as textView.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class BalloonMarkerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView textView;

    private BalloonMarkerViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BalloonMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root is detached, so the caller must add getRoot() to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalloonMarkerViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.balloon_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalloonMarkerViewBinding bind(@NonNull View rootView) {
        int id = R.id.text_view;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The root passed in must be a RelativeLayout or this cast throws ClassCastException.
            return new BalloonMarkerViewBinding((RelativeLayout) rootView, textView);
        }
        // Reached only when the text_view lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
