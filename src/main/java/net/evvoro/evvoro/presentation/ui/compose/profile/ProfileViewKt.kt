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

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.landscapist.glide.GlideImage
import java.util.Calendar
import java.util.Date
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.MyProfileLinkView
import org.greenrobot.eventbus.EventBus
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.data.enums.ActivitySource
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.enums.StorageSubDir
import net.evvoro.evvoro.data.enums.TrailSource
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.Engagement
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.FollowType
import net.evvoro.evvoro.domain.enums.UserState
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.DashboardPeriod
import net.evvoro.evvoro.presentation.enums.Hint
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.enums.Scene
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.model.SnackbarData
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.ActivityItemView
import net.evvoro.evvoro.presentation.ui.compose.CRMView
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.ErrorAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.NoInternetConnectionAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.banner.CampaignBannerView
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.PopoverTip
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.SnackbarBox
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.FreeOnboardingTasksView
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ProOnboardingTasksView
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.fragment.DirectMessagesFragment
import net.evvoro.evvoro.presentation.ui.fragment.GearManagementFragment
import net.evvoro.evvoro.presentation.ui.fragment.NavigationMenuFragment
import net.evvoro.evvoro.presentation.ui.fragment.OnlineActivitiesFragment
import net.evvoro.evvoro.presentation.ui.fragment.PlannedRoutesFragment
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.ui.fragment.SettingsFragment
import net.evvoro.evvoro.presentation.ui.fragment.TrailsFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.NotificationsRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProgressWebViewRootFragment
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardFragment
import net.evvoro.evvoro.presentation.ui.fragment.explore.FollowsTabViewFragment
import net.evvoro.evvoro.presentation.ui.fragment.setting.SettingFragment
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyRow
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.dpToPx
import net.evvoro.evvoro.presentation.util.extensions.dropFigmaAdaptiveShadow
import net.evvoro.evvoro.presentation.util.extensions.fullPageSheet
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.hint
import net.evvoro.evvoro.presentation.util.extensions.locale
import net.evvoro.evvoro.presentation.util.extensions.pxToDp
import net.evvoro.evvoro.presentation.util.extensions.resString
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel
import net.evvoro.evvoro.presentation.viewmodel.NumUnreadNotificationsViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors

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
                text = stringResource(R.string.general_my_activities) + " (${activitiesModel.activities.size})",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold
            )

            // See all link - only shown when there are more activities than listed below
            if (activitiesModel.activities.size > 3) {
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
        when (activitiesModel.progressScenario) {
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
                    Math.rint(activitiesModel.fetchProgress * 100)
                )
                Text(
                    text = loadingText,
                    modifier = Modifier.hint(Hint.INFO),
                    color = colorResource(Hint.INFO.textColorID),
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    textAlign = TextAlign.Center
                )
            }
            else -> {
                // Download error; tapping it shows the error details
                if (activitiesModel.error != null && userModel.user?.state == UserState.ACTIVATED) {
                    // Both conditions are required: there must be a model error and the user must
                    // be ACTIVATED. A null user makes the state comparison false, so no error line
                    // appears. Tapping copies the model's current error into errorAlert, which
                    // opens the dialog below.
                    Text(
                        text = stringResource(R.string.general_unable_to_download),
                        modifier = Modifier
                            .clickable { errorAlert = activitiesModel.error }
                            .hint(Hint.DANGER),
                        color = colorResource(Hint.DANGER.textColorID),
                        fontSize = fontDimensionResource(R.dimen.caption12),
                        textAlign = TextAlign.Center
                    )
                } else if (activitiesModel.activities.count { !it.isOnEvvoroCloud() } > 0) {
                    // Not uploaded activities notice
                    Text(
                        text = stringResource(R.string.profile_view_text_your_activities_are_not_fully_uploaded_to_evvoro_cloud),
                        modifier = Modifier.hint(Hint.DANGER),
                        color = colorResource(Hint.DANGER.textColorID),
                        fontSize = fontDimensionResource(R.dimen.caption12),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // Activities list or empty state
        if (activitiesModel.activities.isEmpty()) {
            // The retry view needs the same error-and-activated condition as the status line.
            // Otherwise, the start-recording view appears only when the progress scenario is NONE,
            // so an empty list during loading draws nothing here.
            when {
                activitiesModel.error != null && userModel.user?.state == UserState.ACTIVATED -> {
                    EmptyStateView(
                        cta = stringResource(R.string.profile_view_empty_state_view_button_try_again),
                        clickListener = { activitiesModel.refetchData() }
                    )
                }
                activitiesModel.progressScenario == ProgressScenario.NONE -> {
                    EmptyStateView(
                        title = stringResource(R.string.hikes_view_empty_state_view_title_no_activities),
                        message = stringResource(R.string.profile_view_empty_state_view_message_your_activities_will_be_shown_here),
                        cta = stringResource(R.string.hikes_view_empty_state_view_button_start_recording),
                        clickListener = { showMapTab(it) }
                    )
                }
            }
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
            ) {
                // minOf caps the end index so subList never goes past the list. With two
                // activities the range is 0 until 2. With ten activities it is 0 until 3.
                val activities = activitiesModel.activities.subList(
                    0,
                    minOf(
                        3,
                        activitiesModel.activities.size
                    )
                )
                // Each row receives the upload result looked up by the activity's id. The lookup
                // is null when the map has no entry for that id.
                activities.forEach { activity ->
                    ActivityItemView(
                        activity,
                        activitiesModel.uploadResults[activity.id],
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
                dismiss = { errorAlert = null }
            )
        } else {
            NoInternetConnectionAlertDialog(
                context = context,
                dismiss = { errorAlert = null }
            )
        }
    }
}

// Switches to the map tab so the user can start recording.
private fun showMapTab(view: View) {
    // Posts a MessageSwitchTab message with R.id.menu_item_map as its target. Which tab actually
    // opens depends on whatever receives that message.
    EventBus.getDefault()
        .post(
            MessageEvent.MessageSwitchTab(
                R.id.menu_item_map
            )
        )
}

/*
 * Builds two pieces of the profile screen in Compose: a round image ringed by an animated progress
 * arc, and a tappable card showing how many trails the user has completed.
 * CircularProgressWithImage stacks a Canvas arc over a circle-clipped image inside one fixed-size
 * Box. CompletedTrailsSection reads progressScenario and engagement from UserViewModel during
 * composition. It shows a spinner while a scenario is active, otherwise the count or an
 * unavailable label. Tapping the card hands a new TrailsFragment to the caller's pushFragment
 * callback.
 */
/**
 * progress is treated as a fraction of a full turn because the sweep is 360 times it, so 0.25
 * draws a 90 degree arc and 1 closes the ring.
 */
@Composable
private fun CircularProgressWithImage(progress: Float, modifier: Modifier = Modifier) {
    // The 60dp size is applied after the caller's modifier, and every layer inside fills this box.
    val figmaModifier = modifier.size(60.dp)

    // When progress changes, animateFloatAsState animates from the previous value to the new
    // target, so the arc grows smoothly instead of jumping.
    val animatedProgress by animateFloatAsState(targetValue = progress)
    val progressColor = colorResource(id = R.color.brand_red_05)
    val colorTint = colorResource(id = R.color.bg_progress_shadow)

    Box(
        modifier = figmaModifier,
        contentAlignment = Alignment.Center
    ) {
        // The image is clipped to a circle before its border and shadow are added. The 5dp
        // translucent white border sits under the 5dp arc stroke drawn on top.
        Image(
            painter = painterResource(id = R.drawable.ic_circle_mountain),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .border(5.dp, Color.White.copy(alpha = 0.65f), CircleShape)
                .dropFigmaAdaptiveShadow(
                    CircleShape,
                    colorTint.copy(alpha = 0.2f),
                    dimensionResource(R.dimen.radius_x_small),
                    4.dp
                ),
            contentScale = ContentScale.Fit
        )

        // The arc is inset by half the stroke width and starts at the top.
        Canvas(modifier = Modifier
            .fillMaxSize()
            .padding(2.5.dp)
            .rotate(-90f)) {
            // Because of the -90 degree rotation, startAngle 0 lands at twelve o'clock and a
            // positive sweep runs clockwise. For example, 0.5 sweeps 180 degrees from the top to
            // the bottom.
            drawArc(
                color = progressColor,
                startAngle = 0f,
                sweepAngle = 360 * animatedProgress,
                useCenter = false,
                style = Stroke(width = 5.dp.toPx(), cap = StrokeCap.Round)
            )
        }
    }
}
/**
 * The caller supplies the layout modifier and decides how the pushed fragment is shown.
 */
@Composable
fun CompletedTrailsSection(
    userViewModel: UserViewModel,
    modifier: Modifier,
    pushFragment: (Fragment) -> Unit,
) {
    val padding = dimensionResource(id = R.dimen.spacing_x_large)
    // The whole card is one TextButton, so a tap anywhere opens the completed-trails list. That
    // list is built from TrailSource.Completed with an empty list.
    TextButton(
        onClick = { pushFragment.invoke(TrailsFragment.newInstance(TrailSource.Completed(emptyList()))) },
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_x_large)),
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = colorResource(id = R.color.secondary_system_grouped_background),
            contentColor = colorResource(id = R.color.text_body)
        ),
        contentPadding = PaddingValues(padding)
    ) {
        CenterRow(
            Modifier.fillMaxSize(),
            Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(id = R.string.profile_view_title_completed_trails),
                fontWeight = FontWeight.Medium
            )
            // Any scenario other than NONE replaces the count with a ProgressView.
            if (userViewModel.progressScenario == ProgressScenario.NONE) {
                // apply returns its non-null receiver, so the Elvis fallback runs only when
                // engagement or numCompletedTrails is null. The count is the string's format
                // argument.
                userViewModel.engagement?.numCompletedTrails?.apply {
                    Text(text = stringResource(
                        id = R.string.profile_view_text_num_completed_trails,
                        this
                    ))
                } ?: Text(
                    text = stringResource(id = R.string.general_unavailable_data),
                    fontWeight = FontWeight.Medium
                )
            } else {
                ProgressView()
            }
        }
    }
}

