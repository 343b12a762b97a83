/*
 * Private helpers for a pager that saves an activity: two effects move keyboard focus to a text
 * field when its page is shown and clear focus when it is hidden, three launchers animate the
 * pager one page forward, and the remaining functions save a chosen activity type through
 * ActivityViewModel. The saved hike's type is written back into a shared MutableState so the UI
 * shows what was stored, while a failed save reports through the caller's showError lambda with a
 * localized title.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import org.greenrobot.eventbus.EventBus
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.data.enums.TrailSource
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.repository.SyncHikeRepository
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.SaveActivityPage
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsDashboardView
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityImageEditorView
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityPrivacyEditorView
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.CenteredAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.textfield.BorderlessTextField
import net.evvoro.evvoro.presentation.ui.compose.textfield.ClearButtonTextField
import net.evvoro.evvoro.presentation.ui.compose.trail.TrailItemView
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProgressWebViewRootFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel

// Focuses the field and moves the cursor to the end while visible, otherwise clears focus.
private suspend fun activityNameEffect(
    isVisible: Boolean,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    name: MutableState<TextFieldValue>
) {
    snapshotFlow { isVisible }
        .collect {
            if (isVisible) {
                focusRequester.requestFocus()
                // A collapsed range at the text length puts the cursor after the last character,
                // so "Trail" gives TextRange(5, 5) and typing appends.
                name.value = name.value.copy(selection = TextRange(name.value.text.length, name.value.text.length))
            } else {
                focusManager.clearFocus()
            }
        }
}

private suspend fun launchGoToNextPage(pagerState: PagerState) {
    // The target is always the page after the one current when the call starts.
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}

private suspend fun launchCompletedTrailNext(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}

private suspend fun launchCongratulationsNext(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}

// Focuses the field and moves the cursor to the end while visible, otherwise clears focus.
private suspend fun routeInformationEffect(
    isVisible: Boolean,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    routeInformation: MutableState<TextFieldValue>
) {
    snapshotFlow { isVisible }
        .collect {
            if (isVisible) {
                focusRequester.requestFocus()
                // Collapsing the selection at the end keeps existing route text from being
                // selected and replaced when the user starts typing.
                routeInformation.value = routeInformation.value.copy(selection = TextRange(routeInformation.value.text.length, routeInformation.value.text.length))
            } else {
                focusManager.clearFocus()
            }
        }
}

private fun setActivityTypeState(activityType: MutableState<ActivityType>, type: ActivityType) {
    activityType.value = type
}

private fun storeActivityType(activityType: MutableState<ActivityType>, hike: Hike) {
    // The type is read from the hike that the upsert passes back.
    setActivityTypeState(activityType, hike.activityTypeEnum)
}

private fun showUpdateError(showError: (String, Error) -> Unit, context: Context, error: Error) {
    // The caller chooses how the error is displayed; only the title string is fixed here.
    showError.invoke(context.getString(R.string.alert_view_title_activity_cannot_be_updated), error)
}

private suspend fun saveCongratulationsActivityType(
    activityViewModel: ActivityViewModel,
    type: ActivityType,
    activityType: MutableState<ActivityType>,
    showError: (String, Error) -> Unit,
    context: Context
) {
    // The type is set on the view model's activity before upsert so that the saved record carries
    // the new value.
    activityViewModel.activity.activityTypeEnum = type
    activityViewModel.upsert(
        completion = { hike -> storeActivityType(activityType, hike) },
        failure = { error -> showUpdateError(showError, context, error) }
    )
}

/*
 * Runs the multi-page flow shown after an activity is saved. The user steps through
 * congratulations, an optional completed-trail page, route information, name and image, and may
 * then upload the activity. SaveActivityPagerView owns the page list, the pager state and a single
 * error dialog. The private page composables edit fields of the shared ActivityViewModel, save
 * each change through upsert, and only then advance the pager by one page. The top bar's Skip/Done
 * button and the privacy bottom sheet both go through onActivitySaved. That callback either queues
 * the activity for upload or asks for a privacy, and ends in dismiss, which picks the
 * FinishHikeFlow, finishes the activity off the main thread and hides the bottom sheet.
 */
