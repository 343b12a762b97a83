/*
 * Binds the fragment_search_history layout: a FrameLayout root with a RecyclerView, its
 * LinearLayout container, and an empty-state subtree. That subtree is exposed as a nested
 * EmptyStateViewBinding rather than as a bare View. bind resolves the ids in order and builds the
 * nested binding as soon as its root is found. Any missing id ends in a NullPointerException that
 * names it.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import net.evvoro.evvoro.R;

public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding rather than a View, so the empty-state children are reached through this
   * object's own fields.
   */
  @NonNull
  public final EmptyStateViewBinding emptyStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout recyclerViewContainer;

  private FragmentSearchHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateViewBinding emptyStateView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout recyclerViewContainer) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_state_view;
      // Kept as a plain View without a cast, because it is only handed to
      // EmptyStateViewBinding.bind.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // Built before the remaining ids are checked. If recycler_view or recycler_view_container
      // turns out to be missing, this nested binding is discarded along with everything else.
      EmptyStateViewBinding binding_emptyStateView = EmptyStateViewBinding.bind(emptyStateView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      LinearLayout recyclerViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentSearchHistoryBinding((FrameLayout) rootView, binding_emptyStateView,
          recyclerView, recyclerViewContainer);
    }
    // For example, if recycler_view is found but recycler_view_container is not, id still holds
    // R.id.recycler_view_container, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
