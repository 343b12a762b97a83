/*
 * Section headers, footers and row labels for the safety-contacts screen. Each one is a
 * parameterless composable that reads its text from string resources, so the language follows the
 * device locale. The ColumnScope and RowScope receivers are not used in the bodies. They only
 * limit where each piece may be called: headers and footers inside a Column, button and menu
 * labels inside a Row. Headers and footers share one look, the tertiary body colour with the 12
 * caption style.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import android.content.Context
import android.net.Uri
import android.view.MotionEvent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.fragment.app.FragmentActivity
import net.evvoro.evvoro.data.local.contacts.ContactsManager
import net.evvoro.evvoro.data.local.room.entity.Person
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.GroupSectionColumn
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.requestReadContactsPermission
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel
import java.util.UUID

@Composable
fun ColumnScope.safetyContactsHeader() {
    androidx.compose.material.Text(
        text = stringResource(R.string.general_safety_contacts),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle()
    )
}

@Composable
fun RowScope.addSafetyContactButton() {
    // Shows the same string as addSafetyContactItem, but this version fills the row's width while
    // the item version keeps its natural width.
    Text(
        text = stringResource(R.string.people_view_button_add_a_safety_contact),
        modifier = Modifier.fillMaxWidth()
    )
}
@Composable
fun RowScope.addSafetyContactItem() {
    Text(text = stringResource(R.string.people_view_button_add_a_safety_contact))
}

@Composable
fun RowScope.addFromPhoneContactsItem() {
    Text(text = stringResource(R.string.alert_view_action_add_from_phone_contacts))
}

@Composable
fun ColumnScope.safetyContactLimitFooter() {
    // The footer states a limit of three safety contacts, but nothing here enforces that limit.
    androidx.compose.material.Text(
        text = stringResource(R.string.people_view_section_footer_you_can_appoint_up_to_3_safety_contacts_for_each_activity),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle(),
    )
}
@Composable
fun ColumnScope.hikePlanSharedFooter() {
    androidx.compose.material.Text(
        text = stringResource(R.string.people_view_section_footer_your_hike_plan_will_be_shared_with_your_safety_contacts),
        color = colorResource(R.color.text_body_tertiary),
        style =  EvvoroTypography.caption12TextStyle(),
    )
}

@Composable
fun RowScope.editItem() {
    Text(text = stringResource(R.string.general_edit))
}

@Composable
fun RowScope.deleteItem() {
    Text(text = stringResource(R.string.general_delete))
}

/*
 * Renders a safety-contacts screen as a pull-to-refresh lazy list with two sections: an add
 * section and a list of saved people, which can be selected, edited or deleted. All data flows
 * through one PeopleViewModel that the composable remembers for the given IDs; the top-level
 * private helpers only mutate Compose state holders or forward to the model or the editor
 * callback. Adding a contact needs an authorization check, then the contacts permission, then the
 * system contact picker, and the picked Uri is upserted through the model. Deletion and errors are
 * shown as dialogs outside the list, driven by the editing and error state holders.
 */
/**
 * Stores where a person row was touched so its long-press menu can open at that point. The y value
 * is made relative to the row's bottom edge by subtracting the measured row height, because a
 * DropdownMenu is placed below its anchor by default. For example, a 120 px row touched at y = 40
 * gives y = -80, which moves the menu 80 px up from the bottom, back to the touch point. The
 * offset is only right once onSizeChanged has stored a non-zero height.
 */
private fun recordRowTouchOffset(
    rowSize: MutableState<IntSize>,
    touchOffset: MutableState<Offset>,
    event: MotionEvent,
): Boolean {
    //
    // remember where the row was touched so the menu opens at that point
    //
    touchOffset.value =
        Offset(event.x, event.y - rowSize.value.height)
    // Returning false leaves the event unconsumed, so combinedClickable further down the chain
    // still sees the tap or long press.
    return false
}

/**
 * Same calculation as for rows, but for the Add button. The x stays as the raw touch x and the y
 * is shifted by the button's stored height, so the menu opens where the finger landed rather than
 * under the button.
 */
private fun recordTouchOffset(
    buttonSize: MutableState<IntSize>,
    touchOffset: MutableState<Offset>,
    event: MotionEvent,
): Boolean {
    //
    // remember where the button was touched so the menu opens at that point
    //
    touchOffset.value =
        Offset(event.x,
            event.y - buttonSize.value.height)
    // False keeps the event flowing to the TextButton so its onClick still fires and opens the
    // menu.
    return false
}