/*
 * Builds the top of a profile screen in Compose: a gradient header strip, and for the editable
 * case a cover photo with the user's avatar, name, Pro badge and username below it. HeadView
 * computes one height value, sizes its outer Box from it, and reuses the same value as the top
 * padding of CoverView. CoverView reads model.user, measures its own children with onSizeChanged,
 * and stores those sizes, the last touch point and the menu flags in remembered state, so the
 * layout settles over a second composition. No screen is opened here directly; every destination
 * is a fragment passed to the onNavigate callback.
 */
/**
 * Header whose content depends on isEditable: editable shows an info button, the default gradient
 * and the cover block, while non-editable shows a download-app button and the FindMap gradient
 * with no cover.
 */
@Composable
private fun HeadView(
    model: UserViewModel,
    modifier: Modifier,
    contentPadding: Float,
    isEditable: Boolean = true,
    onNavigate: (Fragment) -> Unit
){
    val context = LocalContext.current
    // Adds the dimension's numeric value to contentPadding run through dpToPx; the sum is later
    // truncated to Int and run back through pxToDp both for this Box's height and for CoverView's
    // top padding.
    val currentHeight = dimensionResource(R.dimen.size_2x_large).value + context.dpToPx(contentPadding.toInt())
    // Editable places children at the top end, otherwise at the top start.
    Box(contentAlignment = if (isEditable){ Alignment.TopEnd }else { Alignment.TopStart },
        modifier = modifier
            .fillMaxWidth()
            .height(context.pxToDp(currentHeight.toInt()).dp)) {

        val cornerRadiusShape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.radius_large),
            topEnd = dimensionResource(R.dimen.radius_large))

        // The top padding leaves a strip of height contentPadding above the gradient, and clip
        // must come before background so the gradient takes the rounded top corners.
        Box(contentAlignment = Alignment.TopEnd,
            modifier = Modifier
                .padding(top = contentPadding.dp)
                .fillMaxSize()
                .clip(cornerRadiusShape)
                .background(
                    brush = EvvoroShapes.linearGradient(
                        colors = if (isEditable) DefaultGradient.colors else FindMapGradient.colors,
                        startX = if (isEditable) DefaultGradient.startX else FindMapGradient.startX,
                        endX = if (isEditable) DefaultGradient.endX else FindMapGradient.endX
                    )
                )){
            if (isEditable) {
                // Editable header opens a web view fragment on a fixed address through onNavigate.
                IconButton(onClick = {
                    onNavigate.invoke(
                        ProgressWebViewFragment.newInstance(
                            "https://www.app.example",
                        )
                    )
                }) {
                    Icon(
                        painter = painterResource(R.drawable.baseline_info_24),
                        contentDescription = context.resString(
                            R.string.settings_view_item_title_about
                        ),
                        tint = Color.White,
                    )
                }
            }else{
                // Non-editable header opens a web view whose address is WebPathType.WEB followed
                // by WebPathType.Download, joined as strings.
                RoundedCornerButton(
                    textId = R.string.button_download_app,
                    icon = R.drawable.baseline_public_24,
                    contentPadding = PaddingValues(
                        dimensionResource(R.dimen.spacing_small)),
                    onClick = {
                        onNavigate.invoke(
                            ProgressWebViewFragment.newInstance(
                                "${WebPathType.WEB}${WebPathType.Download}",
                            )
                        )
                    }
                )
            }

        }

        // The cover block exists only in editable mode and is pushed down by the same
        // currentHeight used for the header height.
        if (isEditable) {
            val displayHeight = currentHeight
            CoverView(
                model,
                Modifier.padding(
                    top = context.pxToDp(displayHeight.toInt()).dp,
                    start = dimensionResource(R.dimen.spacing_normal),
                    end = dimensionResource(R.dimen.spacing_normal)
                ), contentPadding.dp
            ) {
                // Forwards navigation requests from the cover block unchanged.
                onNavigate.invoke(it)
            }
        }
    }
}

/**
 * The opt-in is needed for pointerInteropFilter, which reads raw touch coordinates before
 * clickable handles the tap.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun CoverView(
    model: UserViewModel,
    modifier: Modifier,
    contentPadding: Dp,
    onNavigate: (Fragment) -> Unit
){
    val context = LocalContext.current
    // Height of the user info column in pixels, reported by onSizeChanged; it starts at 0, so the
    // first frame is sized from contentPadding alone and grows once the column is measured.
    var coverViewHeight by remember { mutableIntStateOf(0) }
    var isPhotoDropdownMenuShown by remember { mutableStateOf(false) }
    // Last touch point on the cover, with y measured from the cover's bottom edge, used to place
    // the cover menu.
    var pressOffset by remember { mutableStateOf(Offset(0f, 0f)) }
    var coverSize by remember { mutableStateOf(IntSize(0, 0)) }
    val avatarSize = dimensionResource(R.dimen.size_7x_large)

    // Height is the column height plus the cover height minus half the avatar; since the column is
    // aligned to the bottom, its top sits half an avatar above the cover's bottom edge, so the
    // avatar straddles the edge. If the column converts to 100 dp, contentPadding is 180 dp and
    // the avatar were 80 dp, the Box is 100 + 180 - 40 = 240 dp.
    Box(
        contentAlignment = Alignment.TopCenter,
        modifier = modifier
            .height(
                context.pxToDp(coverViewHeight).dp + contentPadding
                        - avatarSize/2)
    ) {
        Box {
            // With no user the image model is null; loading shows a spinner and failure leaves an
            // empty full-width box.
            GlideImage(
                imageModel = {model.user?.coverURL},
                modifier = Modifier
                    .fillMaxWidth()
                    .height(contentPadding)
                    .onSizeChanged {
                        // Kept so the touch handler below can turn a y position into a distance
                        // from the bottom of the cover.
                        coverSize = it
                    }
                    .pointerInteropFilter { event ->
                        // Touch position measured from the bottom of the cover, used to anchor the menu
                        pressOffset = Offset(event.x, event.y - coverSize.height)
                        // Returning false leaves the event unconsumed, so clickable still receives
                        // the tap and opens the menu.
                        false
                    }
                    .clickable {
                        isPhotoDropdownMenuShown = true
                    },
                loading = {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        CircularProgressIndicator(color = colorResource(R.color.system_gray))
                    }
                },
                failure = {
                    Box(modifier = Modifier.fillMaxWidth())
                },
            )
            // The cover menu is anchored at pressOffset; its dismiss callback only clears the
            // flag.
            PhotoDropdownMenu(model, StorageSubDir.COVER,isPhotoDropdownMenuShown,pressOffset) {
                isPhotoDropdownMenuShown = false
            }
        }
        // With no user the info column is never composed, so coverViewHeight keeps its last value,
        // which is 0 before any user has loaded.
        model.user?.let { user ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
                    .onSizeChanged {
                        // Writing this state recomposes the outer Box with its new height.
                        coverViewHeight = it.height
                    },
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
            ) {
                // Remembered inside the user block, so the flag belongs to this composition
                // position and resets if the block leaves composition.
                var isAvatarDropdownMenuShown by remember { mutableStateOf(false) }
                Box {
                    val shadowWidth = dimensionResource(R.dimen.border_large)
                    // Tapping the avatar only sets the flag; the menu below reads it.
                    AvatarView(userData = UserData(user),
                        size = avatarSize,
                        borderWidth = shadowWidth,
                        onClick = {
                            isAvatarDropdownMenuShown = true
                        })
                    // No press offset is passed, unlike the cover menu.
                    PhotoDropdownMenu(model, StorageSubDir.AVATAR, isAvatarDropdownMenuShown) {
                        isAvatarDropdownMenuShown = false
                    }
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                ) {
                    CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
                        // A weight with fill = false lets a long name shrink and ellipsize,
                        // leaving room for the badge, without stretching short names.
                        Text(
                            user.displayName,
                            modifier = Modifier.weight(1f, fill = false),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = EvvoroTypography.titleSmallTextStyle(FontWeight.SemiBold)
                        )
                        // Built on every composition but attached only when the user is Pro; it
                        // opens the account settings web view titled with the localized
                        // personal-settings string.
                        val onProBadgeClick = {
                            onNavigate.invoke(
                                ProgressWebViewFragment.newInstance(
                                    "https://app.example/settings/account",
                                    WebViewOptions(
                                        context.getString(R.string.settings_view_item_title_personal_settings)
                                    )
                                )
                            )
                        }
                        if (user.isPro) {
                            ProBadge(Modifier.clickable(onClick = onProBadgeClick))
                        }
                    }
                    // Shows the username with an @ prefix, but a long press copies the bare
                    // username under the clip label "username"; if the clipboard service is null
                    // the long press does nothing.
                    Text(
                        "@${user.username}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .pointerInput(Unit) {
                                detectTapGestures(
                                    onLongPress = {
                                        val clipboard = context.getSystemService(ClipboardManager::class.java)
                                        clipboard?.setPrimaryClip(ClipData.newPlainText("username", user.username))
                                    }
                                )
                            },
                        color = colorResource(R.color.text_info),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = EvvoroTypography.bodySmallTextStyle()
                    )
                }
            }
        }
    }
}

/*
 * Builds two private Compose cards for a profile screen: a dashboard summary for the current year
 * and a followers/following summary. DashboardSection reads the loading state and measurements
 * from ActivitiesViewModel, and it opens a DashboardFragment through the caller's tab action when
 * the header link or the card is tapped. FollowsSection shows the follower count from
 * UserViewModel's engagement. Its followings count can come from that engagement or from a stored
 * preference it subscribes to, and whichever of the two changed last is shown. Both cards use the
 * same rounded background, padding and divider styling.
 */
//region DASHBOARD SECTION

