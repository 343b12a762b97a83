/*
 * Turns the fragment_poi_search_result layout into one object whose public fields give direct,
 * already-cast access to the progress bar, the nested empty-state binding, the list and the
 * toolbar. Both inflate methods end in bind, which is also usable on a view inflated elsewhere.
 * bind checks every required child in turn and only then calls the private constructor, so a
 * returned instance always has all four fields set.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import net.evvoro.evvoro.R;

public final class FragmentPoiSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar circularProgress;

  @NonNull
  public final EmptyStateViewBinding emptyStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  private FragmentPoiSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar circularProgress, @NonNull EmptyStateViewBinding emptyStateView,
      @NonNull RecyclerView recyclerView, @NonNull androidx.appcompat.widget.Toolbar toolbar) {
    this.rootView = rootView;
    this.circularProgress = circularProgress;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoiSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoiSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater would otherwise return the parent instead
    // of the layout's own root. The parent still supplies layout params, and attaching is done by
    // hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_poi_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoiSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently tried, so breaking out of this block lets the code
    // after it name the first view that was not found.
    missingId: {
      id = R.id.circular_progress;
      ProgressBar circularProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // The raw included view is not kept; only the binding built from it is stored in
      // emptyStateView.
      EmptyStateViewBinding binding_emptyStateView = EmptyStateViewBinding.bind(emptyStateView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new FragmentPoiSearchResultBinding((LinearLayout) rootView, circularProgress,
          binding_emptyStateView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
