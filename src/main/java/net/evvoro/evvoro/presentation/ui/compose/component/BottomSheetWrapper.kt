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
    // onDismissBottomSheet. It exists solely to enable or disable the BackHandler below.
    val isBottomSheetVisible = remember { mutableStateOf(sheetState.isVisible) }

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
