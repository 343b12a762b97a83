/*
 * Gives typed access to the fragment_my_gears layout, whose root is a SwipeRefreshLayout holding
 * done and edit buttons, a headline container, an empty-state panel, a scroll view, a
 * gear-category list and a ViewPager2. Both inflate overloads end in bind, which resolves the
 * children in declaration order, wraps the empty-state panel in its own EmptyStateViewBinding and
 * reuses the root as the swipeRefreshLayout field. The holder is built only when every required
 * child is found; the first missing one raises an exception naming its id.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import net.evvoro.evvoro.R;

public final class FragmentMyGearsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final Button buttonEdit;

  @NonNull
  public final LinearLayout containerHeadline;

  /**
   * Nested binding for the included empty-state panel; its inner views are reached through this
   * object rather than directly from the root.
   */
  @NonNull
  public final EmptyStateViewBinding emptyStateView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewGearCategory;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMyGearsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button buttonDone, @NonNull Button buttonEdit,
      @NonNull LinearLayout containerHeadline, @NonNull EmptyStateViewBinding emptyStateView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewGearCategory,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.buttonEdit = buttonEdit;
    this.containerHeadline = containerHeadline;
    this.emptyStateView = emptyStateView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewGearCategory = recyclerViewGearCategory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGearsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGearsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives correct layout parameters without
    // attaching; the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_my_gears, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGearsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break carries the missing child's id out of the
    // block; only the first missing child is ever reported.
    missingId: {
      id = R.id.button_done;
      Button buttonDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_edit;
      Button buttonEdit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.container_headline;
      LinearLayout containerHeadline = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerHeadline == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so EmptyStateViewBinding.bind only ever
      // receives a non-null view, and anything it throws propagates before nested_scroll_view is
      // looked up.
      EmptyStateViewBinding binding_emptyStateView = EmptyStateViewBinding.bind(emptyStateView);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_gear_category;
      RecyclerView recyclerViewGearCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGearCategory == null) {
        break missingId;
      }

      // No lookup for this field: it is the root itself, so it refers to the same
      // SwipeRefreshLayout that getRoot returns, and this step can never trigger the missing-view
      // error.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMyGearsBinding((SwipeRefreshLayout) rootView, buttonDone, buttonEdit,
          containerHeadline, binding_emptyStateView, nestedScrollView, recyclerViewGearCategory,
          swipeRefreshLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
