/*
 * Wraps the fragment_record_details layout, giving typed access to the date and location
 * containers, coordinate, date, height and description texts, a map-marker and a weather image, a
 * divider view and an image-gallery list. The inflate overloads create the tree and delegate to
 * bind. bind checks all twelve children in a fixed order and calls the private constructor only
 * when every one exists, so callers can use any field without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import net.evvoro.evvoro.R;

public final class FragmentRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dateContainer;

  /**
   * Kept as a plain View because bind stores the lookup result uncast, so any view type with this
   * id is accepted.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView iconMapMarker;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final RecyclerView recyclerViewImageGallery;

  @NonNull
  public final TextView textViewCoordinate;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewHeight;

  @NonNull
  public final ImageView weatherImage;

  /**
   * Private, so an instance exists only once bind has found all twelve children.
   */
  private FragmentRecordDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dateContainer, @NonNull View horizontalLine,
      @NonNull ImageView iconMapMarker, @NonNull LinearLayout linearLayoutFirst,
      @NonNull LinearLayout linearLayoutSecond, @NonNull ConstraintLayout locationContainer,
      @NonNull RecyclerView recyclerViewImageGallery, @NonNull TextView textViewCoordinate,
      @NonNull TextView textViewDate, @NonNull TextView textViewDescription,
      @NonNull TextView textViewHeight, @NonNull ImageView weatherImage) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.horizontalLine = horizontalLine;
    this.iconMapMarker = iconMapMarker;
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.locationContainer = locationContainer;
    this.recyclerViewImageGallery = recyclerViewImageGallery;
    this.textViewCoordinate = textViewCoordinate;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewHeight = textViewHeight;
    this.weatherImage = weatherImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. Attaching, if requested, is
    // done manually and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and the block is left at the first null. For example,
    // if text_view_date and weather_image were both missing, the error would name text_view_date,
    // since it is checked first.
    missingId: {
      id = R.id.date_container;
      ConstraintLayout dateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      // Unlike the other lookups there is no cast, so this step only fails when nothing with the
      // id is found, never with a ClassCastException.
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.icon_map_marker;
      ImageView iconMapMarker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMapMarker == null) {
        break missingId;
      }

      id = R.id.linear_layout_first;
      LinearLayout linearLayoutFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = R.id.linear_layout_second;
      LinearLayout linearLayoutSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_image_gallery;
      // The cast to RecyclerView requires the gallery id to be on a RecyclerView or a subclass of
      // it. Any other view type throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerViewImageGallery = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImageGallery == null) {
        break missingId;
      }

      id = R.id.text_view_coordinate;
      TextView textViewCoordinate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCoordinate == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      TextView textViewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_height;
      TextView textViewHeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHeight == null) {
        break missingId;
      }

      id = R.id.weather_image;
      ImageView weatherImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (weatherImage == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException after all twelve children were found.
      return new FragmentRecordDetailsBinding((ConstraintLayout) rootView, dateContainer,
          horizontalLine, iconMapMarker, linearLayoutFirst, linearLayoutSecond, locationContainer,
          recyclerViewImageGallery, textViewCoordinate, textViewDate, textViewDescription,
          textViewHeight, weatherImage);
    }
    // Runs only after a break, so id is the first missing view's id. getResourceName expands it to
    // the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
