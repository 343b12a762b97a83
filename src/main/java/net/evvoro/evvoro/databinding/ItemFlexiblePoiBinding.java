/*
 * Exposes the seven child views of the item_flexible_poi layout, including a ComposeView, as
 * public final fields of one object built per inflated root. Callers go through inflate, which
 * creates the tree and defers to bind, or call bind on an existing root. bind walks the ids in a
 * fixed order, stops at the first null result and otherwise hands every reference to the private
 * constructor. A missing view becomes a NullPointerException carrying the resource name, so a
 * layout edit that drops or renames an id fails at bind time rather than when the field is later
 * used.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class ItemFlexiblePoiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ComposeView, so the layout must declare that class at compose_view for the cast in
   * bind to hold.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewType;

  private ItemFlexiblePoiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ImageView imageViewCover,
      @NonNull LinearLayout linearLayout, @NonNull TextView textViewAddress,
      @NonNull TextView textViewDistance, @NonNull TextView textViewTitle,
      @NonNull TextView textViewType) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.imageViewCover = imageViewCover;
    this.linearLayout = linearLayout;
    this.textViewAddress = textViewAddress;
    this.textViewDistance = textViewDistance;
    this.textViewTitle = textViewTitle;
    this.textViewType = textViewType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexiblePoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexiblePoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flexible_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexiblePoiBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception after the block can name it; if
    // text_view_distance is null, id still equals R.id.text_view_distance when the break jumps
    // out.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.image_view_cover;
      ImageView imageViewCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_view_address;
      TextView textViewAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.text_view_distance;
      TextView textViewDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_type;
      TextView textViewType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed.
      return new ItemFlexiblePoiBinding((ConstraintLayout) rootView, composeView, imageViewCover,
          linearLayout, textViewAddress, textViewDistance, textViewTitle, textViewType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
