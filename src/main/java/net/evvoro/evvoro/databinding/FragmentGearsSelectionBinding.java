/*
 * Wraps the fragment_gears_selection layout so callers reach its toolbar, loading view, list and
 * list container as typed fields instead of looking them up by id. Both inflate overloads end in
 * bind, which resolves every required child once and builds the immutable holder. If any required
 * child is absent, construction fails with an exception naming that id, so a holder never exists
 * with a null field.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

public final class FragmentGearsSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout recyclerViewContainer;

  @NonNull
  public final ConstraintLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private FragmentGearsSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout recyclerViewContainer,
      @NonNull ConstraintLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGearsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGearsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use it for layout parameters while the false flag keeps the
    // view detached; attaching happens below only when requested, so the view is added exactly
    // once.
    View root = inflater.inflate(R.layout.fragment_gears_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGearsSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing the result, so when a lookup yields null the
    // break leaves id pointing at the first missing child, which the code after the block turns
    // into the error message.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      ConstraintLayout recyclerViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      // No lookup here: the field is the root itself, so it and getRoot return the same
      // ConstraintLayout, and this step can never trigger the missing-view error.
      ConstraintLayout swipeRefreshLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentGearsSelectionBinding((ConstraintLayout) rootView, loadingView,
          recyclerView, recyclerViewContainer, swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
