/*
 * Runs a three-page Pro review wizard (intro, edit, end) in a bottom sheet that takes 70% of the
 * screen height. Swiping is turned off, so the pages only move through nextPage, which can pass an
 * updated ProReview to the adapter and closes the sheet once the last page is passed. Creating the
 * sheet records today as the last review prompt date. The close button asks for confirmation only
 * while the edit page is showing.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.bottomsheet.BottomSheetBehavior

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.databinding.BottomSheetDialogProReviewEditorBinding
import net.evvoro.evvoro.presentation.enums.ProReviewPageIndex
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.fragment.setting.ProReviewEditorEditFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.ProReviewEditorEndFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.ProReviewEditorIntroFragment
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowAlertDialog

/**
 * proReview is the starting review handed to the pages when they are first created.
 */
class ProReviewEditorBottomSheetDialog(
    var proReview: ProReview = ProReview()
) : BaseBottomSheetDialogFragment<BottomSheetDialogProReviewEditorBinding>() {
    /**
     * Created in initViewPager and updated in place by updateProReview.
     */
    private lateinit var proReviewEditorViewPagerAdapter: ProReviewEditorViewPagerAdapter
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BottomSheetDialogProReviewEditorBinding {
        return BottomSheetDialogProReviewEditorBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 70% of the screen height, expanded
        this.dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet) ?: return
            // For example, a 2400 px tall screen gives a 1680 px sheet.
            val height = (resources.displayMetrics.heightPixels * 0.7).toInt()
            bottomSheet.layoutParams.height = height

            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With peekHeight equal to the full height, even the collapsed state shows the
                // whole sheet.
                peekHeight = height
            }
        }

        binding?.let {
            it.imageViewClose.setOnClickListener {
                // Only the edit page asks for confirmation; the intro and end pages close at once.
                if (binding?.proReviewEditorViewpager?.currentItem == ProReviewPageIndex.EDIT.index) {
                    safeShowAlertDialog(
                        title = safeGetString(R.string.alert_view_title_your_are_leaving_pro_review),
                        message = safeGetString(R.string.alert_view_message_you_are_leaving_pro_review),
                        positiveAction = AlertDialogAction(
                            text = safeGetString(R.string.alert_view_action_stay)
                        ),
                        negativeAction = AlertDialogAction(
                            text = safeGetString(R.string.general_leave)
                        ) {
                            // Returning true goes back to the alert helper after the sheet is
                            // dismissed.
                            dismissAllowingStateLoss()
                            true
                        }
                    )
                } else {
                    dismissAllowingStateLoss()
                }
            }
        }

        // The pager gets its adapter before updateProReview runs.
        initViewPager()
        updateProReview(proReview)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs every time the fragment is created, including when it is recreated.
        PreferencesHelper.setLastProReviewPromptDate(DateUtils.now())
    }

    private fun initViewPager() {
        binding?.proReviewEditorViewpager?.apply {
            proReviewEditorViewPagerAdapter = ProReviewEditorViewPagerAdapter(this@ProReviewEditorBottomSheetDialog, this@ProReviewEditorBottomSheetDialog.proReview)
            adapter = proReviewEditorViewPagerAdapter
            // With swiping off, the user cannot skip pages by dragging, and nextPage is the only
            // way forward.
            isUserInputEnabled = false
        }
    }

    private fun updateProReview(proReview: ProReview) {
        // isInitialized avoids an UninitializedPropertyAccessException on the first call.
        if (::proReviewEditorViewPagerAdapter.isInitialized) {
            proReviewEditorViewPagerAdapter.updateProReview(proReview)
        } else {
            proReviewEditorViewPagerAdapter = ProReviewEditorViewPagerAdapter(this@ProReviewEditorBottomSheetDialog,
                proReview)
        }
    }

    /**
     * With 3 pages, a call on page 0 moves to page 1 and a call on page 2 dismisses the sheet; a
     * non-null proReview is passed on before the page changes.
     */
    fun nextPage(proReview: ProReview? = null) {
        if (proReview != null) {
            updateProReview(proReview)
        }
        // Falls back to page 0 when the binding or pager is gone.
        val previousPage = binding?.proReviewEditorViewpager?.currentItem ?: 0
        // If no adapter is found, the limit is -1, so the check fails and the sheet is dismissed.
        if (previousPage < (binding?.proReviewEditorViewpager?.adapter?.itemCount
                ?: 0) - 1) {
            binding?.proReviewEditorViewpager?.currentItem = previousPage + 1
            // Rebinds the page just left so it reflects the current data.
            binding?.proReviewEditorViewpager?.adapter?.notifyItemChanged(previousPage)
        } else {
            dismissAllowingStateLoss()
        }
    }

    /**
     * An inner class, so it keeps a reference to the dialog that owns it.
     */
    inner class ProReviewEditorViewPagerAdapter(
        fragment: Fragment,
        private var proReview: ProReview
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Fixed at three pages, one for each of the intro, edit and end cases below.
            return 3
        }

        /**
         * Each page gets the adapter's current proReview at the moment it is created.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                ProReviewPageIndex.INTRO.index -> {
                    ProReviewEditorIntroFragment.newInstance(proReview)
                }

                ProReviewPageIndex.EDIT.index -> {
                    ProReviewEditorEditFragment.newInstance(proReview)
                }

                else -> {
                    // Any position other than intro or edit, including out-of-range ones, shows
                    // the end page.
                    ProReviewEditorEndFragment.newInstance(proReview)
                }
            }
        }

        fun updateProReview(proReview: ProReview) {
            this.proReview = proReview
            // Updates the review used by the adapter and notifies it that the whole data set has
            // changed.
            notifyDataSetChanged()
        }
    }

}
