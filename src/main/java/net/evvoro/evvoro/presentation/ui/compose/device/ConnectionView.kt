/*
 * Provides two composables that each show one line of body-medium text in a row: one for the
 * general OK label and one for the general learn-more label, used as button captions.
 */
package net.evvoro.evvoro.presentation.ui.compose.device

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleStartEffect
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ActivitySyncPeriod
import net.evvoro.evvoro.domain.enums.ConnectionTarget
import net.evvoro.evvoro.domain.enums.Privacy
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.WarningAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.util.extensions.openHealthConnectSettings
import net.evvoro.evvoro.presentation.util.extensions.openUriWithCustomTabsIntent
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.ConnectionViewModel

@Composable
fun RowScope.buildOkButton() {
    Text(
        text = stringResource(R.string.general_ok),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

@Composable
fun RowScope.buildLearnMoreButton() {
    Text(
        text = stringResource(R.string.general_learn_more),
        style = EvvoroTypography.bodyMediumTextStyle()
    )
}

/*
 * Builds the bottom-sheet content that links an external device or service and then chooses how
 * its activities are imported. ConnectionView asks the view model whether the target is connected,
 * and shows either the connect screen or the period picker based on the answer. A local
 * tryToConnect flag records that a connection attempt may have happened. The app being stopped or
 * a refused Health Connect permission sets it, and on the next resume it triggers a refresh of
 * connected brands and allows the retry hint to show. Both child screens read the view model's
 * progressScenario to disable their buttons while work is running.
 */
/**
 * hideBottomSheet and updateDismissType are not used here. They are passed unchanged to
 * ConnectionPeriodView, which is the only place that closes the sheet or changes how it can be
 * dismissed.
 */
@Composable
fun ConnectionView(
    connectionTarget: ConnectionTarget,
    connectionViewModel: ConnectionViewModel,
    hideBottomSheet: () -> Unit,
    updateDismissType: (type: BottomSheetDismissType) -> Unit,
) {
    val context = LocalContext.current

    // The Unit key makes the screen-view event fire once each time this view enters composition,
    // not on every recomposition. The screen name is the localized title of the target.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW, mapOf(
                AnalyticsEventParameter.SCREEN_CLASS.value to "ConnectionView",
                AnalyticsEventParameter.SCREEN_NAME.value to context.getString(connectionTarget.titleStringID)
            )
        )
    }

    // It starts as false, so the retry hint stays hidden when the sheet first opens. It is
    // remembered, so it survives recomposition but resets when the view leaves composition.
    var tryToConnect by remember { mutableStateOf(false) }

    // Leaving the app (e.g. to connect in a browser) counts as a connection attempt
    LifecycleStartEffect(Unit) {
        // This runs whenever the lifecycle drops to stopped or the effect is disposed. Any move
        // away from the app therefore sets the flag, whether or not the user was actually
        // connecting.
        onStopOrDispose {
            tryToConnect = true
        }
    }

    // Back from a connection attempt: refresh the connected devices
    LifecycleResumeEffect(Unit) {
        // Only targets listed in ConnectionTarget.devices refresh on resume. Other targets depend
        // on the permission callback below. The effect also runs on first composition, but the
        // flag is still false then, so nothing is fetched.
        if (tryToConnect && ConnectionTarget.devices.contains(connectionTarget)) {
            connectionViewModel.fetchConnectedBrands(setOf(connectionTarget))
        }
        // LifecycleResumeEffect requires its block to end with an onPauseOrDispose result. Nothing
        // needs undoing on pause, so the cleanup is empty.
        onPauseOrDispose { }
    }

    var showPermissionDialog by remember { mutableStateOf(false) }

    // The launcher is nullable. When it is null, a target without a connectUri makes connect do
    // nothing, because the launch is called with a safe call.
    val launcher = HealthConnectManager.rememberLauncherHealthConnectPermissionsRequest(context, rememberCoroutineScope()) { granted ->
        if (granted.contains(HealthPermission.getReadPermission(ExerciseSessionRecord::class))) {
            // Only the read permission for ExerciseSessionRecord decides the outcome. If it is
            // granted, an upcoming-date sync for Health Connect starts immediately, whatever else
            // was refused.
            connectionViewModel.syncUpcomingDate(ConnectionTarget.HEALTH_CONNECT, context)
        } else {
            // Both flags are set. The dialog explains the missing permission, and tryToConnect
            // lets the retry hint appear once the dialog is closed.
            showPermissionDialog = true
            tryToConnect = true
        }
    }

    // The retry hint and the connect button in ConnectTargetView share this lambda. A target with
    // a connectUri opens it in a custom tab, which stops the app and so sets tryToConnect. A
    // target with a null connectUri requests the Health Connect permissions instead.
    val connect: () -> Unit = {
        val connectUri = connectionTarget.connectUri
        if (connectUri != null) {
            context.openUriWithCustomTabsIntent(connectUri)
        } else {
            launcher?.launch(HealthConnectManager.permissions)
        }
    }

    Column(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.spacing_medium)),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.spacing_x_large)
        )
    ) {
        CenterColumn(Modifier.fillMaxWidth(), Arrangement.Center) {
            // The title changes to the success string as soon as isConnected reports true on
            // recomposition. Otherwise it shows the target's own title.
            Text(
                text = stringResource(
                    if (connectionViewModel.isConnected(connectionTarget)) {
                        R.string.connection_period_view_title_device_account_connect_successfully
                    } else {
                        connectionTarget.titleStringID
                    }
                ),
                fontSize = fontDimensionResource(R.dimen.title_small),
                fontWeight = FontWeight.Bold
            )

            // All three conditions must hold for the hint to show. For example, a user who comes
            // back from the browser without linking has tryToConnect true and is still not
            // connected, but the hint stays hidden while progressScenario is anything other than
            // NONE.
            if (tryToConnect && connectionViewModel.progressScenario == ProgressScenario.NONE
                && !connectionViewModel.isConnected(connectionTarget)
            ) {
                val hint = Hint.DANGER
                // The warning text is itself clickable and runs connect again, so it doubles as a
                // retry button.
                Text(
                    text = stringResource(R.string.status_bar_title_unable_to_connect_please_try_again),
                    modifier = Modifier
                        .hint(hint)
                        .clickable(onClick = connect),
                    color = colorResource(hint.textColorID),
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    textAlign = TextAlign.Center
                )
            }
        }

        // The choice is made again on every recomposition. Once the view model reports the target
        // as connected, the connect screen is replaced by the period picker.
        if (connectionViewModel.isConnected(connectionTarget)) {
            ConnectionPeriodView(connectionTarget, connectionViewModel, hideBottomSheet, updateDismissType)
        } else {
            ConnectTargetView(connectionTarget, connectionViewModel, connect)
        }
    }

    // The dialog is declared after the Column, outside its layout. It shows only while
    // showPermissionDialog is true.
    if (showPermissionDialog) {
        WarningAlertDialog(
            stringResource(R.string.alert_view_title_request_read_exercise_permission),
            stringResource(R.string.alert_view_message_request_read_exercise_permission),
            AlertDialogAction(stringResource(R.string.general_android_health)) {
                context.openHealthConnectSettings()
                true
            },
            AlertDialogAction(stringResource(R.string.general_cancel)),
            {
                // Resetting the flag on dismiss lets the dialog appear again if a later permission
                // request is also refused.
                showPermissionDialog = false
            }
        )
    }
}

