/*
 * Supplies the record editor's toolbar menu, which holds a single done action. The action is
 * enabled and coloured from the fragment's current input, and tapping it hands control back to the
 * fragment. Creating the menu runs the same preparation step, so the item's state is correct from
 * the first draw.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint

class RecordEditorMenuProvider(private val fragment: RecordEditorFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        fragment.checkIfFragmentAttached { inflater.inflateWithTint(R.menu.menu_done, menu, this) }
        // Inflation is skipped while the fragment is detached, so preparation must handle the done
        // item being absent.
        onPrepareMenu(menu)
    }

    override fun onMenuClosed(menu: Menu) {

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_item_done -> {
                fragment.done()
                return true
            }
        }
        // Unrecognised items are left for other handlers.
        return false
    }

    override fun onPrepareMenu(menu: Menu) {
        val doneItem = menu.findItem(R.id.menu_item_done)
        if (doneItem != null) {
            // The item is enabled when the message has non-whitespace text or any image is
            // attached; three spaces with no images leaves it disabled.
            doneItem.isEnabled = fragment.binding?.editTextRecordMessage?.text.toString().isNotBlank() || fragment.recordImages.isNotEmpty()
            // The title is rebuilt as a span on every preparation so its colour follows the
            // enabled state: primary brand red when enabled, the disabled shade otherwise.
            val spanString = SpannableString(doneItem.title.toString())
            val end = spanString.length
            spanString.setSpan(
                ForegroundColorSpan(
                    fragment.requireContext().getColor(
                        if (doneItem.isEnabled) R.color.brand_red_primary else R.color.brand_red_disabled
                    )
                ), 0, end, 0
            )
            doneItem.title = spanString
        }
    }
}
