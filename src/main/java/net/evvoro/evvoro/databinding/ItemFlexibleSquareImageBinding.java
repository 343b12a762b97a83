/*
 * Binds the item_flexible_square_image layout, rooted in a SquareRelativeLayout from the picture
 * library, to a ShapeableImageView and a second ImageView held in imageViewDelete. inflate and
 * bind follow the same path as the other bindings here, with bind as the only place that resolves
 * and checks the children.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.SquareRelativeLayout;

import net.evvoro.evvoro.R;

public final class ItemFlexibleSquareImageBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  /**
   * Declared as ShapeableImageView, so image_view in this layout must be that Material class, even
   * though the item_flexible_image binding reads the same id as a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView imageViewDelete;

  private ItemFlexibleSquareImageBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ShapeableImageView imageView, @NonNull ImageView imageViewDelete) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewDelete = imageViewDelete;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexibleSquareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexibleSquareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flexible_square_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexibleSquareImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // image_view is checked first; if it and image_view_delete are both absent, only image_view
      // is named in the exception.
      id = R.id.image_view;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_delete;
      ImageView imageViewDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDelete == null) {
        break missingId;
      }

      // The root must be a SquareRelativeLayout or this cast throws a ClassCastException.
      return new ItemFlexibleSquareImageBinding((SquareRelativeLayout) rootView, imageView, imageViewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