@Composable
private fun DashboardSection(activitiesViewModel: ActivitiesViewModel, modifier: Modifier, openFragmentTabAction: (Fragment) -> Unit) {
    // Stacks the header row above the tappable metrics card, with a small gap between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The year comes from a fresh Calendar on every recomposition. weight(1f) lets the
            // title take the spare width, which pushes the link to the row's end.
            Text(
                text = stringResource(
                    R.string.profile_view_title_dashboard,
                    Calendar.getInstance().apply { time = Date() }.get(Calendar.YEAR)),
                modifier = Modifier
                    .weight(1f),
                fontWeight = FontWeight.W600,
            )

            // Both this link and the card below build a new DashboardFragment from the same view
            // model, so they lead to the same screen.
            Text(text = stringResource(R.string.profile_view_button_see_my_dashboard),
                modifier = Modifier
                    .clickable {
                        openFragmentTabAction(DashboardFragment.newInstance(activitiesViewModel))
                    },
                color = colorResource(R.color.brand_red_primary),
                fontSize = fontDimensionResource(R.dimen.body_small))
        }
        // Empty contentPadding lets the inner row's own background and padding fill the button
        // edge to edge instead of being inset by the button's default padding.
        TextButton(
            onClick = {
                openFragmentTabAction(DashboardFragment.newInstance(activitiesViewModel))
            },
            modifier = Modifier
                .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = dimensionResource(R.dimen.border_medium)),
            contentPadding = PaddingValues()
        ) {
            CenterRow(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 80.dp)
                    .background(colorResource(R.color.secondary_system_grouped_background), RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large), vertical = dimensionResource(R.dimen.spacing_x_medium)),
                Arrangement.SpaceEvenly,
            ) {
                // The order of this list sets the left-to-right order of the columns. Because the
                // divider check uses lastIndex, adding a metric adds its column and separator
                // without other changes.
                val metrics = listOf(DashboardMetric.ACTIVITIES, DashboardMetric.DISTANCE, DashboardMetric.ELEVATION_GAIN)
                metrics.forEachIndexed { index, item ->
                    CenterColumn(
                        Modifier.fillMaxHeight().weight(1f),
                        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
                    ) {
                        // While activities are loading, only the value slot shows a ProgressView
                        // and the label below stays visible. ProgressView is given stringID 0.
                        if (activitiesViewModel.progressScenario == ProgressScenario.LOADING) {
                            ProgressView()
                        } else {
                            // Each value is the metric's measurement over
                            // DashboardPeriod.Year(true), formatted with getFormattedString.
                            Text(
                                text = activitiesViewModel.measurement(item, DashboardPeriod.Year(true)).getFormattedString(),
                                color = colorResource(R.color.text_body),
                                fontWeight = FontWeight.W600,
                            )
                        }

                        Text(
                            text = stringResource(item.stringID),
                            color = colorResource(R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.caption12),
                        )
                    }

                    // Vertical separator between metrics, none after the last one
                    if (index < metrics.lastIndex) {
                        Divider(
                            modifier = Modifier.height(dimensionResource(R.dimen.size_medium))
                                .width(dimensionResource(R.dimen.border_medium)),
                            color = colorResource(R.color.text_body_secondary),
                        )
                    }
                }
            }
        }
    }
}

//endregion

//region FOLLOWS SECTION

@Composable
private fun FollowsSection(userViewModel: UserViewModel, openFragmentTabAction: (Fragment) -> Unit) {
    // remember keeps one PreferenceViewModel for NUM_FOLLOWINGS, with default 0, across
    // recompositions. The subscribe and unsubscribe calls below therefore act on the same
    // instance.
    val userFollowings = remember { PreferenceViewModel(PreferenceKey.NUM_FOLLOWINGS, 0) }
    // Seeded synchronously from PreferencesHelper so a count appears before either effect below
    // has run.
    val numFollowings = remember { mutableIntStateOf(PreferencesHelper.numFollowings) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Listens to the stored followings count while the section is shown
    DisposableEffect(lifecycleOwner) {
        // Keyed on the lifecycle owner. If the owner changes, onDispose unsubscribes the old
        // subscription before the effect subscribes again, so subscriptions never pile up.
        userFollowings.subscribe()
        onDispose {
            userFollowings.unsubscribe()
        }
    }

    // Relaunches each time engagement changes. A null engagement leaves the current count as it
    // was.
    LaunchedEffect(userViewModel.engagement) {
        userViewModel.engagement?.let { engagement ->
            numFollowings.intValue = engagement.numFollowings
        }
    }

    // Both effects write numFollowings, so the latest change wins. For example, if engagement
    // reports 12 and the stored value later becomes 13, the card shows 13 until engagement changes
    // again.
    LaunchedEffect(userFollowings.data) {
        userFollowings.data?.let { followings ->
            numFollowings.intValue = followings
        }
    }

    CenterRow(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 80.dp)
            .background(colorResource(R.color.secondary_system_grouped_background), RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
            .padding(horizontal = dimensionResource(R.dimen.spacing_x_large), vertical = dimensionResource(R.dimen.spacing_x_medium)),
        Arrangement.SpaceEvenly,
    ) {
        followsSectionRowContent(userViewModel, openFragmentTabAction, numFollowings)
    }
}
//endregion

/*
 * Draws two cards of a profile screen in Compose, reading their state from view models. The
 * onboarding card shows `FreeOnboardingTaskViewModel.progress` as a ring and a percentage, with a
 * close button. Closing it hides the entry and later shows a tip. The gear card splits its width
 * into two buttons, and each opens `GearManagementFragment` through the caller's `openFragment`
 * callback. Both halves read `UserViewModel.progressScenario` and show a `ProgressView` while a
 * scenario other than `NONE` is active.
 */
@Composable
private fun RowScope.freeOnboardingTasksRowContent(
    model: FreeOnboardingTaskViewModel,
) {
    CircularProgressWithImage(model.progress.toFloat())
    // `IntrinsicSize.Min` sizes this row to its tallest child. That gives the close-button column
    // a bounded height for `fillMaxHeight`, so the `Spacer` below can push the button up.
    Row(
        modifier = Modifier.weight(1f).height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
        ) {
            Text(
                text = stringResource(R.string.free_onboarding_tasks_section_title),
                style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Medium),
            )
            // Scales the progress fraction to a whole percent, so a progress of 0.456 becomes
            // 45.6, which rounds to 46 and reads "46%".
            Text(
                text = "${(model.progress * 100).roundToInt()}%",
                style = EvvoroTypography.bodySmallTextStyle(FontWeight.SemiBold),
            )
        }
        // Keeps the close button at the top of the row
        Column(modifier = Modifier.fillMaxHeight()) {
            // `remember(model)` keeps the same click lambda across recompositions until the view
            // model instance changes, so the button is not handed a new `onClick` each frame.
            MinimumInteractiveIconButton(remember(model) { { dismissOnboardingEntry(model) } }) {
                Icon(
                    painter = painterResource(R.drawable.ic_close_24dp),
                    contentDescription = stringResource(R.string.general_close_the_item),
                )
            }
            // The weighted `Spacer` takes all height left under the button inside the full-height
            // column.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

// Hides the onboarding entry, then shows the CRM button tip after a short delay.
private fun dismissOnboardingEntry(model: FreeOnboardingTaskViewModel) {
    // The entry is hidden at once. The tip is posted to the main looper and turns visible only
    // after `DelayMillis.SHORT.delay` has passed, so the two changes never happen in the same
    // frame.
    model.isEntryVisible = false
    Handler(Looper.getMainLooper()).postDelayed(
        { TipElement.CRM_BUTTON.setVisible(true) },
        DelayMillis.SHORT.delay,
    )
}

@Composable
private fun GearManagementSection(
    model: UserViewModel,
    modifier: Modifier,
    openFragment: (Fragment) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        Text(stringResource(R.string.main_menu_item_gears), fontWeight = FontWeight.SemiBold)
        // The background and rounded shape come before the padding in the chain, so the padding
        // sits inside the coloured card. The card is at least 80dp tall even when its content is
        // shorter.
        CenterRow(
            Modifier.fillMaxWidth().heightIn(min = 80.dp)
                .background(
                    colorResource(R.color.secondary_system_grouped_background),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_x_large),
                    vertical = dimensionResource(R.dimen.spacing_x_medium),
                ),
            Arrangement.Center,
        ) {
            gearManagementCenterRow(model, openFragment)
        }
    }
}

@Composable
private fun RowScope.gearManagementCenterRow(
    model: UserViewModel,
    openFragment: (Fragment) -> Unit,
) {
    // Each `TextButton` has weight 1 and empty content padding. The two halves therefore split the
    // row width evenly around the thin divider and fill the card's full height as their touch
    // area.
    TextButton(
        onClick = remember(openFragment) { { openGearsTab(openFragment) } },
        modifier = Modifier.fillMaxHeight().weight(1f),
        contentPadding = PaddingValues(),
    ) {
        gearManagementAddRow(model)
    }
    Divider(
        modifier = Modifier.height(dimensionResource(R.dimen.size_medium))
            .width(dimensionResource(R.dimen.border_medium)),
        color = colorResource(R.color.text_body_secondary),
    )
    TextButton(
        onClick = remember(openFragment) { { openGearListsTab(openFragment) } },
        modifier = Modifier.fillMaxHeight().weight(1f),
        contentPadding = PaddingValues(),
    ) {
        gearManagementEditRow(model)
    }
}

private fun openGearsTab(openFragment: (Fragment) -> Unit) {
    // The two gear buttons differ only in the index given to `newInstance`: this one passes 0,
    // while `openGearListsTab` passes 1.
    openFragment(GearManagementFragment.newInstance(0))
}

@Composable
private fun RowScope.gearManagementAddRow(
    model: UserViewModel
) {
    CenterRow {
        CenterColumn {
            gearManagementAddColumn(model)
        }
        // A null `contentDescription` makes accessibility services skip this chevron, leaving the
        // text beside it to describe the button.
        Image(painterResource(R.drawable.ic_chevron_right_circle), contentDescription = null)
    }
}

@Composable
private fun ColumnScope.gearManagementAddColumn(
    model: UserViewModel
) {
    // The gear count shows only when no progress scenario is running. Any other scenario replaces
    // it with a progress indicator, while the caption below always shows.
    if (model.progressScenario == ProgressScenario.NONE) {
        // With 3 gears this renders "3 " followed by the piece unit string. The `let` block ends
        // by yielding `numGears`, so the `run` fallback fires only when `engagement` or `numGears`
        // is null.
        model.engagement?.numGears?.let { numGears ->
            Text(
                text = "$numGears ${stringResource(R.string.general_piece)}",
                color = colorResource(R.color.text_body),
                fontWeight = FontWeight.SemiBold,
            )
            numGears
        } ?: run {
            Text(
                text = stringResource(R.string.general_unavailable_data),
                color = colorResource(R.color.text_body),
                fontWeight = FontWeight.SemiBold,
            )
        }
    } else {
        ProgressView()
    }
    Text(
        text = stringResource(R.string.general_my_gears),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center,
    )
}

