/*
 * Hosts the Compose dashboard and a gear menu for choosing the speed type. newInstance puts the
 * period and the optional activity type in the argument bundle. It also parks the caller's
 * ActivitiesViewModel in a companion map keyed by that bundle's hashCode. onCreate reads the
 * arguments back, adopts that view model and sets its activity type, and onDestroy drops the map
 * entry. DashboardView gets the view model and period, and its callback pushes fragments onto
 * fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.dashboard

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.MenuProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.ui.compose.SpeedTypeView
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel

class DashboardFragment : ComposableBaseFragment() {

    /**
     * Shared by DashboardView and the gear menu. onCreate replaces it with the view model
     * registered in newInstance, or keeps this fresh instance when none was registered.
     */
    internal var activitiesViewModel: ActivitiesViewModel = ActivitiesViewModel()
    private var defaultPeriod: DashboardPeriod = DashboardPeriod.Year(false)

    companion object {

        // View models passed to newInstance, keyed by the hash code of the argument bundle
        private val activitiesViewModelMap: MutableMap<Int, ActivitiesViewModel> =
            mutableMapOf()

        // Argument holding the map key, so a recreated argument bundle still finds its entry
        private const val VIEW_MODEL_KEY = "DashboardFragment.viewModelKey"

        fun newInstance(
            activitiesViewModel: ActivitiesViewModel?,
            dashboardPeriod: DashboardPeriod = DashboardPeriod.Year(false),
            activityType: ActivityType? = null
        ) = DashboardFragment().apply {

            val bundle = Bundle()
            bundle.safePutSerializable(BundleKey.DASHBOARD_PERIOD, dashboardPeriod)

            // Left out when null, so onCreate reads no value and sets the view model's
            // activityType to null.
            if (activityType != null) {
                bundle.safePutParcelable(BundleKey.DASHBOARD_ACTIVITY_TYPE, activityType)
            }

            // The map key comes from this bundle instance and is stored in it, so onCreate reads
            // it back from arguments to find the same entry; a null view model registers nothing.
            this.arguments = bundle
            if (activitiesViewModel != null) {
                val key = bundle.hashCode()
                bundle.putInt(VIEW_MODEL_KEY, key)
                activitiesViewModelMap[key] = activitiesViewModel
            }
        }
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // Fragments chosen inside the dashboard go to fragmentNavigation, and navigation is
        // skipped when it is null.
        DashboardView(
            Modifier.fillMaxSize().padding(contentPadding),
            activitiesViewModel,
            defaultPeriod
        ) { fragment ->
            fragmentNavigation?.pushFragment(fragment)
        }
    }

    /**
     * The untyped getSerializable and getParcelable used below API 33 are deprecated.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            val period: DashboardPeriod? = try {
                // From API 33 the typed getter is used; below it the value is cast with as?, so a
                // value of another type reads as null and the period falls back to Year(false).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(BundleKey.DASHBOARD_PERIOD.key, DashboardPeriod::class.java)
                } else {
                    bundle.getSerializable(BundleKey.DASHBOARD_PERIOD.key) as? DashboardPeriod
                }
            } catch (e: Exception) {
                Log.e(bundle.TAG, e.toString())
                null
            }
            defaultPeriod = period ?: DashboardPeriod.Year(false)

            // Must run before the activityType assignment below so the type lands on the view
            // model DashboardView will use.
            activitiesViewModelMap[bundle.getInt(VIEW_MODEL_KEY)]?.let {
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
            // Assigned even when null, which clears any activity type already set on a shared view
            // model.
            activitiesViewModel.activityType = activityType
        }
    }

    /**
     * Removes the entry newInstance added unless the activity is changing configuration, so the
     * companion map stops holding this fragment's view model.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (activity?.isChangingConfigurations == true) return
        arguments?.let { bundle ->
            activitiesViewModelMap.remove(bundle.getInt(VIEW_MODEL_KEY))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(safeGetString(R.string.dashboard_view_navigation_title_dashboard))

        menuProvider = object : MenuProvider {
            override fun onPrepareMenu(menu: Menu) {}

            override fun onMenuClosed(menu: Menu) {}

            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(R.menu.menu_gear, menu, this)
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_item_gear -> {
                        // The sheet shows SpeedTypeView with the current speed type; picking one
                        // writes it to the view model first and then hides the sheet.
                        showBottomSheet { hideSpeedBottomSheet, _ ->
                            SpeedTypeView(activitiesViewModel.speedType) {
                                activitiesViewModel.speedType = it
                                hideSpeedBottomSheet()
                            }
                        }
                        // true marks the gear tap as handled; other items return false and pass
                        // on.
                        true
                    }
                    else -> false
                }
            }
        }
    }
}
