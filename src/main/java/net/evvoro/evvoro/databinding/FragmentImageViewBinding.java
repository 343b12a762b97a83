/*
 * Gives typed access to the fragment_image_view layout: a BigImageView and date, description and
 * location text views inside a FrameLayout root. inflate builds the view tree and delegates to
 * bind, which resolves each child in that order and throws on the first one that is missing.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;

import net.evvoro.evvoro.R;

public final class FragmentImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BigImageView bigImage;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewLocation;

  private FragmentImageViewBinding(@NonNull FrameLayout rootView, @NonNull BigImageView bigImage,
      @NonNull TextView textViewDate, @NonNull TextView textViewDescription,
      @NonNull TextView textViewLocation) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewLocation = textViewLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters available; the
    // explicit addView below is the only attachment.
    View root = inflater.inflate(R.layout.fragment_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it identifies exactly the missing
    // child; e.g. if only text_view_location is absent, the three earlier lookups succeed and the
    // message names text_view_location.
    missingId: {
      id = R.id.big_image;
      BigImageView bigImage = (BigImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      // Each result is cast to the declared widget type, so a child with the right id but a
      // different class fails with ClassCastException rather than with the missing-view error.
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_location;
      TextView textViewLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      return new FragmentImageViewBinding((FrameLayout) rootView, bigImage, textViewDate,
          textViewDescription, textViewLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