/**
 * Index 1 is handed to `newInstance` here, in contrast to 0 in `openGearsTab`.
 */
private fun openGearListsTab(openFragment: (Fragment) -> Unit) {
    openFragment(GearManagementFragment.newInstance(1))
}

@Composable
private fun RowScope.gearManagementEditRow(
    model: UserViewModel
) {
    CenterRow {
        CenterColumn {
            gearManagementEditColumn(model)
        }
        Image(painterResource(R.drawable.ic_chevron_right_circle), contentDescription = null)
    }
}

@Composable
private fun ColumnScope.gearManagementEditColumn(
    model: UserViewModel
) {
    // This half has no count to show, so when idle it holds only the caption. While a scenario is
    // active the indicator sits above that caption.
    if (model.progressScenario != ProgressScenario.NONE) {
        ProgressView()
    }
    Text(
        text = stringResource(R.string.general_my_gear_lists),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center,
    )
}

/*
 * Builds parts of the profile screen in Compose: a gear-list count column, a section of
 * onboarding-task entry cards and a preview of online activities. Each part reads its state from a
 * view model passed in by the caller. The onboarding section also keeps its own preference-backed
 * model in sync through a lifecycle-keyed effect. Parts that open another screen never navigate
 * themselves; they hand a new Fragment to the caller's onButtonClick callback.
 */
/**
 * Renders inside a ColumnScope, so the value or spinner stacks above the caption and inherits the
 * caller's column alignment.
 */
@Composable
private fun ColumnScope.gearManagementCountColumn(model: UserViewModel) {
    // The count is shown only when no progress scenario is active; any other scenario shows a
    // progress indicator in its place.
    if (model.progressScenario == ProgressScenario.NONE) {
        // Shows the number of gear lists, or a placeholder when the engagement has none
        model.engagement?.numGearLists?.let { numGearLists ->
            Text(
                text = "$numGearLists ${stringResource(R.string.general_piece)}",
                color = colorResource(R.color.text_body),
                fontWeight = FontWeight.Bold
            )
            // The let block returns the non-null count, so the fallback text renders only when
            // engagement or numGearLists is null.
            numGearLists
        } ?: Text(
            text = stringResource(R.string.general_unavailable_data),
            color = colorResource(R.color.text_body),
            fontWeight = FontWeight.Bold
        )
    } else {
        ProgressView()
    }

    // The gear-list caption sits below the value in every state, including while loading.
    Text(
        text = stringResource(R.string.general_gear_list),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center
    )
}

/**
 * Picks which onboarding entry cards to show from two independent flags: the stored pro-entry
 * preference and the free-task model's isEntryVisible.
 */
@Composable
private fun OnboardingTasksSection(
    model: FreeOnboardingTaskViewModel,
    onButtonClick: (view: Fragment) -> Unit
) {
    // Whether the pro onboarding tasks entry should be shown
    val proEntryVisibleModel = remember {
        // remember keeps one PreferenceViewModel across recompositions, seeded with the value
        // PreferencesHelper holds when the composable first enters.
        PreferenceViewModel(
            PreferenceKey.IS_PRO_ONBOARDING_TASKS_ENTRY_VISIBLE,
            PreferencesHelper.isProOnboardingTasksEntryVisible()
        )
    }
    // Subscribes on entry and unsubscribes on dispose; a new lifecycle owner disposes the old
    // subscription and starts a fresh one, so data keeps following preference changes.
    DisposableEffect(LocalLifecycleOwner.current) {
        proEntryVisibleModel.subscribe()
        onDispose { proEntryVisibleModel.unsubscribe() }
    }

    // With both cards visible, each gets a fixed 276dp width inside a horizontal row; with only
    // one visible, it fills the width; with neither, nothing is drawn.
    if (proEntryVisibleModel.data && model.isEntryVisible) {
        val itemModifier = Modifier.width(276.dp)
        CenterLazyRow {
            item { ProOnboardingTasksSectionView(itemModifier) }
            item { FreeOnboardingTasksSectionView(model, itemModifier, onButtonClick) }
        }
    } else if (proEntryVisibleModel.data) {
        ProOnboardingTasksSectionView(Modifier.fillMaxWidth())
    } else if (model.isEntryVisible) {
        FreeOnboardingTasksSectionView(model, Modifier.fillMaxWidth(), onButtonClick)
    }
}

/**
 * Shows a header with the source title and total count, an optional link to the full list, and one
 * row per activity held in the model.
 */
@Composable
private fun OnlineActivitiesSection(
    model: OnlineActivityViewModel,
    modifier: Modifier,
    onButtonClick: (view: Fragment) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // For example, a source titled "Hikes" with totalActivities 12 gives the header "Hikes
            // (12)"; the weight pushes any link to the right edge.
            Text(
                text = "${stringResource(model.activitySource.titleStringID)} (${model.totalActivities})",
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold
            )
            // Only offer the full list when not every activity is shown here
            if (model.totalActivities > model.activities.size) {
                Text(
                    text = stringResource(R.string.profile_view_button_see_my_activities),
                    modifier = Modifier.clickable {
                        // For example, totalActivities 12 with 3 loaded activities shows this
                        // link, which passes a new ActivitiesFragment for the same source to the
                        // caller.
                        onlineActivitiesFragmentCallback(onButtonClick, model)
                    },
                    color = colorResource(R.color.brand_red_primary),
                    fontSize = fontDimensionResource(R.dimen.body_small)
                )
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))) {
            // Each activity is drawn full width in the online-activities style, with the two
            // optional arguments left null.
            for (hike in model.activities) {
                ActivityItemView(
                    hike,
                    null,
                    ActivitiesViewType.OnlineActivities,
                    Modifier.fillMaxWidth(),
                    onButtonClick,
                    null
                )
            }
        }
    }
}

/*
 * Builds the profile screen as a lazy column of profile sections, with a top bar whose opacity
 * follows the scroll and a pull-to-refresh indicator laid over it. profileViewSetup asks every
 * view model to fetch its data again. profileViewSubscription subscribes the same view models
 * while the effect is active and unsubscribes them all when it is disposed. While subscribed,
 * event bus messages go to onProfileMessage, which either scrolls the list back to the top or
 * calls onReselectAtTop. A single MutableState holds the current snackbar: showSnackbar fills it
 * with data whose action and dismissal callbacks set it back to null.
 */
/**
 * Calls every section's refetch one after another. The product display view model is refetched
 * only when the context resolves to a MainActivity; with any other activity that step is skipped
 * without error.
 */
private fun profileViewSetup(
    userViewModel: UserViewModel,
    freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel,
    numUnreadNotificationsViewModel: NumUnreadNotificationsViewModel,
    activitiesViewModel: ActivitiesViewModel,
    busyOnlineActivityViewModel: OnlineActivityViewModel,
    context: Context,
    advertisementViewModel: AdvertisementViewModel
) {
    // Reload the data of every profile section
    userViewModel.refetchData()
    freeOnboardingTaskViewModel.refetchData()
    numUnreadNotificationsViewModel.refetchData()
    activitiesViewModel.refetchData()
    // This is the only refetch that takes the context, which it passes on together with the
    // current location request.
    busyOnlineActivityViewModel.refetchDataWithCurrentLocation(context)
    advertisementViewModel.refetchData()

    (context.getActivity() as? MainActivity)?.productDisplayViewModel?.refetchData()
}

/**
 * Each subscribe made here has a matching unsubscribe in onDispose, so adding a view model means
 * adding it to both lists. The result is the DisposableEffectResult that the effect keeps until
 * disposal.
 */
private fun DisposableEffectScope.profileViewSubscription(
    userViewModel: UserViewModel,
    freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel,
    numUnreadNotificationsViewModel: NumUnreadNotificationsViewModel,
    activitiesViewModel: ActivitiesViewModel,
    eventBusViewModel: EventBusViewModel,
    onlineActivityViewModel: OnlineActivityViewModel,
    advertisementViewModel: AdvertisementViewModel,
    lazyListState: LazyListState,
    coroutineScope: CoroutineScope,
    onReselectAtTop: () -> Unit
): DisposableEffectResult {
    userViewModel.subscribe()
    freeOnboardingTaskViewModel.subscribe()
    numUnreadNotificationsViewModel.subscribe()
    activitiesViewModel.subscribe()
    // The callback keeps the list state, scope and onReselectAtTop that were passed when the
    // subscription was made.
    eventBusViewModel.subscribe { message ->
        onProfileMessage(lazyListState, coroutineScope, onReselectAtTop, message)
    }
    onlineActivityViewModel.subscribe()
    advertisementViewModel.subscribe()
    // Unsubscribes in the same order as the subscriptions above.
    return onDispose {
        userViewModel.unsubscribe()
        freeOnboardingTaskViewModel.unsubscribe()
        numUnreadNotificationsViewModel.unsubscribe()
        activitiesViewModel.unsubscribe()
        eventBusViewModel.unsubscribe()
        onlineActivityViewModel.unsubscribe()
        advertisementViewModel.unsubscribe()
    }
}

private fun onProfileMessage(
    lazyListState: LazyListState,
    coroutineScope: CoroutineScope,
    onReselectAtTop: () -> Unit,
    message: MessageEvent
) {
    // Selecting the "Me" tab again scrolls the list back up, or reports that it is already there
    if (message is MessageEvent.MessageScrollToTop && message.bottomNavigationIndex == R.id.menu_item_me) {
        // The offset is the scroll inside the first visible item. Only the very top (index 0,
        // offset 0) takes the else branch; any other position animates back to item 0.
        if (lazyListState.firstVisibleItemIndex > 0 || lazyListState.firstVisibleItemScrollOffset > 0) {
            // animateScrollToItem suspends, so it runs in the scope passed in rather than in the
            // bus callback itself.
            coroutineScope.launch { lazyListState.animateScrollToItem(0) }
        } else {
            onReselectAtTop()
        }
    }
}

