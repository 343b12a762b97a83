/*
 * Edits a pro review. It holds one mutable ProReview, reads it from the fragment arguments in
 * onCreate, and uses it in onViewCreated to fill the prompt, title, body and feature chips. On
 * submit, upsertReview copies the inputs back into that same object, checks that the title, body
 * and tags are present, and only then sends it with putProReviews. On success it posts the
 * returned review on MessageBus and asks the parent ProReviewEditorBottomSheetDialog to move to
 * its next page. On failure it shows a warning dialog and the form stays on screen.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.chip.Chip
import org.greenrobot.eventbus.EventBus
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.ProReview
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.FragmentProReviewEditorEditBinding
import net.evvoro.evvoro.databinding.ItemChipBinding
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProReviewEditorBottomSheetDialog
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.contentView
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import androidx.appcompat.content.res.AppCompatResources

class ProReviewEditorEditFragment: BaseFragment<FragmentProReviewEditorEditBinding>() {
    companion object {
        /**
         * The review is stored under BundleKey.PRO_REVIEW even when it is null. onCreate then
         * falls back to an empty ProReview whenever the stored value cannot be read as one.
         */
        fun newInstance(review: ProReview? = null): ProReviewEditorEditFragment {
            return ProReviewEditorEditFragment().apply {
                arguments = Bundle().apply {
                    safePutParcelable(BundleKey.PRO_REVIEW, review)
                }
            }
        }
    }

    /**
     * The single model shared by the init methods, updateProReviewFromUI and the request. It stays
     * an empty ProReview when the arguments carry no PRO_REVIEW key.
     */
    private var proReview: ProReview = ProReview()

    /**
     * Each warning field holds the result of the last validation, and a non-null value means that
     * field failed. upsertReview sends the request only when all three are null.
     */
    private var missingReviewTitleWarning: Error? = null

    private var missingReviewBodyWarning: Error? = null

    private var missingReviewTagsWarning: Error? = null

    private fun hideLoadingView() {
        binding?.loadingView?.hide()
    }

    private fun initReviewBody() {
        // The hint is enabled only when the text read back is null or empty. Otherwise the hint is
        // turned off and the text uses the body colour.
        binding?.editTextReviewBody?.setText(proReview.review)
        if (binding?.editTextReviewBody?.text.isNullOrEmpty()) {
            binding?.editTextReviewBodyHolder?.isHintEnabled = true
        } else {
            binding?.editTextReviewBodyHolder?.isHintEnabled = false
            binding?.editTextReviewBody?.setTextColor(requireContext().getColor(R.color.text_body))
        }
    }

    private fun initReviewQuestion() {
        // A positive review asks what the user likes most, and any other review asks what can be
        // improved.
        binding?.textViewQuestion?.text = safeGetString(if (proReview.isPositive) {
            R.string.pro_review_form_view_text_what_do_you_like_most_about_evvoro_pro
        } else {
            R.string.pro_review_form_view_text_please_tell_us_what_can_be_improved
        })
    }

    private fun initReviewTitle() {
        // Follows the same hint and colour rule as initReviewBody, applied to the title field.
        binding?.editTextReviewTitle?.setText(proReview.title)

        if (binding?.editTextReviewTitle?.text.isNullOrEmpty()) {
            binding?.editTextReviewTitleHolder?.isHintEnabled = true
        } else {
            binding?.editTextReviewTitleHolder?.isHintEnabled = false
            binding?.editTextReviewTitle?.setTextColor(requireContext().getColor(R.color.text_body))
        }
    }

    /**
     * Adds one chip per ProFeature entry. Each chip's view id is the feature's string resource id,
     * which is what lets updateProReviewFromUI map a checked chip back through ProFeature.init. A
     * chip starts checked when the review's tags contain that feature's title.
     */
    private fun initTags() {
        ProFeature.entries.forEach { proFeature ->
            binding?.reviewTags?.let { chipGroup ->
                ItemChipBinding.inflate(layoutInflater, chipGroup, false).root.apply tag@{
                    this@tag.text = safeGetString(proFeature.stringID)
                    this@tag.id = proFeature.stringID
                    this@tag.chipStrokeColor = AppCompatResources.getColorStateList(
                        requireContext(),
                        R.color.tag_outline
                    )
                    this@tag.isChecked = proReview.tags.contains(proFeature.title)
                    binding?.reviewTags?.addView(this@tag)
                }
            }
        }
    }

    /**
     * Does nothing unless the parent is a ProReviewEditorBottomSheetDialog. The parent receives
     * the updated review.
     */
    private fun nextPage() {
        (this.parentFragment as? ProReviewEditorBottomSheetDialog)?.nextPage(proReview)
    }

    /**
     * Stores the error and shows its message under the body field. A null error hides the label
     * with GONE, so it takes no space.
     */
    private fun setMissingReviewBodyWarning(error: Error?) {
        missingReviewBodyWarning = error
        missingReviewBodyWarning?.let {
            binding?.reviewBodyMissing?.text = it.message
            binding?.reviewBodyMissing?.visibility = View.VISIBLE
        } ?: run {
            binding?.reviewBodyMissing?.visibility = View.GONE
        }
    }

    private fun setMissingReviewTagsWarning(error: Error?) {
        missingReviewTagsWarning = error
        missingReviewTagsWarning?.let {
            binding?.reviewTagsMissing?.text = it.message
            binding?.reviewTagsMissing?.visibility = View.VISIBLE
        } ?: run {
            binding?.reviewTagsMissing?.visibility = View.GONE
        }
    }

    private fun setMissingReviewTitleWarning(error: Error?) {
        missingReviewTitleWarning = error
        missingReviewTitleWarning?.let {
            binding?.reviewTitleMissing?.text = it.message
            binding?.reviewTitleMissing?.visibility = View.VISIBLE
        } ?: run {
            binding?.reviewTitleMissing?.visibility = View.GONE
        }
    }

    private fun showLoadingView() {
        binding?.loadingView?.show(contentView)
    }

    /**
     * Whitespace-only input becomes "", so a title of "   " is saved as empty and later fails the
     * isBlank check.
     */
    private fun updateProReviewFromUI() {
        proReview.title = binding?.editTextReviewTitle?.text.toString().let {
            if (it.isBlank()) "" else it
        }
        proReview.review = binding?.editTextReviewBody?.text.toString().let {
            if (it.isBlank()) "" else it
        }
        // Only checked Chip children are read, and ids that ProFeature.init does not recognise are
        // dropped. Without a binding the tags become an empty list.
        proReview.tags = binding?.reviewTags?.let { chipGroup ->
            chipGroup.children.mapNotNull { view ->
                if (view is Chip && view.isChecked) {
                    ProFeature.init(view.id)?.title
                } else null
            }.toMutableList()
        } ?: emptyList()
    }

    /**
     * Reads the form, sets or clears all three warnings, then sends the request only if none is
     * set.
     */
    private fun upsertReview() {
        updateProReviewFromUI()

        setMissingReviewTitleWarning(if (proReview.title.isBlank()) {
            Error(safeGetString(R.string.general_is_required, safeGetString(R.string.pro_review_form_view_text_title)))
        } else null)

        setMissingReviewBodyWarning(if (proReview.review.isBlank()) {
            Error(safeGetString(R.string.general_is_required, safeGetString(R.string.pro_review_form_view_text_review)))
        } else null)

        setMissingReviewTagsWarning(if (proReview.tags.isEmpty()) {
            Error(safeGetString(R.string.general_is_required, safeGetString(R.string.pro_review_form_view_text_pro_feature)))
        } else null)

        // Example: a filled title, a blank body and no chips checked show two warnings, and no
        // request is sent.
        if (missingReviewTitleWarning == null && missingReviewBodyWarning == null && missingReviewTagsWarning == null) {
            showLoadingView()
            // The success handler posts only the first review returned, and only if one is
            // returned. It hides the loader and advances either way. The error handler hides the
            // loader and shows the error's user-friendly message, leaving the page in place.
            RequestManager.router.putProReviews(listOf(proReview)).send(
                onSuccess = { _, _, data ->
                    data?.firstOrNull()?.let { review ->
                        EventBus.getDefault().post(MessageEvent.MessageProReviewDidAddOrEdit(review))
                    }
                    hideLoadingView()
                    nextPage()
                },
                onError = { _, _, error ->
                    hideLoadingView()
                    safeShowWarningDialog(
                        title = safeGetString(R.string.alert_view_title_unable_to_add_or_update_your_review),
                        message = error.userFriendlyMessage,
                    )
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            if (args.containsKey(BundleKey.PRO_REVIEW.key)) {
                // On API 33 and above the typed getParcelable is used, and older versions use the
                // deprecated call with a cast. Any exception is logged and treated as null, which
                // falls back to a new ProReview.
                proReview = (try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        args.getParcelable(BundleKey.PRO_REVIEW.key, ProReview::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        args.getParcelable(BundleKey.PRO_REVIEW.key) as? ProReview
                    }
                } catch (exception: Exception) {
                    Log.e(args.TAG, exception.toString())
                    null
                }) ?: ProReview()
            }
        }
    }

    // pragma MARK: onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These run after onCreate has set proReview, so every field shows the loaded review.
        initReviewQuestion()
        initReviewTitle()
        initTags()
        initReviewBody()

        // Each tap re-reads and re-validates the form before any request is sent.
        binding?.buttonSubmit?.setOnClickListener { upsertReview() }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentProReviewEditorEditBinding {
        return FragmentProReviewEditorEditBinding.inflate(inflater, container, false)
    }
}
