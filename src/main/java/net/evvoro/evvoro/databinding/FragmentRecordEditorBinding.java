/*
 * Gives typed access to the record editor screen's views. Either inflate overload loads the
 * fragment_record_editor layout and hands its root to bind. bind resolves sixteen child ids in a
 * fixed order and passes them, with the root, to the private constructor. The result holds only
 * final references, so callers read fields such as editTextRecordMessage or recyclerViewImages
 * directly instead of looking views up again. Construction succeeds only when every id resolves;
 * otherwise bind throws before any instance exists, so a binding never carries a null field.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

/**
 * Instances are immutable holders, and bind is the only way to create one, either called directly
 * or through inflate.
 */
public final class FragmentRecordEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout altitudeContainer;

  @NonNull
  public final ComposeView bannerComposeView;

  @NonNull
  public final ConstraintLayout coordinateContainer;

  @NonNull
  public final EditText editTextRecordMessage;

  @NonNull
  public final ImageView imageViewCoordinateArrow;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final TextView textViewAltitude;

  @NonNull
  public final TextView textViewAltitudeValue;

  @NonNull
  public final TextView textViewCoordinate;

  @NonNull
  public final TextView textViewCoordinateValue;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTimeValue;

  @NonNull
  public final TextView textViewWeatherValue;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final ConstraintLayout weatherContainer;

  /**
   * The argument order must match the call in bind. Seven arguments are TextViews and four are
   * ConstraintLayouts, so swapping two arguments of the same type still compiles but wires the
   * wrong views to the fields.
   */
  private FragmentRecordEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout altitudeContainer, @NonNull ComposeView bannerComposeView,
      @NonNull ConstraintLayout coordinateContainer, @NonNull EditText editTextRecordMessage,
      @NonNull ImageView imageViewCoordinateArrow, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerViewImages, @NonNull TextView textViewAltitude,
      @NonNull TextView textViewAltitudeValue, @NonNull TextView textViewCoordinate,
      @NonNull TextView textViewCoordinateValue, @NonNull TextView textViewTime,
      @NonNull TextView textViewTimeValue, @NonNull TextView textViewWeatherValue,
      @NonNull ConstraintLayout timeContainer, @NonNull ConstraintLayout weatherContainer) {
    this.rootView = rootView;
    this.altitudeContainer = altitudeContainer;
    this.bannerComposeView = bannerComposeView;
    this.coordinateContainer = coordinateContainer;
    this.editTextRecordMessage = editTextRecordMessage;
    this.imageViewCoordinateArrow = imageViewCoordinateArrow;
    this.loadingView = loadingView;
    this.recyclerViewImages = recyclerViewImages;
    this.textViewAltitude = textViewAltitude;
    this.textViewAltitudeValue = textViewAltitudeValue;
    this.textViewCoordinate = textViewCoordinate;
    this.textViewCoordinateValue = textViewCoordinateValue;
    this.textViewTime = textViewTime;
    this.textViewTimeValue = textViewTimeValue;
    this.textViewWeatherValue = textViewWeatherValue;
    this.timeContainer = timeContainer;
    this.weatherContainer = weatherContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so LayoutInflater has no parent from which to build
   * LayoutParams, and the root's own layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentRecordEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling inflate with attachToParent true requires a non-null parent, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentRecordEditorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout root itself rather than
    // the parent. A non-null parent still lets the inflater build matching LayoutParams, and the
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_record_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed null check breaks out of this labeled block to the throw below. Reaching the
    // return therefore means all sixteen ids were present.
    missingId: {
      id = R.id.altitude_container;
      // Each lookup result is cast to its field's type. A view of another class under this id
      // raises ClassCastException rather than the missing-view error.
      ConstraintLayout altitudeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (altitudeContainer == null) {
        break missingId;
      }

      id = R.id.banner_compose_view;
      ComposeView bannerComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (bannerComposeView == null) {
        break missingId;
      }

      id = R.id.coordinate_container;
      ConstraintLayout coordinateContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinateContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_record_message;
      EditText editTextRecordMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editTextRecordMessage == null) {
        break missingId;
      }

      id = R.id.image_view_coordinate_arrow;
      ImageView imageViewCoordinateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoordinateArrow == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view_images;
      RecyclerView recyclerViewImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.text_view_altitude;
      TextView textViewAltitude = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAltitude == null) {
        break missingId;
      }

      id = R.id.text_view_altitude_value;
      TextView textViewAltitudeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAltitudeValue == null) {
        break missingId;
      }

      id = R.id.text_view_coordinate;
      TextView textViewCoordinate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCoordinate == null) {
        break missingId;
      }

      id = R.id.text_view_coordinate_value;
      TextView textViewCoordinateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewCoordinateValue == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      TextView textViewTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.text_view_time_value;
      TextView textViewTimeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeValue == null) {
        break missingId;
      }

      id = R.id.text_view_weather_value;
      TextView textViewWeatherValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewWeatherValue == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.weather_container;
      ConstraintLayout weatherContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be of that type, or
      // this line throws ClassCastException.
      return new FragmentRecordEditorBinding((ConstraintLayout) rootView, altitudeContainer,
          bannerComposeView, coordinateContainer, editTextRecordMessage, imageViewCoordinateArrow,
          loadingView, recyclerViewImages, textViewAltitude, textViewAltitudeValue,
          textViewCoordinate, textViewCoordinateValue, textViewTime, textViewTimeValue,
          textViewWeatherValue, timeContainer, weatherContainer);
    }
    // getResourceName gives a name of the form package:id/entry. For example, if every view up to
    // time_container is found but weather_container is absent, id equals R.id.weather_container
    // and the message ends with :id/weather_container. Only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no catch, and no partly built binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