/**
 * Invokes onLoaded at once and synchronously, with no work of its own before it.
 */
private fun profileViewLoader(onLoaded: () -> Unit) {
    onLoaded()
}

/**
 * Inside the Box, the list is drawn first, then the top bar, then the refresh indicator, so the
 * bar and the indicator overlay the list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BoxScope.ProfileViewContent(
    lazyListState: LazyListState,
    userViewModel: UserViewModel,
    onPush: (Fragment) -> Unit,
    freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel,
    advertisementViewModel: AdvertisementViewModel,
    onPresent: (BottomSheetDialogFragment) -> Unit,
    activitiesViewModel: ActivitiesViewModel,
    onlineActivityViewModel: OnlineActivityViewModel,
    numUnreadNotificationsViewModel: NumUnreadNotificationsViewModel,
    isRefreshing: Boolean,
    pullRefreshState: PullRefreshState,
    snackbarState: MutableState<SnackbarData?>
) {
    // Half of the window width, used as the cover height
    val coverHeight = LocalWindowInfo.current.containerSize.width.toDp() / 2
    // This padding is shared by every section except the cover, which fills the width with no
    // padding.
    val sectionModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
    // The bottom content padding and the spacing between items both come from dimension resources.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.system_grouped_background), RectangleShape),
        state = lazyListState,
        contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.spacing_x_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
    ) {
        profileSections(
            onlineActivityViewModel,
            userViewModel,
            coverHeight,
            onPush,
            freeOnboardingTaskViewModel,
            advertisementViewModel,
            sectionModifier,
            onPresent,
            snackbarState,
            activitiesViewModel
        )
    }
    // Both scroll readings are wrapped in remembered derived state, so topBarAlpha is computed
    // again only when they change.
    val firstVisibleItemIndex by remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }
    val firstVisibleItemScrollOffset by remember { derivedStateOf { lazyListState.firstVisibleItemScrollOffset } }
    val coroutineScope = rememberCoroutineScope()
    val coverHeightPx = with(LocalDensity.current) { coverHeight.toPx() }
    // The top bar becomes fully opaque once the cover has scrolled half a window width
    val topBarAlpha = if (firstVisibleItemIndex > 0) {
        // Once the cover item has scrolled off, the first visible index is above 0 and the bar
        // stays fully opaque.
        1.0f
    } else {
        // Worked example: with a cover height of 300 px, an offset of 150 gives 0.5, and an offset
        // of 600 gives 2, which is capped to 1.
        min(firstVisibleItemScrollOffset / coverHeightPx, 1.0f)
    }
    // The lambda passed here scrolls the list back to item 0 with animation, in the scope
    // remembered above.
    TopAppBarView(
        userViewModel,
        numUnreadNotificationsViewModel,
        topBarAlpha,
        { coroutineScope.launch { lazyListState.animateScrollToItem(0) } },
        onPush,
        onPresent
    )
    // Pinned to the top centre on a transparent background, so only the spinner in system gray
    // shows.
    PullRefreshIndicator(
        isRefreshing,
        pullRefreshState,
        Modifier.align(Alignment.TopCenter),
        backgroundColor = Color.Transparent,
        contentColor = colorResource(R.color.system_gray)
    )
}

/**
 * The order of the items here is the order on screen. The cover must stay item 0, because
 * topBarAlpha and both scroll-to-top paths rely on index 0 being the cover.
 */
private fun LazyListScope.profileSections(
    onlineActivityViewModel: OnlineActivityViewModel,
    userViewModel: UserViewModel,
    coverHeight: Dp,
    onPush: (Fragment) -> Unit,
    freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel,
    advertisementViewModel: AdvertisementViewModel,
    sectionModifier: Modifier,
    onPresent: (BottomSheetDialogFragment) -> Unit,
    snackbarState: MutableState<SnackbarData?>,
    activitiesViewModel: ActivitiesViewModel
) {
    item {
        CoverView(userViewModel, Modifier.fillMaxWidth(), coverHeight, onPush)
    }
    item {
        // Remembered inside the item, so the same lambda and the snackbarState it captured are
        // kept across recompositions of this item.
        val onShowSnackbar = remember { { data: SnackbarData -> showSnackbar(snackbarState, data) } }
        UserView(
            userViewModel,
            freeOnboardingTaskViewModel,
            advertisementViewModel,
            sectionModifier,
            onPush,
            onPresent,
            onShowSnackbar
        )
    }
    item {
        ReferenceRoutesSection(sectionModifier, onPush)
    }
    item {
        GearManagementSection(userViewModel, sectionModifier, onPush)
    }
    item {
        DashboardSection(activitiesViewModel, sectionModifier, onPush)
    }
    item {
        ActivitiesSection(activitiesViewModel, userViewModel, sectionModifier, onPush)
    }
    // The activities list is checked each time this content is built, and the section is left out
    // entirely when that list is empty.
    if (onlineActivityViewModel.activities.isNotEmpty()) {
        item {
            OnlineActivitiesSection(onlineActivityViewModel, sectionModifier, onPush)
        }
    }
    item {
        CompletedTrailsSection(userViewModel, sectionModifier, onPush)
    }
}

/**
 * The copy replaces onAction and onDismiss, so any callbacks the caller set on data are dropped
 * and never run.
 */
private fun showSnackbar(snackbarState: MutableState<SnackbarData?>, data: SnackbarData) {
    // Both the action and the dismissal clear the snackbar
    profileViewSnackbar(
        snackbarState,
        data.copy(
            action = data.action?.let { it.first to { dismissSnackbar(snackbarState) } },
            dismiss = { dismissSnackbar(snackbarState) }
        )
    )
}

private fun profileViewSnackbar(snackbarState: MutableState<SnackbarData?>, value: SnackbarData?) {
    // Set current snackbar data
    snackbarState.value = value
}

/**
 * Both callbacks set in showSnackbar end here, and storing null is what removes the snackbar.
 */
private fun dismissSnackbar(snackbarState: MutableState<SnackbarData?>) {
    // Reset current snackbar data
    profileViewSnackbar(snackbarState, null)
}

/*
 * Builds two pieces of the profile screen: a row of three links to saved, downloaded and planned
 * routes, and a top bar with message, menu and overflow buttons. Neither composable shows a screen
 * itself. Each tap builds a new Fragment or BottomSheetDialogFragment and hands it to a callback
 * supplied by the caller, which decides how to show it. The top bar takes a scroll-driven alpha
 * from the caller, which sets its background opacity and whether the user's name appears. It also
 * reads the user and the unread-message count from the two view models passed in.
 */
/**
 * Shows a heading over a rounded card holding three text buttons, separated by thin vertical
 * dividers. Each button creates its destination fragment only when tapped and passes it to
 * onClick, so this composable never navigates on its own.
 */
@Composable
private fun ReferenceRoutesSection(
    modifier: Modifier,
    onClick: (Fragment) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.profile_view_text_referenced_routes),
            fontWeight = FontWeight.W500
        )
        // The card is at least 80 dp tall. Because each button uses fillMaxHeight, the tap target
        // covers the full card height, not just the text.
        CenterRow(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 80.dp)
                .background(
                    colorResource(R.color.secondary_system_grouped_background),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                )
                .padding(horizontal = dimensionResource(R.dimen.spacing_x_large), vertical = dimensionResource(R.dimen.spacing_medium)),
            horizontalArrangement = Arrangement.Center
        ) {
            // Each of the three buttons has weight 1f, so they split the width left after the two
            // dividers into equal thirds. The empty PaddingValues removes the TextButton's default
            // padding, giving the label the whole third to centre in.
            TextButton(
                colors = ButtonDefaults.textButtonDefaultColors(),
                onClick = { onClick(ActivitiesFragment.newInstance(ActivitiesViewType.DownloadedRoutes)) },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentPadding = PaddingValues()
            ) {
                Text(text = stringResource(R.string.downloaded_routes))
            }
            // A fixed height with a border-sized width draws this Divider as a short vertical bar
            // between two buttons, not a horizontal line.
            Divider(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.size_medium))
                    .width(dimensionResource(R.dimen.border_medium)),
                color = colorResource(R.color.text_body_secondary)
            )
            TextButton(
                colors = ButtonDefaults.textButtonDefaultColors(),
                onClick = { onClick(TrailsFragment.newInstance(TrailSource.Saved(listOf()))) },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentPadding = PaddingValues()
            ) {
                Text(text = stringResource(R.string.saved_routes))
            }
            Divider(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.size_medium))
                    .width(dimensionResource(R.dimen.border_medium)),
                color = colorResource(R.color.text_body_secondary)
            )
            TextButton(
                colors = ButtonDefaults.textButtonDefaultColors(),
                onClick = { onClick(PlannedRoutesFragment.newInstance()) },
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                contentPadding = PaddingValues()
            ) {
                Text(text = stringResource(R.string.planned_routes))
            }
        }
    }
}

/**
 * Draws the top bar row and routes its buttons to three callbacks. pushFragment receives the
 * messages and settings screens, and openNavigationMenuSheet receives the navigation menu sheet.
 * The alpha argument controls both the bar's background opacity and whether the name area is
 * composed at all.
 */
