/*
 * Hosts caller content inside a Material modal bottom sheet that shows an optional drag indicator
 * and close button, depending on a dismiss mode the content can switch at runtime. The mode lives
 * in one MutableState, and the private extension helpers at the bottom derive four things from it:
 * whether back may close the sheet, whether the grabber shows, whether the close button shows, and
 * whether the sheet may settle at Hidden. Every dismissal path goes through a single lambda that
 * hides the keyboard, animates the sheet away and then notifies the caller.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType.DisableDragToDismiss
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType.DragToDismiss
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

@Suppress("MultipleEmitters")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetWrapper(
    sheetShape: Shape,
    sheetBackgroundColor: Color,
    dismissType: BottomSheetDismissType,
    halfExpanded: Boolean,
    onDismiss: (() -> Unit)?,
    content: @Composable (onDismiss: () -> Unit, onDismissTypeChange: (BottomSheetDismissType) -> Unit) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The remember has no key, so only the first dismissType argument is used. Later changes come
    // only through onDismissTypeChange.
    val dismissTypeState = remember { mutableStateOf(dismissType) }

    val canHide by remember { derivedStateOf { dismissTypeState.canHideSheet } }

    // The lambda captures halfExpanded from the first composition, because remember is unkeyed.
    // Writes to dismissTypeState still recompute the value.
    val grabberShown by remember { derivedStateOf { dismissTypeState.canDragDismiss(halfExpanded) } }

    val dismissButtonShown by remember { derivedStateOf { dismissTypeState.isDismissButtonShown } }

    // initialValue and skipHalfExpanded both follow halfExpanded, so the sheet opens in whichever
    // state it is allowed to rest in.
    val sheetState = rememberModalBottomSheetState(
        initialValue = if (halfExpanded) ModalBottomSheetValue.HalfExpanded else ModalBottomSheetValue.Expanded,
        // Swiping the sheet away is refused while dragging to dismiss is disabled
        confirmValueChange = { dismissTypeState.shouldConfirmValueChange(it) },
        skipHalfExpanded = !halfExpanded,
    )

    // This is read from sheetState once and is only ever set back to false, inside
    // onDismissBottomSheet or when the sheet settles hidden after a swipe or scrim tap. It exists
    // solely to enable or disable the BackHandler below.
    val isBottomSheetVisible = remember { mutableStateOf(sheetState.isVisible) }

    LaunchedEffect(sheetState.isVisible) {
        if (!sheetState.isVisible && isBottomSheetVisible.value) {
            isBottomSheetVisible.value = false
            onDismiss?.invoke()
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    // The keyboard is hidden synchronously, before the coroutine starts. Clearing the flag first
    // turns off the BackHandler for the whole hide animation. sheetState.hide suspends until the
    // animation ends, so onDismiss runs only after the sheet is gone.
    val onDismissBottomSheet: () -> Unit = {
        keyboardController?.hide()
        scope.launch {
            isBottomSheetVisible.value = false
            sheetState.hide()
            onDismiss?.invoke()
        }
    }

    val onDismissTypeChange: (BottomSheetDismissType) -> Unit = { dismissTypeState.setDismissType(it) }

    // The scrim is bg_black drawn at half opacity over the screen content.
    val scrimColor = colorResource(R.color.bg_black).copy(alpha = 0.5f)

    ModalBottomSheetLayout(
        sheetContent = {
            val dismissButtonTopPadding = if (grabberShown) R.dimen.spacing_small else R.dimen.spacing_large
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .fillMaxHeight(1f)
                    .padding(top = dimensionResource(dismissButtonTopPadding)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
            ) {
                if (grabberShown) {
                    Box(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_drag_indicator),
                            contentDescription = null,
                            modifier = Modifier.padding(
                                top = dimensionResource(R.dimen.spacing_x_small),
                            ),
                            tint = colorResource(R.color.text_body),
                        )
                    }
                }

                // The close button shares the same dismiss lambda as back press and the content,
                // so all three close paths behave identically.
                if (dismissButtonShown) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(end = dimensionResource(R.dimen.spacing_medium)),
                    ) {
                        MinimumInteractiveIconButton(
                            onDismissBottomSheet,
                            Modifier
                                .size(dimensionResource(R.dimen.size_x_large)),
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_cancel),
                                contentDescription = null,
                            )
                        }
                    }
                }
                // The content receives both lambdas, so it can close the sheet itself or switch
                // the mode, for example to block swipe dismissal while it is busy.
                content(onDismissBottomSheet, onDismissTypeChange)
            }
        },
        sheetState = sheetState,
        sheetShape = sheetShape,
        sheetBackgroundColor = sheetBackgroundColor,
        scrimColor = scrimColor,
    ) {}

    // Back press closes the sheet only when the current dismiss type allows hiding it
    BackHandler(isBottomSheetVisible.value) {
        // canHide is read when the press happens. When it is false, the enabled handler still
        // consumes the back press, and the sheet stays open.
        if (canHide) onDismissBottomSheet()
    }
}

/**
 * Any mode other than DisableDragToDismiss allows hiding. DisableDragToDismiss allows it only when
 * its close button is visible. For example, DisableDragToDismiss with isDismissButtonVisible false
 * blocks back.
 */
