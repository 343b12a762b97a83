/*
 * Wraps the fragment_compose_view_pager layout: a LinearLayout root containing a ComposeView and a
 * ViewPager2. inflate builds the tree and defers to bind. bind needs compose_view and view_pager,
 * then returns a binding whose fields are both non-null.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.evvoro.evvoro.R;

public final class FragmentComposeViewPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentComposeViewPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. When set, attachToParent adds the root to parent by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_compose_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // compose_view is checked before view_pager. A layout missing both reports compose_view.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Here the ComposeView is a child found by id, unlike the compose-only layout, where it is
      // the root. The root itself must be a LinearLayout.
      return new FragmentComposeViewPagerBinding((LinearLayout) rootView, composeView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