@Composable
private fun TopAppBarView(
    userViewModel: UserViewModel,
    numberUnreadNotificationMessagesViewModel: NumUnreadNotificationsViewModel,
    alpha: Float,
    scrollToTop: () -> Unit,
    pushFragment: (Fragment) -> Unit,
    openNavigationMenuSheet: (BottomSheetDialogFragment) -> Unit
) {

    // Tints the primary colour with the given alpha. For example, alpha 0 gives a fully
    // transparent bar over the content, 0.5 gives a half-tinted bar, and 1.0 gives a solid one.
    CenterRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.primary).copy(alpha = alpha))
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_x_large),
                vertical = dimensionResource(R.dimen.spacing_x_small)
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The name is composed only at full opacity. With alpha 0.99 the bar is nearly solid but
        // still shows no name and offers no scroll-to-top tap.
        if(alpha >= 1.0f) {
            // Once the bar is fully shown, tapping it scrolls back to the top
            CenterRow(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = scrollToTop)
            ) {
                // If the user or the name is null, orEmpty shows an empty string rather than the
                // text "null".
                Text(text = userViewModel.user?.displayName.orEmpty())
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // TopEnd alignment anchors the badge below to the button's top-right corner.
            Box(contentAlignment = Alignment.TopEnd) {
                MinimumInteractiveIconButton(
                    onClick = {
                        pushFragment(DirectMessagesFragment())
                    },
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_semi_4x_large))
                        .clip(CircleShape)
                        .background(colorResource(R.color.secondary_system_grouped_background))
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.crm),
                        contentDescription = null,
                        tint = colorResource(id = R.color.label)
                    )
                }
                // The badge appears only for a positive count, so a count of zero leaves the plain
                // icon.
                if (numberUnreadNotificationMessagesViewModel.numUnreadNotifications > 0) {
                    // The same size is used for both fontSize and lineHeight, so a single line of
                    // digits fits the fixed circle. softWrap off and maxLines 1 keep a value like
                    // 12 on one line.
                    val fontSize = fontDimensionResource(R.dimen.caption12)
                    // Unread badge on the top-right corner of the button
                    Text(
                        text = numberUnreadNotificationMessagesViewModel.numUnreadNotifications.toString(),
                        modifier = Modifier
                            .offset(
                                x = dimensionResource(R.dimen.spacing_x_small),
                                y = -dimensionResource(R.dimen.spacing_2x_small)
                            )
                            .size(dimensionResource(R.dimen.size_medium))
                            .background(Color.Red, CircleShape),
                        color = colorResource(R.color.text_white),
                        fontSize = fontSize,
                        textAlign = TextAlign.Center,
                        lineHeight = fontSize,
                        softWrap = false,
                        maxLines = 1
                    )
                }
            }
            Box(contentAlignment = Alignment.TopEnd) {
                // Each tap builds a fresh NavigationMenuFragment and passes it to
                // openNavigationMenuSheet.
                MinimumInteractiveIconButton(
                    onClick = {
                        openNavigationMenuSheet(NavigationMenuFragment.newInstance())
                    },
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_semi_4x_large))
                        .clip(CircleShape)
                        .background(colorResource(R.color.secondary_system_grouped_background))
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.bars),
                        contentDescription = null,
                        tint = colorResource(id = R.color.label)
                    )
                }
            }
            // Wraps its content in a PopoverTip keyed by TipElement.CRM_BUTTON, with the balloon
            // aligned to the bottom.
            PopoverTip(
                tipElement = TipElement.CRM_BUTTON,
                align = BalloonAlign.BOTTOM
            ) {
                val context = LocalContext.current
                TextButton(onClick = { showCrmBottomSheet(context, pushFragment) }) {
                    Icon(
                        painter = painterResource(id = R.drawable.crm),
                        contentDescription = null,
                        tint = colorResource(id = R.color.label)
                    )
                }
            }
            Box {
                // The menu's open state lives only in this composable. It persists across
                // recompositions but resets to closed when the bar leaves composition.
                var showUserButtons by remember { mutableStateOf(false) }
                // Tapping toggles the menu, so a second tap on the ellipsis closes a menu that is
                // already open.
                MinimumInteractiveIconButton(
                    onClick = { showUserButtons = !showUserButtons },
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.size_semi_4x_large))
                        .clip(CircleShape)
                        .background(colorResource(R.color.secondary_system_grouped_background))
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ellipsis),
                        contentDescription = null,
                        tint = colorResource(id = R.color.label)
                    )
                }
                // Read in the composable scope so the menu item below can resolve its label from
                // this context.
                val context = LocalContext.current
                DropdownMenu(
                    expanded = showUserButtons,
                    onDismissRequest = { showUserButtons = false }
                ) {
                    // The menu is closed before the settings screen is pushed, so it is not still
                    // marked expanded when the user comes back.
                    DropdownMenuItem(
                        onClick = {
                            showUserButtons = false
                            pushFragment(SettingsFragment())
                        }
                    ) {
                        Text(text = context.getString(R.string.settings))
                    }
                }
            }
        }
    }
}

/*
 * Builds parts of the profile screen in Compose: the top bar avatar with the user's name, a mail
 * button that opens a CRM bottom sheet, dropdown items for editing or sharing the profile, and the
 * user body below. None of these functions navigate on their own. Each destination fragment goes
 * to the caller's onFragment callback, and bottom sheets are shown through the activity found from
 * the Context. Menu actions start their work and then write false to the shared expanded state to
 * close the dropdown. The body changes with the user's state, offering email verification or
 * reactivation, and it reads PreferencesHelper to confirm that verification worked.
 */
/**
 * Renders nothing when the view model has no user, so callers need no null check of their own; the
 * display name is held to one line and cut with an ellipsis.
 */
@Composable
private fun renderTopAppBarAvatar(model: UserViewModel) {
    val user = model.user
    if (user != null) {
        AvatarView(
            UserData(user),
            dimensionResource(R.dimen.radius_6x_large),
            dimensionResource(R.dimen.border_large)
        )
        Text(user.displayName, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}

/**
 * Builds a new notifications fragment on every call and hands it to the caller instead of showing
 * it here.
 */
private fun openNotifications(onFragment: (Fragment) -> Unit) {
    onFragment(NotificationsRootFragment.newInstance(null))
}

private fun openSettings(onFragment: (Fragment) -> Unit) {
    onFragment(SettingFragment.newInstance())
}

/**
 * The modifiers clip to a circle before the background is drawn, so the fill is circular rather
 * than square.
 */
@Composable
private fun renderTopAppBarBalloon(onFragment: (Fragment) -> Unit, balloonWindow: BalloonWindow) {
    val context = LocalContext.current
    MinimumInteractiveIconButton(
        { showCrmBottomSheet(context, onFragment) },
        Modifier
            .size(dimensionResource(R.dimen.size_semi_4x_large))
            .clip(CircleShape)
            .background(colorResource(R.color.secondary_system_grouped_background))
    ) {
        Icon(Icons.Filled.Email, contentDescription = null)
    }
}

/**
 * The CRM tip is hidden before the activity lookup, so it is dismissed even when the context gives
 * no activity and no sheet opens. The sheet's hide callback goes to CRMView so the view can close
 * itself.
 */
private fun showCrmBottomSheet(context: Context, onFragment: (Fragment) -> Unit) {
    TipElement.CRM_BUTTON.setVisible(false)
    context.activity?.let { activity ->
        activity.showBottomSheet { hideBottomSheet, _ ->
            CRMView(hideBottomSheet, onFragment)
        }
    }
}

/**
 * Both items take the dropdown's expanded state so that each action can close the menu itself; the
 * menu container is built by the caller.
 */
@Composable
private fun renderProfileMenuItems(
    onFragment: (Fragment) -> Unit,
    context: Context,
    expanded: MutableState<Boolean>,
) {
    DropdownMenuItem(onClick = { openEditProfile(onFragment, context, expanded) }) {
        Text(stringResource(R.string.web_view_navigation_title_edit_profile))
    }
    DropdownMenuItem(onClick = { showProfileShareSheet(context, expanded) }) {
        Text(stringResource(R.string.profile_view_share_profile))
    }
}

/**
 * The title comes from Context.getString instead of stringResource because this runs in a click
 * handler, outside composition. It is the same string that labels the menu item, so the item and
 * the web view header match.
 */
private fun openEditProfile(
    onFragment: (Fragment) -> Unit,
    context: Context,
    expanded: MutableState<Boolean>,
) {
    val title = context.getString(R.string.web_view_navigation_title_edit_profile)
    onFragment(
        ProgressWebViewRootFragment.newInstance(
            "https://trailapp.example/settings",
            WebViewOptions(title)
        )
    )
    // The menu closes only after the fragment has been handed to the caller.
    expanded.value = false
}

/**
 * Shows the share view on a transparent sheet using the DisableDragToDismiss variant, and passes
 * the sheet's hide callback so the view can close itself.
 */
private fun showProfileShareSheet(context: Context, expanded: MutableState<Boolean>) {
    context.activity?.let { activity ->
        activity.showBottomSheet(
            backgroundColor = R.color.transparent,
            dismissType = BottomSheetDismissType.DisableDragToDismiss(false),
        ) { hideBottomSheet, _ ->
            MyProfileLinkView(hideBottomSheet)
        }
    }
    // This runs even when no activity is found, so the menu always closes.
    expanded.value = false
}

/**
 * Shows nothing without a user. Otherwise it stacks the introduction, a button that depends on the
 * account state, onboarding tasks, the campaign banner and follows, with even spacing between
 * them. onBottomSheet is used only on the reactivation path, and onSnackbar only for email
 * verification.
 */
@Composable
private fun UserView(
    model: UserViewModel,
    onboardingModel: FreeOnboardingTaskViewModel,
    advertisementModel: AdvertisementViewModel,
    modifier: Modifier,
    onFragment: (Fragment) -> Unit,
    onBottomSheet: (BottomSheetDialogFragment) -> Unit,
    onSnackbar: (SnackbarData) -> Unit,
) {
    val user = model.user
    if (user != null) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
        ) {
            // Read during composition so that tap and click handlers, which run outside
            // composition, can still build dialogs and sheets.
            val context = LocalContext.current
            // The border is applied before the padding, so the text sits inside the rounded
            // outline. Display stops at four lines and ends with an ellipsis.
            Text(
                text = user.introduction,
                modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            dimensionResource(R.dimen.border_medium),
                            colorResource(R.color.text_body_secondary),
                            RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
                        )
                    .background(colorResource(R.color.secondary_system_grouped_background), RoundedCornerShape(dimensionResource(R.dimen.radius_medium)))
                    .padding(
                        horizontal = dimensionResource(R.dimen.spacing_large),
                        vertical = dimensionResource(R.dimen.spacing_small)
                    )
                    .pointerInput(Unit) {
                        // Tapping the shortened introduction shows it in full
                        detectTapGestures(onTap = {
                            AlertDialog.Builder(context)
                                .setMessage(user.introduction)
                                .setPositiveButton(android.R.string.ok, null)
                                .show()
                        })
                    },
                color = colorResource(R.color.text_body_secondary),
                fontSize = fontDimensionResource(R.dimen.body_small),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
            )
            // Only NONACTIVATED and DEACTIVATED get a button. Any other state, ACTIVATED included,
            // shows none.
            when (user.state) {
                UserState.NONACTIVATED -> {
                    // An empty PaddingValues removes the button's default inner padding.
                    TextButton(
                        colors = ButtonDefaults.textButtonDefaultColors(),
                        onClick = { showEmailVerificationSheet(context, onSnackbar) },
                        contentPadding = PaddingValues()
                    ) {
                        Text(stringResource(R.string.profile_view_button_verify_email))
                    }
                }
                UserState.DEACTIVATED -> {
                    TextButton(
                        colors = ButtonDefaults.textButtonDefaultColors(),
                        onClick = { showReactivationBottomSheet(onBottomSheet, context) },
                        contentPadding = PaddingValues()
                    ) {
                        Text(stringResource(R.string.profile_view_button_reactivate_account))
                    }
                }
                else -> {}
            }
            // These sections sit inside the non-null user branch, so none of them appear without a
            // user.
            OnboardingTasksSection(onboardingModel, onFragment)
            CampaignBannerView(advertisementModel, model.user?.isPro ?: false)
            FollowsSection(model, onFragment)
        }
    }
}

