/*
 * Shows a bottom-sheet form where the user types a report about the content at the given Uri and
 * posts it. The typed text is kept in remembered state. That state feeds the text field and also
 * decides whether the submit button is enabled. Submitting sends the text and the uri string
 * through RequestManager's router. On success it shows a thank-you toast and calls
 * hideBottomSheet, while a failure is only logged. Cancel closes the sheet without sending
 * anything.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.ui.compose.button.EvvoroButton
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.multipleLinesTextFieldHeightIn
import net.evvoro.evvoro.presentation.util.extensions.outlinedPrimaryColors
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import androidx.compose.material.ButtonDefaults

@Composable
fun ReportView(uri: Uri, hideBottomSheet: () -> Unit) {

    // Keeps the report text across recompositions; it starts empty, so the submit button is
    // disabled until the user types something.
    val hReportText = remember { mutableStateOf("") }

    CenterColumn(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(370.dp)
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_semi_x_large))
    ) {
        Text(text = stringResource(id = R.string.report_view_text_report_this_activity),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // weight(1f) gives the list whatever height the fixed 370dp column has left after the
        // title and buttons, so a long report scrolls inside it instead of pushing the buttons off
        // the sheet.
        CenterLazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            item {
                OutlinedTextField(
                    value = hReportText.value,
                    onValueChange = { hReportText.value = it },
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .multipleLinesTextFieldHeightIn(),
                    placeholder = {
                        Text(text = stringResource(id = R.string.report_view_text_report_this_activity))
                    },
                    colors = TextFieldDefaults.outlinedPrimaryColors()
                )
            }
        }

        // The context is read during composition because LocalContext can only be accessed there;
        // the click handler captures it to show the toast.
        val tContext = LocalContext.current

        val hButton = EvvoroButtonStyle.Primary(hasBackground = true)
        // isNotBlank keeps the button disabled for input made only of whitespace, so "   " cannot
        // be submitted.
        val hButtonEnabled = hReportText.value.isNotBlank()
        val hButtonModifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.spacing_3x_large))

        EvvoroButton(
            modifier = hButtonModifier,
            style = hButton,
            enabled = hButtonEnabled,
            onClick = remember(uri, tContext, hideBottomSheet) {{
                // The request body maps "report" to the typed text and "url" to the uri string; on
                // failure the error is only logged under the tag "ReportView", leaving the sheet
                // open with the text in place.
                RequestManager
                    .router
                    .postReport(mapOf("report" to hReportText.value, "url" to uri.toString()))
                    .send(
                        onSuccess = { _, _, _ ->
                            ToastManager.show(
                                tContext, tContext.getString(R.string.toast_view_thank_you_for_your_report_we_will_review_the_matter)
                            )
                            hideBottomSheet()
                            },
                        onError = { _, _, tError -> Log.e("ReportView", tError.toString()) }
                    )
            }}
        ) {
            Text(text = stringResource(id = android.R.string.ok))
        }

        // Cancel calls hideBottomSheet directly, so the sheet closes without any request being
        // made.
        TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = hideBottomSheet) {
            Text(text = stringResource(id = android.R.string.cancel))
        }
    }
}