/**
 * Used as onDismissRequest for both menus; false collapses the DropdownMenu bound to this state.
 */
private fun clearPressed(pressed: MutableState<Boolean>) {
    pressed.value = false
}

/**
 * Opens a menu: the Add button calls it on click, and a person row calls it on long click.
 */
private fun setPressed(pressed: MutableState<Boolean>) {
    pressed.value = true
}

/**
 * Despite its name, the only caller passes the Add button's size holder, which recordTouchOffset
 * reads back.
 */
private fun storeHeaderSize(
    headerSize: MutableState<IntSize>,
    size: IntSize,
) {
    headerSize.value = size
}

/**
 * Keeps each row's latest measured size for recordRowTouchOffset; it runs again whenever the row
 * is remeasured.
 */
private fun storeRowSize(
    rowSize: MutableState<IntSize>,
    size: IntSize,
) {
    rowSize.value = size
}

/**
 * Clears the error by blanking the title, which is what hides the ErrorAlertDialog.
 * Throwable.toString always includes the class name, so the second check in the dialog condition
 * passes for any Error, and the title alone decides whether the dialog is shown.
 */
private fun clearError(error: MutableState<Pair<String, Error>>) {
    error.value = Pair("", Error())
}

/**
 * Handles the "create a contact" menu item. Passing null to showPersonEditor asks for an editor
 * with no existing person. The menu is closed whatever the result, even when authorization fails
 * or the context does not resolve to a FragmentActivity.
 */
private fun requestAddPerson(
    context: Context,
    showPersonEditor: (PeopleViewModel, Person?) -> Unit,
    model: PeopleViewModel,
    showMenu: MutableState<Boolean>,
) {
    //
    // make sure the current activity is a fragment activity so it can
    // show an authorization dialog
    //
    val activity = context.getActivity() as? FragmentActivity
    // If the activity lookup or the cast gives null, this block is skipped and the only effect is
    // closing the menu.
    activity?.let { it ->
        //
        // determine if the user is logged in and may add safety contacts
        //
        if (
            User.authorization(
                it.supportFragmentManager,
                context.getString(R.string.alert_view_title_unable_to_add_or_update_this_contact),
                context.getString(R.string.alert_view_message_please_log_in_first_to_add_safety_contacts),
                context,
            )
        ) {
            //
            // open the editor for a new person
            //
            showPersonEditor(model, null)
        }
    }
    //
    // set the menu's visibility to false
    //
    showMenu.value = false
}

/**
 * Handles the "add a contact" menu item. The order is: authorization check, then the read-contacts
 * permission request, then the contact picker. The picker's result arrives later in the launcher
 * callback built in PeopleView, which forwards it to onContactPicked. The menu is closed right
 * away, without waiting for any of these steps.
 */
private fun addSectionItem(
    context: Context,
    launcher: ManagedActivityResultLauncher<Void?, Uri?>,
    showMenu: MutableState<Boolean>,
) {
    //
    // make sure the current activity is a fragment activity so it can
    // show an authorization dialog
    //
    val activity = context.getActivity() as? FragmentActivity
    // A non-FragmentActivity host skips the whole chain, because User.authorization needs its
    // supportFragmentManager.
    activity?.let { it ->
        //
        // determine if the user is logged in and may add safety contacts
        //
        if (
            User.authorization(
                it.supportFragmentManager,
                context.getString(R.string.alert_view_title_unable_to_add_or_update_this_contact),
                context.getString(R.string.alert_view_message_please_log_in_first_to_add_safety_contacts),
                context,
            )
        ) {
            //
            // get permission to access device contacts, then let the user pick one
            //
            it.requestReadContactsPermission(
                { launcher.launch(null) },
            )
        }
    }
    //
    // set the menu's visibility to false
    //
    showMenu.value = false
}

/**
 * Passed to rememberPullRefreshState as the refresh action. The indicator's spinning state comes
 * back from model.isRefreshing, not from this call.
 */
private fun refetchPeople(model: PeopleViewModel) {
    //
    // fetch the people again
    //
    model.refetchData()
}

