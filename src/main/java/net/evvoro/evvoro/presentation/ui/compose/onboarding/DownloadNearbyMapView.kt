/*
 * Shows the onboarding screen that asks for location access and downloads the offline map for the
 * nearby country, or the Pro map during Pro onboarding, then hands off to the next onboarding
 * fragment. DownloadNearbyMapView creates two view models once, subscribes them while the screen
 * is composed and, if location is already granted, runs the download action straight away. A
 * button tap goes through the location permission request. Depending on mapDownloadStatus, it then
 * either moves on or locates the country and starts the download, but only when the network is
 * reachable. navigateToNextView picks the next fragment from the stored onboarding stage and the
 * remaining permissions, or ends onboarding. MapStatusView, MoreInfoView and FadeInBalloonView
 * only render state read from the view models.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.extensions.getToHighlightEvvoroProAnnotatedString
import net.evvoro.evvoro.data.local.health.HealthConnectManager
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.enums.ArrowPosition
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.LottieFile
import net.evvoro.evvoro.presentation.enums.MainActivityLaunchType
import net.evvoro.evvoro.presentation.enums.MapDownloadStatus
import net.evvoro.evvoro.presentation.enums.OnboardingStage
import net.evvoro.evvoro.presentation.enums.OnboardingStep
import net.evvoro.evvoro.presentation.enums.Permission
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.BalloonView
import net.evvoro.evvoro.presentation.ui.compose.component.LottieAnimationView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.Snackbar
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar
import net.evvoro.evvoro.presentation.ui.compose.component.adaptiveColorResource
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.shape.BalloonShape
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.InterestedActivityTypesFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PermissionFragment
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboardingRoutePlannerFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.dropFigmaAdaptiveShadow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.requestLocationPermissions
import net.evvoro.evvoro.presentation.viewmodel.DownloadNearbyMapViewModel
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel
import org.greenrobot.eventbus.EventBus

/**
 * The host supplies pushFragment and popFragment for navigation, and modifier is applied to the
 * Scaffold. isProOnboarding switches the copy, the tooltips and the next destination.
 */
