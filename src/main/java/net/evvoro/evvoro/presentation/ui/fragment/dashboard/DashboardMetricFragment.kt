/*
 * Hosts the Compose view for one dashboard metric over one period. newInstance stores the metric,
 * the period and the optional activity type in the argument bundle. It also keeps the caller's
 * ActivitiesViewModel in a companion map under that bundle's hashCode. onCreate restores each
 * value with a default, swaps in the mapped view model and applies the activity type to it, and
 * onDestroy removes the entry. Fragments produced by DashboardMetricView are pushed onto
 * fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.dashboard

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardMetricView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel

class DashboardMetricFragment : ComposableBaseFragment() {

    /**
     * Fresh instance used only when onCreate finds no entry in activitiesViewModelMap for this
     * fragment's arguments.
     */
    private var activitiesViewModel: ActivitiesViewModel = ActivitiesViewModel()
    /**
     * These defaults match the fallbacks onCreate applies when an argument is missing or
     * unreadable.
     */
    private var dashboardMetric: DashboardMetric = DashboardMetric.ACTIVITIES
    private var dashboardPeriod: DashboardPeriod = DashboardPeriod.Year(false)

    companion object {

        // View models passed to newInstance, keyed by the hash code of the argument bundle
        private val activitiesViewModelMap: MutableMap<Int, ActivitiesViewModel> =
            mutableMapOf()

        fun newInstance(
            activitiesViewModel: ActivitiesViewModel?,
            dashboardMetric: DashboardMetric,
            dashboardPeriod: DashboardPeriod,
            activityType: ActivityType? = null
        ) = DashboardMetricFragment().apply {

            val bundle = Bundle()
            // The metric is written with safePutParcelable and the period with
            // safePutSerializable, matching the getParcelable and getSerializable reads in
            // onCreate.
            bundle.safePutParcelable(BundleKey.DASHBOARD_METRIC, dashboardMetric)
            bundle.safePutSerializable(BundleKey.DASHBOARD_PERIOD, dashboardPeriod)

            if (activityType != null) {
                bundle.safePutParcelable(BundleKey.DASHBOARD_ACTIVITY_TYPE, activityType)
            }

            this.arguments = bundle

            // Registered after arguments is set and keyed on that same bundle instance, which
            // onCreate looks up again; a null view model leaves no entry.
            if (activitiesViewModel != null) {
                activitiesViewModelMap[bundle.hashCode()] = activitiesViewModel
            }
        }
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // The second callback argument is ignored; only the fragment is pushed, and nothing
        // happens when fragmentNavigation is null.
        DashboardMetricView(
            Modifier.fillMaxSize().padding(contentPadding),
            activitiesViewModel,
            dashboardMetric,
            dashboardPeriod
        ) { fragment, _ ->
            fragmentNavigation?.pushFragment(fragment)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            val metric: DashboardMetric? = try {
                // API 33 and up use the typed getter; older versions cast with as?, so a wrong
                // type becomes null and the metric falls back to ACTIVITIES.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(BundleKey.DASHBOARD_METRIC.key, DashboardMetric::class.java)
                } else {
                    bundle.getParcelable(BundleKey.DASHBOARD_METRIC.key) as? DashboardMetric
                }
            } catch (e: Exception) {
                // Exceptions during the read are logged and treated as no value.
                Log.e(bundle.TAG, e.toString())
                null
            }
            dashboardMetric = metric ?: DashboardMetric.ACTIVITIES

            val period: DashboardPeriod? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(BundleKey.DASHBOARD_PERIOD.key, DashboardPeriod::class.java)
                } else {
                    bundle.getSerializable(BundleKey.DASHBOARD_PERIOD.key) as? DashboardPeriod
                }
            } catch (e: Exception) {
                Log.e(bundle.TAG, e.toString())
                null
            }
            dashboardPeriod = period ?: DashboardPeriod.Year(false)

            // Done before setting activityType so the type is applied to the view model actually
            // shown.
            activitiesViewModelMap[bundle.hashCode()]?.let {
                activitiesViewModel = it
            }

            val activityType: ActivityType? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(BundleKey.DASHBOARD_ACTIVITY_TYPE.key, ActivityType::class.java)
                } else {
                    bundle.getParcelable(BundleKey.DASHBOARD_ACTIVITY_TYPE.key) as? ActivityType
                }
            } catch (e: Exception) {
                Log.e(bundle.TAG, e.toString())
                null
            }
            // Set even when null, so a shared view model loses any earlier activity type when none
            // was passed.
            activitiesViewModel.activityType = activityType
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Uses the same hashCode key as newInstance, dropping this fragment's view model from the
        // companion map unless the activity is being recreated for a configuration change.
        if (activity?.isChangingConfigurations == true) return
        arguments?.let { bundle ->
            activitiesViewModelMap.remove(bundle.hashCode())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the title is set here; this screen adds no menu.
        setTitle(safeGetString(R.string.dashboard_metric_view_navigation_title_metric))
    }
}