/**
 * The DeleteAlertDialog is only composed while editing holds a person, so setting null removes it.
 * This is wired to the dialog's dismiss callback.
 */
private fun clearEditedPerson(editing: MutableState<Person?>) {
    //
    // clear the person pending deletion to close the delete dialog
    //
    editing.value = null
}

/**
 * Called from a row's Edit item with that row's person. Unlike the create path, no authorization
 * check is made here before the editor opens.
 */
private fun openPersonEditor(
    showPersonEditor: (PeopleViewModel, Person) -> Unit,
    model: PeopleViewModel,
    person: Person,
    showRowMenu: MutableState<Boolean>,
) {
    //
    // display the person's details
    //
    showPersonEditor(model, person)
    //
    // set the menu's visibility to false
    //
    showRowMenu.value = false
}

/**
 * The model keeps the selected UUIDs. The check mark in each row is drawn by testing
 * selectedPersonUUIDs for the person's uuid, so a toggle shows up as a recomposition.
 */
private fun toggleSelection(
    model: PeopleViewModel,
    person: Person,
) {
    //
    // toggle the person's selection status
    //
    model.toggleSelectedPerson(person)
}

/**
 * Result handler for the contact picker. A null Uri, which PickContact returns when nothing is
 * chosen, does nothing and leaves the current error unchanged. Otherwise the device contact read
 * by ContactsManager is upserted. The callback either stores a titled error, which shows the
 * dialog, or resets the pair to a blank title, which hides it.
 */
private fun onContactPicked(
    model: PeopleViewModel,
    context: Context,
    error: MutableState<Pair<String, Error>>,
    uri: Uri?,
) {
    //
    // unwrap the contact Uri in order to save the data to the cloud
    //
    uri?.let { unwrappedUri -> // unwrap the ID
        //
        // create a person for the unique contact
        //
        model.upsert(
            ContactsManager.getContacts(
                context,
                unwrappedUri,
            )
        ) { _, operationError ->
            //
            // continue if there was no problem
            //
            if (operationError != null) {
                //
                // show the error message
                //
                error.value =
                    Pair(context.getString(R.string.alert_view_title_unable_to_add_or_update_this_contact),
                        operationError)
            } else {
                //
                // remove the error message
                //
                error.value = Pair("", Error())
            }
        }
    }
}