/**
 * Shows the target's artwork and description above a button bar. The primary button runs onConnect
 * and the secondary button opens the target's support page.
 */
@Composable
private fun ConnectTargetView(
    target: ConnectionTarget,
    model: ConnectionViewModel,
    onConnect: () -> Unit
) {
    CenterColumn(
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.spacing_x_large)
        )
    ) {
        CenterColumn(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
            Arrangement.spacedBy(
                dimensionResource(R.dimen.spacing_3x_large)
            )
        ) {
            Image(
                painter = painterResource(target.drawableID),
                contentDescription = stringResource(target.stringID),
                modifier = Modifier.width(300.dp)
            )
            Text(
                text = stringResource(target.descriptionStringID),
                modifier = Modifier.fillMaxWidth()
            )
        }

        val context = LocalContext.current
        // Pro users get LINK as the default privacy and everyone else gets PUBLIC. The note is
        // built only for targets that need the network, and other targets get empty text.
        val privacy = if (User.isPro()) Privacy.LINK else Privacy.PUBLIC
        val privacyText = if (target.isNeedNetwork()) {
            stringResource(
                R.string.connect_device_and_service_view_text_default_privacy,
                stringResource(privacy.stringId)
            )
        } else {
            ""
        }

        // The whole bar is disabled while any progress scenario is active. In that state the
        // primary button shows a progress view instead of its label, so connect cannot be
        // triggered twice.
        ButtonBar(
            showTopBorder = true,
            label = privacyText,
            isPrimaryEnabled = model.progressScenario == ProgressScenario.NONE,
            primaryAction = ButtonBarAction.Button(onConnect),
            primaryContent = {
                if (model.progressScenario != ProgressScenario.NONE) {
                    ProgressView()
                } else {
                    Text(
                        text = stringResource(R.string.connect_device_and_service_view_button_title_connect_immediately),
                        style = EvvoroTypography.bodyMediumTextStyle()
                    )
                }
            },
            secondaryAction = ButtonBarAction.Button({
                // Learn more opens the support-center URI that the target builds from the context.
                // The second argument to open is null.
                target.supportCenterConnectionUri(context).open(context, null)
            }),
            secondaryContent = {
                Text(
                    text = stringResource(R.string.general_learn_more),
                    style = EvvoroTypography.bodyMediumTextStyle()
                )
            }
        )
    }
}

/**
 * Shown once the target is connected. The user picks an ActivitySyncPeriod, and Import starts the
 * matching sync and closes the sheet.
 */
