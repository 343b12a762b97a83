// A view binding for layout/item_flexible_coordinate.xml: typed references to the views its callers use.
package net.evvoro.evvoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.evvoro.evvoro.R;

/**
 * Holds the LinearLayout root of an inflated item and its two TextViews, found once by id.
 */
public final class ItemFlexibleCoordinateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coordinateLocation;

  @NonNull
  public final TextView coordinateTitle;

  private ItemFlexibleCoordinateBinding(@NonNull LinearLayout rootView, @NonNull TextView coordinateLocation, @NonNull TextView coordinateTitle) {
    this.rootView = rootView;
    this.coordinateLocation = coordinateLocation;
    this.coordinateTitle = coordinateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root is returned detached.
   */
  @NonNull
  public static ItemFlexibleCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation sees parent only to build layout parameters. The root is attached later by addView,
   * so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ItemFlexibleCoordinateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flexible_coordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Location is looked up before title. Whichever is first absent ends the labeled block with id
   * still holding its value, and that id's resource name goes into the NullPointerException. The
   * root must be a LinearLayout for the cast on return to succeed.
   */
  @NonNull
  public static ItemFlexibleCoordinateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coordinate_location;
      TextView coordinateLocation = ViewBindings.findChildViewById(rootView, id);
      if (coordinateLocation == null) {
        break missingId;
      }

      id = R.id.coordinate_title;
      TextView coordinateTitle = ViewBindings.findChildViewById(rootView, id);
      if (coordinateTitle == null) {
        break missingId;
      }

      return new ItemFlexibleCoordinateBinding((LinearLayout) rootView, coordinateLocation, coordinateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
