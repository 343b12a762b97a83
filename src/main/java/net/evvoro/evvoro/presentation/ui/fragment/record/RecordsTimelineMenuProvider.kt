/*
 * Supplies the records timeline's options menu. It inflates menu_records with tint only while the
 * fragment is attached, and routes the add item to the fragment's presentRecordEditor.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint

class RecordsTimelineMenuProvider(private val fragment: RecordsTimelineFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        fragment.checkIfFragmentAttached { val context = this
            menuInflater.inflateWithTint(R.menu.menu_records, menu, context)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.menu_item_add -> {
                fragment.presentRecordEditor()
                // Returning true marks the add item as handled, while any other item returns false
                // and is left unhandled.
                return true
            }
            else -> false
        }
    }

    override fun onMenuClosed(menu: Menu) { }

    override fun onPrepareMenu(menu: Menu) { }
}
