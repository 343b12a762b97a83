/*
 * Shows a list for one ActivitiesViewType in a Compose ActivitiesView and adds a toolbar menu that
 * fits that type. newInstance serializes the type into the arguments, onCreate restores it with
 * MyActivities as the fallback, and onViewCreated uses it to set the title and pick a menu. The
 * search box in that menu writes into searchText, a Compose state, so each edit recomposes
 * ActivitiesView with the new text. The import menu opens a popup whose choices either switch
 * MainActivity to another tab or start its file picker.
 */
package net.evvoro.evvoro.presentation.ui.fragment.activity

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.view.MenuProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.ActivitiesView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import net.evvoro.evvoro.presentation.util.extensions.setUp
import net.evvoro.evvoro.presentation.util.extensions.switchTabInMainActivity

class ActivitiesFragment : ComposableBaseFragment() {

    /**
     * Set only in onCreate. It decides the title, the menu resource, the search placeholder and
     * what ActivitiesView shows.
     */
    private var activitiesViewType : ActivitiesViewType = ActivitiesViewType.MyActivities

    /**
     * Backed by mutableStateOf, so writes from the SearchView callbacks trigger recomposition of
     * Composable. It starts empty and lives only as long as this fragment instance.
     */
    private var searchText by mutableStateOf("")

    /**
     * Maps the view type to a menu: search for MyActivities and LinkedActivities, and import for
     * DownloadedRoutes. Any other type gives null, and onViewCreated then registers no menu
     * provider at all.
     */
    private fun getMenuResourceID() : Int? {
        return when(activitiesViewType) {
            is ActivitiesViewType.MyActivities -> {
                R.menu.menu_search_view
            }
            is ActivitiesViewType.DownloadedRoutes -> {
                R.menu.menu_import_hike
            }
            is ActivitiesViewType.LinkedActivities -> {
                R.menu.menu_search_view
            }
            else -> null
        }
    }

    @Composable
    override fun Composable(contentPadding : PaddingValues) {
        // Pushed fragments go through fragmentNavigation. When it is null, the navigation request
        // is dropped.
        ActivitiesView(
            activitiesViewType = activitiesViewType,
            searchText = searchText,
            modifier = Modifier.padding(contentPadding),
            onNavigate = { fragment ->
                fragmentNavigation?.pushFragment(fragment)
            },
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(BundleKey.ACTIVITIES_VIEW_TYPE.key)) {
                // On Android 13 and later this uses the typed getSerializable; before that it uses
                // the untyped call with a safe cast. A thrown exception is logged and, like a null
                // or wrong-typed value, falls back to MyActivities. If the key is absent, the
                // field keeps its initial MyActivities.
                activitiesViewType = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(BundleKey.ACTIVITIES_VIEW_TYPE.key, ActivitiesViewType::class.java)
                    } else {
                        it.getSerializable(BundleKey.ACTIVITIES_VIEW_TYPE.key) as? ActivitiesViewType
                    }
                } catch (e: Exception) {
                    Log.e(it.TAG, e.toString())
                    null
                } ?: ActivitiesViewType.MyActivities
            }
        }

    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(
            this@ActivitiesFragment.safeGetString(activitiesViewType.stringID
            )
        )


        // The menu provider is registered only when getMenuResourceID finds a menu for the current
        // type.
        getMenuResourceID()?.let {
            menuProvider = object : MenuProvider {
                override fun onCreateMenu(menu : Menu, menuInflater : MenuInflater) {
                    checkIfFragmentAttached {
                        // requireActivity inside this block throws if no activity is attached.
                        // Only the search menu has menu_item_search, so for the import menu the
                        // lookup returns null and setUp is skipped. LinkedActivities gets a null
                        // placeholder because its when falls through to else.
                        menuInflater.inflateWithTint(it, menu, this)

                        (menu.findItem(R.id.menu_item_search)?.actionView as? SearchView)?.setUp(
                            requireActivity(),
                            when(activitiesViewType) {
                                is ActivitiesViewType.MyActivities -> this@ActivitiesFragment.safeGetString(R.string.hikes_view_search_bar_placeholder_search_your_activities)
                                is ActivitiesViewType.DownloadedRoutes -> this@ActivitiesFragment.safeGetString(R.string.hikes_view_search_bar_placeholder_search_your_downloaded_routes)
                                else -> null
                            },
                            searchText = searchText,
                            onQueryTextChange = { text ->
                                if (text != null) {
                                    // Null text from the SearchView is ignored, so the last
                                    // non-null query stays in effect. Each change recomposes the
                                    // list immediately.
                                    searchText = text
                                }
                            },
                            onQueryTextSubmit = { text ->
                                if (text != null) {
                                    // Submitting stores the same value as typing did, so pressing
                                    // search adds nothing beyond the last keystroke.
                                    searchText = text
                                }
                            }
                        )
                    }
                }

                // Only the import item is handled here. Anything else returns false and is left
                // unconsumed.
                override fun onMenuItemSelected(menuItem : MenuItem) : Boolean {
                    when (menuItem.itemId) {
                        R.id.menu_item_import_hike -> {
                            checkIfFragmentAttached {
                                // The popup is anchored to the view found in the activity under
                                // the clicked item's id.
                                PopupMenu(this, requireActivity().findViewById(menuItem.itemId) ?: requireView()).apply {
                                    menuInflater.inflate(R.menu.menu_import_hike_source, menu)
                                    setOnMenuItemClickListener {
                                        when(it.itemId) {
                                            R.id.menu_item_import_from_route_planner -> {
                                                // The route planner and explore choices switch
                                                // MainActivity's tab instead of importing here.
                                                switchTabInMainActivity(R.id.menu_item_route_planner)
                                                return@setOnMenuItemClickListener true
                                            }
                                            R.id.menu_item_search_in_explore -> {
                                                switchTabInMainActivity(R.id.menu_item_explore)
                                                return@setOnMenuItemClickListener true
                                            }
                                            // File import is delegated to MainActivity's
                                            // mainFragment. If the activity is not a MainActivity
                                            // or mainFragment is null, nothing happens, but the
                                            // click still counts as handled.
                                            R.id.menu_item_import_from_files -> {
                                                (requireActivity() as? MainActivity)?.mainFragment?.launchImportDocumentPicker()

                                                return@setOnMenuItemClickListener true
                                            }
                                        }

                                        // Popup items not listed above are reported as unhandled.
                                        return@setOnMenuItemClickListener false
                                    }

                                    show()
                                }
                            }

                            // The toolbar click is marked consumed whether or not the attached
                            // check let the popup show.
                            return true
                        }
                    }

                    return false
                }
                // The menu needs no changes each time it is shown or closed, so these callbacks
                // are empty.
                override fun onPrepareMenu(menu : Menu) {}
                override fun onMenuClosed(menu : Menu) {}
            }
        }
    }

    companion object {
        /**
         * safePutSerializable stores the type under ACTIVITIES_VIEW_TYPE so that onCreate can read
         * it back.
         */
        fun newInstance(activitiesViewType : ActivitiesViewType) : ActivitiesFragment {
            return ActivitiesFragment().apply {
                arguments = Bundle().apply {
                    this.safePutSerializable(BundleKey.ACTIVITIES_VIEW_TYPE, activitiesViewType)
                }
            }
        }

    }

}
