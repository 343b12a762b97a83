/*
 * Holds typed references to every view of the fragment_gear_list layout, so callers need no
 * per-view lookups. An instance comes either from inflate, which inflates the layout and passes
 * its root to bind, or from bind called directly on a root that is already inflated. bind tries
 * each id in a fixed order. It either returns an instance whose fields are all final and non-null,
 * or throws with the name of the first id that came back null. Six of the fields are nested
 * bindings built from included sub-layouts rather than raw views.
 */
package net.evvoro.evvoro.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.PieChart;

import net.evvoro.evvoro.R;
import net.evvoro.evvoro.presentation.ui.view.LoadingView;

public final class FragmentGearListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object that was passed to bind, cast
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView bannerBody;

  @NonNull
  public final TextView bannerTitle;

  /**
   * This is a nested binding built from the included view, not the view itself; the outer binding
   * keeps no separate reference to that included view.
   */
  @NonNull
  public final EmptyStateViewBinding emptyStateView;

  @NonNull
  public final NestedScrollView gearListContainer;

  @NonNull
  public final LinearLayout gearListDetailsContainer;

  @NonNull
  public final PieChart gearListPieChart;

  /**
   * The five GearListStatsViewBinding fields share one type but are each bound to a different
   * included view, so each one carries its own independent set of inner references.
   */
  @NonNull
  public final GearListStatsViewBinding layoutBaseWeight;

  @NonNull
  public final GearListStatsViewBinding layoutCalories;

  @NonNull
  public final GearListStatsViewBinding layoutConsumable;

  @NonNull
  public final GearListStatsViewBinding layoutTotalWeight;

  @NonNull
  public final GearListStatsViewBinding layoutWear;

  @NonNull
  public final TableLayout legendLayout;

  @NonNull
  public final LinearLayout linearLayoutPieChart;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout pieChartCenter;

  @NonNull
  public final TextView pieChartCenterLabel;

  @NonNull
  public final TextView pieChartCenterValue;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout recyclerViewContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewGearListDescription;

  @NonNull
  public final TextView textViewGearListTitle;

  @NonNull
  public final TextView textViewNumberOfDays;

  @NonNull
  public final LinearLayout totalWeightsContainer;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned
   * non-null; every reference therefore stays non-null for the life of the object. Arguments are
   * positional and many share a type (TextView, LinearLayout, GearListStatsViewBinding), so
   * swapping two of them in bind would still compile but would wire the wrong views.
   */
  private FragmentGearListBinding(@NonNull FrameLayout rootView, @NonNull Button back,
      @NonNull TextView bannerBody, @NonNull TextView bannerTitle,
      @NonNull EmptyStateViewBinding emptyStateView, @NonNull NestedScrollView gearListContainer,
      @NonNull LinearLayout gearListDetailsContainer, @NonNull PieChart gearListPieChart,
      @NonNull GearListStatsViewBinding layoutBaseWeight,
      @NonNull GearListStatsViewBinding layoutCalories,
      @NonNull GearListStatsViewBinding layoutConsumable,
      @NonNull GearListStatsViewBinding layoutTotalWeight,
      @NonNull GearListStatsViewBinding layoutWear, @NonNull TableLayout legendLayout,
      @NonNull LinearLayout linearLayoutPieChart, @NonNull LoadingView loadingView,
      @NonNull LinearLayout pieChartCenter, @NonNull TextView pieChartCenterLabel,
      @NonNull TextView pieChartCenterValue, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout recyclerViewContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewGearListDescription,
      @NonNull TextView textViewGearListTitle, @NonNull TextView textViewNumberOfDays,
      @NonNull LinearLayout totalWeightsContainer) {
    this.rootView = rootView;
    this.back = back;
    this.bannerBody = bannerBody;
    this.bannerTitle = bannerTitle;
    this.emptyStateView = emptyStateView;
    this.gearListContainer = gearListContainer;
    this.gearListDetailsContainer = gearListDetailsContainer;
    this.gearListPieChart = gearListPieChart;
    this.layoutBaseWeight = layoutBaseWeight;
    this.layoutCalories = layoutCalories;
    this.layoutConsumable = layoutConsumable;
    this.layoutTotalWeight = layoutTotalWeight;
    this.layoutWear = layoutWear;
    this.legendLayout = legendLayout;
    this.linearLayoutPieChart = linearLayoutPieChart;
    this.loadingView = loadingView;
    this.pieChartCenter = pieChartCenter;
    this.pieChartCenterLabel = pieChartCenterLabel;
    this.pieChartCenterValue = pieChartCenterValue;
    this.recyclerView = recyclerView;
    this.recyclerViewContainer = recyclerViewContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewGearListDescription = textViewGearListDescription;
    this.textViewGearListTitle = textViewGearListTitle;
    this.textViewNumberOfDays = textViewNumberOfDays;
    this.totalWeightsContainer = totalWeightsContainer;
  }

  /**
   * The return type is narrowed to FrameLayout, so callers need no cast; bind has already enforced
   * that type with its cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentGearListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGearListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than the parent.
    // A non-null parent still supplies layout params. Attaching is done by hand below so that bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_gear_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGearListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried after a break. Each
    // step assigns id before its lookup. Example: if gear_list_container returns null, id equals
    // R.id.gear_list_container when the break runs, and the lookups after it are never made.
    int id;
    missingId: {
      id = R.id.back;
      // The cast runs before the null check. A view that exists under this id but has another
      // class throws ClassCastException rather than the missing-id message; a null result passes
      // through the cast unchanged.
      Button back = (Button) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_body;
      TextView bannerBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerBody == null) {
        break missingId;
      }

      id = R.id.banner_title;
      TextView bannerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      // Included layouts are kept as plain View and handed straight to the nested bind, because
      // the outer class stores only the resulting binding.
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the later ids are checked; if a later check
      // breaks out, this nested binding is simply discarded.
      EmptyStateViewBinding binding_emptyStateView = EmptyStateViewBinding.bind(emptyStateView);

      id = R.id.gear_list_container;
      NestedScrollView gearListContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (gearListContainer == null) {
        break missingId;
      }

      id = R.id.gear_list_details_container;
      LinearLayout gearListDetailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gearListDetailsContainer == null) {
        break missingId;
      }

      id = R.id.gear_list_pie_chart;
      PieChart gearListPieChart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (gearListPieChart == null) {
        break missingId;
      }

      id = R.id.layout_base_weight;
      View layoutBaseWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseWeight == null) {
        break missingId;
      }
      // Same pattern for each stats layout: null check first, then a fresh
      // GearListStatsViewBinding per included view, in the order the fields are declared.
      GearListStatsViewBinding binding_layoutBaseWeight =
          GearListStatsViewBinding.bind(layoutBaseWeight);

      id = R.id.layout_calories;
      View layoutCalories = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalories == null) {
        break missingId;
      }
      GearListStatsViewBinding binding_layoutCalories =
          GearListStatsViewBinding.bind(layoutCalories);

      id = R.id.layout_consumable;
      View layoutConsumable = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsumable == null) {
        break missingId;
      }
      GearListStatsViewBinding binding_layoutConsumable =
          GearListStatsViewBinding.bind(layoutConsumable);

      id = R.id.layout_total_weight;
      View layoutTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalWeight == null) {
        break missingId;
      }
      GearListStatsViewBinding binding_layoutTotalWeight =
          GearListStatsViewBinding.bind(layoutTotalWeight);

      id = R.id.layout_wear;
      View layoutWear = ViewBindings.findChildViewById(rootView, id);
      if (layoutWear == null) {
        break missingId;
      }
      GearListStatsViewBinding binding_layoutWear = GearListStatsViewBinding.bind(layoutWear);

      id = R.id.legend_layout;
      TableLayout legendLayout = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_pie_chart;
      LinearLayout linearLayoutPieChart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPieChart == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pie_chart_center;
      LinearLayout pieChartCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pieChartCenter == null) {
        break missingId;
      }

      id = R.id.pie_chart_center_label;
      TextView pieChartCenterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pieChartCenterLabel == null) {
        break missingId;
      }

      id = R.id.pie_chart_center_value;
      TextView pieChartCenterValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pieChartCenterValue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_container;
      ConstraintLayout recyclerViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_view_gear_list_description;
      TextView textViewGearListDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearListDescription == null) {
        break missingId;
      }

      id = R.id.text_view_gear_list_title;
      TextView textViewGearListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewGearListTitle == null) {
        break missingId;
      }

      id = R.id.text_view_number_of_days;
      TextView textViewNumberOfDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNumberOfDays == null) {
        break missingId;
      }

      id = R.id.total_weights_container;
      LinearLayout totalWeightsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (totalWeightsContainer == null) {
        break missingId;
      }

      // Reached only when all 26 checks pass. The cast of rootView runs last, so a root that is
      // not a FrameLayout throws ClassCastException only after every lookup has succeeded.
      return new FragmentGearListBinding((FrameLayout) rootView, back, bannerBody, bannerTitle,
          binding_emptyStateView, gearListContainer, gearListDetailsContainer, gearListPieChart,
          binding_layoutBaseWeight, binding_layoutCalories, binding_layoutConsumable,
          binding_layoutTotalWeight, binding_layoutWear, legendLayout, linearLayoutPieChart,
          loadingView, pieChartCenter, pieChartCenterLabel, pieChartCenterValue, recyclerView,
          recyclerViewContainer, swipeRefreshLayout, textViewGearListDescription,
          textViewGearListTitle, textViewNumberOfDays, totalWeightsContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into "package:type/entry"
    // form, for example "net.evvoro.evvoro:id/banner_title". The failure is thrown as a
    // NullPointerException, so a caller that catches that type also catches a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
