/*
 * Hides and shows the system bars of an activity's window, for full-screen pages. Hidden bars come
 * back for a moment when swiped in. The content view is the window's content frame; bottom sheets
 * are composed on top of it.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.ui.compose.component.BottomSheetWrapper
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTheme

fun Activity.hideSystemUI() {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}

fun Activity.showSystemUI() {
    WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
}

fun Activity.getContentView(): ViewGroup = ActivityCompat.requireViewById(this, android.R.id.content)

@get:JvmName("contentViewOf")
val Activity.contentView: ViewGroup get() = getContentView()

// Adds a compose-hosted bottom sheet on top of the activity's content view.
fun Activity.showBottomSheet(
    @ColorRes backgroundColor: Int = R.color.bg_system,
    dismissType: BottomSheetDismissType = BottomSheetDismissType.DragToDismiss(true, true),
    onDismissed: (() -> Unit)? = null,
    content: @Composable (hideBottomSheet: () -> Unit, onDismissTypeChange: (BottomSheetDismissType) -> Unit) -> Unit
) = getContentView().composeBottomSheet(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp), backgroundColor, dismissType, onDismissed, content)

/**
 * The ComposeView is appended as the last child so that it draws above the existing content, and
 * it is removed again once the sheet has been dismissed.
 */
fun ViewGroup.composeBottomSheet(
    sheetShape: Shape,
    @ColorRes backgroundColor: Int,
    dismissType: BottomSheetDismissType,
    onDismissed: (() -> Unit)?,
    content: @Composable (hideBottomSheet: () -> Unit, onDismissTypeChange: (BottomSheetDismissType) -> Unit) -> Unit
) {
    val composeView = ComposeView(context)
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
    composeView.setContent {
        EvvoroTheme {
            BottomSheetWrapper(
                sheetShape = sheetShape,
                sheetBackgroundColor = colorResource(backgroundColor),
                dismissType = dismissType,
                halfExpanded = false,
                onDismiss = {
                    removeView(composeView)
                    onDismissed?.invoke()
                },
                content = content
            )
        }
    }
    addView(composeView)
}