/**
 * A list that displays the saved contacts of the user.
 *
 * @param peopleIDs The list of unique person IDs.
 * @param modifier  The compose UI modifier responsible for how the compose UI element interacts
 *                  with others and its position on the screen.
 * @param showPersonEditor Display the editor used to update a person's information.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
@Composable
fun PeopleView(
    peopleIDs: List<UUID>,
    modifier: Modifier,
    showPersonEditor: (PeopleViewModel, Person?) -> Unit,
) {
    //
    // get the current context in order to show the authorization dialog
    //
    val context = LocalContext.current
    //
    // save the data model associated with the people
    //
    val model = remember(peopleIDs) { PeopleViewModel(peopleIDs) }
    //
    // keep track of the person pending deletion
    //
    val editing = remember { mutableStateOf<Person?>(null) }
    //
    // keep track of the error
    //
    val error = remember { mutableStateOf(Pair("", Error())) }
    //
    // keep track of the refresh status
    //
    val refreshing = model.isRefreshing
    // Links the pull gesture to refetchPeople. Because refreshing is read from the model on each
    // recomposition, the indicator follows the model's own refresh flag.
    val pullRefreshState =
        rememberPullRefreshState(refreshing, { refetchPeople(model) })
    //
    // allows a device contact to be picked
    //
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickContact()) { contactUri ->
            onContactPicked(model, context, error, contactUri)
        }
    //
    // define the background with the pull refresh capability
    //
    Box(modifier = Modifier.pullRefresh(pullRefreshState, true)) {
        // Gap between the two list items, which are the add section and the people section.
        val spacing = dimensionResource(id = R.dimen.spacing_4x_large)
        //
        // define the padding in dp
        //
        val padding = dimensionResource(id = R.dimen.spacing_x_large)
        // Uses the same dimension as the item spacing, so the top and bottom insets match the gap
        // between the sections.
        val verticalPadding = dimensionResource(id = R.dimen.spacing_4x_large)
        // The list always has exactly two items. Every person row is drawn inside the second item,
        // so the rows are not lazily composed one by one.
        CenterLazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(padding,
                verticalPadding,
                padding,
                verticalPadding),
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // First item: the Add button and its two-option menu, anchored by the surrounding Box.
            item {
                //
                // the section used to add people
                //
                GroupSectionColumn(
                    content = {
                        Box {
                            //
                            // keep track of the menu's visibility and where it opens
                            //
                            val showMenu = remember { mutableStateOf(false) }
                            // These state holders are remembered per composition of this Box. They
                            // hold the last touch point and the button's size used to place the
                            // menu.
                            val touchOffset = remember { mutableStateOf(Offset.Zero) }
                            val buttonSize = remember { mutableStateOf(IntSize.Zero) }
                            // onSizeChanged is placed before pointerInteropFilter so the button
                            // height is normally stored before any touch has to be turned into a
                            // menu offset.
                            TextButton(
                                onClick = { setPressed(showMenu) },
                                modifier = Modifier
                                    .onSizeChanged { storeHeaderSize(buttonSize, it) }
                                    .pointerInteropFilter { recordTouchOffset(buttonSize, touchOffset, it) },
                                colors = ButtonDefaults.textButtonColors(
                                    contentColor = colorResource(R.color.text_info)
                                ),
                            ) {
                                // Label of the button that opens the add menu.
                                Text(stringResource(R.string.generic_function_add))
                            }
                            //
                            // display the menu options
                            //
                            DropdownMenu(
                                expanded = showMenu.value,
                                onDismissRequest = { clearPressed(showMenu) },
                                offset = DpOffset(touchOffset.value.x.toDp(), touchOffset.value.y.toDp()),
                            ) {
                                // Starts the device-contact flow: authorization, then permission,
                                // then the picker launcher.
                                DropdownMenuItem(onClick = { addSectionItem(context, launcher, showMenu) }) {
                                    Text(stringResource(R.string.generic_function_add_a_contact))
                                }
                                // Starts the manual flow: after authorization, the editor opens
                                // with no person.
                                DropdownMenuItem(onClick = {
                                    requestAddPerson(context,
                                        showPersonEditor,
                                        model,
                                        showMenu)
                                }) {
                                    // Label of the manual-creation option.
                                    Text(stringResource(R.string.generic_function_create_a_contact))
                                }
                            }
                        }
                    },
                    footer = {
                        Text(stringResource(R.string.safety_watch_add_contact_footer))
                    },
                )
            }
            // Second item: a progress view while the model reports LOADING, otherwise the grouped
            // list of people. Refreshing does not replace the list, because only progressScenario
            // is checked here.
            item {
                //
                // determine if data is being loaded
                //
                if (model.progressScenario == ProgressScenario.LOADING) {
                    //
                    // display the loading indicator
                    //
                    ProgressView()
                } else {
                    //
                    // the section listing the saved people
                    //
                    GroupSectionColumn(
                        content = {
                            model.people.forEachIndexed { index, person ->
                                Box {
                                    //
                                    // keep track of the row menu's visibility and where it opens
                                    //
                                    val showRowMenu = remember { mutableStateOf(false) }
                                    // Each row remembers its own menu state, touch point and size,
                                    // so opening one row's menu does not affect the others.
                                    val touchOffset = remember { mutableStateOf(Offset.Zero) }
                                    // Filled by onSizeChanged and read when a touch arrives, to
                                    // turn its y into a menu offset.
                                    val rowSize = remember { mutableStateOf(IntSize.Zero) }
                                    // Modifier order matters. Size and touch capture come before
                                    // combinedClickable, so the touch is recorded before the click
                                    // logic runs. Padding comes last, so the padded area is inside
                                    // both the measured size and the clickable area.
                                    CenterRow(
                                        modifier = Modifier
                                            .onSizeChanged { storeRowSize(rowSize, it) }
                                            .pointerInteropFilter { recordRowTouchOffset(rowSize, touchOffset, it) }
                                            .combinedClickable(
                                                onLongClick = { setPressed(showRowMenu) },
                                                onClick = { toggleSelection(model, person) },
                                            )
                                            .padding(ButtonDefaults.ContentPadding),
                                    ) {
                                        // Weight 1 makes the text column take the free width,
                                        // which pushes the optional check icon to the row's end.
                                        Column(
                                            modifier = Modifier.weight(1f),
                                            verticalArrangement = Arrangement.spacedBy(
                                                dimensionResource(id = R.dimen.spacing_x_small)
                                            ),
                                        ) {
                                            // The name is always shown, even when it is blank.
                                            Text(
                                                text = person.name,
                                                style = EvvoroTypography.bodyMediumTextStyle(),
                                            )
                                            // A blank or whitespace-only email is left out, so the
                                            // row does not show an empty line.
                                            if (person.email.isNotBlank()) {
                                                Text(
                                                    text = person.email,
                                                    color = colorResource(R.color.text_body_secondary),
                                                    style = EvvoroTypography.bodySmallTextStyle(),
                                                )
                                            }
                                            // Same rule for the phone: it is shown only when it
                                            // has non-blank text.
                                            if (person.mobilePhone.isNotBlank()) {
                                                Text(
                                                    text = person.mobilePhone,
                                                    color = colorResource(R.color.text_body_secondary),
                                                    style = EvvoroTypography.bodySmallTextStyle(),
                                                )
                                            }
                                        }
                                        //
                                        // mark the selected people
                                        //
                                        if (model.selectedPersonUUIDs.contains(person.uuid)) {
                                            // The icon has no content description, so screen
                                            // readers do not announce the selection state.
                                            Icon(
                                                painterResource(R.drawable.ic_check),
                                                contentDescription = null,
                                                tint = colorResource(R.color.brand_red_primary),
                                            )
                                        }
                                    }
                                    //
                                    // display the row's menu options
                                    //
                                    DropdownMenu(
                                        expanded = showRowMenu.value,
                                        onDismissRequest = { clearPressed(showRowMenu) },
                                        offset = DpOffset(touchOffset.value.x.toDp(), touchOffset.value.y.toDp()),
                                    ) {
                                        // Opens the editor for this row's person and closes the
                                        // row menu in the same step.
                                        DropdownMenuItem(onClick = {
                                            openPersonEditor(showPersonEditor,
                                                model,
                                                person,
                                                showRowMenu)
                                        }) {
                                            Text(stringResource(R.string.generic_function_edit))
                                        }
                                        // Does not delete yet. It stores the person so the
                                        // confirmation dialog, drawn outside the list, appears,
                                        // and then it closes the row menu.
                                        DropdownMenuItem(onClick = {
                                            editing.value = person
                                            clearPressed(showRowMenu)
                                        }) {
                                            // Label of the option that opens the delete
                                            // confirmation.
                                            Text(stringResource(R.string.generic_function_delete))
                                        }
                                    }
                                }
                                //
                                // separate the rows
                                //
                                if (index < model.people.size - 1) {
                                    // Dividers go only between rows. For example, with 3 people
                                    // the dividers follow index 0 and 1, and none follows the last
                                    // row.
                                    TabRowDefaults.Divider(color = colorResource(R.color.separator))
                                }
                            }
                        },
                        header = {
                            Text(stringResource(R.string.safety_watch_contacts_header))
                        },
                        footer = {
                            Text(stringResource(R.string.safety_watch_contacts_footer))
                        },
                    )
                }
            }
        }
        //
        // show the pull refresh indicator
        //
        PullRefreshIndicator(
            refreshing = refreshing,
            state = pullRefreshState,
            modifier =
            Modifier
                .align(Alignment.TopCenter),
            contentColor = colorResource(R.color.system_gray)
        )
    }

    // Composed outside the Box, so the dialog does not depend on the list or its scroll position.
    // It shows only while a person is pending deletion.
    editing.value?.let { person ->
        //
        // ask before deleting the person
        //
        DeleteAlertDialog(
            stringResource(R.string.alert_view_title_delete_this_contact),
            "",
            {
                // Confirming hands the person to the model for deletion. Only the dismiss callback
                // clears editing.
                model.delete(person)
                // Value returned by the confirm lambda to DeleteAlertDialog.
                true
            },
            { clearEditedPerson(editing) },
        )
    }
    //
    // display the error message
    //
    if (error.value.first.isNotBlank() &&
        error.value.second.toString().isNotBlank()
    ) {
        //
        // show the error message
        //
        ErrorAlertDialog(error.value.first,
            error.value.second,
            dismiss = { clearError(error) })
    }
}
