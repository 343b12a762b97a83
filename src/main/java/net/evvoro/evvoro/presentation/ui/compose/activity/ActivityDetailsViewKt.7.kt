/*
 * Builds the afterword, team member, gear list and RPE rows of an activity details screen and
 * handles their taps. Each expandable row pairs a Composable indicator with a click handler. Both
 * read the same `model.activity` fields, and whether a row is open is kept in a
 * `MutableState<Boolean>` owned by the caller. A blank or empty row shows a plus icon and its tap
 * opens an editor; otherwise the tap flips the expansion state. Saving team members writes to
 * `model.activity` first, then calls `upsert`, which either hides the bottom sheet or fills a
 * shared error triple. The gear list button builds a web URI and passes it to the caller's
 * `navigateTo`.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import android.icu.util.Measure
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.decodedID
import net.evvoro.evvoro.common.extensions.encodedID
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.domain.enums.RPE
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.TeamMemberEditorView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel

// Metadata section of the activity details screen: the afterword and team member rows, the gear list row and the RPE row.
// Members used here but declared elsewhere in this file:
//   private fun setErrorDialog(state: MutableState<Triple<String, Error?, AlertDialogAction?>?>, value: Triple<String, Error?, AlertDialogAction?>)
//   private fun isMetadataExpanded(state: MutableState<Boolean>): Boolean
//   private fun showActivityEditorView(context: Context, model: ActivityViewModel, tab: ActivityEditorTab)
private fun setMetadataExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The editor opens at the AFTERWORD tab only for a non-imported activity whose postscript is
 * blank. Imported activities, and any with text, flip the expansion flag instead, so false becomes
 * true and the indicator changes from the down chevron to the count.
 */
private fun onMetadataToggleClick(
    model: ActivityViewModel,
    context: Context,
    state: MutableState<Boolean>
) {
    when {
        !model.activity.imported && model.activity.postscript.isBlank() -> showActivityEditorView(context, model, ActivityEditorTab.AFTERWORD)
        else -> setMetadataExpanded(state, !isMetadataExpanded(state))
    }
}

@Composable
private fun metadataToggleButtonContent(
    model: ActivityViewModel,
    state: MutableState<Boolean>
) {
    // SpaceBetween across the full width puts the title at the left edge and the indicator group
    // at the right edge.
    CenterRow(Modifier.fillMaxWidth(1f), Arrangement.SpaceBetween) {
        metadataToggleRowContent(model, state)
    }
}

@Composable
private fun metadataToggleRowContent(
    model: ActivityViewModel,
    state: MutableState<Boolean>
) {
    Text(
        text = stringResource(R.string.hike_details_item_title_afterword),
        fontWeight = FontWeight.Medium
    )
    CenterRow(horizontalArrangement = Arrangement.End) {
        postscriptIndicator(model, state)
    }
}

@Composable
private fun postscriptIndicator(
    model: ActivityViewModel,
    state: MutableState<Boolean>
) {
    // The branch order matters. A blank postscript shows the plus even when the state says
    // expanded, so the count branch is reached only when there is text.
    when {
        model.activity.postscript.isBlank() -> Icon(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
        )
        isMetadataExpanded(state) -> {
            // The number passed is `postscript.length`, the string's UTF-16 character count, so
            // "Nice hike" gives 9.
            Text(
                text = stringResource(R.string.activity_details_view_text_word_count, model.activity.postscript.length)
            )
            Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
            )
        }
        else -> Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
        )
    }
}

private fun isTeamMembersExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setTeamMembersExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun onTeamMembersClick(
    model: ActivityViewModel,
    context: Context,
    teamMembersErrorState: MutableState<Triple<String, Error?, AlertDialogAction?>?>,
    state: MutableState<Boolean>
) {
    when {
        // A null ID list counts as empty through `orEmpty()`. Toggling happens for imported
        // activities or for at least one ID. Otherwise the bottom sheet opens, and if
        // `context.activity` is null the safe call does nothing.
        model.activity.imported || model.activity.teamMemberIDs.orEmpty().isEmpty().not() -> setTeamMembersExpanded(state, !isTeamMembersExpanded(state))
        else -> context.activity?.showBottomSheet { hideBottomSheet, _ ->
            teamMemberEditorContent(model, context, teamMembersErrorState, hideBottomSheet)
        }
    }
}

@Composable
private fun teamMemberEditorContent(
    model: ActivityViewModel,
    context: Context,
    teamMembersErrorState: MutableState<Triple<String, Error?, AlertDialogAction?>?>,
    hideBottomSheet: () -> Unit
) {
    val teamMembers = model.activity.teamMembers
    // The editor starts from the current members and returns the edited list. That list is saved
    // and the sheet is hidden only after `upsert` succeeds.
    TeamMemberEditorView(teamMembers) { members ->
        model.onTeamMembersSaved(hideBottomSheet, context, teamMembersErrorState, members)
    }
}

