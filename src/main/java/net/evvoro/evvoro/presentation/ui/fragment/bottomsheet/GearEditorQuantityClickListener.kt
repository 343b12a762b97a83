/*
 * Routes a click to GearEditorFragment's quantity helpers and shares indexRef with them. A
 * selectedAction of 0 increments, and every other value decrements.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.view.View
import kotlin.jvm.internal.Ref

class GearEditorQuantityClickListener(
    private val indexRef: Ref.IntRef,
    private val fragment: GearEditorFragment,
    private val selectedAction: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 selects increment; any negative or positive value decrements.
        when (selectedAction) {
            0 -> {
                GearEditorFragment.incrementQuantity(indexRef, fragment, view)
            }

            else -> {
                GearEditorFragment.decrementQuantity(indexRef, fragment, view)
            }
        }
    }

}
