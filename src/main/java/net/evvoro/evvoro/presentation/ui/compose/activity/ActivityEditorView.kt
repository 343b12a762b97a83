/*
 * The activity editor shown in a bottom sheet: one tab a part of the activity (basic information,
 * route information, description, afterword). The fields edit a copy of the activity; saving hands
 * the copy to ActivityViewModel.update, which writes the editable fields and closes the sheet.
 * The basic tab also holds the activity's type, its privacy (non-public is Pro, as the privacy
 * editor gates it), its RPE, tags, team members and gear list with pack weights, each chosen in a
 * sheet of its own and written to the copy.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.material.ButtonDefaults
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.decodedID
import net.evvoro.evvoro.common.extensions.getEncodedID
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.domain.enums.RPE
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.ActivityItemRow
import net.evvoro.evvoro.presentation.ui.compose.RPEView
import net.evvoro.evvoro.presentation.ui.compose.TeamMemberEditorView
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.textfield.BorderlessTextField
import net.evvoro.evvoro.presentation.ui.compose.textfield.ClearButtonTextField
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.PackWeightsEditorRootFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.borders
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.GearListViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

/**
 * Each text field and the edited copy live in this composable's state. Closing through dismiss
 * discards them, and Save merges them into one Hike that goes to model.update.
 */
