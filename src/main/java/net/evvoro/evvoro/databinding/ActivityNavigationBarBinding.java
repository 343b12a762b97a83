/*
 * Binds the navigation-bar activity layout to a fragment container and a nested ToolbarBinding,
 * following the same inflate-then-bind path: bind checks layout_fragment first, then
 * navigation_bar, and throws naming the first id it cannot resolve.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class ActivityNavigationBarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layoutFragment;
    @NonNull
    public final ToolbarBinding navigationBar;
    @NonNull
    private final RelativeLayout rootView;

    private ActivityNavigationBarBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout layoutFragment, @NonNull ToolbarBinding navigationBar) {
        this.rootView = rootView;
        this.layoutFragment = layoutFragment;
        this.navigationBar = navigationBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavigationBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachment happens through addView only when attachToParent
        // is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_navigation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavigationBarBinding bind(@NonNull View rootView) {
        int id = R.id.layout_fragment;
        FrameLayout layoutFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutFragment != null) {
            id = R.id.navigation_bar;
            View navigationBar = ViewBindings.findChildViewById(rootView, id);
            if (navigationBar != null) {
                // The root must be a RelativeLayout, and the toolbar subtree goes through
                // ToolbarBinding.bind before this binding is built.
                return new ActivityNavigationBarBinding((RelativeLayout) rootView, layoutFragment, ToolbarBinding.bind(navigationBar));
            }
        }
        // id still holds the last id tried, so the message names the view whose check failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
