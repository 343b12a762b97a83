/*
 * Shows the first page of the review flow, where one of two buttons sets a fixed rating on the
 * review and passes it to the parent bottom sheet. The review is restored from the fragment
 * arguments in onCreate, in the same way as on the closing page. The rating is then written onto
 * that same object before it is handed on.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.databinding.FragmentProReviewEditorIntroBinding
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProReviewEditorBottomSheetDialog
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

class ProReviewEditorIntroFragment : BaseFragment<FragmentProReviewEditorIntroBinding>() {

    /**
     * Mutated by the button listeners and passed as this instance to the parent dialog.
     */
    private var proReview: ProReview = ProReview()

    /**
     * If the parent is not the review dialog, a click only changes the stored rating.
     */
    private fun nextPage() {
        (parentFragment as? ProReviewEditorBottomSheetDialog)?.nextPage(proReview)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike the closing page, this reads without checking for the key first.
        arguments?.let { bundle ->
            val key = BundleKey.PRO_REVIEW
            // Read the review; a missing or unreadable one falls back to an empty review
            val review: ProReview? = try {
                // On API 33 and later the typed read is used; earlier versions fall back to the
                // deprecated call plus a cast.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.buttonLovely?.setOnClickListener {
            // 5 passes the closing page's greater-than-3 test, while 3 below does not, so each
            // button leads to a different ending.
            proReview.rating = 5
            nextPage()
        }
        binding?.buttonNotSure?.setOnClickListener {
            proReview.rating = 3
            nextPage()
        }
    }

    companion object {
        /**
         * Passing null gives an empty bundle, so the read in onCreate yields the default review.
         */
        fun newInstance(proReview: ProReview? = null) =
            ProReviewEditorIntroFragment().apply {
                val bundle = Bundle()
                proReview?.let { bundle.safePutParcelable(BundleKey.PRO_REVIEW, it) }
                arguments = bundle
            }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentProReviewEditorIntroBinding {
        return FragmentProReviewEditorIntroBinding.inflate(inflater, container, false)
    }
}
