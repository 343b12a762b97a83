/*
 * Dispatches a view click by kind. Kind 0 applies an option from an OptionList and closes its
 * dialog; any other kind moves a WormDotsIndicator's pager to the clicked dot.
 */
package app.dispatch

import android.view.View

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class ClickHandler(
     val target: Any,
     val position: Int,
     val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                target as OptionList
                val x = target.owner
                // Clicking the already selected index skips applyOption, but the dialog is still
                // dismissed.
                if (position!=target.selectedIndex) OptionPicker.applyOption(x,target.options[position])
                x.dialog.dismiss()
            }
            else -> {
                target as WormDotsIndicator
                if (target.dotsClickable) {
                    if (position < (target.pager?.count ?: 0))
                        target.pager!!.selectPage(position)
                }
            }
        }
    }
}
