/*
 * Provides the edit menu for the ME reviews tab. Each callback reads the owning fragment's
 * proReviewViewModel, so that fragment's onCreate must already have run. The edit item is hidden
 * while the view model has no reviews. Choosing it opens an editor bottom sheet for the first
 * review.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProReviewEditorBottomSheetDialog
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeShow

class ProReviewMenuProvider(private val fragment : ProReviewFragment) : MenuProvider {

    companion object {
        /**
         * Inflates menu_edit into the given menu through inflateWithTint, which also receives a
         * Context.
         */
        fun inflateMenu(menuInflater : MenuInflater, menu : Menu, context : Context) {
            menuInflater.inflateWithTint(
                R.menu.menu_edit,
                menu,
                context
            )
        }
    }

    override fun onCreateMenu(menu : Menu, menuInflater : MenuInflater) {
        // Inflation happens only inside the checkIfFragmentAttached block, which passes its own
        // receiver as the Context.
        fragment.checkIfFragmentAttached {
            inflateMenu(
                menuInflater,
                menu,
                this
            )
        }
    }

    override fun onMenuItemSelected(menuItem : MenuItem) : Boolean {
        when (menuItem.itemId) {
            R.id.menu_item_edit -> {
                // Only the first review is edited. With an empty list nothing opens, yet the item
                // still counts as handled.
                fragment.proReviewViewModel.proReviews
                    .firstOrNull()
                    ?.let { review ->
                        ProReviewEditorBottomSheetDialog(review)
                            .safeShow(fragment.parentFragmentManager)
                    }
                return true
            }
        }
        // Returning false leaves other item ids to the remaining menu handlers.
        return false
    }

    override fun onPrepareMenu(menu : Menu) {
        fragment.proReviewViewModel.let { viewModel ->
            if (viewModel.proReviews.isEmpty()) {
                // The item is only ever hidden here, never shown again; findItem returns null when
                // the menu lacks the item, and the safe call then skips it.
                menu.findItem(R.id.menu_item_edit)?.isVisible = false
            }
        }
    }

    override fun onMenuClosed(menu : Menu) {
        // NO-OP
    }
}
