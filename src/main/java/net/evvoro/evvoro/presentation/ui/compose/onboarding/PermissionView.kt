/*
 * Shows one onboarding permission screen, requests that permission when the button is tapped, and
 * then moves the user to the next onboarding step. PermissionView builds the screen, records the
 * current step in PreferencesHelper and wires one shared onNextClick callback into every request
 * outcome. handlePermissionRequest runs the platform request flow for the permission.
 * navigateToNextStep picks the next fragment, or ends onboarding when there is none. The
 * permissionGranted flag connects request callbacks that send the user away from the app with a
 * resume check that advances once the user returns.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.toHighlightEvvoroProAnnotatedString
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.MainActivityLaunchType
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.enums.OnboardingStep
import net.evvoro.evvoro.presentation.enums.Permission
import net.evvoro.evvoro.presentation.service.AlarmManager
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.InterestedActivityTypesFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.OnboardingFinishFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PermissionFragment
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboardingWelcomeFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.dropFigmaAdaptiveShadow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.requestLocationPermissions
import net.evvoro.evvoro.presentation.util.extensions.requestNotificationPermission
import org.greenrobot.eventbus.EventBus

/**
 * Draws the step-progress bars for the permission flow. The selected step is the position of the
 * permission in the list that PermissionFragment prepares. The first frame shows index 0 until the
 * LaunchedEffect sets the real index. If the permission is not in the list, indexOf gives -1 and
 * no bar is filled.
 */
@Composable
fun PermissionStepsView(permission: Permission) {
    val permissionsToAsk = remember { PermissionFragment.permissionsToAskInOnboarding.toMutableStateList() }
    val selectedIndex = remember { mutableIntStateOf(0) }

    LaunchedEffect(Unit) {
        selectedIndex.intValue = permissionsToAsk.indexOf(permission)
    }

    // With a single permission to ask, no progress row is drawn at all.
    if (permissionsToAsk.size > 1) {
        CenterRow(
            Modifier.fillMaxWidth(),
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
        ) {
            renderStepDots(permissionsToAsk, selectedIndex)
        }
    }
}

/**
 * Hosts one permission page. Every path that finishes a request ends in onNextClick, which calls
 * navigateToNextStep. BackHandler and the navigation icon pop the fragment only in the ONBOARDING
 * stage.
 */
@Composable
fun PermissionView(
    permission: Permission,
    isFirstStep: Boolean,
    modifier: Modifier = Modifier,
    pushFragment: (Fragment) -> Unit,
    popFragment: () -> Unit
) {
    val context = LocalContext.current

    // Returns true so the same lambda fits the () -> Boolean callbacks that
    // handlePermissionRequest and the request helpers expect.
    val onNextClick = {
        navigateToNextStep(permission, isFirstStep, pushFragment)
        true
    }

    // Saves the onboarding step once when the screen enters composition. Any permission other than
    // Health Connect or notification writes back the step already stored, so the saved value stays
    // the same.
    LaunchedEffect(Unit) {
        val step = when (permission) {
            Permission.HEALTH_CONNECT -> OnboardingStep.HEALTH_PERMISSION
            Permission.NOTIFICATION -> OnboardingStep.NOTIFICATION_PERMISSION
            else -> PreferencesHelper.onboardingStep
        }
        PreferencesHelper.onboardingStep = step
    }

    // Only the Health Connect page creates a permission launcher. Every other page passes null,
    // and handlePermissionRequest reads the launcher only in its Health Connect branch.
    val launcher = if (permission == Permission.HEALTH_CONNECT) {
        val scope = rememberCoroutineScope()
        // The launcher result advances to the next step whatever the user granted or denied.
        HealthConnectManager.rememberLauncherHealthConnectPermissionsRequest(context, scope) {
            onNextClick()
        }
    } else null

    // Check if permission granted on resume
    val permissionGranted = remember { mutableStateOf<Boolean?>(null) }
    // Some notification flows leave the app, for example to system settings. Those flows set
    // permissionGranted to true, and the next resume then advances the step. While the flag is
    // still null, resuming does nothing.
    LifecycleResumeEffect(Unit) {
        if (permissionGranted.value == true) {
            onNextClick()
        }
        // LifecycleResumeEffect requires an onPauseOrDispose result. Nothing needs undoing on
        // pause.
        onPauseOrDispose { }
    }

    // Read once per composition and shared by the back handler and the top bar.
    val isOnboardingStage = PreferencesHelper.onboardingStage == OnboardingStage.ONBOARDING

    // The handler is always enabled, so outside the ONBOARDING stage a back press is consumed and
    // does nothing.
    BackHandler {
        if (isOnboardingStage) {
            popFragment()
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            ZeroElevationTopAppBar(
                {
                    // The step bars appear only while the flow is in the PERMISSIONS stage.
                    if (PreferencesHelper.onboardingStage == OnboardingStage.PERMISSIONS) {
                        CenterRow(
                            Modifier
                                .fillMaxWidth()
                                .padding(end = dimensionResource(R.dimen.spacing_large))
                        ) {
                            PermissionStepsView(permission)
                        }
                    }
                },
                navigationIcon = if (isOnboardingStage) {
                    { renderNavigationIcon(popFragment) }
                } else {
                    null
                }
            )
        },
    ) { contentPadding: PaddingValues ->
        renderPermissionContent(
            permission = permission,
            isFirstStep = isFirstStep,
            context = context,
            onNext = onNextClick,
            launcher = launcher,
            permissionGranted = permissionGranted,
            contentPadding = contentPadding
        )
    }
}