private inline val MutableState<BottomSheetDismissType>.canHideSheet: Boolean
    get() = this.value !is DisableDragToDismiss || (this.value as? DisableDragToDismiss)?.isDismissButtonVisible == true

/**
 * Half-expanded sheets always show the grabber. Otherwise it shows only for DragToDismiss with
 * isGrabberVisible true.
 */
private fun MutableState<BottomSheetDismissType>.canDragDismiss(isHalfExpanded: Boolean): Boolean =
    isHalfExpanded || (this.value as? DragToDismiss)?.isGrabberVisible == true

/**
 * This is true only when the current mode is DragToDismiss or DisableDragToDismiss with
 * isDismissButtonVisible set. Any other mode returns false.
 */
private val MutableState<BottomSheetDismissType>.isDismissButtonShown: Boolean
    get() = (this.value as? DragToDismiss)?.isDismissButtonVisible == true ||
            (this.value as? DisableDragToDismiss)?.isDismissButtonVisible == true

/**
 * This only rejects moving to Hidden while in DisableDragToDismiss. For example, a target of
 * Hidden returns false, while Expanded or HalfExpanded returns true.
 */
private fun MutableState<BottomSheetDismissType>.shouldConfirmValueChange(targetValue: ModalBottomSheetValue) =
    this.value !is DisableDragToDismiss || targetValue != ModalBottomSheetValue.Hidden

/**
 * Writing the state invalidates the derived states above, so the grabber, close button and back
 * handling follow the new mode on the next recomposition.
 */
private fun MutableState<BottomSheetDismissType>.setDismissType(dismissType: BottomSheetDismissType) {
    value = dismissType
}

/*
 * Wraps Material3 ModalBottomSheet with the app's surface colors and a large rounded shape, and
 * adds a header row for sheet titles. The overload without content delegates to the full one, so
 * both share one set of styling. The caller owns `sheetState`, and dismissal is reported through
 * `onDismiss`, where the caller decides whether to stop composing the sheet.
 */
/** Empty content for the tap-outside-dismiss-only case. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetWrapper(
    sheetState: androidx.compose.material3.SheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passes an empty `sheetContent`, so the sheet shows only its styled container and still
    // closes through `onDismiss`.
    BottomSheetWrapper(
        sheetState = sheetState,
        onDismiss = onDismiss,
        sheetContent = { },
        modifier = modifier
    )
}

/**
 * Bottom sheet wrapper using ModalBottomSheet with project-specific styling
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetWrapper(
    sheetState: androidx.compose.material3.SheetState,
    onDismiss: () -> Unit,
    sheetContent: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // RoundedCornerShape with a single radius rounds all four corners, the bottom ones included.
    val cornerRadiusValue = dimensionResource(R.dimen.radius_x_large)

    // `contentColor` becomes the default color that children read through LocalContentColor, so
    // text and icons inside the sheet pick up snow_on_surface unless they set their own color.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colorResource(R.color.snow_surface),
        contentColor = colorResource(R.color.snow_on_surface),
        shape = RoundedCornerShape(cornerRadiusValue),
        modifier = modifier
    ) {
        sheetContent()
    }
}

/**
 * Bottom sheet header with title and optional close button
 */
@Composable
fun BottomSheetHeader(
    title: String,
    onCloseClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pins the title to the start and the close button to the end. Without a button,
    // the title simply sits at the start.
    androidx.compose.foundation.layout.Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing_large), vertical = dimensionResource(R.dimen.spacing_medium)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.headlineSmall,
            color = colorResource(R.color.snow_on_surface)
        )

        // The close button is composed only when `onCloseClick` is non-null, and it uses the
        // general cancel string as its accessibility label.
        onCloseClick?.let { onClick ->
            IconButton(onClick = onClick) {
                Image(
                    painter = painterResource(R.drawable.ic_times),
                    contentDescription = stringResource(R.string.general_cancel)
                )
            }
        }
    }
}
