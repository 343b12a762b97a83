/*
 * Wraps anchor content in a Balloon tooltip tied to a TipElement, and renders the tooltip's body.
 * PopoverTip can show the balloon in three ways: when the anchor is composed (only if autoDismiss
 * is set), when an event-bus message names the same element, and when the view model's visibility
 * result changes. Each path goes through presentPopoverIfVisible, which reads the BalloonWindow
 * held in state, so any call before the window is initialized does nothing. ToolTipContent lays
 * out the title, message, link and close button. Closing sets the element's isVisible to false,
 * dismisses the window and calls onDismissTip.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.setEvvoroStyle
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.PopoverTipViewModel

/**
 * The linkable pair holds the link text and its click action, and is passed through to
 * ToolTipContent unchanged.
 */
@Composable
fun PopoverTip(
    tipElement: TipElement,
    modifier: Modifier = Modifier,
    autoDismiss: Boolean = true,
    align: BalloonAlign = BalloonAlign.TOP,
    tipImages: List<String> = listOf(),
    linkable: Pair<String, (() -> Unit)>? = null,
    onDismissTip: () -> Unit = {},
    content: @Composable (BalloonWindow) -> Unit
) {
    // Both view models are created once per composition with remember, so they live only while
    // this composable stays composed.
    val popoverTipViewModel = remember { PopoverTipViewModel() }
    val eventBusViewModel = remember { EventBusViewModel() }
    // This stays null until onBalloonWindowInitialized runs, and the safe calls below skip showing
    // until then. The lambda reads it through the state delegate, so it sees the window set later
    // rather than the null present when the lambda was remembered.
    var balloonWindow by remember { mutableStateOf<BalloonWindow?>(null) }

    // Shows the balloon on the chosen side when the tip is still visible or the caller forces it
    val presentPopoverIfVisible: (Boolean) -> Unit = remember(tipElement, align) {
        { force: Boolean ->
            if (tipElement.isVisible || force) {
                // A forced message shows the balloon even after the user closed the tip, for
                // example when force is true and isVisible is false.
                when (align) {
                    BalloonAlign.TOP -> balloonWindow?.showAlignTop()
                    BalloonAlign.BOTTOM -> balloonWindow?.showAlignBottom()
                    BalloonAlign.START -> balloonWindow?.showAlignStart()
                    BalloonAlign.END -> balloonWindow?.showAlignEnd()
                }
            }
        }
    }

    // The effect is keyed on the lifecycle owner, so the subscriptions are made again if the owner
    // changes. onDispose unsubscribes both, so a tip that has left composition no longer reacts to
    // messages.
    DisposableEffect(LocalLifecycleOwner.current) {
        popoverTipViewModel.subscribe()
        // Other message types, and present messages for a different TipElement, are ignored.
        eventBusViewModel.subscribe { message ->
            if (message is MessageEvent.MessagePresentPopoverTip && message.tipElement == tipElement) {
                presentPopoverIfVisible(message.force)
            }
        }
        onDispose {
            popoverTipViewModel.unsubscribe()
            eventBusViewModel.unsubscribe()
        }
    }

    // The key is the value returned by isVisible. The effect runs on first composition and again
    // whenever that value differs on recomposition, and it stays gated by tipElement.isVisible
    // because force is false.
    LaunchedEffect(popoverTipViewModel.isVisible(tipElement)) {
        presentPopoverIfVisible(false)
    }

    val context = LocalContext.current

    // The remembered builder is styled once, and its maxWidth also limits the width of the tooltip
    // content below.
    val builder = rememberBalloonBuilder {
        setEvvoroStyle()
    }

    // The content is capped at the builder's maxWidth minus 160dp. The dismiss listener is
    // attached before the window is stored, so it is already in place for any later dismissal.
    Balloon(
        modifier = modifier,
        builder = builder,
        onComposedAnchor = { if (autoDismiss) { presentPopoverIfVisible(false) } },
        onBalloonWindowInitialized = {
            it.setOnBalloonDismissListener(onDismissTip)
            balloonWindow = it
        },
        balloonContent = {
            ToolTipContent(
                title = tipElement.title(context, tipImages),
                isLink = true,
                modifier = Modifier.widthIn(max = builder.maxWidth.toDp() - 160.dp),
                message = tipElement.message,
                linkable = linkable,
                onClickClose = {
                    tipElement.setVisible(false)
                    balloonWindow?.dismiss() ?: onDismissTip()
                }
            )
        },
        content = content
    )
}

/**
 * Stacks the title, message and link in a column, with an optional close icon beside it in a
 * centered row.
 */
@Composable
fun ToolTipContent(
    title: String,
    isLink: Boolean,
    modifier: Modifier = Modifier,
    message: String = "",
    textColor: Color = adaptiveColorResource(R.color.gray_03, R.color.gray_01),
    fontWeight: FontWeight = FontWeight.Bold,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    linkable: Pair<String, (() -> Unit)>? = null,
    onClickClose: (() -> Unit)? = null
) {
    CenterRow(
        modifier,
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
    ) {
        // With fill set to isLink, the column takes all remaining width and pushes the close icon
        // to the end. When isLink is false, the column is only as wide as its text.
        Column(
            modifier = Modifier.weight(1f, fill = isLink),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
        ) {
            // A blank title or message is left out entirely rather than drawn as an empty Text.
            if (title.isNotBlank()) {
                Text(
                    text = title,
                    color = textColor,
                    textAlign = textAlign,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = EvvoroTypography.bodySmallTextStyle(fontWeight)
                )
            }
            if (message.isNotBlank()) {
                Text(
                    text = message,
                    color = colorResource(R.color.text_body_tertiary),
                    textAlign = textAlign,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = EvvoroTypography.caption13TextStyle()
                )
            }
            // The link is drawn as bold, underlined text inside a TextButton that calls the pair's
            // action.
            if (linkable != null) {
                TextButton(onClick = linkable.second) {
                    Text(
                        text = linkable.first,
                        color = textColor,
                        textDecoration = TextDecoration.Underline,
                        style = EvvoroTypography.bodySmallTextStyle(FontWeight.Bold)
                    )
                }
            }
        }

        // The close icon appears only when a handler is given. PopoverTip always passes one.
        if (onClickClose != null) {
            IconButton(onClick = onClickClose) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_times),
                    contentDescription = "close",
                    tint = textColor
                )
            }
        }
    }
}
