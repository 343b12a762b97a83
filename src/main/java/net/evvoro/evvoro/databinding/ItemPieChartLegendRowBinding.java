/*
 * Binds one row of the item_pie_chart_legend_row layout, a TableRow whose children are two
 * LinearLayouts and four text views. inflate creates the row, optionally attaches it to a parent,
 * and calls bind. bind resolves the six children in order and either builds the instance or throws
 * a NullPointerException naming the first id it could not get.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import net.evvoro.evvoro.R;

public final class ItemPieChartLegendRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * legendColor and legendColorContainer are both LinearLayouts; bind fails with a
   * ClassCastException if either id is declared as another view type.
   */
  @NonNull
  public final LinearLayout legendColor;

  @NonNull
  public final LinearLayout legendColorContainer;

  @NonNull
  public final TextView legendLabel;

  @NonNull
  public final TextView legendPercentage;

  @NonNull
  public final TextView legendUnit;

  @NonNull
  public final TextView legendValue;

  private ItemPieChartLegendRowBinding(@NonNull TableRow rootView,
      @NonNull LinearLayout legendColor, @NonNull LinearLayout legendColorContainer,
      @NonNull TextView legendLabel, @NonNull TextView legendPercentage,
      @NonNull TextView legendUnit, @NonNull TextView legendValue) {
    this.rootView = rootView;
    this.legendColor = legendColor;
    this.legendColorContainer = legendColorContainer;
    this.legendLabel = legendLabel;
    this.legendPercentage = legendPercentage;
    this.legendUnit = legendUnit;
    this.legendValue = legendValue;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPieChartLegendRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPieChartLegendRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, its layout params are applied to the TableRow, while attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.item_pie_chart_legend_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPieChartLegendRowBinding bind(@NonNull View rootView) {
    // id records the lookup in progress: if legend_percentage is null, the block exits with id
    // equal to R.id.legend_percentage, and legend_unit and legend_value are never tried.
    int id;
    missingId: {
      id = R.id.legend_color;
      LinearLayout legendColor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendColor == null) {
        break missingId;
      }

      id = R.id.legend_color_container;
      LinearLayout legendColorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendColorContainer == null) {
        break missingId;
      }

      id = R.id.legend_label;
      TextView legendLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legendLabel == null) {
        break missingId;
      }

      id = R.id.legend_percentage;
      TextView legendPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legendPercentage == null) {
        break missingId;
      }

      id = R.id.legend_unit;
      TextView legendUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legendUnit == null) {
        break missingId;
      }

      id = R.id.legend_value;
      TextView legendValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legendValue == null) {
        break missingId;
      }

      // Reached only when all six lookups were non-null; the cast of the root to TableRow is the
      // last check.
      return new ItemPieChartLegendRowBinding((TableRow) rootView, legendColor,
          legendColorContainer, legendLabel, legendPercentage, legendUnit, legendValue);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