/**
 * Name page. The user edits a local copy of the name, and Next saves it only when it differs from
 * the activity's current name. The pager moves one page on after the save succeeds, or straight
 * away when nothing changed. Save failures go to errorAlertDialogAction with the "cannot be
 * updated" title.
 */
@Composable
private fun ActivityNameView(model : ActivityViewModel, currentPage: Boolean, pagerState : PagerState, errorAlertDialogAction: (String, Error) -> Unit) {

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // Seeded once from requiredName. remember has no key, so later changes to the activity's name
    // do not reset what the user is typing while this page stays composed.
    val activityName = remember {
        mutableStateOf(TextFieldValue(
            model.activity.requiredName,
        ))
    }

    // Focus the name field while this page is shown, release it otherwise
    LaunchedEffect(currentPage) {
        if (currentPage) {
            focusRequester.requestFocus()
            // Puts the cursor after the last character instead of selecting text. For example,
            // "Morning Hike" has length 12, so the selection becomes TextRange(12).
            activityName.value = activityName.value.copy(selection = TextRange(activityName.value.text.length))
        } else {
            focusManager.clearFocus()
        }
    }
    Column {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
        ) {
            Text(text = stringResource(R.string.activity_name_view_text_name_this_activity), fontSize = fontDimensionResource(
                R.dimen.title_medium
            ), fontWeight = FontWeight.Bold)
            Text(text = stringResource(R.string.activity_name_view_text_your_activity_deserves_a_unique_name), color = colorResource(
                R.color.text_body_secondary
            ), fontSize = fontDimensionResource(
                R.dimen.body_small
            ))
            Column(modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_4x_large))) {
                ClearButtonTextField(
                    value = activityName.value,
                    onValueChange = { activityName.value = it },
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                    placeholder = { Text(text = model.activity.defaultName(context)) },
                )
            }
        }

        val coroutineScope = rememberCoroutineScope()

        ButtonBar(
            isPrimaryEnabled = true,
            primaryAction = ButtonBarAction.Button(action = {
                val goToNextPage = {
                    focusManager.clearFocus()
                    coroutineScope.launch {
                        // Moves relative to the page currently shown, so this works wherever the
                        // page sits in the list, for example after COMPLETED_TRAIL is inserted
                        // ahead of it.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }

                if (activityName.value.text.isBlank()) {
                    // A blank entry falls back to requiredName before the comparison below. If the
                    // user clears the field to "  " and the activity's name already equals
                    // requiredName, nothing is saved and the pager just advances.
                    activityName.value = TextFieldValue(model.activity.requiredName)
                }

                if (model.activity.name == activityName.value.text) {
                    // When the name is unchanged, no upsert runs and the page advances at once.
                    goToNextPage()
                } else {
                    // The model is updated before upsert, because upsert saves whatever the
                    // activity currently holds.
                    model.activity.name = activityName.value.text
                    model.upsert(
                        completion = { goToNextPage() },
                        failure = { error -> errorAlertDialogAction(context.getString(R.string.alert_view_title_activity_cannot_be_updated), error)},
                    )
                }
            }),
            primaryContent = {
                Text(stringResource(R.string.general_next))
            },
        )
    }
}

/**
 * Privacy editor shown in a bottom sheet. A tap on a real privacy value saves it if it changed,
 * then hides the sheet and calls success with the model. In the pager, success is onActivitySaved,
 * so the upload decision runs again with the new privacy. A non-tap change, or NOT_SELECTED, opens
 * the "privacy not selected" alert instead.
 */
