/*
 * Shows the planned-routes screen, optionally scoped to a GearList passed in the arguments, with a
 * toolbar search box that filters it. newInstance packs the gear list into the arguments, onCreate
 * unpacks it into gearList, and the Composable renders PlannedRoutesView from gearList and
 * searchText. The search view's callbacks write searchText, and because that field is Compose
 * state, the view recomposes with the new query. Picking a route switches to the route-planner tab
 * and opens the route's URL there.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.view.MenuProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.remote.dto.GearList
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.PlannedRoutesView
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.setUp
import net.evvoro.evvoro.presentation.util.extensions.switchTabInMainActivity

class PlannedRoutesFragment : ComposableBaseFragment() {

    /**
     * Read once in onCreate from the arguments and never reassigned; it stays null when no gear
     * list was passed or when unpacking failed.
     */
    private var gearList: GearList? = null

    /**
     * Backed by mutableStateOf, so each assignment from the search callbacks triggers
     * recomposition of Composable; it starts empty, meaning no query.
     */
    internal var searchText : String by mutableStateOf("")

    companion object {
        // A null gearList leaves the bundle without the key rather than storing a null, so the
        // containsKey check in onCreate is what tells the two cases apart.
        fun newInstance(gearList: GearList? = null): PlannedRoutesFragment {
            val fragment = PlannedRoutesFragment()
            val arguments = Bundle()
            gearList?.let {
                arguments.safePutParcelable(BundleKey.GEAR_LIST, it)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        val plannedRoutesViewModifier = Modifier.fillMaxSize().padding(contentPadding)
        PlannedRoutesView(
            list = gearList,
            searchText = searchText,
            modifier = plannedRoutesViewModifier
        ) { route ->
            switchTabInMainActivity(R.id.menu_item_route_planner)
            // The tab switch runs first even when route is null. Only afterwards is the current
            // fragment checked, and the URL is loaded only when that fragment is a
            // ProgressWebViewFragment; otherwise the selection is dropped without notice.
            route?.let { selectedRoute ->
                (fragmentNavigation?.currentFragment() as? ProgressWebViewFragment)?.loadUrl(selectedRoute.getUrl().toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A fragment built without a gear list skips the read entirely, so gearList stays null.
        if (args?.containsKey(BundleKey.GEAR_LIST.key) == true) {
            gearList = try {
                // Android 13 (TIRAMISU) and later use the typed getParcelable overload. Older
                // releases fall back to the deprecated untyped call, cast with as? so that a value
                // of the wrong type becomes null instead of throwing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable<GearList>(BundleKey.GEAR_LIST.key, GearList::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable(BundleKey.GEAR_LIST.key) as? GearList
                }
            } catch (e: Exception) {
                // Any exception during unpacking is logged and treated as no gear list, so the
                // screen still opens unscoped.
                Log.e(args.TAG, e.toString())
                null


            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(safeGetString(R.string.profile_view_item_title_planned_routes))

        // All the work happens in onCreateMenu. onMenuItemSelected returns false, so item
        // selections are not consumed here and pass on to other handlers.
        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Inflation sits inside checkIfFragmentAttached because requireActivity below
                // throws if the fragment is not attached when the menu is built.
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(R.menu.menu_search_view, menu, this)
                    (menu
                        .findItem(R.id.menu_item_search)
                        ?.actionView as? SearchView)
                        ?.setUp(
                            activity = requireActivity(),
                            queryHint = safeGetString(R.string.planned_routes_view_text_view_placeholder_search_planned_routes),
                            searchText = searchText,
                            onQueryTextChange = {
                                if (it != null) {
                                    // A null value from either callback leaves the current query
                                    // untouched. Otherwise Esc and Enter behave the same way, and
                                    // both replace searchText.
                                    this@PlannedRoutesFragment.searchText =
                                        it
                                }
                            },
                            onQueryTextSubmit = {
                                if (it != null) {
                                    this@PlannedRoutesFragment.searchText =
                                        it
                                }
                            }
                        )
                }
            }

            override fun onPrepareMenu(menu: Menu) {}

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }

            override fun onMenuClosed(menu: Menu) {}
        }
    }
}