@Composable
fun ActivityEditorView(
    model: ActivityViewModel,
    tab: ActivityEditorTab,
    modifier: Modifier = Modifier,
    dismiss: () -> Unit,
) {
    // remember has no key, so a later change to the tab argument does not move the selection.
    var selectedTab by remember { mutableStateOf(tab) }
    // These four fields are seeded once from model.activity. TextFieldValue also keeps the cursor
    // and selection between keystrokes.
    var name by remember { mutableStateOf(TextFieldValue(model.activity.name)) }
    var routeInformation by remember { mutableStateOf(TextFieldValue(model.activity.routeInformation)) }
    var description by remember { mutableStateOf(TextFieldValue(model.activity.description)) }
    var postscript by remember { mutableStateOf(TextFieldValue(model.activity.postscript)) }
    // While this is non-null, the error dialog at the end of this function is shown.
    var error by remember { mutableStateOf<Error?>(null) }
    // The copy the sheets edit; each change replaces it, so the rows showing it recompose.
    val activity = remember { mutableStateOf(model.activity.copy()) }
    // The members start as the activity's own list, and a null list starts empty.
    val teamMembers = remember { mutableStateListOf<UserData>().apply { addAll(model.activity.teamMembers.orEmpty()) } }
    val eventBusViewModel = remember { EventBusViewModel() }
    val gearListViewModel = remember { GearListViewModel(model.activity.gearListID) }
    // All three view models are remembered without keys, so each is built once per editor.
    val teamMembersViewModel = remember { UserDataListViewModel(24, shouldFetchAll = true) }

    // The pack weights sheet hands back the weights and the gear list through the event bus.
    DisposableEffect(LocalLifecycleOwner.current) {
        // Each event is passed to onMessageEvent, which reacts only to pack weights.
        eventBusViewModel.subscribe { onMessageEvent(activity, gearListViewModel, it) }
        gearListViewModel.subscribe()
        teamMembersViewModel.subscribe()
        // The members are looked up by their encoded IDs.
        val ids = model.activity.teamMemberIDs?.mapNotNull { it.getEncodedID() }.orEmpty()
        // The search runs only when there are IDs. IDs whose encoded form is null are dropped, and
        // the rest are joined with commas: IDs encoding to "a" and "b" become "a,b".
        if (ids.isNotEmpty()) teamMembersViewModel.searchText = ids.joinToString(separator = ",")
        // ListViewDisposable is the effect's result, so it is disposed when the lifecycle owner
        // changes or the editor leaves composition.
        ListViewDisposable(eventBusViewModel, gearListViewModel, teamMembersViewModel)
    }
    // teamMembersViewModel never changes, so this block starts once. It runs until the editor
    // leaves composition, copying the looked-up users into teamMembers each time the lookup
    // settles.
    LaunchedEffect(teamMembersViewModel, block = TeamMembersSyncRoutine(teamMembersViewModel, teamMembers))

    Column(modifier, verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
        CenterRow(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
            // Closing without saving leaves model.activity untouched, because every edit lives
            // only in this composable's state.
            MinimumInteractiveIconButton(onClick = dismiss) { closeIcon() }
            Text(stringResource(R.string.toolbar_title_edit_activity))
            // Save is disabled while the model is busy. Members are passed on only when the edited
            // IDs differ from the saved ones. For example, an unchanged member list leaves
            // model.activity.teamMembers alone, and an emptied list becomes null.
            TextButton(
                colors = ButtonDefaults.textButtonDefaultColors(),
                enabled = model.progressScenario == ProgressScenario.NONE,
                onClick = {
                    val edited = activity.value.copy(
                        name = name.text,
                        routeInformation = routeInformation.text,
                        description = description.text,
                        postscript = postscript.text,
                    )
                    val members = teamMembers.toList().takeIf { edited.teamMemberIDs != model.activity.teamMemberIDs }
                    model.update(edited, {
                        // update keeps the members' IDs; the details show the members themselves.
                        members?.let { model.activity.teamMembers = it.ifEmpty { null } }
                        // The sheet closes only on success. A failure sets error instead, and the
                        // sheet stays open with its edits.
                        dismiss()
                    }, { error = it })
                },
            ) { Text(stringResource(R.string.general_save)) }
        }
        // The tabs are drawn in entries order, so each tab's ordinal is its index in the row.
        TabRow(selectedTabIndex = selectedTab.ordinal) {
            ActivityEditorTab.entries.forEach {
                Tab(selected = it == selectedTab, onClick = { selectedTab = it }, text = { Text(stringResource(it.stringID)) })
            }
        }
        val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
        // Only the selected tab is composed. Its text survives switching tabs because the state is
        // held above this when.
        when (selectedTab) {
            ActivityEditorTab.BASIC -> LazyColumn(fieldModifier) {
                // The name is kept to one line. Its placeholder comes from
                // model.activity.requiredName, not from the copy.
                item { BorderlessTextField(name, { name = it }, Modifier.fillMaxWidth(), maxLines = 1, placeholder = { Text(model.activity.requiredName) }) }
                // Each row below reads the copy, and each writes it back through edit.
                item { activityTypeFlowRow(activity) }
                item { privacySection(activity) }
                item { rpeSection(activity) }
                item { addTagRow(activity) }
                item { userDataListMenuContent(teamMembers, activity) }
                item { gearListItem(activity, gearListViewModel) }
            }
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

/** Replaces the edited copy with a changed one. */
private fun MutableState<Hike>.edit(change: Hike.() -> Unit) {
    // Hike's fields are changed by assignment, so a change made in place would not write this
    // state. Assigning a changed copy does write it and leaves the previous object as it was.
    value = value.copy().apply(change)
}

/** A titled row of the basic tab; a tap opens the part's sheet. */
@Composable
private fun editorRow(@StringRes title: Int, onClick: () -> Unit, value: @Composable RowScope.() -> Unit) {
    // The whole row is the tap target, and a bottom border separates it from the next row.
    CenterRow(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .borders(bottom = dimensionResource(R.dimen.border_medium), color = colorResource(R.color.separator))
            .padding(vertical = dimensionResource(R.dimen.spacing_large)),
        Arrangement.SpaceBetween,
    ) {
        Text(stringResource(title), fontWeight = FontWeight.Medium)
        // The value sits in its own row aligned to the end, opposite the title.
        CenterRow(horizontalArrangement = Arrangement.End) { value() }
    }
}

// Type

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun activityTypeFlowRow(activity: MutableState<Hike>) {
    Column(
        Modifier.padding(vertical = dimensionResource(R.dimen.spacing_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
    ) {
        Text(stringResource(R.string.general_activity_type), fontWeight = FontWeight.Medium)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
            ActivityType.entries.forEach { type ->
                val selected = activity.value.activityTypeEnum == type
                // The selected type gets the larger border in the info color. The others get the
                // medium border in the separator color.
                OutlinedButton(
                    onClick = { onActivityTypeSelected(activity, type) },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
                    border = BorderStroke(
                        dimensionResource(if (selected) R.dimen.border_large else R.dimen.border_medium),
                        colorResource(if (selected) R.color.text_info else R.color.separator),
                    ),
                ) { ActivityItemRow(type, selected) }
            }
        }
    }
}

/**
 * Tapping the type that is already selected still assigns a new, equal copy.
 */
private fun onActivityTypeSelected(activity: MutableState<Hike>, type: ActivityType) = activity.edit { activityTypeEnum = type }

// Privacy

@Composable
private fun privacySection(activity: MutableState<Hike>) {
    // The context is read here, during composition, because the sheet openers are plain functions
    // that can't read LocalContext.
    val context = LocalContext.current
    editorRow(R.string.general_privacy_setting, { openPrivacySheet(context, activity) }) {
        val privacy = activity.value.privacyEnum
        // NOT_SELECTED shows the not-selected placeholder instead of a privacy label.
        if (privacy == Privacy.NOT_SELECTED) notSelectedRow() else Text(stringResource(privacy.stringId))
    }
}

/** The privacy editor opens pricing, not the choice, when a free user taps a Pro-only privacy. */
private fun openPrivacySheet(context: Context, activity: MutableState<Hike>) {
    // When the context yields no activity, the tap does nothing.
    context.activity?.showBottomSheet(dismissType = BottomSheetDismissType.DisableDragToDismiss(false)) { hideBottomSheet, _ ->
        ActivityPrivacyEditorView(activity.value.privacyEnum, ActivityPrivacyEditorScenario.ACTIVITY, false) { privacy, confirmed ->
            onPrivacySelected(activity, hideBottomSheet, privacy, confirmed)
        }
    }
}

private fun onPrivacySelected(activity: MutableState<Hike>, hideBottomSheet: () -> Unit, privacy: Privacy, confirmed: Boolean) {
    // Only a confirmed choice is written. Either way the sheet closes, so an unconfirmed choice
    // leaves the privacy unchanged.
    if (confirmed) activity.edit { privacyEnum = privacy }
    hideBottomSheet()
}

// RPE

@Composable
private fun rpeSection(activity: MutableState<Hike>) {
    val context = LocalContext.current
    editorRow(R.string.general_rpe_scale, { openRpeSheet(context, activity) }) {
        // A null RPE shows the placeholder. Otherwise the row shows the exertion label followed by
        // the scale number in parentheses, for example "(7)" for a scale of 7.
        activity.value.rpe?.let { Text("${stringResource(it.exertionStringId)} (${it.scale})") } ?: notSelectedRow()
    }
}

private fun openRpeSheet(context: Context, activity: MutableState<Hike>) {
    // With no RPE chosen yet, the sheet opens on RPE.NONE.
    context.activity?.showBottomSheet { hideBottomSheet, _ ->
        RPEView(activity.value.rpe ?: RPE.NONE, stringResource(R.string.general_done)) { onRpeSelected(activity, hideBottomSheet, it) }
    }
}

private fun onRpeSelected(activity: MutableState<Hike>, hideBottomSheet: () -> Unit, rpe: RPE) {
    // The chosen value is stored as given. Storing RPE.NONE makes rpe non-null, so the row shows
    // its label instead of the placeholder.
    activity.edit { this.rpe = rpe }
    hideBottomSheet()
}

// Tags

/** The tags, each removed by a tap, and the button that adds one. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun addTagRow(activity: MutableState<Hike>) {
    val context = LocalContext.current
    editorRow(R.string.activity_editor_view_text_tags, { openTagSheet(context, activity) }) {
        // weight(1f, fill = false) lets the tags use the spare width without pushing the plus icon
        // out of the row.
        FlowRow(Modifier.weight(1f, fill = false), horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
            // Blank tags are not shown, as in the details.
            activity.value.tags.filter { it.isNotBlank() }.forEach { tag ->
                TextButton(colors = ButtonDefaults.textButtonDefaultColors(), onClick = { activity.edit { tags = tags - tag } }) {
                    // Each tag is shown with a close icon. Tapping it assigns tags - tag, which
                    // drops that tag's first occurrence.
                    Text(tag)
                    closeIcon()
                }
            }
        }
        // The plus icon has no click handler of its own, so opening the tag sheet relies on the
        // row's click.
        addTagButtonContent()
    }
}

@Composable
private fun addTagButtonContent() {
    // The content description gives the icon an accessible label, since it has no visible text.
    Icon(
        painterResource(R.drawable.ic_plus),
        contentDescription = stringResource(R.string.activity_editor_view_button_add_tag),
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium)),
    )
}

private fun openTagSheet(context: Context, activity: MutableState<Hike>) {
    // The text state is remembered inside the sheet's content, so it is separate from the editor's
    // fields.
    context.activity?.showBottomSheet { hideBottomSheet, _ ->
        val text = remember { mutableStateOf(TextFieldValue()) }
        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) {
            ClearButtonTextField(
                text.value,
                { text.value = it },
                Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
                placeholder = { Text(stringResource(R.string.activity_editor_view_button_add_tag)) },
            )
            // Done is enabled only for non-blank text, so "  " can't be added.
            ButtonBar(
                isPrimaryEnabled = text.value.text.isNotBlank(),
                primaryAction = ButtonBarAction.Button { onTextAction(activity, hideBottomSheet, text.value.text) },
                primaryContent = { Text(stringResource(R.string.general_done)) },
            )
        }
    }
}

/** A tag is kept once, trimmed; the blank ones go. */
private fun onTextAction(activity: MutableState<Hike>, hideBottomSheet: () -> Unit, text: String) {
    // Trimming happens before the duplicate check, so " a " matches an existing "a".
    val tag = text.trim()
    // With tags ["a", ""], adding " b " yields ["a", "b"]. Adding "a" again skips the edit, and
    // any blank tags then stay.
    if (tag !in activity.value.tags) activity.edit { tags = tags.filter { it.isNotBlank() } + tag }
    // The sheet closes whether or not the tag was added.
    hideBottomSheet()
}

// Team members

@Composable
private fun userDataListMenuContent(teamMembers: SnapshotStateList<UserData>, activity: MutableState<Hike>) {
    val context = LocalContext.current
    editorRow(R.string.hike_details_view_text_team_members, { openTeamMemberSheet(context, teamMembers, activity) }) {
        // The members are shown by display name, comma separated, for example "Ann, Bo".
        if (teamMembers.isEmpty()) notSelectedRow() else Text(teamMembers.joinToString(", ", transform = ::userDisplayName))
    }
}

private fun userDisplayName(userData: UserData): String = userData.displayName

private fun openTeamMemberSheet(context: Context, teamMembers: SnapshotStateList<UserData>, activity: MutableState<Hike>) {
    // The sheet gets a copy of the members, so teamMembers changes only when the sheet hands a
    // list back.
    context.activity?.showBottomSheet(dismissType = BottomSheetDismissType.DisableDragToDismiss(false)) { hideBottomSheet, _ ->
        TeamMemberEditorView(teamMembers.toList()) { onListChanged(teamMembers, activity, hideBottomSheet, it) }
    }
}

/** As the details screen saves them: no members is null, and a member whose ID can't be read is left out of the IDs. */
private fun onListChanged(teamMembers: SnapshotStateList<UserData>, activity: MutableState<Hike>, hideBottomSheet: () -> Unit, list: List<UserData>) {
    // The list is copied first, so clearing teamMembers can't empty it if the sheet handed back
    // that same list.
    val members = list.toList()
    teamMembers.clear()
    teamMembers.addAll(members)
    // Three members with one unreadable ID give two IDs. No members gives null.
    activity.edit { teamMemberIDs = members.mapNotNull { it.encodedID.decodedID }.ifEmpty { null } }
    hideBottomSheet()
}

// Gear list and pack weights

@Composable
private fun gearListItem(activity: MutableState<Hike>, gearListViewModel: GearListViewModel) {
    val context = LocalContext.current
    editorRow(R.string.activity_details_view_text_pack_weight_and_gear_list, {
        (context.activity as? FragmentActivity)?.supportFragmentManager?.let {
            // The pack-weights sheet opens with the copy's weights, its type's default load weight
            // and its gear list ID. It opens only when the context's activity is a
            // FragmentActivity.
            PackWeightsEditorRootFragment.newInstance(activity.value.loadWeights, activity.value.activityTypeEnum.defaultLoadWeight, activity.value.gearListID)
                .safeShow(it)
        }
    }) { gearListButtonContent(gearListViewModel) }
}

@Composable
private fun RowScope.gearListButtonContent(gearListViewModel: GearListViewModel) {
    when {
        // A spinner shows while the gear list loads. After that, the row shows the list's name, or
        // the placeholder when there is no list.
        gearListViewModel.progressScenario == ProgressScenario.LOADING -> ProgressView(iconSize = dimensionResource(R.dimen.size_medium))
        else -> gearListViewModel.gearList?.let { Text(it.name) } ?: notSelectedRow()
    }
}

private fun onMessageEvent(activity: MutableState<Hike>, gearListViewModel: GearListViewModel, event: MessageEvent) {
    // Other events are ignored.
    if (event is MessageEvent.MessagePackWeights) {
        activity.edit {
            loadWeights = event.packWeights
            gearListID = event.gearListID
        }
        // The view model gets the new gear list ID as well, alongside the copy.
        gearListViewModel.initGearListID = event.gearListID
    }
}
