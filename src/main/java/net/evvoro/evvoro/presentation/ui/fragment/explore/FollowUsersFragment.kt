/*
 * Shows a searchable list of users to follow, built with Compose inside a fragment. The search box
 * lives in the toolbar menu. Its text changes are written into a Compose state field that the list
 * reads, so typing recomposes the list with the new query. Picking an entry in the list pushes the
 * fragment that the list supplies onto the navigation stack. A separate menu item opens
 * MyQRCodeView in a bottom sheet.
 */
package net.evvoro.evvoro.presentation.ui.fragment.explore

import android.os.Bundle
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
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.ui.compose.explore.FollowUsersView
import net.evvoro.evvoro.presentation.ui.compose.MyProfileLinkView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.setUp
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet

class FollowUsersFragment : ComposableBaseFragment() {

    @Suppress("PropertyName")
    companion object {
        /**
         * Takes no arguments, so no bundle is attached and the search text always starts empty.
         */
        fun newInstance(): FollowUsersFragment =
            FollowUsersFragment()
    }

    /** State */

    private var searchText by mutableStateOf("")

    /** Composable */

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // Reads searchText, so every change made by the toolbar search view recomposes the list.
        // The trailing lambda receives a fragment chosen inside the view and pushes it, which does
        // nothing when fragmentNavigation is null.
        FollowUsersView(
            searchText = searchText,
            modifier = Modifier.fillMaxSize().padding(contentPadding)
        ) { fragment ->
            fragmentNavigation?.pushFragment(fragment)
        }
    }

    /** Lifecycle Override */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(
            title = safeGetString(
                resId = R.string.follow_users_view_navigation_title_follow_users
            )
        )

        // Only menu creation and item selection do work here; onPrepareMenu and onMenuClosed are
        // intentionally empty.
        menuProvider =
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    checkIfFragmentAttached {
                        menuInflater.inflateWithTint(
                            menuRes = R.menu.menu_follow_users,
                            menu = menu,
                            context = this
                        )

                        // Both the lookup and the cast are nullable, so a missing item or an
                        // action view that is not a SearchView skips search setup instead of
                        // throwing.
                        val searchView = menu.findItem(R.id.menu_item_search)?.actionView as? SearchView
                        // Passing the current searchText lets a rebuilt menu show the query
                        // already typed. Both callbacks ignore null and copy any non-null text
                        // into the state, so clearing the box writes the cleared text back and the
                        // list recomposes with it.
                        searchView?.setUp(
                            activity = requireActivity(),
                            queryHint = this@FollowUsersFragment.safeGetString(
                                resId = R.string.follow_users_view_search_bar_placeholder_search_users
                            ),
                            searchText = searchText,
                            onQueryTextChange = { text ->
                                if (text != null) searchText = text
                            },
                            onQueryTextSubmit = { text ->
                                if (text != null) searchText = text
                            }
                        )
                    }
                }

                override fun onPrepareMenu(menu: Menu) {}

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    return when(menuItem.itemId) {
                        // Returning true marks the click as handled, while the else branch returns
                        // false so unrelated items can be handled by other menu providers or the
                        // activity.
                        R.id.menu_item_my_qr_code -> {
                            // The sheet is given a transparent background color resource and a
                            // drag-dismiss setting, and hosts MyProfileLinkView (the QR code card) as its only content.
                            showBottomSheet(
                                containerColor = R.color.transparent,
                                dismissType = BottomSheetDismissType.DisableDragToDismiss(false)
                            ) { hideBottomSheet, _ ->
                                MyProfileLinkView(hideBottomSheet)
                            }
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }

                override fun onMenuClosed(menu: Menu) {}
            }
    }
}
