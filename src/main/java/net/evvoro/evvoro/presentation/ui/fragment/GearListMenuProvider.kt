/*
 * Supplies the gear list's toolbar menu: it inflates tinted items and routes taps to the owning
 * GearListFragment. The link item opens a popup when the list has both hikes and routes, or goes
 * straight to the one kind it has.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint

class GearListMenuProvider(
    private val fragment: GearListFragment
) : MenuProvider {
    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater
    ) {
        fragment.checkIfFragmentAttached {
            menuInflater.inflateWithTint(R.menu.menu_gear_list, menu, this)
            // The link item is shown only while gearList.isBound() returns true.
            menu.findItem(R.id.menu_item_link)?.isVisible = fragment.gearList.isBound()
        }
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Ids outside the three known items return false, which leaves the event unhandled.
        return when (menuItem.itemId) {
            R.id.menu_item_link -> {
                // When both counts are positive, the link popup is shown; with only hikes, the
                // linked activities screen is pushed, and with only routes, the planned routes
                // screen is pushed.
                if (fragment.gearList.numHikes > 0 && fragment.gearList.numRoutes > 0) {
                    fragment.showLinkPopupMenu(menuItem.itemId)
                } else if (fragment.gearList.numHikes > 0){
                    fragment.fragmentNavigation?.pushFragment(
                        ActivitiesFragment.newInstance(
                            ActivitiesViewType.LinkedActivities(fragment.gearList)
                        )
                    )
                } else if (fragment.gearList.numRoutes > 0) {
                    fragment.fragmentNavigation?.pushFragment(
                        PlannedRoutesFragment.newInstance(fragment.gearList)
                    )
                }
                // The tap counts as handled even when both counts are zero and nothing opens.
                true
            }

            R.id.menu_item_add -> {
                fragment.showAddPopupMenu(menuItem.itemId)
                true
            }

            R.id.menu_item_more -> {
                fragment.showMorePopupMenu(menuItem.itemId)
                true
            }

            else -> false
        }
    }

    override fun onMenuClosed(menu: Menu) {}
}
