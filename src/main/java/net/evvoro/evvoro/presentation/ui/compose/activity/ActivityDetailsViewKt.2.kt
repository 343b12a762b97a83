/*
 * Builds the top information row of an activity's detail screen, along with two small helpers for
 * its actions. basicInfoRow shows a one-line summary of date, day count, activity type and an
 * optional privacy icon. Unless the activity is the hike currently being recorded, it also shows
 * an edit button and an overflow menu. The menu items call ActivityViewModel, post EventBus
 * messages or open a bottom sheet, and report results by writing the successAlert, errorAlert and
 * isDeleting states that the caller passes in and owns. showCommentsPage wraps the view model in a
 * comments fragment, and runStatusAction maps a sync status to a re-download or a re-upload.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.daysTo
import net.evvoro.evvoro.common.extensions.userFriendlyMessage
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.domain.enums.ActivityStatus
import net.evvoro.evvoro.presentation.enums.ActivityEditorTab
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.component.PopoverTip
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivityCommentsFragment
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Declared on RowScope so that Modifier.weight is available; the summary and the buttons are laid
 * out as siblings in the caller's row.
 */
@Composable
private fun RowScope.basicInfoRow(
    activityViewModel: ActivityViewModel,
    context: Context,
    openWebView: (Uri, WebViewOptions) -> Unit,
    scope: CoroutineScope,
    onActivityDeleted: () -> Unit,
    successAlert: MutableState<Pair<String, String>?>,
    errorAlert: MutableState<Pair<String, String>?>,
    isDeleting: MutableState<Boolean>,
) {
    // Weight 1f gives the summary all the width the buttons leave free, which pushes the edit and
    // menu buttons to the row's end.
    CenterRow(Modifier.weight(1f), Arrangement.Start) {
        // Joins three parts with "·", giving "date·day count·type"; the day count comes from
        // start.daysTo(end) and is formatted by DateUtils.formatDays. maxLines = 1 keeps the row a
        // single line however long the text gets.
        Text(
            text =
                activityViewModel.activity.formattedDate(context) + "·" +
                    DateUtils.formatDays(activityViewModel.activity.start.daysTo(activityViewModel.activity.end), context) +
                    "·" +
                    stringResource(activityViewModel.activity.activityTypeEnum.stringID),
            color = colorResource(R.color.text_body_secondary),
            fontSize = fontDimensionResource(R.dimen.caption12),
            maxLines = 1,
        )
        // The separator sits inside the let block, so a privacy value with no drawable adds
        // neither the icon nor a trailing "·".
        activityViewModel.activity.privacyEnum.drawableId?.let { drawableId ->
            Text(
                text = "·",
                color = colorResource(R.color.text_body_secondary),
                fontSize = fontDimensionResource(R.dimen.caption12),
                maxLines = 1,
            )
            Icon(
                painter = painterResource(drawableId),
                contentDescription = stringResource(activityViewModel.activity.privacyEnum.stringId),
                modifier =
                    Modifier.size(dimensionResource(R.dimen.size_small)),
                tint = colorResource(R.color.text_body_secondary),
            )
        }
    }
    // Every action button is hidden for the activity currently being recorded, so nothing here can
    // edit, move or delete it mid-hike.
    if (!activityViewModel.activity.isCurrentHike) {
        // Imported activities get no edit button; the overflow menu offers "move to my activities"
        // for them instead.
        if (!activityViewModel.activity.imported) {
            // Tapping the button sets the tip's isVisible to false, so the popover tip is hidden
            // once the button has been used.
            PopoverTip(TipElement.ACTIVITY_EDIT_BUTTON) {
                MinimumInteractiveIconButton(
                    onClick = {
                        showActivityEditorView(context, activityViewModel, ActivityEditorTab.BASIC)
                        TipElement.ACTIVITY_EDIT_BUTTON.isVisible = false
                    },
                ) {
                    Icon(
                        Icons.Default.Edit,
                        stringResource(R.string.toolbar_title_edit_activity),
                    )
                }
            }
        }
        Box {
            // The expanded flag is remembered inside this Box, so it lives with this row's
            // composition; every menu item and onDismissRequest set it back to false.
            var moreMenuExpanded by remember { mutableStateOf(false) }
            PopoverTip(TipElement.ACTIVITY_MORE_BUTTON) {
                MinimumInteractiveIconButton(
                    onClick = {
                        moreMenuExpanded = true
                        TipElement.ACTIVITY_MORE_BUTTON.isVisible = false
                    },
                ) {
                    Icon(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = "More",
                    )
                }
            }
            DropdownMenu(expanded = moreMenuExpanded, onDismissRequest = { moreMenuExpanded = false }) {
                // With no records or tracks there is no route to show, so the item is left out. If
                // routeUri is null the tap only closes the menu.
                if (!activityViewModel.hasNoRecordsAndTracks) {
                    DropdownMenuItem(
                        onClick = {
                            activityViewModel.activity.routeUri?.let { routeUri ->
                                openWebView(routeUri, WebViewOptions())
                            }
                            moreMenuExpanded = false
                        },
                    ) {
                        Text(stringResource(R.string.menu_item_view_route))
                    }
                }
                // Moving to "my activities" and continuing tracking are exclusive: an imported
                // activity only ever shows the first, and a non-imported one shows the second only
                // if it has records or tracks.
                if (activityViewModel.activity.imported) {
                    DropdownMenuItem(
                        onClick = {
                            activityViewModel.becomeMyActivity(
                                {
                                    // The success alert's second element is an empty string, so
                                    // the pair carries only the message text.
                                    successAlert.value =
                                        Pair(context.getString(R.string.alert_view_message_successfully_moved_to_my_activities), "")
                                },
                                {
                                    errorAlert.value =
                                        Pair(
                                            context.getString(R.string.alert_view_title_unable_to_move_this_hike_to_my_activities),
                                            it.userFriendlyMessage,
                                        )
                                },
                            )
                            moreMenuExpanded = false
                        },
                    ) {
                        Text(stringResource(R.string.menu_item_edit_activity_view_move_to_my_activities))
                    }
                } else if (!activityViewModel.hasNoRecordsAndTracks) {
                    DropdownMenuItem(
                        onClick = {
                            if (PreferencesHelper.currentHikeID != PreferenceValue.NULL_ID.value) {
                                errorAlert.value =
                                    Pair(
                                        context.getString(R.string.alert_view_title_unable_to_continue_tracking_for_this_activity),
                                        context.getString(R.string.alert_view_message_please_finish_the_current_activity_on_map_first),
                                    )
                            } else {
                                // The switch to the map tab is posted first, and the
                                // continue-tracking message is posted from its switchedCallback.
                                // This order means tracking resumes only once the switch has been
                                // reported.
                                EventBus.getDefault().post(
                                    MessageEvent.MessageSwitchTab(
                                        tabId = R.id.menu_item_map,
                                        switchedCallback = {
                                            EventBus.getDefault().post(
                                                MessageEvent.MessageContinueTracking(activityViewModel.activity),
                                            )
                                        },
                                    ),
                                )
                            }
                            moreMenuExpanded = false
                        },
                    ) {
                        Text(stringResource(id = R.string.menu_item_edit_activity_view_continue_tracking))
                    }
                }
                if (!activityViewModel.hasNoRecordsAndTracks) {
                    DropdownMenuItem(
                        onClick = {
                            context.getActivity()?.showBottomSheet {
                                TrackingSpeedView(activityViewModel)
                            }
                            moreMenuExpanded = false
                        },
                    ) {
                        Text(stringResource(R.string.menu_view_tracking_speed))
                    }
                }
                // Delete is shown for every activity that reaches this menu, with or without
                // records. It starts as soon as it is tapped.
                DropdownMenuItem(
                    onClick = {
                        moreMenuExpanded = false
                        isDeleting.value = true
                        scope.launch {
                            activityViewModel.deleteActivity(
                                context,
                                {
                                    isDeleting.value = false
                                    // The caller is told about the deletion only on success; a
                                    // failure ends in the error alert instead.
                                    onActivityDeleted()
                                },
                                {
                                    isDeleting.value = false
                                    errorAlert.value =
                                        Pair(
                                            context.getString(R.string.alert_view_title_unable_to_delete_this_activity),
                                            it.userFriendlyMessage,
                                        )
                                },
                            )
                        }
                    },
                ) {
                    Text(stringResource(R.string.menu_item_delete_activity))
                }
            }
        }
    }
}

/**
 * Hands a new ActivityCommentsFragment, built from the shared view model, to the caller-supplied
 * openCommentsPage, which decides how to show it.
 */
private fun showCommentsPage(
    openCommentsPage: (ActivityCommentsFragment) -> Unit,
    activityViewModel: ActivityViewModel,
) {
    openCommentsPage(
        ActivityCommentsFragment.newInstance(
            activityViewModel,
        ),
    )
}

/**
 * Picks the recovery step for a sync status: download states re-sync from the server, and upload
 * states call the caller's retryUpload.
 */
private fun runStatusAction(
    status: ActivityStatus,
    retryUpload: () -> Unit,
    activityViewModel: ActivityViewModel,
) {
    when (status) {
        // Both the never-downloaded and the failed-download states trigger the same server
        // re-sync.
        ActivityStatus.NOT_DOWNLOADED,
        ActivityStatus.DOWNLOAD_FAILURE,
        ->
            activityViewModel.reSyncActivityFromServer()

        // Both the never-uploaded and the failed-upload states delegate to retryUpload, so this
        // helper does not upload anything itself.
        ActivityStatus.NOT_UPLOADED,
        ActivityStatus.UPLOAD_FAILURE,
        ->
            retryUpload()

        else -> {
        }
    }
}
