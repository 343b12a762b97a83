/*
 * Base class for bottom sheet dialog fragments that inflate their own ViewBinding, log a screen
 * view and pass show and dismiss events to an optional DialogListener. Subclasses supply
 * getViewBinding, and onCreateView keeps its result in binding until onDestroyView clears it. For
 * any presentation other than AUTO, onStart sizes the sheet to a fraction of the screen height and
 * expands it.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.Presentation
import net.evvoro.evvoro.presentation.model.DialogListener

abstract class BaseBottomSheetDialogFragment<VBinding: ViewBinding>: BottomSheetDialogFragment() {

    var dialogListener: DialogListener? = null
    var binding: VBinding? = null
    var presentation = Presentation.AUTO
    /**
     * This value is read when the dialog is shown, so it must be set before showing.
     */
    var isDraggable = true

    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VBinding

    private fun logScreenView() {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(
                AnalyticsEventParameter.SCREEN_NAME.value
                        to javaClass.simpleName,
                AnalyticsEventParameter.SCREEN_CLASS.value
                        to javaClass.simpleName
            )
        )
    }

    /**
     * Example: a heightRatio of 0.5 on a 2000 px display gives 1000 px. Using that value for both
     * the layout height and peekHeight, with the state set to expanded, makes the sheet open at
     * that height.
     */
    private fun updateHeight() {
        dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet) ?: return
            val displayMetrics = resources.displayMetrics
            val height = (displayMetrics.heightPixels * presentation.heightRatio).toInt()
            bottomSheet.layoutParams.height = height
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.peekHeight = height
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The value is applied when the dialog is shown, so a change made after creation but
        // before showing still takes effect.
        dialog.setOnShowListener {
            (it as? BottomSheetDialog)?.behavior?.isDraggable = isDraggable
            dialogListener?.onShow?.invoke()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = getViewBinding(inflater, container, savedInstanceState)

        binding?.root?.run{
            background =
                requireContext().getDrawable(R.color.bg_system)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is dropped to avoid holding on to the
        // destroyed view hierarchy.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        dialogListener?.onDismiss?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Logs on every resume, using the class's simple name as both the screen name and the
        // screen class.
        logScreenView()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog exists by then. AUTO leaves the default sheet sizing
        // unchanged.
        if (presentation != Presentation.AUTO) {
            updateHeight()
        }
    }
}