// Reactivation is done on the account settings page, opened as a sheet through onBottomSheet.
private fun showReactivationBottomSheet(onBottomSheet: (BottomSheetDialogFragment) -> Unit, context: Context) {
    openPersonalSettings({ onBottomSheet(it as BottomSheetDialogFragment) }, context)
}

/**
 * Uses the DragToDismiss variant. The sheet's hide callback becomes onDone for the verification
 * content.
 */
private fun showEmailVerificationSheet(context: Context, onSnackbar: (SnackbarData) -> Unit) {
    context.activity?.let { activity ->
        activity.showBottomSheet(
            dismissType = BottomSheetDismissType.DragToDismiss(false, false),
        ) { hideBottomSheet, _ ->
            emailVerificationSheetContent(onSnackbar, context, hideBottomSheet)
        }
    }
}

/**
 * onDone is passed twice, once directly and once inside the trailing lambda through
 * onEmailVerified, so both paths close the sheet.
 */
@Composable
private fun emailVerificationSheetContent(
    onSnackbar: (SnackbarData) -> Unit,
    context: Context,
    onDone: () -> Unit,
) {
    EmailVerificationView(
        Modifier.fullPageSheet(),
        false,
        onDone,
    ) { onEmailVerified(onDone, onSnackbar, context) }
}

/**
 * Closes the sheet first. It then reads the stored user from PreferencesHelper instead of the view
 * model, so the snackbar appears only if the stored state now reads ACTIVATED. A null stored user,
 * or any other state, shows no snackbar.
 */
private fun onEmailVerified(
    onDone: () -> Unit,
    onSnackbar: (SnackbarData) -> Unit,
    context: Context,
) {
    onDone()
    val user = PreferencesHelper.user
    if (user?.state == UserState.ACTIVATED) {
        onSnackbar(
            SnackbarData(
                true,
                context.getString(R.string.profile_view_snackbar_your_account_is_verified),
            )
        )
    }
}

/*
 * Builds the profile screen with Jetpack Compose. ProfileView creates and remembers its view
 * models, a snackbar state, a list state and a coroutine scope, wires pull-to-refresh and a
 * lifecycle-keyed effect, and passes all of them into a snackbar box whose content draws the
 * profile. A photo dropdown menu and a pro onboarding tasks banner sit beside it.
 */
/**
 * Opens the full online activities list for the same activity source the section's model was
 * built with. The new fragment is handed to the caller's pushFragment, so this file never
 * touches navigation itself.
 */
private fun onlineActivitiesFragmentCallback(pushFragment: (Fragment) -> Unit, model: OnlineActivityViewModel) {
    pushFragment(OnlineActivitiesFragment.newInstance(model.activitySource))
}

/**
 * Shows a two-item menu at a pixel offset. Each item opens the photo gallery for dir with a
 * different boolean and then dismisses the menu. A caller that gives no offset gets Offset.Zero.
 */
@Composable
private fun PhotoDropdownMenu(
    model: UserViewModel,
    dir: StorageSubDir,
    expanded: Boolean,
    offset: Offset = Offset.Zero,
    onDismissRequest: () -> Unit,
) {
    val context = LocalContext.current
    // Clicks launch work in a scope tied to this point in the composition.
    val coroutineScope = rememberCoroutineScope()
    // The pixel offset is converted to dp for the menu position.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        offset = DpOffset(offset.x.toDp(), offset.y.toDp()),
    ) {
        // The first item opens the gallery as an editor on the current picture.
        DropdownMenuItem(onClick = { photoDropdownItemCallback(model, dir, context, coroutineScope, onDismissRequest) }) {
            Text(stringResource(R.string.general_edit))
        }
        // The second item differs from the first only in its label and in the false passed to
        // showPhotoGallery.
        DropdownMenuItem(onClick = { photoDropdownItemCallbackTwo(model, dir, context, coroutineScope, onDismissRequest) }) {
            Text(stringResource(R.string.alert_view_action_take_or_select_photo))
        }
    }
}

/**
 * Opens the gallery with true, then closes the menu. The menu closes even though the gallery
 * call may start work on coroutineScope that is still running.
 */
private fun photoDropdownItemCallback(model: UserViewModel, dir: StorageSubDir, context: Context, coroutineScope: CoroutineScope, onDismissRequest: () -> Unit) {
    showPhotoGallery(model, dir, true, context, coroutineScope)
    onDismissRequest()
}

/**
 * Opens the gallery with false, then closes the menu in the same order as the first item.
 */
private fun photoDropdownItemCallbackTwo(model: UserViewModel, dir: StorageSubDir, context: Context, coroutineScope: CoroutineScope, onDismissRequest: () -> Unit) {
    showPhotoGallery(model, dir, false, context, coroutineScope)
    onDismissRequest()
}

/**
 * Wraps the pro onboarding tasks banner in a PopoverTip for
 * TipElement.PRO_ONBOARDING_TASKS_BANNER. The banner itself is drawn by
 * proOnboardingTasksSectionContent inside the tip's content lambda, which receives the
 * BalloonWindow.
 */
@Composable
private fun ProOnboardingTasksSectionView(modifier: Modifier) {
    val context = LocalContext.current
    // The popover and the click handler share this one tip element. The handler hides it
    // when the banner is tapped.
    val tipElement: TipElement = TipElement.PRO_ONBOARDING_TASKS_BANNER
    PopoverTip(tipElement) { balloonWindow: BalloonWindow ->
        proOnboardingTasksSectionContent(modifier, context, tipElement, balloonWindow)
    }
}

@Composable
private fun proOnboardingTasksSectionContent(
    modifier: Modifier,
    context: Context,
    tipElement: TipElement,
    balloonWindow: BalloonWindow,
) {
    // Clipping comes before clickable, so the click indication is drawn inside the rounded
    // corners of radius_x_large.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
            .clickable { proOnboardingRowClick(tipElement, context) }
    ) {
        // The background image uses matchParentSize, so it takes the Box's size without making
        // the Box larger. The Box's size comes from the banner row.
        Image(
            painter = painterResource(R.drawable.ic_pro_onboarding_tasks_section_background),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        // Horizontal padding is uneven: spacing_2x_large at the start and spacing_x_small at
        // the end. Vertical padding adds spacing_small above and below. Its children are spaced
        // apart by spacing_large.
        CenterRow(
            Modifier.fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.spacing_2x_large),
                    end = dimensionResource(R.dimen.spacing_x_small),
                )
                .padding(vertical = dimensionResource(R.dimen.spacing_small)),
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
        ) {
            Text(
                text = stringResource(R.string.pro_onboarding_tasks_view_title_how_to_use_evvoro_pro),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.white),
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(R.string.crm_view_button_pro_onboarding_tasks),
                color = colorResource(R.color.white),
            )
        }
    }
}

/**
 * Logs the banner click and hides the tip. If the context resolves to an activity, it then
 * opens a bottom sheet that cannot be dragged to dismiss. Without an activity, only the log
 * and the hide happen.
 */
private fun proOnboardingRowClick(tipElement: TipElement, context: Context) {
    AnalyticsManager.logEvent(AnalyticsEvent.PRO_ONBOARDING_TASKS_BANNER_CLICK)
    tipElement.setVisible(false)
    val activity = context.activity
    if (activity != null) {
        activity.showBottomSheet(
            dismissType = BottomSheetDismissType.DisableDragToDismiss(true),
        ) { hideBottomSheet, _ ->
            ProOnboardingTasksView(startedFromActivity = false, hideBottomSheet = hideBottomSheet)
        }
    }
}

