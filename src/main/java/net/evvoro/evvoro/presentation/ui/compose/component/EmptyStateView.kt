/*
 * Composables that draw an empty-state panel (image, title, message and action button) by
 * inflating an XML view binding inside Compose, plus three ready-made variants. EmptyStateView is
 * the shared base, and each variant resolves its drawable and strings from the current context and
 * resources before passing them in. Every part of the panel is hidden when its value is null or
 * empty, so a caller turns parts on just by supplying them. The two variants with a button build a
 * remembered click listener for it.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.RequestOptions
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.EmptyStateViewBinding
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.AccountRootFragment
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.loadDrawable

@Composable
fun EmptyStateView(
    modifier: Modifier = Modifier,
    drawable: Drawable? = null,
    title: String = "",
    message: String = "",
    cta: String = "",
    clickListener: View.OnClickListener? = null
) {
    val context = LocalContext.current

    // The factory inflates the layout once, while the update block runs again on recomposition, so
    // every view property is reassigned each time and visibility is set in both branches to avoid
    // stale state.
    AndroidViewBinding(
        modifier = modifier,
        factory = EmptyStateViewBinding::inflate
    ) {
        // The image is shown only for a non-null drawable; otherwise it is GONE and takes no
        // space.
        if (drawable != null) {
            imageView.loadDrawable(
                drawable,
                context,
                RequestOptions().centerInside(),
                null,
                null
            )
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }

        textViewTitle.text = title
        // An empty title hides the view: "" gives GONE, "Title" gives VISIBLE; the message and
        // button follow the same rule.
        textViewTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE

        textViewMessage.text = message
        textViewMessage.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE

        buttonCta.text = cta
        buttonCta.visibility = if (cta.isEmpty()) View.GONE else View.VISIBLE
        // A null listener is also set here, which clears any listener from an earlier update; with
        // an empty cta the button is hidden anyway.
        buttonCta.setOnClickListener(clickListener)
    }
}

@Composable
fun GuestEmptyStateView(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val drawable = context.getDrawable(R.drawable.ic_empty_state_error)
    val cta = stringResource(R.string.alert_view_action_log_in_to_evvoro)
    // Opens the "me" tab on the main screen, otherwise shows the account sheet
    val clickListener = remember(context) {
        // The listener is remembered per context, so it keeps its identity across recompositions.
        View.OnClickListener {
            // If the host is neither a MainActivity nor a FragmentActivity, the click does
            // nothing.
            val activity = context.getActivity()
            (activity as? MainActivity)?.let {
                it.switchTab(R.id.menu_item_me)
            } ?: (activity as? FragmentActivity)
                ?.supportFragmentManager
                ?.let {
                    AccountRootFragment.newInstance()
                        .safeShow(it)
                }
        }
    }
    EmptyStateView(modifier, drawable, title, message, cta, clickListener)
}

@Composable
fun NoInternetConnectionEmptyStateView(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // No cta or listener is passed, so this panel never shows a button.
    EmptyStateView(
        modifier = modifier,
        drawable = context.getDrawable(R.drawable.ic_exclamation_triangle),
        title = stringResource(R.string.general_no_internet_connection),
        message = stringResource(R.string.alert_view_message_check_your_settings_and_make_sure_your_device_is_connected_to_the_internet)
    )
}

@Composable
fun NotActivatedEmptyStateView(
    title: String,
    modifier: Modifier = Modifier,
    show: (Uri, WebViewOptions) -> Unit
) {
    val context = LocalContext.current
    val drawable = context.getDrawable(R.drawable.ic_empty_state_error)
    val message = stringResource(R.string.alert_view_message_your_account_is_not_activated)
    val cta = stringResource(R.string.alert_view_action_go_to_account_settings)
    // Keying on show as well replaces the listener when the caller passes a new lambda, so a click
    // never calls an outdated one.
    val clickListener = remember(context, show) {
        View.OnClickListener {
            // The page title string is read from the context at click time, not during
            // composition.
            show(
                "https://trailapp.example/settings/account".toUri(),
                WebViewOptions(context.getString(R.string.settings_view_item_title_account_settings))
            )
        }
    }
    EmptyStateView(modifier, drawable, title, message, cta, clickListener)
}

@Preview
@Composable
fun PreviewEmptyStateView() {
    val context = LocalContext.current
    // clickListener stays null, so the CTA button is visible in the preview but does nothing when
    // tapped.
    EmptyStateView(
        drawable = context.getDrawable(R.drawable.ic_no_offline_maps),
        title = "Title",
        message = "Message",
        cta = "CTA"
    )
}