@Composable
private fun ActivityPrivacyEditorBottomSheet(model: ActivityViewModel, success: (ActivityViewModel) -> Unit, failure: () -> Unit, dismiss: () -> Unit) {

    val context = LocalContext.current
    var showPrivacy by remember { mutableStateOf(false) }
    var alertDialogTitle by remember { mutableStateOf("") }
    // A fresh Error() serves as the "no error" value. The error dialog below is opened by setting
    // the title, and closing it resets both values.
    var alertDialogError by remember { mutableStateOf(Error()) }

    ActivityPrivacyEditorView(initPrivacy = model.activity.privacyEnum, scenario = ActivityPrivacyEditorScenario.ACTIVITY, askAgain = true, completion = { newPrivacy, isTap ->
        if (isTap && newPrivacy != Privacy.NOT_SELECTED) {
            // Selecting the privacy the activity already has skips the upsert and goes straight to
            // dismiss and success.
            if (model.activity.privacyEnum != newPrivacy) {
                model.activity.privacyEnum = newPrivacy
                model.upsert(
                    completion = {
                        dismiss()
                        success(model)
                    },
                    failure = { error ->
                        alertDialogTitle = context.getString(R.string.alert_view_title_activity_cannot_be_updated)
                        alertDialogError = error
                    }
                )
            } else {
                dismiss()
                success(model)
            }

        } else {
            // Any change that is not a tap, or that leaves the privacy NOT_SELECTED, ends here.
            showPrivacy = true
        }
    })

    if (showPrivacy) {
        ActivityPrivacyNotSelectedAlertDialog(model = model, failure = failure, dismiss = dismiss, onDismissRequest = {
            showPrivacy = false
        })
    }

    // Throwable.toString() always contains the class name, so the error check is never blank. In
    // practice the dialog shows exactly when a non-blank title has been set.
    if (alertDialogTitle.isNotBlank() && alertDialogError.toString().isNotBlank()) {
        ErrorAlertDialog(
            title = alertDialogTitle,
            error = alertDialogError,
            dismiss = { alertDialogTitle = ""; alertDialogError = Error()}
        )
    }
}

/**
 * Asks the user whether to pick a privacy or skip uploading. The "do not upload now" action
 * schedules a local reminder notification for this activity. It then closes this alert, hides the
 * privacy sheet and calls failure. In the pager, failure is dismiss, so the flow finishes without
 * queuing the upload.
 */
@Composable
private fun ActivityPrivacyNotSelectedAlertDialog(model: ActivityViewModel, failure: () -> Unit, dismiss: () -> Unit, onDismissRequest: () -> Unit) {
    CenteredAlertDialog(
        title = stringResource(R.string.alert_view_title_the_privacy_of_activity_is_not_selected),
        text = stringResource(R.string.alert_view_message_the_privacy_of_activity_is_not_selected),
        action = AlertDialogAction(text = stringResource(R.string.alert_view_action_select_privacy_and_upload_this_activity)),
        action1 = AlertDialogAction(
            text = stringResource(R.string.alert_view_action_do_not_upload_this_activity_now),
            action = { UserNotificationManager.scheduleLocalHikeFinishUploadNotification(model.activity); onDismissRequest(); dismiss(); failure(); true },
        ),
        dismiss = onDismissRequest,
    )
}

/**
 * Page offering the matched trail. Next keeps the trail linked to the activity. Skip clears the
 * activity's trailID, saves, and advances only after the save succeeds.
 */
@Composable
private fun CompletedTrailView(model: ActivityViewModel, pagerState: PagerState) {
    Column {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large)),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
                Text(
                    text = stringResource(R.string.hike_details_view_button_connect_official_trails),
                    fontSize = fontDimensionResource(
                        R.dimen.title_medium
                    ),
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    stringResource(R.string.completed_trail_view_text_you_can_accumulate_completions),
                    color = colorResource(R.color.text_body_secondary),
                    fontSize = fontDimensionResource(R.dimen.body_small),
                )
            }

            // The trail card appears only while the trail view model holds a trail. The page
            // itself is only added to the pager under that same condition.
            val trail = model.trailViewModel.trail
            if (trail != null) {
                val context = LocalContext.current
                Box(
                    modifier = Modifier
                        .border(
                            width = dimensionResource(R.dimen.border_medium),
                            color = colorResource(R.color.separator),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    TrailItemView(
                        trail = trail,
                        onClick = { t ->
                            // Open the trail page in a web view bottom sheet
                            (context.getActivity() as? FragmentActivity)?.supportFragmentManager?.let { fragmentManager ->
                                ProgressWebViewRootFragment.newInstance(t.url.toString()).safeShow(fragmentManager)
                            }
                        },
                    )
                }
            }
        }


        // While the trail view model is loading, a progress indicator replaces the buttons, so
        // neither Next nor Skip can run mid-load.
        if (model.trailViewModel.progressScenario == ProgressScenario.LOADING) {
            ProgressView()
        } else {
            val coroutineScope = rememberCoroutineScope()
            val goToNextPage = {
                coroutineScope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
            // Next does not save. The activity keeps whatever trailID it already has.
            ButtonBar(
                isPrimaryEnabled = true,
                primaryAction = ButtonBarAction.Button(action = { goToNextPage() }),
                primaryContent = {
                    Text(stringResource(R.string.general_next))
                },
                primaryStyle = EvvoroButtonStyle.Tertiary,
                secondaryAction = ButtonBarAction.Button(
                    action = {
                        model.activity.trailID = null
                        model.upsert(
                            completion = { hike ->
                                model.trailViewModel.initTrailID = hike.trailID
                                goToNextPage()
                            },
                        )
                    }),
                secondaryContent = {
                    Text(stringResource(R.string.general_skip))
                },
            )
        }
    }
}

