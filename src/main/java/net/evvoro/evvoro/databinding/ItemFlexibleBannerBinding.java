// A view binding for layout/item_flexible_banner.xml: typed references to the views its callers use.
package net.evvoro.evvoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.evvoro.evvoro.R;

/**
 * Holds the FrameLayout root and its banner ImageView, the only child view it exposes.
 */
public final class ItemFlexibleBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewBanner;

  private ItemFlexibleBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewBanner) {
    this.rootView = rootView;
    this.imageViewBanner = imageViewBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexibleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexibleBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the banner root rather than the parent.
    // The root is then added by hand when asked.
    View root = inflater.inflate(R.layout.item_flexible_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexibleBannerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to one shared error path below. Here
    // image_view_banner is the only required view.
    missingId: {
      id = R.id.image_view_banner;
      // findChildViewById searches the root's children for the id, so the root itself is never
      // matched.
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a FrameLayout throws ClassCastException.
      return new ItemFlexibleBannerBinding((FrameLayout) rootView, imageViewBanner);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into text such as
    // net.evvoro.evvoro:id/image_view_banner for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
