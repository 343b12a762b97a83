/*
 * Exposes the fragment_hike_statistics layout as typed fields: six stats panels, a line chart and
 * a loading view, all under a FrameLayout root. Both inflate overloads funnel into bind, which
 * checks the children in declaration order and wraps each stats panel in its own StatsViewBinding,
 * so callers reach a panel's inner views through the nested binding. The first child that cannot
 * be found stops the process and raises an exception naming its id.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

public final class FragmentHikeStatisticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding for an included stats panel rather than the panel view itself; the
   * same applies to the other StatsViewBinding fields.
   */
  @NonNull
  public final StatsViewBinding layoutAscentAltitude;

  @NonNull
  public final StatsViewBinding layoutAverageSpeed;

  @NonNull
  public final StatsViewBinding layoutCalories;

  @NonNull
  public final StatsViewBinding layoutDescentAltitude;

  @NonNull
  public final StatsViewBinding layoutDistance;

  @NonNull
  public final StatsViewBinding layoutTime;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LoadingView loadingView;

  private FragmentHikeStatisticsBinding(@NonNull FrameLayout rootView,
      @NonNull StatsViewBinding layoutAscentAltitude,
      @NonNull StatsViewBinding layoutAverageSpeed, @NonNull StatsViewBinding layoutCalories,
      @NonNull StatsViewBinding layoutDescentAltitude, @NonNull StatsViewBinding layoutDistance,
      @NonNull StatsViewBinding layoutTime, @NonNull LineChart lineChart,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.layoutAscentAltitude = layoutAscentAltitude;
    this.layoutAverageSpeed = layoutAverageSpeed;
    this.layoutCalories = layoutCalories;
    this.layoutDescentAltitude = layoutDescentAltitude;
    this.layoutDistance = layoutDistance;
    this.layoutTime = layoutTime;
    this.lineChart = lineChart;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHikeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHikeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is only a layout-parameter source here; adding to it is left to the check below,
    // so the view is never attached twice.
    View root = inflater.inflate(R.layout.fragment_hike_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHikeStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Everything inside this labelled block is the success path; any break jumps straight past the
    // constructor call to the error code, with id still set to the child that was being looked up.
    missingId: {
      id = R.id.layout_ascent_altitude;
      View layoutAscentAltitude = ViewBindings.findChildViewById(rootView, id);
      if (layoutAscentAltitude == null) {
        break missingId;
      }
      // The panel is wrapped immediately after its null check and before the next lookup, so
      // anything StatsViewBinding.bind throws for this panel propagates before later children are
      // examined.
      StatsViewBinding binding_layoutAscentAltitude = StatsViewBinding.bind(layoutAscentAltitude);

      id = R.id.layout_average_speed;
      View layoutAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutAverageSpeed == null) {
        break missingId;
      }
      StatsViewBinding binding_layoutAverageSpeed = StatsViewBinding.bind(layoutAverageSpeed);

      id = R.id.layout_calories;
      View layoutCalories = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalories == null) {
        break missingId;
      }
      StatsViewBinding binding_layoutCalories = StatsViewBinding.bind(layoutCalories);

      id = R.id.layout_descent_altitude;
      View layoutDescentAltitude = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescentAltitude == null) {
        break missingId;
      }
      StatsViewBinding binding_layoutDescentAltitude = StatsViewBinding.bind(layoutDescentAltitude);

      id = R.id.layout_distance;
      View layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }
      StatsViewBinding binding_layoutDistance = StatsViewBinding.bind(layoutDistance);

      id = R.id.layout_time;
      View layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }
      StatsViewBinding binding_layoutTime = StatsViewBinding.bind(layoutTime);

      id = R.id.line_chart;
      LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type fails here
      // with a ClassCastException even though every child was found.
      return new FragmentHikeStatisticsBinding((FrameLayout) rootView,
          binding_layoutAscentAltitude, binding_layoutAverageSpeed, binding_layoutCalories,
          binding_layoutDescentAltitude, binding_layoutDistance, binding_layoutTime, lineChart,
          loadingView);
    }
    // Converts the numeric id into its full resource name, so a missing line_chart, for example,
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
