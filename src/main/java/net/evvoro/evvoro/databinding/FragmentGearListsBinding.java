/*
 * Binds the fragment_gear_lists layout: a LinearLayout root holding an included empty-state view,
 * a RecyclerView and a SwipeRefreshLayout. inflate creates the view tree and passes its root to
 * bind, which checks the three ids in order. bind returns an instance only when all three are
 * present and otherwise throws, naming the first one missing.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.evvoro.evvoro.R;

public final class FragmentGearListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateViewBinding emptyStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentGearListsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateViewBinding emptyStateView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGearListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGearListsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; it is attached to parent by hand
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gear_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGearListsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it pointing at the failing view.
      id = R.id.empty_state_view;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // Created before recycler_view is checked; if a later check fails, this nested binding is
      // discarded along with everything else.
      EmptyStateViewBinding binding_emptyStateView = EmptyStateViewBinding.bind(emptyStateView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all three lookups succeed; a different root
      // type throws ClassCastException here.
      return new FragmentGearListsBinding((LinearLayout) rootView, binding_emptyStateView,
          recyclerView, swipeRefreshLayout);
    }
    // Only a break reaches this line; for example, a missing swipe_refresh_layout produces a
    // message ending in ":id/swipe_refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