/**
 * First page. It shows the user's display name, an activity type selector and the activity
 * dashboard. Next only advances the pager and saves nothing; a type change is saved on its own
 * when it is picked.
 */
@Composable
private fun CongratulationsView(model: ActivityViewModel, pagerState : PagerState, errorAlertDialogAction: (String, Error) -> Unit) {
    Column {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
        ) {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))) {
                item {
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_medium)))
                }
                // The display name row appears only when PreferencesHelper holds a user.
                val user = PreferencesHelper.user
                if (user != null) {
                    item {
                        Text(text = user.displayName, fontSize = fontDimensionResource(R.dimen.title_medium), fontWeight = FontWeight.SemiBold)
                    }
                }
                item {
                    Divider(color = colorResource(R.color.separator))
                }
                item {
                    Column {
                        Text(text = stringResource(R.string.general_activity_type), color = colorResource(
                            R.color.text_body_tertiary
                        ), fontSize = fontDimensionResource(R.dimen.caption12))

                        val context = LocalContext.current
                        val coroutineScope = rememberCoroutineScope()

                        // The selection shown by the dropdown changes only in upsert's success
                        // callback. After a failed save it keeps the previous type while the error
                        // dialog appears.
                        var selectedActivityType = remember { mutableStateOf(model.activity.activityTypeEnum)}

                        val options = ActivityType.entries

                        ActivityTypeDropdownMenu(activityType = selectedActivityType.value, activityTypes = options, isEnable = false) {
                            // A null pick is ignored, so the activity type is never cleared from
                            // this menu.
                            if (it != null) {
                                // The model update and upsert run in a coroutine on Dispatchers.IO
                                // from this page's scope.
                                coroutineScope.launch(Dispatchers.IO) {
                                    model.activity.activityTypeEnum = it
                                    model.upsert(
                                        completion = { storeActivityType(selectedActivityType, it) },
                                        failure = { error -> errorAlertDialogAction(context.getString(R.string.alert_view_title_activity_cannot_be_updated), error) },
                                    )
                                }
                            }
                        }
                    }
                }

                item {
                    // The dashboard is shown with visibleDetails = false and an empty view slot.
                    ActivityDetailsDashboardView(activityViewModel = model, toggleUserScrollEnabled = {})
                }
            }
        }
        val coroutineScope = rememberCoroutineScope()
        ButtonBar(
            isPrimaryEnabled = true,
            primaryAction = ButtonBarAction.Button(action = { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }),
            primaryContent = {
                Text(stringResource(R.string.general_next))
            },
        )
    }
}

/**
 * Route-information page, following the same pattern as the name page. Text edits are kept locally
 * and saved through upsert only when they differ from the activity's value. Unlike the name, an
 * empty text is saved as it is, with no fallback.
 */
