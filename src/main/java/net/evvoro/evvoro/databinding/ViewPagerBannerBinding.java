/*
 * Binds the view pager banner layout, which is a RelativeLayout root with a download container, an
 * image and a title. bind resolves the three children through c1_2.g in a fixed order and stops at
 * the first null. It then reports that view's resource name in a NullPointerException, and builds
 * the binding only when all three resolve. The inflate overloads inflate the layout unattached,
 * add it to the parent on request and delegate to bind.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class ViewPagerBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewTitle;

  private ViewPagerBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout downloadContainer, @NonNull ImageView imageView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.downloadContainer = downloadContainer;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing
    int id;
    missingId: {
      // Order matters for the error message. If both download_container and image_view are absent,
      // the message names download_container, because the block is left at the first failure.
      id = R.id.download_container;
      LinearLayout downloadContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException only after all three children have been found.
      return new ViewPagerBannerBinding((RelativeLayout) rootView, downloadContainer, imageView,
          textViewTitle);
    }
    // Here id holds whichever of the three ids was assigned last before the break, and that id
    // becomes the reported resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewPagerBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_banner, parent, false);
    // This calls addView on parent, so a null parent works only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