@Composable
fun DownloadNearbyMapView(
    isProOnboarding: Boolean,
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit,
    popFragment: () -> Unit
) {
    val context = LocalContext.current
    // remember has no keys, so the view model is built once per composition from the first
    // isProOnboarding and context. Later changes to those parameters do not rebuild it. Its
    // mapDownloadStatus and progressScenario are read during composition to drive every section
    // below.
    val downloadNearbyMapViewModel = remember {
        DownloadNearbyMapViewModel(
            isProOnboarding,
            context
        )
    }
    // Also created once. Its reachability is checked before a download starts and again in
    // MoreInfoView to decide whether the no-internet view replaces the tooltips.
    val networkViewModel = remember { NetworkViewModel() }
    // Set to true when locating finishes while the network is unreachable. MoreInfoView clears it
    // through its dismiss callback.
    var isNoInternetConnectionVisible by remember { mutableStateOf(false) }
    // Computed in the DisposableEffect rather than during composition. It changes the button title
    // and the tooltip texts.
    var isLastOnboardingStep by remember { mutableStateOf(false) }
    // The list is taken once, at first composition. Both the last-step check and the choice of the
    // next permission fragment read this same list.
    val permissionsToAsk =
        remember { PermissionFragment.permissionsToAskInOnboarding.toMutableStateList() }
    val coroutineScope = rememberCoroutineScope()

    // The lambda is rebuilt only when one of its keys changes. It launches on the composition's
    // scope, so a pending navigation coroutine is cancelled if this view leaves composition.
    val navigateToNextView: () -> Unit = remember(coroutineScope, isProOnboarding, context, pushFragment) {
        {
            coroutineScope.launch {
                val onboardingStage = PreferencesHelper.onboardingStage
                // Pro onboarding always goes to the route planner. In the PERMISSIONS stage, the
                // next screen is the first permission listed after LOCATION. In any other stage it
                // is the Health Connect permission, unless everything is already granted, in which
                // case it is the activity-types screen.
                val fragment: ComposableBaseFragment? = when {
                    isProOnboarding -> ProOnboardingRoutePlannerFragment.newInstance()
                    onboardingStage == OnboardingStage.PERMISSIONS -> {
                        // Only the permissions that come after the location step are still to be asked
                        val locationIndex = permissionsToAsk.indexOf(Permission.LOCATION)
                        // Example: for [A, LOCATION, B, C], locationIndex is 1, so the filter
                        // keeps [B, C] and B is asked next. If LOCATION is absent, indexOf gives
                        // -1, every entry passes, and the first permission is asked.
                        val permissionStageSteps = permissionsToAsk.filterIndexed { index, _ ->
                            index > locationIndex
                        }
                        // When nothing is left after LOCATION, including an empty list, this
                        // yields null, which leads to the finishing branch below.
                        permissionStageSteps.firstOrNull()?.let { PermissionFragment.newInstance(it, false)
                        }
                    }
                    else -> {
                        if (!HealthConnectManager.isAllGranted(context)
                        ) PermissionFragment.newInstance(Permission.HEALTH_CONNECT, false)
                        else InterestedActivityTypesFragment.newInstance()
                    }
                }
                // fragment can be null only in the PERMISSIONS branch. In that case the stage is
                // saved as FINISH before the root-update event is posted with the FREE_ONBOARDING
                // launch type.
                if (fragment != null) {
                    pushFragment(fragment)
                } else {
                    PreferencesHelper.onboardingStage = OnboardingStage.FINISH
                    EventBus.getDefault().post(MessageEvent.MessageUpdateRootFragment(MainActivityLaunchType.FREE_ONBOARDING))
                }
            }
        }
    }

    // Location permission is requested on the hosting FragmentActivity, and if the context does
    // not resolve to one, the tap does nothing. When the user denies access, the flow still moves
    // on through navigateToNextView, so onboarding is never blocked.
    val onDownloadMapButtonClick = remember(context, downloadNearbyMapViewModel, navigateToNextView, networkViewModel) {
        {
            (context.getActivity() as? FragmentActivity)?.let { activity ->
                activity.requestLocationPermissions(
                    onGranted = {
                        when (downloadNearbyMapViewModel.mapDownloadStatus) {
                            // For these three statuses a download has already been started or
                            // handled, so a granted tap advances the flow instead of locating
                            // again. Every other status locates the nearby country first.
                            MapDownloadStatus.LOCATE_TIME_OUT,
                            MapDownloadStatus.DOWNLOADING,
                            MapDownloadStatus.COMPLETED ->
                                navigateToNextView()
                            else ->
                                downloadNearbyMapViewModel.updateNearbyCountryByLocation(activity) {
                                    // The network is checked only after locating succeeds, inside
                                    // its callback. When the network is unreachable, the
                                    // no-internet view is shown instead of starting the download.
                                    if (!networkViewModel.isNetworkReachable) {
                                        isNoInternetConnectionVisible = true
                                    } else {
                                        downloadNearbyMapViewModel.downloadNearbyMap(activity)
                                    }
                                }
                        }
                    },
                    onPermissionDenied = navigateToNextView
                )
                activity
            }
        }
    }

    // Keyed on the lifecycle owner, so the effect runs when the view enters composition and its
    // cleanup runs when the view leaves. Both view models are subscribed before the automatic
    // click fires, so they are already subscribed when the download flow starts.
    DisposableEffect(LocalLifecycleOwner.current) {
        // This is true only for free onboarding in the PERMISSIONS stage with no permissions left
        // after LOCATION.
        // Example: stage PERMISSIONS with an empty list gives true, which switches the button and
        // the tooltips to the start-exploring texts.
        isLastOnboardingStep =
            !isProOnboarding && PreferencesHelper.onboardingStage == OnboardingStage.PERMISSIONS &&
                    permissionsToAsk.indexOf(Permission.LOCATION) == permissionsToAsk.lastIndex
        // The current step is recorded only for free onboarding. Pro onboarding leaves
        // onboardingStep unchanged.
        if (!isProOnboarding) {
            PreferencesHelper.onboardingStep = OnboardingStep.DOWNLOAD_MAP
        }
        networkViewModel.subscribe()
        downloadNearbyMapViewModel.subscribe()
        // If location is already granted, the button action runs without a tap. It still goes
        // through requestLocationPermissions, so the status-based branching applies as usual.
        if (LocationHelper.isLocationGranted(context)) {
            onDownloadMapButtonClick()
        }
        onDispose {
            networkViewModel.unsubscribe()
            downloadNearbyMapViewModel.unsubscribe()
        }
    }

    // Back is swallowed during the PERMISSIONS stage. This matches the top bar, which hides its
    // back arrow in that stage.
    BackHandler {
        if (PreferencesHelper.onboardingStage != OnboardingStage.PERMISSIONS) {
            popFragment()
        }
    }

    // The navigation icon is null during the PERMISSIONS stage. Otherwise it is a back arrow that
    // pops the fragment.
    Scaffold(
        modifier = modifier,
        topBar = {
            ZeroElevationTopAppBar(
                title = {},
                navigationIcon = if (PreferencesHelper.onboardingStage == OnboardingStage.PERMISSIONS) null else {
                    {
                        IconButton(onClick = popFragment) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                }
            )
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weight makes this column take all the height left over by the ButtonBar, which
            // keeps the button pinned at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = dimensionResource(R.dimen.spacing_medium))
                    .padding(horizontal = dimensionResource(R.dimen.spacing_3x_large)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title string depends on the onboarding mode and is turned into an
                    // annotated string before display.
                    Text(
                        stringResource(
                            if (isProOnboarding) R.string.onboarding_download_map_view_navigation_title_upgrade_to_pro_map
                            else R.string.onboarding_download_map_view_navigation_title_download_offline_map
                        ).getToHighlightEvvoroProAnnotatedString(),
                        style = EvvoroTypography.headlineMediumTextStyle()
                    )
                    Text(
                        stringResource(
                            if (isProOnboarding) R.string.onboarding_download_map_view_subtitle_upgrade_to_pro_map
                            else R.string.onboarding_download_map_view_subtitle_download_offline_map
                        ),
                        style = EvvoroTypography.bodyMediumTextStyle()
                    )
                }
                // While progressScenario is LOADING, this area shows a spinner with a locating
                // label. In any other scenario it shows the map status illustration.
                CenterColumn(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    Arrangement.Center
                ) {
                    if (downloadNearbyMapViewModel.progressScenario == ProgressScenario.LOADING) {
                        ProgressView()
                        Spacer(
                            modifier = Modifier.height(dimensionResource(R.dimen.size_medium))
                        )
                        Text(
                            text = stringResource(id = R.string.onboarding_download_map_view_progress_locating),
                            style = EvvoroTypography.titleSmallTextStyle()
                        )
                    } else {
                        // countryName falls back to an empty string when the country item has no
                        // name. It is formatted into the status note.
                        MapStatusView(
                            status = downloadNearbyMapViewModel.mapDownloadStatus,
                            countryName = downloadNearbyMapViewModel.nearbyCountryItemViewModel.countryItem.name
                                ?: "",
                            isProOnboarding
                        )
                    }
                }
                // The tooltips and the no-internet view appear only when progressScenario is NONE,
                // so they stay hidden while locating.
                if (downloadNearbyMapViewModel.progressScenario == ProgressScenario.NONE) {
                    MoreInfoView(
                        downloadNearbyMapViewModel.mapDownloadStatus,
                        networkViewModel,
                        isLastOnboardingStep,
                        isNoInternetConnectionVisible,
                        isProOnboarding,
                        navigateToNextView,
                        { isNoInternetConnectionVisible = false }
                    )
                }
            }
            // The button is enabled only when progressScenario is NONE. In the UNKNOWN status it
            // has a transparent border and no inner padding. Every other status gets a red border
            // with small padding. While loading, the label is replaced by a spinner, and otherwise
            // the title comes from the status combined with the last-step and Pro flags.
            ButtonBar(
                isPrimaryEnabled = downloadNearbyMapViewModel.progressScenario == ProgressScenario.NONE,
                modifier = Modifier
                    .border(
                        width = dimensionResource(R.dimen.border_large),
                        color = colorResource(
                            if (downloadNearbyMapViewModel.mapDownloadStatus == MapDownloadStatus.UNKNOWN) R.color.transparent
                            else R.color.brand_red_primary
                        ),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                    )
                    .padding(
                        if (downloadNearbyMapViewModel.mapDownloadStatus == MapDownloadStatus.UNKNOWN) 0.dp
                        else dimensionResource(R.dimen.spacing_small)
                    ),
                primaryAction = ButtonBarAction.Button { onDownloadMapButtonClick() },
                primaryContent = {
                    if (downloadNearbyMapViewModel.progressScenario == ProgressScenario.LOADING)
                        ProgressView(padding = 0.dp)
                    else Text(
                        text = stringResource(
                            id = downloadNearbyMapViewModel.mapDownloadStatus.buttonTitleStringID(
                                isLastOnboardingStep, isProOnboarding
                            )
                        ),
                        style = EvvoroTypography.bodyMediumTextStyle()
                    )
                }
            )
        }
    }

}