/**
 * Starts the request for the given permission. Every outcome ends by advancing, either right away
 * through onNext or later through the permissionGranted flag and the resume check. When the
 * context does not resolve to a FragmentActivity, no request is made and the step advances at
 * once.
 */
private fun handlePermissionRequest(
    context: Context,
    permission: Permission,
    launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>?,
    onNext: () -> Boolean,
    permissionGranted: MutableState<Boolean?>
) {
    when (permission) {
        // Background results, in-dialog updates and not-granted results all advance, so the
        // location step never blocks the flow.
        Permission.LOCATION -> {
            (context.getActivity() as? FragmentActivity)?.let { act ->
                act.requestLocationPermissions(
                    onGranted = { onNext() },
                    onPermissionDenied = { onNext() }
                )
            } ?: onNext()
        }
        Permission.HEALTH_CONNECT -> {
            // On devices where the Health Connect SDK is unavailable, the step is skipped instead
            // of launching the request.
            if (HealthConnectManager.isSDKAvailable(context)) {
                launcher?.launch(HealthConnectManager.permissions)
            } else {
                onNext()
            }
        }
        // A grant and a failure both advance immediately. The rationale path only sets the flag,
        // so advancing waits for the user to come back to the screen.
        Permission.NOTIFICATION -> {
            (context.getActivity() as? FragmentActivity)?.let { act ->
                act.requestNotificationPermission(
                    onGranted = onNext,
                    onShowRationale = { permissionGranted.value = true },
                    onPermissionDenied = {
                        if (AlarmManager.requestScheduleExactAlarmPermissionIfNeed(
                                act,
                                { permissionGranted.value = true },
                                onNext
                            )
                        ) {
                            // Advance only when the exact-alarm helper returns true. Otherwise its
                            // own callbacks either set the flag or call onNext.
                            onNext()
                        }
                        true
                    }
                )
            } ?: onNext()
        }
    }
}

/**
 * Chooses the fragment that follows this permission and pushes it. When there is no next fragment,
 * it marks onboarding FINISH and posts an event to swap the root fragment. The when has no else
 * branch, so it must cover every Permission value.
 */
private fun navigateToNextStep(
    permission: Permission,
    isFirstStep: Boolean,
    pushFragment: (Fragment) -> Unit
) {
    // In the PERMISSIONS stage the order comes from the prepared list. For the list [LOCATION,
    // NOTIFICATION] on LOCATION, the result is NOTIFICATION. On the last entry the result is null,
    // which finishes onboarding. A permission missing from the list has index -1, so the first
    // entry is chosen.
    val onNext: Fragment? = if (PreferencesHelper.onboardingStage == OnboardingStage.PERMISSIONS) {
        val permissionsToAsk = PermissionFragment.permissionsToAskInOnboarding
        (permissionsToAsk.filterIndexed { index, _ -> index > permissionsToAsk.indexOf(permission) }.firstOrNull())?.let {
            PermissionFragment.newInstance(it, isFirstStep)
        }
    } else {
        // Outside that stage the chain is fixed. LOCATION leads to HEALTH_CONNECT, then to
        // activity types. NOTIFICATION leads to the pro welcome screen for pro users and to the
        // finish screen for everyone else.
        when(permission) {
            Permission.LOCATION -> PermissionFragment.newInstance(Permission.HEALTH_CONNECT, isFirstStep)
            Permission.HEALTH_CONNECT -> InterestedActivityTypesFragment.newInstance()
            Permission.NOTIFICATION -> {
                if (User.isPro()) ProOnboardingWelcomeFragment.newInstance()
                else OnboardingFinishFragment.newInstance()
            }
        }
    }
    onNext?.let {
        pushFragment(it)
    } ?: run {
        PreferencesHelper.onboardingStage = OnboardingStage.FINISH
        EventBus.getDefault().post(MessageEvent.MessageUpdateRootFragment(MainActivityLaunchType.FREE_ONBOARDING))
    }
}

@Composable
private fun renderNavigationIcon(popFragment: () -> Unit) {
    IconButton(onClick = popFragment) {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = null
        )
    }
}

/**
 * Draws one more bar than there are permissions. Every bar up to and including selectedIndex is
 * filled. With three permissions and index 1, four bars are drawn, and bars 0 and 1 are full.
 */
@Composable
private fun RowScope.renderStepDots(
    stepCount: SnapshotStateList<Permission>,
    selectedIndex: MutableIntState
) {
    repeat(stepCount.size + 1) { index ->
        val progress = remember(index, selectedIndex.intValue) {
            if (index <= selectedIndex.intValue) 1f else 0f
        }
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.brand_red_primary),
            backgroundColor = colorResource(R.color.separator),
            strokeCap = StrokeCap.Round
        )
    }
}

