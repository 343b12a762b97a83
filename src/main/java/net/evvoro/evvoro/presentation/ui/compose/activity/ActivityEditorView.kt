/*
 * The activity editor shown in a bottom sheet: one tab a part of the activity (basic information,
 * route information, description, afterword). The fields edit a copy of the activity; saving hands
 * the copy to ActivityViewModel.update, which writes the editable fields and closes the sheet.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.textfield.BorderlessTextField
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import androidx.compose.material.ButtonDefaults

@Composable
fun ActivityEditorView(
    model: ActivityViewModel,
    tab: ActivityEditorTab,
    modifier: Modifier = Modifier,
    dismiss: () -> Unit,
) {
    var selectedTab by remember { mutableStateOf(tab) }
    var name by remember { mutableStateOf(TextFieldValue(model.activity.name)) }
    var routeInformation by remember { mutableStateOf(TextFieldValue(model.activity.routeInformation)) }
    var description by remember { mutableStateOf(TextFieldValue(model.activity.description)) }
    var postscript by remember { mutableStateOf(TextFieldValue(model.activity.postscript)) }
    var error by remember { mutableStateOf<Error?>(null) }

    Column(modifier, verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
        CenterRow(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            MinimumInteractiveIconButton(onClick = dismiss) { closeIcon() }
            Text(stringResource(R.string.toolbar_title_edit_activity))
            TextButton(
                colors = ButtonDefaults.textButtonDefaultColors(),
                enabled = model.progressScenario == ProgressScenario.NONE,
                onClick = {
                    val edited = model.activity.copy(
                        name = name.text,
                        routeInformation = routeInformation.text,
                        description = description.text,
                        postscript = postscript.text,
                    )
                    model.update(edited, { dismiss() }, { error = it })
                },
            ) { Text(stringResource(R.string.general_save)) }
        }
        TabRow(selectedTabIndex = selectedTab.ordinal) {
            ActivityEditorTab.entries.forEach {
                Tab(selected = it == selectedTab, onClick = { selectedTab = it }, text = { Text(stringResource(it.stringID)) })
            }
        }
        val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
        when (selectedTab) {
            ActivityEditorTab.BASIC ->
                BorderlessTextField(name, { name = it }, fieldModifier, maxLines = 1, placeholder = { Text(model.activity.requiredName) })
            ActivityEditorTab.ROUTE_INFORMATION ->
                BorderlessTextField(routeInformation, { routeInformation = it }, fieldModifier)
            ActivityEditorTab.DESCRIPTION ->
                BorderlessTextField(description, { description = it }, fieldModifier, placeholder = { shortDescriptionPlaceholder() })
            ActivityEditorTab.AFTERWORD ->
                BorderlessTextField(postscript, { postscript = it }, fieldModifier, placeholder = { feelingPlaceholder() })
        }
    }

    error?.let {
        ErrorAlertDialog(stringResource(R.string.alert_view_title_activity_cannot_be_updated), it) { error = null }
    }
}
