/*
 * Loading overlay that is added to a caller-given container when shown and removed when hidden,
 * posting a visibility event on the default EventBus each time. contentView remembers the current
 * container, so showing on a different one first detaches the overlay from the old one.
 */
package net.evvoro.evvoro.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.CircularProgressViewBinding
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus

class LoadingView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyle: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, set, defStyle, defStyleRes) {

    /**
     * Inflated without a parent, so the root is a standalone view that show adds to contentView
     * rather than to LoadingView itself.
     */
    private val binding: CircularProgressViewBinding = CircularProgressViewBinding.inflate(LayoutInflater.from(context))
    private var contentView: ViewGroup? = null

    fun isVisible(): Boolean {
        return this.binding.root.visibility == View.VISIBLE
    }

    fun show(contentView: ViewGroup?, title: String = context.getString(R.string.loading_view_title_processing),
             indeterminate: Boolean = true, tapData: Pair<String, (() -> Unit)?> = Pair("", null)): LoadingView {

        // Hiding first detaches the root from the old container, since a view can have only one
        // parent and addView would throw otherwise.
        if (this.contentView != null && this.contentView != contentView) {
            hide()
        }

        this.contentView = contentView

        this.binding.circularProgress.isIndeterminate = indeterminate
        this.binding.textViewTitle.text = title
        // The default empty tap text hides the subtitle.
        this.binding.textViewSubtitle.text = tapData.first
        this.binding.textViewSubtitle.visibility = if (tapData.first.isNotEmpty()) View.VISIBLE else View.GONE

        this.binding.root.let {
            // A listener is only set when an action is given; otherwise any listener from an
            // earlier show is cleared.
            if (tapData.second != null) {
                it.setOnClickListener { v: View -> tapData.second?.invoke() }
            } else {
                it.setOnClickListener(null)
            }

            // The indexOfChild check stops the root being added twice when show is called again on
            // the same container.
            if (contentView != null && contentView.indexOfChild(it) == -1) {
                contentView.addView(it)
            }

            it.visibility = View.VISIBLE

            // Posted on every show, even when the overlay was already visible.
            EventBus.getDefault().post(MessageEvent.MessageLoadingViewVisibilityDidChange(true))
            return this
        }
    }

    fun hide() {
        this.binding.root.visibility = View.GONE
        // contentView is kept after hiding, so a later show on the same container re-adds the root
        // without another hide.
        this.contentView?.removeView(this.binding.root)

        EventBus.getDefault().post(MessageEvent.MessageLoadingViewVisibilityDidChange(false))
    }
}