@Composable
private fun RouteInformationView(model: ActivityViewModel, currentPage: Boolean, pagerState: PagerState, errorAlertDialogAction: (String, Error) -> Unit) {

    // Seeded once from the activity. Like the name field, it is not reset by later model changes
    // while composed.
    val routeInformation = remember { mutableStateOf(TextFieldValue(model.activity.routeInformation))}
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Focus the text field while this page is shown, release it otherwise
    LaunchedEffect(currentPage) {
        // currentPage is true only while the pager shows this page. Focus moves to the field as
        // the page becomes current and is cleared when the user leaves it.
        if (currentPage) {
            focusRequester.requestFocus()
            routeInformation.value = routeInformation.value.copy(selection = TextRange(routeInformation.value.text.length))
        } else {
            focusManager.clearFocus()
        }
    }

    Column {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
        ) {
            Text(
                text = stringResource(R.string.route_information_view_text_share_route_information),
                fontSize = fontDimensionResource(R.dimen.title_medium),
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(R.string.route_information_view_text_help_community),
                color = colorResource(R.color.text_body_secondary),
                fontSize = fontDimensionResource(R.dimen.body_small),
            )

            // weight(1f) lets the borderless field take the remaining height of the page above the
            // button bar.
            BorderlessTextField(
                value = routeInformation.value,
                onValueChange = { routeInformation.value = it},
                modifier = Modifier.weight(1f).fillMaxWidth().focusRequester(focusRequester),
                placeholder = {
                    Text(stringResource(R.string.route_information_view_text_share_route_information))
                },
                contentPadding = PaddingValues(),
            )
        }

        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()

        ButtonBar(
            isPrimaryEnabled = true,
            primaryAction = ButtonBarAction.Button(action = {
                val goToNextPage = {
                    focusManager.clearFocus()
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }

                if (model.activity.routeInformation == routeInformation.value.text) {
                    goToNextPage()
                } else {
                    model.activity.routeInformation = routeInformation.value.text
                    model.upsert(
                        completion = { goToNextPage() },
                        failure = { error -> errorAlertDialogAction(context.getString(R.string.alert_view_title_activity_cannot_be_updated), error)},
                    )
                }
            }),
            primaryContent = {
                Text(stringResource(R.string.general_next))
            },
        )
    }
}

/**
 * Entry point. hideBottomSheet is called on the main thread after the activity has been finished
 * with the chosen flow.
 */