@Composable
private fun ConnectionPeriodView(
    target: ConnectionTarget,
    model: ConnectionViewModel,
    hideBottomSheet: () -> Unit,
    updateDismissType: (type: BottomSheetDismissType) -> Unit
) {
    LaunchedEffect(Unit) {
        // This runs once on entry and reports DisableDragToDismiss(false) to the parent as the
        // sheet's dismiss type.
        updateDismissType(BottomSheetDismissType.DisableDragToDismiss(false))
    }

    // The selection defaults to UPCOMING. It is remembered only while this view is composed, so
    // reopening the sheet resets it.
    var period by remember { mutableStateOf(ActivitySyncPeriod.UPCOMING) }

    Column(
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.spacing_x_large)
        )
    ) {
        CenterColumn(
            Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
            Arrangement.spacedBy(
                dimensionResource(R.dimen.spacing_medium)
            )
        ) {
            CenterRow(horizontalArrangement = Arrangement.Center) {
                // The app logo uses the full 64dp. The partner image is capped at 100dp wide and
                // 48dp high (64 minus 16), so it stays smaller than the app logo.
                val logoSize = 64.dp
                Image(
                    painter = painterResource(target.drawableID),
                    contentDescription = stringResource(target.stringID),
                    modifier = Modifier
                        .widthIn(max = 100.dp)
                        .heightIn(max = logoSize - 16.dp)
                        .padding(end = dimensionResource(R.dimen.spacing_x_small))
                )
                Icon(
                    painter = painterResource(R.drawable.ic_more),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.size_x_large))
                )
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier
                        .background(colorResource(R.color.text_success), CircleShape)
                        .padding(dimensionResource(R.dimen.spacing_2x_small)),
                    tint = colorResource(R.color.white)
                )
                Icon(
                    painter = painterResource(R.drawable.ic_more),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.size_x_large))
                )
                Image(
                    painter = painterResource(R.drawable.ic_evvoro),
                    contentDescription = "Trailmate",
                    modifier = Modifier.size(logoSize)
                )
            }

            Text(
                text = stringResource(R.string.connection_period_view_text_choose_import_type),
                modifier = Modifier.fillMaxWidth()
            )

            val context = LocalContext.current

            // One outlined button is drawn per ActivitySyncPeriod entry. Tapping a button only
            // changes the selection, and the selected one gets the large border in the info
            // colour. Title and description come from the period and depend on the target.
            ActivitySyncPeriod.entries.forEach {
                OutlinedButton(
                    onClick = { period = it },
                    shape = RoundedCornerShape(dimensionResource(R.dimen.radius_2x_large)),
                    border = BorderStroke(
                        dimensionResource(
                            if (period == it) R.dimen.border_large else R.dimen.border_medium
                        ),
                        colorResource(
                            if (period == it) R.color.text_info else R.color.text_body_secondary
                        )
                    ),
                    colors = ButtonDefaults.outlinedButtonDefaultColors(),
                    contentPadding = PaddingValues(dimensionResource(R.dimen.spacing_x_large))
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(
                            dimensionResource(R.dimen.spacing_x_small)
                        )
                    ) {
                        Text(
                            text = it.title(context, target),
                            fontSize = fontDimensionResource(R.dimen.body_small),
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = it.description(context, target),
                            color = colorResource(R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.caption12)
                        )
                    }
                }
            }
        }

        val context = LocalContext.current
        // This uses the same privacy rule as ConnectTargetView: LINK for Pro users and PUBLIC
        // otherwise. The text is shown only for targets that need the network.
        val privacy = if (User.isPro()) Privacy.LINK else Privacy.PUBLIC
        val privacyText = if (target.isNeedNetwork()) {
            stringResource(
                R.string.connect_device_and_service_view_text_default_privacy,
                stringResource(privacy.stringId)
            )
        } else {
            ""
        }

        ButtonBar(
            showTopBorder = true,
            label = privacyText,
            isPrimaryEnabled = model.progressScenario == ProgressScenario.NONE,
            primaryAction = ButtonBarAction.Button({
                // The when covers every ActivitySyncPeriod value with no else branch. Adding a new
                // period will fail to compile until it gets a branch here.
                when (period) {
                    ActivitySyncPeriod.UPCOMING -> model.syncUpcomingDate(target, context)
                    ActivitySyncPeriod.HISTORICAL -> model.syncHistoricalData(target, context)
                }

                // The analytics event is logged only for Health Connect. It records the selected
                // period's analytics value for this target.
                if (target == ConnectionTarget.HEALTH_CONNECT) {
                    AnalyticsManager.logEvent(
                        AnalyticsEvent.HEALTH_CONNECT, mapOf(
                            AnalyticsEventParameter.IMPORT.value to period.analyticsEventValue(target)
                        )
                    )
                }

                // The sheet is hidden right after the sync call returns, without waiting for the
                // sync's result.
                hideBottomSheet()
            }),
            primaryContent = {
                Text(
                    text = stringResource(R.string.general_import),
                    style = EvvoroTypography.bodyMediumTextStyle()
                )
            }
        )
    }
}