/**
 * Both branches render the same BalloonView settings, and maxSize is applied to both width and
 * height. Only the shadowed branch adds a bottom-arrow BalloonShape shadow whose corner radius
 * matches the balloon.
 */
@Composable
private fun FadeInBalloonView(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    visible: Boolean,
    hasShadow: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    maxLines: Int = 3,
    maxSize: Dp = 240.dp
) {
    // The content sits inside AnimatedVisibility, so toggling visible fades the balloon in or out
    // instead of removing it at once.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        val cornerRadius = dimensionResource(R.dimen.radius_x_large)
        if (hasShadow)
            // The 6.dp padding and clip set to false leave space for the shadow drawn with a 4.dp
            // vertical offset, so it is not cut off at the bounds.
            Box(
                modifier = Modifier
                    .padding(6.dp)
                    .graphicsLayer(clip = false)
            ) {
                BalloonView(
                    modifier = Modifier.dropFigmaAdaptiveShadow(
                        shape = BalloonShape(
                            ArrowPosition.Bottom,
                            dimensionResource(R.dimen.size_3x_small),
                            dimensionResource(R.dimen.size_x_small),
                            cornerRadius
                        ),
                        offsetY = 4.dp
                    ),
                    text = text,
                    textColor = textColor,
                    fontWeight = FontWeight.Normal,
                    maxLines = maxLines,
                    textAlign = textAlign,
                    backgroundColor = backgroundColor,
                    maxSize = DpSize(maxSize, maxSize),
                    contentPadding = PaddingValues(
                        horizontal = dimensionResource(R.dimen.spacing_2x_large),
                        vertical = dimensionResource(R.dimen.spacing_large)
                    ),
                    cornerRadius = cornerRadius
                )
            }
        else
            BalloonView(
                modifier = Modifier,
                text = text,
                textColor = textColor,
                fontWeight = FontWeight.Normal,
                maxLines = maxLines,
                textAlign = textAlign,
                backgroundColor = backgroundColor,
                maxSize = DpSize(maxSize, maxSize),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.spacing_2x_large),
                    vertical = dimensionResource(R.dimen.spacing_large)
                ),
                cornerRadius = cornerRadius
            )
    }
}

