/*
 * Shows the closing page of the review flow inside the review bottom sheet, choosing a thankful or
 * an apologetic ending from the review's rating. onCreate restores the review from the fragment
 * arguments, and onViewCreated later reads its rating to set the image, the texts and whether the
 * support button shows. The close button hands control back to the parent dialog's nextPage, and
 * the support button opens a messenger link.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.databinding.FragmentProReviewEditorEndBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProReviewEditorBottomSheetDialog
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

class ProReviewEditorEndFragment : BaseFragment<FragmentProReviewEditorEndBinding>() {

    /**
     * Stays an empty review unless onCreate finds one under the review key in the arguments.
     */
    private var proReview: ProReview = ProReview()

    /**
     * The safe cast makes the close button do nothing when the parent fragment is not that dialog.
     */
    private fun nextPage() {
        (parentFragment as? ProReviewEditorBottomSheetDialog)?.nextPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val key = BundleKey.PRO_REVIEW
            // With the key absent, the default empty review is kept.
            if (bundle.containsKey(key.key)) {
                // Read the review; a failed read falls back to an empty review
                val review: ProReview? = try {
                    // From API 33 the typed getParcelable is used. Older versions use the untyped
                    // call, and the as? cast turns a value of another type into null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable(key.key, ProReview::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>(key.key) as? ProReview
                    }
                } catch (e: Exception) {
                    Log.e(bundle.TAG, e.toString())
                    null
                }
                proReview = review
                    ?: ProReview()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.buttonClose?.setOnClickListener { nextPage() }
        binding?.buttonSupport?.setOnClickListener {
            Uri.parse(UrlString.FACEBOOK_PAGE_IN_FB_MESSENGER.url).open(requireContext(), fragmentNavigation)
        }

        // The test is strict, so 4 and 5 give the positive ending while 3 or below gives the
        // negative one, which also offers the support button. For example, the intro page's 5
        // passes and its 3 does not.
        if (proReview.rating > 3) {
            binding?.image?.setImageDrawable(requireContext().getDrawable(R.drawable.ic_pro_review_editor_end_positive))
            binding?.buttonSupport?.visibility = View.GONE
            binding?.textViewTop?.text = safeGetString(R.string.pro_review_ending_view_text_thanks_for_sharing)
            binding?.textViewEnd?.text = safeGetString(R.string.pro_review_ending_view_text_your_feedback_and_support_will_keep_us_going_strong)
            binding?.textViewEnd?.visibility = View.VISIBLE
        } else {
            binding?.image?.setImageDrawable(requireContext().getDrawable(R.drawable.ic_pro_review_editor_end_negative))
            binding?.buttonSupport?.visibility = View.VISIBLE
            binding?.textViewTop?.text = safeGetString(R.string.pro_review_ending_view_text_sorry_we_did_not_meet_your_expectations)
            binding?.textViewEnd?.text = safeGetString(R.string.pro_review_ending_view_text_we_will_work_harder_to_bridge_the_gap)
            binding?.textViewEnd?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * A null review leaves the bundle empty, so onCreate finds no key and keeps the default.
         */
        fun newInstance(proReview: ProReview? = null) =
            ProReviewEditorEndFragment().apply {
                val bundle = Bundle()
                proReview?.let { bundle.safePutParcelable(BundleKey.PRO_REVIEW, it) }
                arguments = bundle
            }
    }

    /**
     * attachToRoot is false because the fragment framework attaches the view; container only
     * supplies layout parameters.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentProReviewEditorEndBinding {
        return FragmentProReviewEditorEndBinding.inflate(inflater ,container, false)
    }
}
