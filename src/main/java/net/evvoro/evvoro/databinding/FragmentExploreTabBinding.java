/*
 * Binds the fragment_explore_tab layout, a RelativeLayout root with three required children: a
 * Lottie animation view, a TabLayout and a ViewPager2. inflate inflates the layout detached, adds
 * it to the parent only when attachToParent is true, and passes the root to bind. bind fetches the
 * children one id at a time and stops at the first absence. It then throws a NullPointerException
 * carrying that id's resource name; otherwise it returns a holder whose public fields never
 * change.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import net.evvoro.evvoro.R;

public final class FragmentExploreTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is cast to LottieAnimationView, so a view of another type under this id
   * fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LottieAnimationView redIndicatorPointAnimationView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentExploreTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView redIndicatorPointAnimationView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.redIndicatorPointAnimationView = redIndicatorPointAnimationView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported below.
    int id;
    // Worked case: if the animation view is found but tab_layout is not, id equals
    // R.id.tab_layout at the break, and view_pager is never looked up.
    missingId: {
      id = R.id.red_indicator_point_animation_view;
      LottieAnimationView redIndicatorPointAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (redIndicatorPointAnimationView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so bind only accepts a view of that type as the
      // layout root.
      return new FragmentExploreTabBinding((RelativeLayout) rootView,
          redIndicatorPointAnimationView, tabLayout, viewPager);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources, which would replace the missing-view error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentExploreTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches the root and gives it no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_explore_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