/**
 * Stacks a greeting or hint balloon over an illustration chosen by status, followed by an optional
 * note that names the country.
 */
@Composable
private fun MapStatusView(
    status: MapDownloadStatus,
    countryName: String,
    isProOnboarding: Boolean
) {
    CenterColumn(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Holds the four values that change with status, so a single FadeInBalloonView call can
        // serve every case.
        data class BalloonViewData(
            val title: String,
            val titleColor: Color,
            val maxLines: Int,
            val maxSize: Dp
        )

        // UNKNOWN shows the allow-location hint. Any other status shows the Pro highlights in Pro
        // onboarding. Otherwise it shows a single-line greeting in a narrower 184.dp balloon.
        val balloonViewData = when (status) {
            MapDownloadStatus.UNKNOWN -> BalloonViewData(
                title = stringResource(id = R.string.onboarding_download_map_view_tooltip_allow_location_permission),
                titleColor = colorResource(R.color.text_body),
                maxLines = 3,
                maxSize = 240.dp
            )
            else ->
                if (isProOnboarding) BalloonViewData(
                    title = stringResource(id = R.string.onboarding_download_map_view_tooltip_pro_map_highlights),
                    titleColor = colorResource(R.color.pro_blue),
                    maxLines = 3,
                    maxSize = 240.dp
                ) else {
                    // With no stored user, or no display name, name becomes empty, so the balloon
                    // shows just the wave.
                    val name = PreferencesHelper.user?.displayName ?: ""
                    BalloonViewData(
                        title = "👋 $name",
                        titleColor = colorResource(R.color.text_tooltip),
                        maxLines = 1,
                        maxSize = 184.dp
                    )
                }
        }

        // The balloon fades out when the status is CANCELED. Its background is chosen by
        // adaptiveColorResource from white and text_dark.
        FadeInBalloonView(
            text = balloonViewData.title,
            textColor = balloonViewData.titleColor,
            backgroundColor = adaptiveColorResource(
                R.color.white,
                R.color.text_dark
            ),
            visible = status != MapDownloadStatus.CANCELED,
            hasShadow = true,
            maxLines = balloonViewData.maxLines,
            maxSize = balloonViewData.maxSize
        )
        CenterColumn(
            Modifier.fillMaxWidth(),
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
        ) {
            // LOCATE_TIME_OUT reuses the downloading animation, so a timed-out locate looks the
            // same as an active download.
            when (status) {
                MapDownloadStatus.LOCATE_TIME_OUT,
                MapDownloadStatus.DOWNLOADING ->
                    LottieAnimationView(spec = LottieFile.MAP_DOWNLOADING.spec)
                MapDownloadStatus.COMPLETED ->
                    Image(
                        painter = painterResource(id = R.drawable.ic_map_download_completed),
                        contentDescription = null
                    )
                MapDownloadStatus.UNKNOWN ->
                    LottieAnimationView(spec = LottieFile.MAP_DEFAULT.spec)
                MapDownloadStatus.CANCELED ->
                    Image(
                        painter = painterResource(id = R.drawable.ic_map_not_downloaded),
                        contentDescription = null
                    )
            }
            // The note appears only when imageNoteStringID returns a resource for this status and
            // mode. countryName fills its format argument.
            status.imageNoteStringID(isProOnboarding)?.let {
                Text(
                    text = stringResource(id = it, countryName),
                    textAlign = TextAlign.Center,
                    style = EvvoroTypography.bodyMediumTextStyle()
                )
            }
        }
    }
}