private fun ActivityViewModel.onTeamMembersSaved(
    afterSaved: () -> Unit,
    context: Context,
    teamMembersErrorState: MutableState<Triple<String, Error?, AlertDialogAction?>?>,
    teamMembers: List<UserData>
) {
    when {
        // An empty selection stores null in both fields rather than empty lists. The indicator's
        // `orEmpty()` check then treats the row as empty and shows the plus.
        teamMembers.isEmpty() -> {
            activity.apply {
                teamMemberIDs = null
                this.teamMembers = null
            }
        }
        else -> {
            activity.apply {
                // Each ID goes through `encodedID` and then `decodedID`, and `mapNotNull` drops
                // members whose result is null while `teamMembers` keeps them all. For example,
                // three members with one null result give two IDs, yet the expanded count reads 3.
                teamMemberIDs = teamMembers.mapNotNull { userData -> userData.encodedID.decodedID }
                this.teamMembers = teamMembers
            }
        }
    }
    // Both fields are assigned before `upsert` runs, and nothing here restores them if it fails.
    // On success `afterSaved` hides the sheet. On failure the state gets the localized title, the
    // error and a null action, for a dialog to read.
    upsert(
        onSuccess = { afterSaved() },
        onFailure = { error -> teamMembersErrorState.value = Triple(context.getString(R.string.alert_view_title_unable_to_update_team_members), error, null) }
    )
}

@Composable
private fun teamMembersButtonContent(
    model: ActivityViewModel,
    state: MutableState<Boolean>,
    loading: Boolean
) {
    CenterRow(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.SpaceBetween) {
        teamMembersRowContent(model, state, loading)
    }
}

@Composable
private fun teamMembersRowContent(
    model: ActivityViewModel,
    state: MutableState<Boolean>,
    loading: Boolean
) {
    Text(
        text = stringResource(R.string.hike_details_view_text_team_members),
        fontWeight = FontWeight.Medium
    )
    CenterRow(horizontalArrangement = Arrangement.End) {
        teamMembersIndicator(model, state, loading)
    }
}

@Composable
private fun teamMembersIndicator(
    model: ActivityViewModel,
    state: MutableState<Boolean>,
    loading: Boolean
) {
    when {
        // Loading is checked first, so the spinner replaces the plus, the count and the chevrons
        // while a save is in progress.
        loading -> ProgressView(style = 0, size = dimensionResource(id = R.dimen.size_medium))
        // Emptiness is judged by `teamMemberIDs`, but the count below comes from `teamMembers`, so
        // the two lists must be updated together, as `onTeamMembersSaved` does.
        model.activity.teamMemberIDs.orEmpty().isEmpty() -> Icon(
            painter = painterResource(id = R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
        )
        isTeamMembersExpanded(state) -> {
            Text(
                text = stringResource(R.string.activity_details_view_text_team_member_count, model.activity.teamMembers?.size ?: 0)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
            )
        }
        else -> Icon(
            painter = painterResource(id = R.drawable.ic_chevron_down),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.size_medium))
        )
    }
}

private fun teamMemberDisplayName(userData: UserData): CharSequence = userData.displayName

@Composable
private fun gearListRowContent(
    model: ActivityViewModel,
    measure: Measure,
    navigateTo: (Uri, WebViewOptions) -> Unit
) {
    Text(
        text = stringResource(R.string.activity_details_view_text_pack_weight_and_gear_list),
        fontWeight = FontWeight.Medium
    )
    // The spacing dimension separates the weight text from the gear list button when both are
    // present.
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_semi_x_large))
    ) {
        gearListButtonContent(model, measure, navigateTo)
    }
}

@Composable
private fun gearListButtonContent(
    model: ActivityViewModel,
    measure: Measure,
    navigateTo: (Uri, WebViewOptions) -> Unit
) {
    // The ID is encoded once and reused both to choose the separator and as the URI path segment.
    // A null `gearListID` stays null through the safe call.
    val gearListID = model.activity.gearListID?.encodedID
    Text(
        text = measure.formattedString + gearListID?.let { ", " }.orEmpty()
    )
    when (gearListID) {
        // With no gear list nothing follows the weight text, so the row has no navigation target.
        null -> {}
        else -> {
            OutlinedButton(
                onClick = { openGearList(navigateTo, gearListID) },
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_small)),
                border = BorderStroke(
                    dimensionResource(id = R.dimen.border_large),
                    color = colorResource(R.color.text_body)
                ),
                colors = ButtonDefaults.outlinedButtonDefaultColors()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null
                )
            }
        }
    }
}

private fun openGearList(navigateTo: (Uri, WebViewOptions) -> Unit, gearListID: String) {
    // `appendPath` adds "gear-lists" and then the encoded ID as separate, escaped segments after
    // the base URI, giving a path of the form gear-lists/ID.
    val uri = Uri.parse("https://app.example")
        .buildUpon()
        .appendPath("gear-lists")
        .appendPath(gearListID)
        .build()
    // Default `WebViewOptions` are passed, so every gear list opens with the same web view
    // settings.
    navigateTo(uri, WebViewOptions())
}

@Composable
private fun rpeRowContent(rpe: RPE) {
    Text(
        text = stringResource(R.string.general_rpe_scale),
        fontWeight = FontWeight.Medium
    )
    // The exertion label is resolved from `rpe.exertionStringId` and followed by the numeric scale
    // in parentheses, in the form "label (scale)".
    Text(
        text = "${stringResource(rpe.exertionStringId)} (${rpe.scale})"
    )
}