@Composable
fun SaveActivityPagerView(
    activityViewModel: ActivityViewModel,
    finishHikeFlow: FinishHikeFlow,
    modifier : Modifier = Modifier,
    hideBottomSheet : () -> Unit,
) {

    val context = LocalContext.current
    // Created once per composition of this view, with an empty Completed source and page 1. The
    // apply block runs on every recomposition, but its LaunchedEffect restarts only when this view
    // model's progressScenario changes.
    val nearbyTrailsViewModel = remember {
        TrailsViewModel(TrailSource.Completed(emptyList()), context, limit = 1, fetchOnStart = false)
    }.apply {
        LaunchedEffect(progressScenario) {
            // Waits until loading is over, and never overrides a trail ID that is already set,
            // whether from the activity or from an earlier run.
            if (progressScenario == ProgressScenario.LOADING || activityViewModel.trailViewModel.initTrailID != null) {
                return@LaunchedEffect
            }
            // Takes the first nearby trail as the initial trail. With no trails, initTrailID stays
            // null.
            trails.firstOrNull()?.let { activityViewModel.trailViewModel.initTrailID = it.id }
        }
    }

    // Runs once when the view first enters composition. It logs the screen view and seeds
    // initTrailID from the activity. A nearby search source is set only when the activity has no
    // trail but has a representative location.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "SaveActivityPagerView"),
        )

        activityViewModel.trailViewModel.initTrailID = activityViewModel.activity.trailID

        if (activityViewModel.trailViewModel.initTrailID == null) {
            val location = activityViewModel.activity.getRepresentativeLocation()
            if (location != null) {
                nearbyTrailsViewModel.trailSource = TrailSource.Nearby(location)
            }
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // Default order of the pages. When a trail exists, COMPLETED_TRAIL is inserted at index 1,
    // giving CONGRATULATIONS, COMPLETED_TRAIL, ROUTE_INFORMATION, ACTIVITY_NAME, ACTIVITY_IMAGE (5
    // pages instead of 4).
    val pages = remember {
        mutableStateListOf<SaveActivityPage>(
            SaveActivityPage.CONGRATULATIONS,
            SaveActivityPage.ROUTE_INFORMATION,
            SaveActivityPage.ACTIVITY_NAME,
            SaveActivityPage.ACTIVITY_IMAGE,
        )
    }
    // The page-count lambda reads the snapshot list, so the pager's count follows inserts and
    // removals in pages.
    val pagerState = rememberPagerState { pages.size }
    val trail = activityViewModel.trailViewModel.trail

    // Show the completed trail page only when the activity has a trail
    LaunchedEffect(trail) {
        if (activityViewModel.trailViewModel.trail != null) {
            if (!pages.contains(SaveActivityPage.COMPLETED_TRAIL)) {
                pages.add(1, SaveActivityPage.COMPLETED_TRAIL)
            }
        } else {
            pages.remove(SaveActivityPage.COMPLETED_TRAIL)
        }
    }

    var alertDialogTitle by remember { mutableStateOf("") }
    var alertDialogError by remember { mutableStateOf(Error()) }
    // Shared with the pages. Setting a non-blank title opens the error dialog at the end of this
    // view.
    val errorAlertDialogAction: (String, Error) -> Unit = { title, err ->
        alertDialogTitle = title
        alertDialogError = err
    }

    // Chooses the final flow. Without a stored realtime hike, finishHikeFlow is used unchanged.
    // With one that has Safety Watch enabled, the flow becomes FINISH_WITH_SEND_SAFE_MESSAGE when
    // the network is reachable and FINISH_WITH_SAFETY_WATCH_OUT_OF_SYNC when it is not.
    val dismiss: () -> Unit = {
        var flow = finishHikeFlow
        val realtimeHike = PreferencesHelper.lastRealtimeHike

        if (realtimeHike != null) {
            // The stored realtime hike takes the activity's required name and is written back to
            // preferences before the sync is started.
            realtimeHike.name = activityViewModel.activity.requiredName
            PreferencesHelper.lastRealtimeHike = realtimeHike

            if (realtimeHike.notificationStatus.isSafetyWatchEnable()) {
                if (NetworkManager.isNetworkReachable()) {
                    flow = FinishHikeFlow.FINISH_WITH_SEND_SAFE_MESSAGE
                } else {
                    flow = FinishHikeFlow.FINISH_WITH_SAFETY_WATCH_OUT_OF_SYNC
                }
            }
            // The sync is started in the view model's scope with empty callbacks, so its outcome
            // does not affect the flow chosen above.
            RequestManager.syncRealtimeHike(
                activityViewModel.viewModelScope,
                onSuccess = { },
                onError = { },
            )
        }
        coroutineScope.launch(Dispatchers.IO) {
            // finish runs on Dispatchers.IO, and the sheet is hidden on Main only after it
            // returns.
            activityViewModel.activity.insertExerciseSession()
            PreferencesHelper.setCurrentHikeID(PreferenceValue.NULL_ID.value)
            withContext(Dispatchers.Main) {
                hideBottomSheet()
            }
            EventBus.getDefault().post(MessageEvent.MessageFinishHikeFlow(flow))
        }
    }

    // Declared as a var because onActivitySaved and the privacy sheet refer to each other. The
    // lambda below captures this variable rather than its value, so after the real sheet is
    // assigned further down, calls reach the sheet.
    var showPrivacyEditorBottomSheet: () -> Unit = {}
    // Queue the activity for upload when its privacy allows it, otherwise ask for a privacy first
    val onActivitySaved: (ActivityViewModel) -> Unit = { viewModel ->
        if (!viewModel.activity.imported && !viewModel.activity.isOnEvvoroCloud()) {
            // Activities that are imported or already on Evvoro Cloud only get dismissed.
            // PUBLIC is always queued for upload. Any other chosen privacy is queued only for Pro
            // users. NOT_SELECTED, and non-Pro users with a non-public privacy, are sent to the
            // privacy editor.
            when (viewModel.activity.privacyEnum) {
                Privacy.NOT_SELECTED -> showPrivacyEditorBottomSheet()
                Privacy.PUBLIC -> {
                    SyncHikeRepository.addHikeToUploadQueue(viewModel.activity)
                    dismiss()
                }
                else -> {
                    if (User.isPro) {
                        SyncHikeRepository.addHikeToUploadQueue(viewModel.activity)
                        dismiss()
                    } else {
                        showPrivacyEditorBottomSheet()
                    }
                }
            }
        } else {
            dismiss()
        }
    }
    // Opens the privacy editor in a bottom sheet. A successful choice re-enters onActivitySaved,
    // and declining to upload ends the whole flow through dismiss.
    showPrivacyEditorBottomSheet = {
        context.getActivity()?.showBottomSheet(
            dismissType = BottomSheetDismissType.DisableDragToDismiss(false),
            content = { hidePrivacyEditorBottomSheet, _ ->
                ActivityPrivacyEditorBottomSheet(
                    model = activityViewModel,
                    success = onActivitySaved,
                    failure = dismiss,
                    dismiss = hidePrivacyEditorBottomSheet,
                )
            },
        )
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = if (pagerState.currentPage > 0) {
                    {
                        IconButton(onClick = {
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage - 1)
                            }
                        }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                } else {
                    null
                },
                actions = {
                    IconButton(onClick = { onActivitySaved(activityViewModel) }) {
                        // With 5 pages the last index is 4, so currentPage 4 shows a highlighted
                        // "Done", and pages 0 to 3 show "Skip".
                        val isLastPage = pagerState.currentPage >= pagerState.pageCount - 1
                        Text(
                            text = stringResource(if (isLastPage) R.string.general_done else R.string.general_skip),
                            color = colorResource(if (isLastPage) R.color.brand_red_primary else R.color.text_body),
                            fontSize = fontDimensionResource(R.dimen.caption12),
                            fontWeight = if (isLastPage) FontWeight.SemiBold else FontWeight.Normal,
                        )
                    }
                },
            )
        },
    ) { contentPadding ->
        CenterColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .padding(top = dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large)),
        ) {
            // The indicator and pager appear only when neither the activity's trail view model nor
            // the nearby one is loading. Until then a progress view fills the area.
            if (activityViewModel.trailViewModel.progressScenario != ProgressScenario.LOADING && nearbyTrailsViewModel.progressScenario != ProgressScenario.LOADING) {
                CenterRow(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large))) {
                    val indicatorHeight = 4.dp
                    // One bar per page, with every bar up to and including the current page
                    // highlighted. For example, on page 1 of 5 the first two bars are red.
                    for (index in 0 until pagerState.pageCount) {
                        Divider(
                            modifier = Modifier
                                .height(indicatorHeight)
                                .weight(1f)
                                .clip(RoundedCornerShape(indicatorHeight / 2)),
                            color = colorResource(if (index <= pagerState.currentPage) R.color.brand_red_primary else R.color.text_body_tertiary),
                        )
                    }
                }
                // Swiping is off, so pages change only through the buttons, which save their edits
                // first.
                HorizontalPager(
                    state = pagerState,
                    userScrollEnabled = false,
                ) { page ->

                    when (pages[page]) {
                        SaveActivityPage.CONGRATULATIONS -> CongratulationsView(
                            model = activityViewModel,
                            pagerState = pagerState,
                            errorAlertDialogAction = errorAlertDialogAction,
                        )

                        SaveActivityPage.COMPLETED_TRAIL -> CompletedTrailView(model = activityViewModel, pagerState = pagerState)

                        SaveActivityPage.ROUTE_INFORMATION -> RouteInformationView(
                            model = activityViewModel,
                            currentPage = pages[pagerState.currentPage] == SaveActivityPage.ROUTE_INFORMATION,
                            pagerState = pagerState,
                            errorAlertDialogAction = errorAlertDialogAction,
                        )
                        SaveActivityPage.ACTIVITY_NAME -> ActivityNameView(
                            model = activityViewModel,
                            currentPage = pages[pagerState.currentPage] == SaveActivityPage.ACTIVITY_NAME,
                            pagerState = pagerState,
                            errorAlertDialogAction = errorAlertDialogAction,
                        )
                        SaveActivityPage.ACTIVITY_IMAGE -> ActivityImageEditorView(
                            activityViewModel = activityViewModel,
                            showHeader = true,
                        )
                    }

                }
            } else {
                ProgressView()
            }
        }
    }

    // Single error dialog for all pages. Closing it clears the title, which hides it again.
    if (alertDialogTitle.isNotBlank() && alertDialogError.toString().isNotBlank()) {
        ErrorAlertDialog(
            title = alertDialogTitle,
            error = alertDialogError,
            dismiss = { alertDialogTitle = ""; alertDialogError = Error()}
        )
    }
}