/**
 * Renders the tooltip or notice under the map area. Which one it shows depends on network
 * reachability and status.
 */
@Composable
private fun MoreInfoView(
    status: MapDownloadStatus,
    networkViewModel: NetworkViewModel,
    isLastOnboardingStep: Boolean,
    isNoInternetConnectionVisible: Boolean,
    isProOnboarding: Boolean,
    navigateToNextView: () -> Unit,
    onNoInternetConnectionDismiss: () -> Unit
) {
    CenterColumn(modifier = Modifier.fillMaxWidth()) {
        val context = LocalContext.current
        // When the network is unreachable, the no-internet view replaces the tooltips, except
        // during DOWNLOADING or LOCATE_TIME_OUT. Example: offline with UNKNOWN shows the
        // no-internet view, while offline with DOWNLOADING still shows the tooltips.
        if (!networkViewModel.isNetworkReachable && !listOf(
                MapDownloadStatus.DOWNLOADING,
                MapDownloadStatus.LOCATE_TIME_OUT
            ).contains(status)
        ) NoInternetConnectionView(context, isNoInternetConnectionVisible, onNoInternetConnectionDismiss)
        else {
            // Visible only for LOCATE_TIME_OUT. Its text depends on the last-step flag first and
            // then on the onboarding mode.
            FadeInBalloonView(
                text = stringResource(id =
                        if (isLastOnboardingStep) {
                            if (isProOnboarding) R.string.onboarding_download_map_view_button_tooltip_start_exploring_in_pro_onboarding
                            else R.string.onboarding_download_map_view_button_tooltip_map_preparing_and_start_exploring
                        } else R.string.onboarding_download_map_view_button_tooltip_map_preparing
                ),
                textColor = colorResource(R.color.bg_system),
                backgroundColor = colorResource(R.color.text_body),
                visible = status == MapDownloadStatus.LOCATE_TIME_OUT,
                textAlign = TextAlign.Start,
                maxSize = 272.dp
            )
            // Only DOWNLOADING and CANCELED add anything here. Every other status adds nothing
            // beyond the tooltip above.
            when (status) {
                MapDownloadStatus.DOWNLOADING -> {
                    // The state lives inside the DOWNLOADING branch, so it resets each time the
                    // status leaves and returns to DOWNLOADING. LaunchedEffect(Unit) then waits
                    // DelayMillis.MEDIUM before fading the tooltip in.
                    var isContinueNextStepTooltipVisible by remember { mutableStateOf(false) }
                    LaunchedEffect(Unit) {
                        if (!isContinueNextStepTooltipVisible) {
                            delay(DelayMillis.MEDIUM.delay)
                            isContinueNextStepTooltipVisible = true
                        }
                    }
                    // The last-step text takes priority over the Pro text. The generic continue
                    // text is the fallback.
                    FadeInBalloonView(
                        text = stringResource(id = if (isLastOnboardingStep)
                            R.string.onboarding_download_map_view_button_tooltip_start_exploring
                        else if (isProOnboarding)
                            R.string.onboarding_download_map_view_button_tooltip_tap_continue_next_step_in_pro_onboarding
                        else R.string.onboarding_download_map_view_button_tooltip_tap_continue_next_step
                        ),
                        textColor = colorResource(R.color.bg_system),
                        backgroundColor = colorResource(R.color.text_body),
                        visible = isContinueNextStepTooltipVisible,
                        textAlign = TextAlign.Start,
                        maxSize = 272.dp
                    )
                }
                // The snackbar's action button calls navigateToNextView, so the user can carry on
                // with onboarding after the download or upgrade was cancelled.
                MapDownloadStatus.CANCELED ->
                    Snackbar(
                        data = SnackbarData(
                            message = stringResource(
                                id = if (isProOnboarding)
                                    R.string.onboarding_download_map_view_title_cannot_upgrade_now
                                else R.string.onboarding_download_map_view_title_cannot_download_now
                            ),
                            action = stringResource(
                                id = if (isProOnboarding)
                                    R.string.onboarding_download_map_view_button_upgrade_later
                                else R.string.onboarding_download_map_view_button_download_later
                            ) to navigateToNextView
                        )
                    )
                else -> Unit
            }
        }
    }
}