/**
 * Lays out the scrollable title and illustration above a fixed button bar. The button starts
 * handlePermissionRequest with the launcher and flag built in PermissionView.
 */
@Composable
private fun renderPermissionContent(
    permission: Permission,
    isFirstStep: Boolean,
    context: Context,
    onNext: () -> Boolean,
    launcher: ManagedActivityResultLauncher<Set<String>, Set<String>>?,
    permissionGranted: MutableState<Boolean?>,
    contentPadding: PaddingValues
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
    ) {
        CenterLazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.spacing_3x_large),
                end = dimensionResource(R.dimen.spacing_3x_large),
                top = dimensionResource(R.dimen.spacing_medium),
                bottom = dimensionResource(R.dimen.spacing_3x_large)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_5x_large))
        ) {
            item {
                renderTitleAndDescription(permission, isFirstStep)
            }
            // The illustration item is added only when the permission supplies a drawable for this
            // step.
            permission.drawableID(isFirstStep)?.let { drawableId ->
                item {
                    Box(modifier = Modifier.weight(1f)) {
                        // Starts at 0, so on the first frame the notification preview sits at the
                        // top of the image. It moves down once the image has been laid out.
                        var imageHeight by remember { mutableIntStateOf(0) }
                        Image(
                            painter = painterResource(drawableId),
                            contentDescription = permission.titleStringID(isFirstStep)?.let { stringResource(it) },
                            // The measured image height places the notification preview below
                            modifier = Modifier.onGloballyPositioned { coordinates ->
                                imageHeight = coordinates.size.height
                            },
                            contentScale = ContentScale.Fit
                        )
                        // Only the notification page overlays a sample notification card. It is
                        // pushed down by 15% of the measured image height; for example, 400 px
                        // gives 60 px, converted to dp.
                        if (permission == Permission.NOTIFICATION) {
                            CenterRow(
                                Modifier
                                    .widthIn(max = 308.dp)
                                    .offset(y = (imageHeight * 0.15f).toDp())
                                    .dropFigmaAdaptiveShadow(shape = RectangleShape, offsetY = 4.dp)
                                    .background(
                                        color = colorResource(R.color.white),
                                        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
                                    )
                                    .padding(
                                        horizontal = dimensionResource(R.dimen.spacing_x_large),
                                        vertical = dimensionResource(R.dimen.spacing_large)
                                    )
                            ) {
                                renderNotificationHint(isFirstStep)
                            }
                        }
                    }
                }
            }
        }
        // When the permission has no note string for this step, the bar receives an empty title.
        val title = permission.noteStringID(isFirstStep)?.let { stringResource(it) } ?: ""
        // The button label is drawn only when the permission defines a button title.
        ButtonBar(
            label = title,
            primaryAction = ButtonBarAction.Button(
                action = {
                    handlePermissionRequest(context, permission, launcher, onNext, permissionGranted)
                }
            ),
            primaryContent = {
                permission.buttonTitleStringID?.let {
                    Text(
                        text = stringResource(it),
                        style = EvvoroTypography.bodyMediumTextStyle()
                    )
                }
            }
        )
    }
}

@Composable
private fun renderTitleAndDescription(
    permission: Permission,
    isFirstStep: Boolean
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
    ) {
        renderTitle(permission, isFirstStep)
        renderDescription(permission)
    }
}

@Composable
private fun renderTitle(
    permission: Permission,
    isFirstStep: Boolean
) {
    // The title is optional and is passed through the Evvoro Pro highlighting extension before
    // display.
    permission.titleStringID(isFirstStep)?.let {
        Text(
            text = stringResource(it).toHighlightEvvoroProAnnotatedString,
            style = EvvoroTypography.headlineMediumTextStyle()
        )
    }
}

@Composable
private fun renderDescription(permission: Permission) {
    // The description does not depend on isFirstStep. It is omitted when the permission has none.
    permission.descriptionStringID?.let {
        Text(
            text = stringResource(it),
            style = EvvoroTypography.bodyMediumTextStyle()
        )
    }
}

/**
 * Fills the mock notification card: a fixed symbol followed by a message chosen by isFirstStep.
 */
@Composable
private fun renderNotificationHint(isFirstStep: Boolean) {
    Text(
        text = "\uD83D\uDD14",
        color = colorResource(R.color.text_dark),
        style = EvvoroTypography.bodyMediumTextStyle(fontWeight = FontWeight.Normal)
    )
    // Long messages are cut to two lines with an ellipsis, so the card keeps its height inside the
    // image.
    Text(
        text = stringResource(if (isFirstStep) {
            R.string.onboarding_notification_permission_view_image_free_trial_is_ending
        } else {
            R.string.onboarding_notification_permission_view_image_off_the_reference_route
        }),
        color = colorResource(R.color.text_dark),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = EvvoroTypography.bodyMediumTextStyle(fontWeight = FontWeight.Normal)
    )
}
