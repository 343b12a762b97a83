/*
 * Holds typed references to the child views of the main activity layout, built once and exposed as
 * final fields. inflate inflates without attaching, attaches manually if asked, and hands the root
 * to bind. bind looks up each required id in a fixed order and fails on the first one absent. The
 * navigation bar is wrapped in a nested ToolbarBinding rather than held as a raw view.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final BottomNavigationView bottomNavigationView;
    @NonNull
    public final ConstraintLayout bottomNavigationViewHolder;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout layoutFragment;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final ToolbarBinding navigationBar;
    @NonNull
    public final AppBarLayout navigationBarHolder;
    @NonNull
    public final BottomNavigationView recordTab;
    /**
     * rootView is private and reachable only through getRoot; it is the same view passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View viewBlinkOnMap;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull ConstraintLayout bottomNavigationViewHolder, @NonNull View divider, @NonNull FrameLayout layoutFragment, @NonNull LoadingView loadingView, @NonNull ToolbarBinding navigationBar, @NonNull AppBarLayout navigationBarHolder, @NonNull BottomNavigationView recordTab, @NonNull View viewBlinkOnMap) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.bottomNavigationViewHolder = bottomNavigationViewHolder;
        this.divider = divider;
        this.layoutFragment = layoutFragment;
        this.loadingView = loadingView;
        this.navigationBar = navigationBar;
        this.navigationBarHolder = navigationBarHolder;
        this.recordTab = recordTab;
        this.viewBlinkOnMap = viewBlinkOnMap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent and
        // the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; inflating with false and calling addView
        // afterwards lets bind receive the root either way. With attachToParent true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup yields null the exception below
        // names exactly that id; for example, a missing record_tab leaves id at R.id.record_tab.
        int id = R.id.bottom_navigation_view;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigationView != null) {
            id = R.id.bottom_navigation_view_holder;
            ConstraintLayout bottomNavigationViewHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationViewHolder != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.layout_fragment;
                    FrameLayout layoutFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutFragment != null) {
                        id = R.id.loading_view;
                        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                        if (loadingView != null) {
                            id = R.id.navigation_bar;
                            View navigationBar = ViewBindings.findChildViewById(rootView, id);
                            if (navigationBar != null) {
                                // The navigation bar's children are bound through ToolbarBinding,
                                // which applies its own checks to that subtree.
                                ToolbarBinding binding_navigationBar = ToolbarBinding.bind(navigationBar);
                                id = R.id.navigation_bar_holder;
                                AppBarLayout navigationBarHolder = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                if (navigationBarHolder != null) {
                                    id = R.id.record_tab;
                                    BottomNavigationView recordTab = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
                                    if (recordTab != null) {
                                        id = R.id.view_blink_on_map;
                                        View viewBlinkOnMap = ViewBindings.findChildViewById(rootView, id);
                                        if (viewBlinkOnMap != null) {
                                            // The root is cast to ConstraintLayout; a root of
                                            // another type throws ClassCastException here rather
                                            // than the missing-view exception.
                                            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, bottomNavigationViewHolder, divider, layoutFragment, loadingView, binding_navigationBar, navigationBarHolder, recordTab, viewBlinkOnMap);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of whichever nested check failed; getResourceName turns the
        // numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
