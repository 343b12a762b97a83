/*
 * Wraps Material3 ModalBottomSheet with the app's surface colors and a large rounded shape, and
 * adds a header row for sheet titles. The overload without content delegates to the full one, so
 * both share one set of styling. The caller owns `sheetState`, and dismissal is reported through
 * `onDismiss`, where the caller decides whether to stop composing the sheet.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R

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
