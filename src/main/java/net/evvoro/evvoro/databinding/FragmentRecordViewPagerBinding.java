/*
 * Binds the fragment_record_view_pager layout, whose FrameLayout root holds a ConstraintLayout,
 * two RelativeLayouts and a ViewPager2. inflate loads the layout and delegates to bind. bind
 * checks the four ids in order and either returns a binding with every field set or throws, naming
 * the first id it could not find.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.evvoro.evvoro.R;

public final class FragmentRecordViewPagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout leftRelativeLayout;

  @NonNull
  public final RelativeLayout rightRelativeLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentRecordViewPagerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayout leftRelativeLayout,
      @NonNull RelativeLayout rightRelativeLayout, @NonNull ViewPager2 viewPager) {
    // The two RelativeLayout arguments share a type, so the order here and in bind must agree or
    // left and right are silently swapped.
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.leftRelativeLayout = leftRelativeLayout;
    this.rightRelativeLayout = rightRelativeLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned. The caller must pass a
    // non-null parent whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_record_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordViewPagerBinding bind(@NonNull View rootView) {
    // Records the id being checked, so that the throw below can name it.
    int id;
    missingId: {
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.left_relative_layout;
      RelativeLayout leftRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftRelativeLayout == null) {
        break missingId;
      }

      id = R.id.right_relative_layout;
      RelativeLayout rightRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightRelativeLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentRecordViewPagerBinding((FrameLayout) rootView, constraintLayout,
          leftRelativeLayout, rightRelativeLayout, viewPager);
    }
    // For example, if constraint_layout and left_relative_layout are found but
    // right_relative_layout is not, the loop stops there, view_pager is never checked, and the
    // message names right_relative_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