/**
 * The entry point for the profile screen. Pushed screens go to onNavigationTo and bottom sheets
 * to onPresentationRequest.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileView(
    modifier: Modifier,
    onNavigationTo: (Fragment) -> Unit,
    onPresentationRequest: (BottomSheetDialogFragment) -> Unit,
) {
    val context = LocalContext.current
    // Each view model is created once on the first composition and read back on every later pass.
    val userViewModel = remember { UserViewModel(true) }
    val freeOnboardingTaskViewModel = remember { FreeOnboardingTaskViewModel() }
    val numUnreadNotificationsViewModel = remember { NumUnreadNotificationsViewModel() }
    val activitiesViewModel = remember { ActivitiesViewModel() }
    val eventBusViewModel = remember { EventBusViewModel() }
    // This model is built with ActivitySource.Joined, the context consumed above, and a page
    // size of 3. It is the model whose isRefreshing feeds the pull indicator.
    val onlineActivityViewModel = remember { OnlineActivityViewModel(ActivitySource.Joined, context, limit = 3) }
    val advertisementViewModel = remember { AdvertisementViewModel(listOf(Scene.PROFILE_BANNER)) }
    // Holds the snackbar currently shown, with null meaning none. The same state object goes to
    // the snackbar box and to the content.
    val snackbarState = remember { mutableStateOf<SnackbarData?>(null) }
    // The list's scroll position survives recomposition. It is also captured by the lifecycle
    // effect.
    val lazyListState: LazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val refresh = {
        profileViewSetup(
            userViewModel, freeOnboardingTaskViewModel, numUnreadNotificationsViewModel,
            activitiesViewModel, onlineActivityViewModel, context, advertisementViewModel,
        )
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // DisposableEffect restarts only when lifecycleOwner changes: then the old effect is disposed
    // and the subscription runs again.
    DisposableEffect(lifecycleOwner) {
        profileViewSubscription(
            userViewModel, freeOnboardingTaskViewModel, numUnreadNotificationsViewModel,
            activitiesViewModel, eventBusViewModel, onlineActivityViewModel, advertisementViewModel,
            lazyListState, coroutineScope, refresh,
        )
    }
    // The pull indicator is shown while any of these six models reports refreshing.
    val isRefreshing = userViewModel.isRefreshing || freeOnboardingTaskViewModel.isRefreshing ||
        numUnreadNotificationsViewModel.isRefreshing || activitiesViewModel.isRefreshing ||
        onlineActivityViewModel.isRefreshing || advertisementViewModel.isRefreshing
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { refresh() })
    // pullRefresh covers the whole box, so a pull anywhere on the screen can trigger refresh.
    SnackbarBox(
        modifier.fillMaxSize().pullRefresh(pullRefreshState, true),
        Alignment.TopCenter,
        snackbarState.value,
        null,
    ) {
        ProfileViewContent(
            lazyListState, userViewModel, onNavigationTo, freeOnboardingTaskViewModel,
            advertisementViewModel, onPresentationRequest, activitiesViewModel, onlineActivityViewModel,
            numUnreadNotificationsViewModel, isRefreshing, pullRefreshState, snackbarState,
        )
    }
}

/*
 * Builds two profile-screen sections: a follows row showing claps, followers and followings
 * counts, and a free-onboarding-tasks banner that opens a bottom sheet. Counts come from
 * `UserViewModel.engagement`, with `PreferencesHelper` used as the followers fallback, while the
 * followings count is read from `followingCountState`. Tapping followers or followings builds a
 * `FollowsTabViewFragment` and hands it to the caller's `(Fragment) -> Unit`. Tapping the banner
 * logs an analytics event and shows `FreeOnboardingTasksView` in a non-draggable bottom sheet.
 */
// Row with claps, followers and followings; shows a progress view while loading.
@Composable
private fun RowScope.followsSectionRowContent(
    model: UserViewModel,
    function: (Fragment) -> Unit,
    followingCountState: MutableIntState,
) {
    // The loading state replaces the whole row with a single full-width box holding
    // `ProgressView`, and it returns before any count column or callback is built.
    if (model.progressScenario == ProgressScenario.LOADING) {
        Box(Modifier.fillMaxWidth()) {
            ProgressView()
        }
        return
    }
    // The claps column, followers button and following button all take the same weight, so the
    // three items are laid out alike.
    CenterColumn(
        Modifier.weight(1f, true),
        Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        clapsCountContent(model)
    }
    // Each divider is drawn in `text_body_secondary`, sized from the `size_medium` and
    // `border_medium` dimensions, and sits between two of the three items.
    Divider(
        Modifier.height(dimensionResource(R.dimen.size_medium)).width(dimensionResource(R.dimen.border_medium)),
        color = colorResource(R.color.text_body_secondary),
    )
    TextButton(
        onClick = { openFollowersTab(function) },
        modifier = Modifier.weight(1f, true),
        contentPadding = PaddingValues(),
    ) {
        followersButtonContent(model)
    }
    Divider(
        Modifier.height(dimensionResource(R.dimen.size_medium)).width(dimensionResource(R.dimen.border_medium)),
        color = colorResource(R.color.text_body_secondary),
    )
    // Unlike the followers button, which takes its content from `model`, the following
    // button's content comes from `followingCountState`.
    TextButton(
        onClick = { openFollowingTab(function) },
        modifier = Modifier.weight(1f, true),
        contentPadding = PaddingValues(),
    ) {
        followingButtonContent(followingCountState)
    }
}

// Clap count, falling back to an "unavailable" text when there is no engagement data.
@Composable
private fun ColumnScope.clapsCountContent(model: UserViewModel) {
    // If `engagement` is null the count string stays null, which selects the
    // `general_unavailable_data` text instead of a number.
    val engagement: Engagement? = model.engagement
    val count: String? = if (engagement != null) engagement.numClappeds.toString() else null
    // For example, `numClappeds` = 42 shows "42".
    val text = count ?: stringResource(R.string.general_unavailable_data)
    // The count is drawn bold in `text_body`, on one line.
    Text(
        text,
        color = colorResource(R.color.text_body),
        fontWeight = FontWeight.Bold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    // The caption under the count uses `text_body_secondary` at the `caption12` font size.
    Text(
        stringResource(R.string.profile_view_text_claps_received),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center,
    )
}

/**
 * Opens the follower list by creating `FollowsTabViewFragment` for `FollowType.FOLLOWER` and
 * passing it to the caller's handler; what happens to the fragment is up to `function`.
 */
private fun openFollowersTab(function: (Fragment) -> Unit) {
    val fragment = FollowsTabViewFragment.newInstance(FollowType.FOLLOWER)
    function(fragment)
}

/**
 * Button content for followers: a centered column `spacing_x_small` apart.
 */
@Composable
private fun followersButtonContent(model: UserViewModel) {
    CenterColumn(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        followersCountContent(model)
    }
}

// Follower count from engagement data, or the stored count when there is none.
@Composable
private fun ColumnScope.followersCountContent(model: UserViewModel) {
    val engagement: Engagement? = model.engagement
    // This never falls back to an unavailable text. With no engagement the stored
    // `PreferencesHelper.numFollowers` is shown, so a stored 7 appears as "7".
    val count = (if (engagement != null) engagement.numFollowers else PreferencesHelper.numFollowers).toString()
    Text(count, color = colorResource(R.color.text_body), fontWeight = FontWeight.Bold, maxLines = 1)
    // Label and styling match the claps caption, so the three columns read the same.
    Text(
        stringResource(R.string.profile_view_text_followers),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center,
    )
}

/**
 * Same as `openFollowersTab` but for `FollowType.FOLLOWING`.
 */
private fun openFollowingTab(function: (Fragment) -> Unit) {
    val fragment = FollowsTabViewFragment.newInstance(FollowType.FOLLOWING)
    function(fragment)
}

/**
 * Button content for followings. It takes `followingCountState` instead of the view model.
 */
@Composable
private fun followingButtonContent(followingCountState: MutableIntState) {
    CenterColumn(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
    ) {
        followingCountContent(followingCountState)
    }
}

/**
 * Draws the followings count over its `profile_view_text_followings` caption, using the same bold
 * count and caption styling as the other two columns.
 */
@Composable
private fun ColumnScope.followingCountContent(followingCountState: MutableIntState) {
    // The number comes from `followingCountState` rather than from `engagement`, so it has no
    // null fallback here.
    val count = followingCountState.intValue.toString()
    Text(count, color = colorResource(R.color.text_body), fontWeight = FontWeight.Bold, maxLines = 1)
    Text(
        stringResource(R.string.profile_view_text_followings),
        color = colorResource(R.color.text_body_secondary),
        fontSize = fontDimensionResource(R.dimen.caption12),
        textAlign = TextAlign.Center,
    )
}

/**
 * Banner section for free onboarding tasks: it draws a background image inside rounded, clickable
 * bounds with a centered row of content on top.
 */
@Composable
private fun FreeOnboardingTasksSectionView(
    model: FreeOnboardingTaskViewModel,
    modifier: Modifier,
    function: (Fragment) -> Unit,
) {
    // The `Context` is read from the composition because the click handler needs it in
    // addition to the model and function.
    val context = LocalContext.current
    // The click modifier wraps the rounded-corner modifier built from `radius_x_large`, so the
    // whole rounded area responds to taps.
    Box(
        modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)))
            .clickable { onBannerClick(context, model, function) }
    ) {
        // The painter is loaded from the `ic_free_onboarding_tasks_section_background` drawable
        // and placed in the box before the row, so it sits beneath the row content.
        Image(
            painterResource(R.drawable.ic_free_onboarding_tasks_section_background),
            null,
            Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )
        // Spacing is taken from the `spacing_2x_large`, `spacing_x_small` and `spacing_small`
        // dimensions on a full-width modifier. Row items are spaced by `spacing_large`.
        CenterRow(
            Modifier.fillMaxWidth()
                .padding(start = dimensionResource(R.dimen.spacing_2x_large), end = dimensionResource(R.dimen.spacing_x_small))
                .padding(vertical = dimensionResource(R.dimen.spacing_small)),
            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
        ) {
            freeOnboardingTasksRowContent(model)
        }
    }
}

/**
 * Runs on a banner tap. The analytics event is logged before the activity lookup, so it is
 * recorded even if no sheet can be shown.
 */
private fun onBannerClick(context: Context, model: FreeOnboardingTaskViewModel, function: (Fragment) -> Unit) {
    AnalyticsManager.logEvent(AnalyticsEvent.FREE_ONBOARDING_TASKS_BANNER_CLICK)
    val activity: Activity? = context.getActivity()
    // If the context does not resolve to an `Activity`, nothing else happens.
    if (activity != null) {
        // Dragging is disabled as a way to dismiss the sheet, so it has to be closed some other
        // way, such as through `hideBottomSheet`.
        val dismiss = BottomSheetDismissType.DisableDragToDismiss(true)
        activity.showBottomSheet(dismissType = dismiss) { hideBottomSheet, _ ->
            bottomSheetContent(model, function, hideBottomSheet)
        }
    }
}

/**
 * Bottom-sheet body: it forwards the model, the handler and `hideBottomSheet` into
 * `FreeOnboardingTasksView` with the flags true and false.
 */
@Composable
private fun bottomSheetContent(
    model: FreeOnboardingTaskViewModel,
    function: (Fragment) -> Unit,
    hideBottomSheet: () -> Unit,
) {
    FreeOnboardingTasksView(model, true, false, function, hideBottomSheet)
}
