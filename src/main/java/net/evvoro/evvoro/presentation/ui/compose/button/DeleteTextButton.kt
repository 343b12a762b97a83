/*
 * Shows a full-width delete text button in the alarm colour. Tapping it opens a DeleteAlertDialog
 * with the title, message and delete callback, and a remembered flag links the two.
 */
package net.evvoro.evvoro.presentation.ui.compose.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource

@Composable
fun DeleteTextButton(
    title: String? = stringResource(R.string.alert_view_message_do_you_want_to_delete_it),
    message: String? = "",
    delete: () -> Boolean
) {
    // The flag is kept with remember rather than rememberSaveable, so an open dialog closes if the
    // composable leaves composition or the activity is recreated.
    var showDialog by remember { mutableStateOf(false) }

    TextButton(
        onClick = { showDialog = true },
        modifier = Modifier.fillMaxWidth(1f),
        contentPadding = PaddingValues(),
        colors = ButtonDefaults.textButtonColors(contentColor = colorResource(R.color.alarm))
    ) {
        Text(
            text = stringResource(R.string.general_delete),
            fontSize = fontDimensionResource(R.dimen.body_small)
        )
    }

    if (showDialog) {
        // The last argument clears the flag, which removes the dialog on the next recomposition.
        // delete is passed through unchanged and is never called here.
        DeleteAlertDialog(
            title.orEmpty(),
            message.orEmpty(),
            delete,
            { showDialog = false }
        )
    }
}
