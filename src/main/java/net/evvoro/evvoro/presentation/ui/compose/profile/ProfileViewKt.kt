/*
 * Renders a profile card of the user's activities from an ActivitiesViewModel and a UserViewModel:
 * a header with a count and an optional link, a status line chosen by the model's progress
 * scenario, then either an empty state or the first three activities. Every view-model read
 * happens during composition, so the section shows whatever the models expose at each
 * recomposition. A local errorAlert state links the tappable error line to the dialog drawn after
 * the column, and dismissing either dialog clears it. The empty-state button goes through
 * showMapTab, which posts a tab-switch message carrying the map menu item id.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.UserState
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.ActivityItemView
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.NoInternetConnectionAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.util.extensions.locale
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

// Profile section listing the user's latest activities with their download/upload status.
@Composable
private fun ActivitiesSection(
    activitiesModel: ActivitiesViewModel,
    userModel: UserViewModel,
    modifier: Modifier,
    onOpenFragment: (Fragment) -> Unit,
) {
    // Holds the error captured when the user taps the failure line; null means no dialog is shown.
    // remember keeps it across recompositions of this composable only.
    var errorAlert by remember { mutableStateOf<Error?>(null) }
    val context = LocalContext.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        // Section header with See all link
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is the size of the full activity list, not of the three items shown below,
            // so seven activities give "(7)" even though only three rows appear.
            Text(
                text = stringResource(R.string.general_my_activities) + " (${activitiesModel.getActivities().size})",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.p0
            )

            // See all link - only shown when there are more activities than listed below
            if (activitiesModel.getActivities().size > 3) {
                Text(
                    text = stringResource(R.string.profile_view_button_see_my_activities),
                    modifier = Modifier.clickable {
                        // Navigation is left to the caller's onOpenFragment callback; this
                        // composable only builds the fragment for the MyActivities view type.
                        onOpenFragment(ActivitiesFragment.newInstance(ActivitiesViewType.MyActivities))
                    },
                    color = colorResource(R.color.brand_red_primary),
                    fontSize = fontDimensionResource(R.dimen.body_small)
                )
            }
        }

        // Status line: download progress, download error or not-uploaded notice
        when (activitiesModel.getProgressScenario()) {
            // LOADING wins over every other status: the error line and the not-uploaded notice are
            // checked only in the else branch, so neither shows while a download is in progress.
            ProgressScenario.LOADING -> {
                // Fetch progress is treated as a fraction that is scaled to a percentage and
                // rounded with Math.rint, which rounds halves to even. For example, 0.125 becomes
                // 12.5, rounds to 12.0 and prints as "12%" after the downloading title. Number
                // formatting follows the context's locale.
                val loadingText = String.format(
                    context.locale,
                    "%s %.0f%%",
                    stringResource(R.string.loading_view_title_downloading),
                    Math.rint((activitiesModel.getFetchProgress() * 100).toDouble())
                )
                Text(
                    text = loadingText,
                    modifier = Modifier.hint(Hint.INFO),
                    color = colorResource(Hint.INFO.getTextColorID()),
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    textAlign = TextAlign.Center
                )
            }
            else -> {
                // Download error; tapping it shows the error details
                if (activitiesModel.getError() != null && userModel.getUser()?.getState() == UserState.ACTIVATED) {
                    // Both conditions are required: there must be a model error and the user must
                    // be ACTIVATED. A null user makes the state comparison false, so no error line
                    // appears. Tapping copies the model's current error into errorAlert, which
                    // opens the dialog below.
                    Text(
                        text = stringResource(R.string.general_unable_to_download),
                        modifier = Modifier
                            .clickable { errorAlert = activitiesModel.getError() }
                            .hint(Hint.DANGER),
                        color = colorResource(Hint.DANGER.getTextColorID()),
                        fontSize = fontDimensionResource(R.dimen.caption12),
                        textAlign = TextAlign.Center
                    )
                } else if (activitiesModel.getActivities().count { !it.isOnEvvoroCloud() } > 0) {
                    // Not uploaded activities notice
                    Text(
                        text = stringResource(R.string.profile_view_text_your_activities_are_not_fully_uploaded_to_evvoro_cloud),
                        modifier = Modifier.hint(Hint.DANGER),
                        color = colorResource(Hint.DANGER.getTextColorID()),
                        fontSize = fontDimensionResource(R.dimen.caption12),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // Activities list or empty state
        if (activitiesModel.getActivities().isEmpty()) {
            // The retry view needs the same error-and-activated condition as the status line.
            // Otherwise, the start-recording view appears only when the progress scenario is NONE,
            // so an empty list during loading draws nothing here.
            when {
                activitiesModel.getError() != null && userModel.getUser()?.getState() == UserState.ACTIVATED -> {
                    EmptyStateView(
                        button = stringResource(R.string.profile_view_empty_state_view_button_try_again),
                        onClickListener = { activitiesModel.refetchData() }
                    )
                }
                activitiesModel.getProgressScenario() == ProgressScenario.NONE -> {
                    EmptyStateView(
                        title = stringResource(R.string.hikes_view_empty_state_view_title_no_activities),
                        bodyText = stringResource(R.string.profile_view_empty_state_view_message_your_activities_will_be_shown_here),
                        button = stringResource(R.string.hikes_view_empty_state_view_button_start_recording),
                        onClickListener = { showMapTab(it) }
                    )
                }
            }
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
            ) {
                // minOf caps the end index so subList never goes past the list. With two
                // activities the range is 0 until 2. With ten activities it is 0 until 3.
                val activities = activitiesModel.getActivities().subList(
                    0,
                    minOf(
                        3,
                        activitiesModel.getActivities().size
                    )
                )
                // Each row receives the upload result looked up by the activity's id. The lookup
                // is null when the map has no entry for that id.
                activities.forEach { activity ->
                    ActivityItemView(
                        activity,
                        activitiesModel.getUploadResults()[activity.getId()],
                        ActivitiesViewType.MyActivities,
                        Modifier.fillMaxWidth(),
                        onOpenFragment,
                        null
                    )
                }
            }
        }
    }

    // Error dialog
    val errorValue = errorAlert
    // The dialog type is decided when it is displayed, not when the error was tapped. If the
    // network is reachable, the captured error is shown; if not, a no-internet dialog appears
    // instead. Both dialogs reset errorAlert to null, which removes them on the next
    // recomposition.
    if (errorValue != null) {
        if (NetworkManager.isNetworkReachable()) {
            ErrorAlertDialog(
                stringResource(R.string.alert_view_title_unable_to_download_your_activity),
                errorValue,
                true,
                onDismiss = { errorAlert = null }
            )
        } else {
            NoInternetConnectionAlertDialog(
                context = context,
                onDismiss = { errorAlert = null }
            )
        }
    }
}

// Switches to the map tab so the user can start recording.
private fun showMapTab(view: View) {
    // Posts a MessageSwitchTab message with R.id.menu_item_map as its target. Which tab actually
    // opens depends on whatever receives that message.
    uu.d_2.b()
        .e(
            MessageEvent.MessageSwitchTab(
                R.id.menu_item_map
            )
        )
}
