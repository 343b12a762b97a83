/*
 * Renders one feed card for a recorded activity: an author header with follow and overflow
 * actions, a swipeable photo area with badges and counters, a row of clap, comment, share and
 * download actions, team members, title, linked trail, description and a stats row. State comes
 * from several view models. The clap view model passed in is subscribed for as long as the card
 * shows it, while the user, trail and activity view models are created and remembered inside
 * the card. The card never navigates by itself: every page open goes through the show callback
 * with a Uri and WebViewOptions, and every screen push goes through pushFragment, so the host
 * decides how each is presented. Ownership is found by comparing the activity's user id with the
 * stored user, and it switches the header button, the overflow menu, the privacy badge and whether
 * clapping is allowed.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import java.text.DateFormat
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.daysTo
import net.evvoro.evvoro.common.extensions.formattedString
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ActivityType
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.presentation.enums.DashboardMetric
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.badge.FitnessLevelBadge
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.component.ExpandableText
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.explore.ReportView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.profile.AvatarView
import net.evvoro.evvoro.presentation.ui.fragment.ActivityEditFragment
import net.evvoro.evvoro.presentation.ui.fragment.UsersFragment
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.disabled
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.locale
import net.evvoro.evvoro.presentation.util.extensions.shareActivity
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.TrailViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel

/**
 * Activity Post View
 * Feed card showing an activity with its author, photos, claps and stats.
 */
@Composable
fun ActivityPostView(
    activity: Hike,
    activityClapViewModel: ActivityClapViewModel,
    progressStr: String? = null,
    pushFragment: (Fragment) -> Unit,
    show: (Uri, WebViewOptions) -> Unit
) {
    // Keyed on activity.userData, so this view model is built from the author the card shows and
    // built again when the card is given another author; recompositions with the same author reuse
    // it. Follow state, the follow spinner and the author's name and page all read from it.
    val userDataViewModel = remember(activity.userData) { UserDataViewModel(activity.userData) }
    // Built from the trail ID, and built again when the card is given another trail ID. The trail
    // section further down renders only once this view model exposes a non-null trail.
    val trailViewModel = remember(activity.trailID) { TrailViewModel(activity.trailID) }
    // Used as a key of the effect below, so a new lifecycle owner disposes the old subscription
    // and starts a fresh one.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keep the clap data live while the card is shown
    DisposableEffect(lifecycleOwner, activityClapViewModel) {
        // subscribe runs when the card enters composition. The matching unsubscribe runs in
        // onDispose when the card leaves composition or a key changes, such as a different clap
        // view model passed in, so each subscribe made by this card is paired with exactly one
        // unsubscribe.
        activityClapViewModel.subscribe()
        onDispose {
            activityClapViewModel.unsubscribe()
        }
    }

    // Needed for date formatting in the context locale, string lookups inside click handlers,
    // finding the hosting activity for dialogs and bottom sheets, and sharing.
    val context = LocalContext.current
    // True when the activity belongs to the stored user; when no user is stored, the right-hand
    // side is null. The flag hides the follow button and blocks clapping, while the overflow menu
    // and the privacy badge repeat the same comparison inline.
    val userIsOwner = activity.userId == PreferencesHelper.user?.id

    // The card is a vertical stack: an optional progress caption, the author header, the photo
    // area, then the padded body with actions, texts and stats.
    Column(
        modifier = Modifier.background(colorResource(R.color.secondary_system_grouped_background))
    ) {
        // The caption and its divider appear only when a progress string is passed; with null, the
        // card starts directly at the author header.
        progressStr?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(R.dimen.spacing_large),
                    vertical = dimensionResource(R.dimen.spacing_x_medium)
                ),
                style = EvvoroTypography.caption11TextStyle()
            )
            // The divider belongs to the caption block, so it disappears together with the
            // caption.
            Divider(color = colorResource(R.color.separator))
        }

        // Header row. The clickable author block takes all remaining width through weight(1f),
        // which leaves the follow button and the overflow menu at their natural widths on the
        // right.
        CenterRow(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_large),
                vertical = dimensionResource(R.dimen.spacing_medium)
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
        ) {
            CenterRow(
                modifier = Modifier
                    .weight(1f)
                    .clickable {
                        // A tap anywhere in the author block, including the avatar, opens the
                        // author's page with the display name as the title.
                        show(
                            userDataViewModel.userData.pageUri,
                            WebViewOptions(userDataViewModel.userData.displayName)
                        )
                    },
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // Avatar
                AvatarView(userDataViewModel.userData, dimensionResource(R.dimen.radius_6x_large), 0.dp)

                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small))
                ) {
                    CenterRow(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                    ) {
                        // The name and the Pro badge share one row. The badge is added only for
                        // Pro users, so other names have no trailing gap.
                        Text(
                            text = userDataViewModel.userData.displayName,
                            style = EvvoroTypography.caption11TextStyle(FontWeight.SemiBold)
                        )

                        // Evvoro Pro badge
                        if (userDataViewModel.userData.isPro) {
                            ProBadge()
                        }
                    }

                    // The subtitle joins the localized activity type and the start date, with a
                    // separator character between them. The date uses the short date style of the
                    // context's locale, so its layout follows the user's language settings.
                    val info = stringResource(activity.activityTypeEnum.stringID) + "\u30fb" +
                        DateFormat.getDateInstance(DateFormat.SHORT, context.locale).format(activity.start)
                    val displayDevice = activity.displayDevice
                    // When a display device is known, it is appended after the same separator. The
                    // line is limited to one line with ellipsis, so a long device name is cut off
                    // rather than wrapped.
                    Text(
                        text = if (displayDevice != null) info + "\u30fb" + displayDevice else info,
                        color = colorResource(R.color.text_body_secondary),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = EvvoroTypography.caption11TextStyle()
                    )
                }
            }

            // Author follow
            if (!userDataViewModel.userData.isFollowing && !userIsOwner) {
                // Shown only for another user's activity that the viewer does not follow yet. The
                // button is disabled, with the tertiary background, unless User.isActivatedUser
                // returns true.
                Button(
                    onClick = { userDataViewModel.follow() },
                    enabled = User.isActivatedUser,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.brand_red_primary),
                        contentColor = colorResource(R.color.text_white),
                        disabledBackgroundColor = colorResource(R.color.text_body_tertiary),
                        disabledContentColor = colorResource(R.color.text_body)
                    ),
                    contentPadding = PaddingValues(
                        horizontal = dimensionResource(R.dimen.spacing_x_large),
                        vertical = dimensionResource(R.dimen.spacing_small)
                    )
                ) {
                    // Whenever the user view model reports a progress scenario other than NONE,
                    // the label is replaced by a spinner, giving feedback while the follow request
                    // runs.
                    if (userDataViewModel.progressScenario != ProgressScenario.NONE) {
                        ProgressView()
                    } else {
                        Text(
                            text = stringResource(R.string.user_data_view_button_follow),
                            style = EvvoroTypography.caption12TextStyle(FontWeight.SemiBold)
                        )
                    }
                }
            }

            // More options
            Box {
                // The menu's open state lives inside this Box, so each card tracks its own menu.
                var expanded by remember { mutableStateOf(false) }
                // Created once per card and used only by the delete action.
                val activityViewModel = remember { ActivityViewModel() }
                var isProcessing by remember { mutableStateOf(false) }

                // Keyed on progressScenario, so the effect reruns each time the scenario changes
                // and copies it into isProcessing: true for any value other than NONE.
                LaunchedEffect(activityViewModel.progressScenario) {
                    isProcessing = activityViewModel.progressScenario != ProgressScenario.NONE
                }

                // The icon button only opens the menu. Each menu item closes it again by resetting
                // expanded.
                MinimumInteractiveIconButton(onClick = { expanded = true }) {
                    Icon(painterResource(R.drawable.ic_more), contentDescription = "more")
                }

                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // The owner gets delete and edit. Everyone else gets view profile, an unfollow
                    // item when already following, and report.
                    if (activity.userId == PreferencesHelper.user?.id) {
                        // This scope is remembered inside the menu content and runs the owner
                        // actions outside the click handler.
                        val coroutineScope = rememberCoroutineScope()
                        DropdownMenuItem(onClick = {
                            coroutineScope.launch(Dispatchers.IO) {
                                // Runs on the IO dispatcher: isProcessing is raised first, then
                                // deleteActivity is called with the context and the activity.
                                // expanded is reset right after launch returns, so the menu closes
                                // without waiting for the deletion.
                                isProcessing = true
                                activityViewModel.deleteActivity(context, activity)
                            }
                            expanded = false
                        }) {
                            Text(stringResource(R.string.general_delete))
                        }
                        DropdownMenuItem(onClick = {
                            coroutineScope.launch(Dispatchers.IO) {
                                withContext(Dispatchers.Main) {
                                    // The launch starts on IO, but pushFragment is wrapped in
                                    // withContext(Dispatchers.Main), so the edit fragment is
                                    // created and pushed on the main thread.
                                    pushFragment(ActivityEditFragment.newInstance(activity))
                                }
                            }
                            expanded = false
                        }) {
                            Text(stringResource(R.string.general_edit))
                        }
                    } else {
                        // Opens the same destination as tapping the author block in the header.
                        DropdownMenuItem(onClick = {
                            show(
                                userDataViewModel.userData.pageUri,
                                WebViewOptions(userDataViewModel.userData.displayName)
                            )
                            expanded = false
                        }) {
                            Text(stringResource(R.string.general_view_profile))
                        }
                        // Unfollow is offered only when the viewer already follows the author; the
                        // header's follow button covers the opposite case.
                        if (userDataViewModel.userData.isFollowing) {
                            DropdownMenuItem(onClick = {
                                userDataViewModel.unfollow()
                                expanded = false
                            }) {
                                Text(stringResource(R.string.general_unfollow))
                            }
                        }
                        // Opens a bottom sheet on the hosting activity with ReportView for the
                        // activity's page URI. The safe call skips everything when getActivity
                        // returns null, and ReportView is composed only when absoluteUri(false) is
                        // non-null.
                        DropdownMenuItem(onClick = {
                            context.getActivity()?.showBottomSheet { hideBottomSheet, _ ->
                                activity.absoluteUri(false)?.let { uri ->
                                    ReportView(uri, hideBottomSheet)
                                }
                            }
                            expanded = false
                        }) {
                            Text(stringResource(R.string.general_report))
                        }
                    }
                }
            }
        }

        // Photos
        TextButton(
            onClick = {
                activity.absoluteUri(false)?.let { uri ->
                    show(uri, WebViewOptions(activity.requiredName))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            shape = RectangleShape,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        ) {
            // The whole photo area sits inside a TextButton. It fills the width at a 1.5 aspect
            // ratio, so a 360dp wide card gives a 240dp tall area, has no padding, and opens the
            // activity page when tapped if absoluteUri(false) is non-null. Children of this Box
            // default to bottom-end, and each overlay overrides that with align.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // pageCount is a lambda that reads imageModels.size. An empty list gives zero
                // pages, so no image is drawn and the counter and the dot indicator stay hidden.
                val imageModels = activity.imageModelsForActivityPost
                val pagerState = rememberPagerState(pageCount = { imageModels.size })

                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize()
                ) { page ->
                    val imageModel = imageModels[page]
                    // page is always below imageModels.size, so the index above stays in range. A
                    // failed load draws a gray box of the same size instead of leaving the area
                    // empty.
                    GlideImage(
                        imageModel = { imageModel },
                        modifier = Modifier.fillMaxSize(),
                        failure = {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colorResource(R.color.system_gray))
                            )
                        }
                    )
                }

                // Top-left overlay. The row is always composed but stays empty unless the activity
                // is an editor's pick.
                CenterRow(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(dimensionResource(R.dimen.spacing_medium))
                ) {
                    if (activity.isEditorPick) {
                        Text(
                            text = stringResource(R.string.general_editors_pick),
                            modifier = Modifier
                                .background(
                                    colorResource(R.color.editor_pick),
                                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_small))
                                )
                                .padding(
                                    horizontal = dimensionResource(R.dimen.spacing_medium),
                                    vertical = dimensionResource(R.dimen.spacing_x_small)
                                ),
                            color = colorResource(R.color.text_dark),
                            style = EvvoroTypography.caption11TextStyle(FontWeight.SemiBold)
                        )
                    }
                }

                // Activity privacy, only for the owner
                if (activity.userId == PreferencesHelper.user?.id) {
                    // The privacy badge is shown to the owner only, and the order of modifiers
                    // matters here. The first padding is the outer margin from the photo edges,
                    // the background is drawn inside that margin, and the second padding spaces
                    // the icon and text from the edges of the gray rounded background.
                    CenterRow(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_x_large),
                                vertical = dimensionResource(R.dimen.spacing_large)
                            )
                            .background(
                                colorResource(R.color.system_gray),
                                RoundedCornerShape(dimensionResource(R.dimen.radius_x_small))
                            )
                            .padding(
                                horizontal = dimensionResource(R.dimen.spacing_medium),
                                vertical = dimensionResource(R.dimen.spacing_x_small)
                            ),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                    ) {
                        // The icon is optional. When the privacy value has no drawable, only the
                        // label is shown.
                        activity.privacyEnum.drawableId?.let { drawableId ->
                            Icon(
                                painter = painterResource(drawableId),
                                contentDescription = activity.privacy,
                                modifier = Modifier.size(dimensionResource(R.dimen.size_small)),
                                tint = colorResource(R.color.white)
                            )
                        }
                        Text(
                            text = stringResource(activity.privacyEnum.stringId),
                            color = colorResource(R.color.text_white),
                            style = EvvoroTypography.caption12TextStyle()
                        )
                    }
                }

                // A 48dp strip at the bottom with a transparent-to-black vertical gradient, so the
                // white counters stay readable over any photo.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(colorResource(R.color.transparent), colorResource(R.color.bg_black))
                            )
                        )
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_x_large),
                            vertical = dimensionResource(R.dimen.spacing_x_small)
                        ),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // SpaceBetween pushes the page counter to the left and the record and day
                    // counts to the right.
                    CenterRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The counter is one-based: currentPage 2 with five images reads "3 / 5".
                        if (pagerState.pageCount > 1) {
                            Text(
                                text = "${pagerState.currentPage + 1} / ${imageModels.size}",
                                modifier = Modifier
                                    .background(colorResource(R.color.bg_black), RoundedCornerShape(50))
                                    .padding(
                                        horizontal = dimensionResource(R.dimen.spacing_medium),
                                        vertical = dimensionResource(R.dimen.spacing_x_small)
                                    ),
                                color = colorResource(R.color.text_white),
                                textAlign = TextAlign.Center,
                                style = EvvoroTypography.caption11TextStyle()
                            )
                        } else {
                            // This empty placeholder keeps two children in the SpaceBetween row,
                            // so the counts stay on the right when there is only one page.
                            Box(Modifier)
                        }

                        CenterRow(
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                        ) {
                            // Number of records
                            CenterRow(
                                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_map_marker),
                                    contentDescription = "records",
                                    tint = colorResource(R.color.white)
                                )
                                // The count is printed with plain toString, without locale digit
                                // grouping.
                                Text(
                                    text = activity.numRecords.toString(),
                                    color = colorResource(R.color.text_white),
                                    style = EvvoroTypography.caption11TextStyle()
                                )
                            }

                            // Number of days
                            Text(
                                text = DateUtils.formatDays(activity.start.daysTo(activity.end), context),
                                modifier = Modifier
                                    .border(
                                        dimensionResource(R.dimen.border_medium),
                                        colorResource(R.color.white),
                                        RoundedCornerShape(dimensionResource(R.dimen.radius_x_small))
                                    )
                                    .padding(
                                        horizontal = dimensionResource(R.dimen.spacing_medium),
                                        vertical = dimensionResource(R.dimen.spacing_x_small)
                                    ),
                                color = colorResource(R.color.text_white),
                                style = EvvoroTypography.caption11TextStyle()
                            )
                        }
                    }
                }

                // Like the counter, the dot indicator appears only when there is more than one
                // page. Inactive dots use the secondary text color at 60% alpha.
                if (pagerState.pageCount > 1) {
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        pageCount = pagerState.pageCount,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(dimensionResource(R.dimen.spacing_medium)),
                        activeColor = colorResource(R.color.brand_red_primary),
                        inactiveColor = colorResource(R.color.text_body_secondary).copy(alpha = 0.6f)
                    )
                }
            }
        }

        // The body below the photos has three groups: actions with social info, the text block,
        // and stats. spacing_large separates them.
        Column(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_x_large),
                vertical = dimensionResource(R.dimen.spacing_medium)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // Clapping needs someone else's activity and an activated user. This flag disables
                // the clap button and decides whether the first-clapper invitation is shown.
                val canClap = !userIsOwner && User.isActivatedUser

                // Action buttons: clap, comment, share and download
                CenterRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    CenterRow(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                    ) {
                        Box(contentAlignment = Alignment.BottomStart) {
                            // Comes from the logged-in user's clap count. Any count above zero
                            // switches the border, background, content color and icon to the
                            // clapped look.
                            val hasClapped = activityClapViewModel.loginUserClap.claps > 0
                            // Clap button. The border color is picked in priority order: brand red
                            // once the user has clapped, even when clapping is not allowed;
                            // otherwise tertiary when the button is disabled; otherwise secondary.
                            // defaultMinSize(1.dp, 1.dp) lowers Material's default minimum button
                            // size, so the pill is sized by its icon and padding.
                            OutlinedButton(
                                onClick = {
                                    val fragmentManager =
                                        (context.getActivity() as? FragmentActivity)?.supportFragmentManager
                                    if (fragmentManager != null &&
                                        User.authorization(
                                            fragmentManager,
                                            context.getString(R.string.alert_view_title_unable_to_clap_activity),
                                            context.getString(R.string.alert_view_message_please_log_in_first_to_clap_this_activity),
                                            context
                                        )
                                    ) {
                                        // Reached only when the context resolves to a
                                        // FragmentActivity and User.authorization returns true.
                                        // The && short-circuits, so without a fragment manager
                                        // authorization is never asked and nothing happens.
                                        activityClapViewModel.clap()
                                    }
                                },
                                modifier = Modifier.defaultMinSize(1.dp, 1.dp),
                                enabled = canClap,
                                shape = RoundedCornerShape(50),
                                border = BorderStroke(
                                    dimensionResource(R.dimen.border_medium),
                                    colorResource(
                                        if (hasClapped) R.color.brand_red_primary
                                        else if (!canClap) R.color.text_body_tertiary
                                        else R.color.text_body_secondary
                                    )
                                ),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    backgroundColor = if (hasClapped) {
                                        // The clapped background is the light brand red passed
                                        // through the disabled() extension.
                                        colorResource(R.color.brand_red_light).disabled()
                                    } else {
                                        colorResource(R.color.transparent)
                                    },
                                    contentColor = colorResource(
                                        if (hasClapped) R.color.brand_red_primary else R.color.system_gray
                                    ),
                                    disabledContentColor = colorResource(R.color.text_body_tertiary)
                                ),
                                contentPadding = PaddingValues(
                                    horizontal = dimensionResource(R.dimen.spacing_large),
                                    vertical = dimensionResource(R.dimen.spacing_medium)
                                )
                            ) {
                                CenterRow(
                                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                                ) {
                                    // The filled icon is used when the user's clap count is
                                    // positive and the outline icon otherwise; this is the same
                                    // test as hasClapped.
                                    Icon(
                                        painter = painterResource(
                                            if (activityClapViewModel.loginUserClap.claps > 0) R.drawable.ic_clap_fill
                                            else R.drawable.ic_clap
                                        ),
                                        contentDescription = "clap",
                                        modifier = Modifier.size(18.dp)
                                    )
                                }
                            }

                            // Claps added while the clap timer runs
                            if (activityClapViewModel.timer != null) {
                                // Shown over the button's lower-start corner while timer is
                                // non-null. The figure is the logged-in user's total clap count,
                                // the same value that drives hasClapped.
                                Text(
                                    text = "+ " + activityClapViewModel.loginUserClap.claps,
                                    color = colorResource(R.color.brand_red_primary)
                                )
                            }
                        }

                        // Comments
                        OutlinedButton(
                            onClick = {
                                activity.absoluteUri(false)?.let { uri ->
                                    show(
                                        uri.buildUpon().fragment("comments").build(),
                                        WebViewOptions(activity.requiredName)
                                    )
                                }
                            },
                            modifier = Modifier.defaultMinSize(1.dp, 1.dp),
                            shape = RoundedCornerShape(50),
                            border = BorderStroke(
                                dimensionResource(R.dimen.border_medium),
                                colorResource(R.color.text_body_secondary)
                            ),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = colorResource(R.color.system_gray),
                                disabledContentColor = colorResource(R.color.text_body_tertiary)
                            ),
                            contentPadding = PaddingValues(
                                horizontal = dimensionResource(R.dimen.spacing_large),
                                vertical = dimensionResource(R.dimen.spacing_medium)
                            )
                        ) {
                            // The button around this row opens the activity page with its URI
                            // fragment set to comments, so the page URI gains a trailing
                            // #comments. Nothing opens when absoluteUri(false) is null.
                            CenterRow(
                                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_chat),
                                    contentDescription = "comment",
                                    modifier = Modifier.size(18.dp)
                                )
                                // The comment count appears only when it is positive, so an
                                // activity with no comments shows the icon alone.
                                if (activity.numComments > 0) {
                                    Text(
                                        text = activity.numComments.toString(),
                                        color = colorResource(R.color.text_body_secondary),
                                        style = EvvoroTypography.caption13TextStyle()
                                    )
                                }
                            }
                        }

                        // Share
                        OutlinedButton(
                            onClick = {
                                context.shareActivity(
                                    activity,
                                    R.string.share_check_out_the_activity_using_evvoro_app
                                )
                            },
                            modifier = Modifier.size(34.dp),
                            shape = CircleShape,
                            border = BorderStroke(
                                dimensionResource(R.dimen.border_medium),
                                colorResource(R.color.text_body_secondary)
                            ),
                            colors = ButtonDefaults.outlinedButtonColors(
                                contentColor = colorResource(R.color.system_gray),
                                disabledContentColor = colorResource(R.color.text_body_tertiary)
                            ),
                            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                        ) {
                            // Share is a fixed 34dp circle with zero content padding, so the icon
                            // sits centered. The button passes the activity and a share message
                            // resource to shareActivity.
                            Icon(painterResource(R.drawable.ic_share), contentDescription = "share")
                        }
                    }

                    // Download
                    OutlinedButton(
                        onClick = {
                            val fragmentManager =
                                (context.getActivity() as? FragmentActivity)?.supportFragmentManager
                            if (fragmentManager != null &&
                                User.authorization(
                                    fragmentManager,
                                    context.getString(R.string.alert_view_title_unable_to_download_activity),
                                    context.getString(R.string.alert_view_message_please_log_in_first_to_download_this_activity),
                                    context
                                )
                            ) {
                                // Uses the same login gate as clapping, with download-specific
                                // alert texts. On success, the download URI opens through show,
                                // titled with the activity name.
                                show(activity.downloadUri, WebViewOptions(activity.requiredName))
                            }
                        },
                        modifier = Modifier.defaultMinSize(1.dp, 1.dp),
                        shape = RoundedCornerShape(50),
                        border = BorderStroke(
                            dimensionResource(R.dimen.border_medium),
                            colorResource(R.color.text_body_secondary)
                        ),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = colorResource(R.color.system_gray),
                            disabledContentColor = colorResource(R.color.text_body_tertiary)
                        ),
                        contentPadding = PaddingValues(
                            horizontal = dimensionResource(R.dimen.spacing_large),
                            vertical = dimensionResource(R.dimen.spacing_medium)
                        )
                    ) {
                        // The outer SpaceBetween keeps the download button at the right end of the
                        // action row.
                        Icon(painterResource(R.drawable.ic_download), contentDescription = "download")
                    }
                }

                // Clap and download counts
                CenterRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // This gives three outcomes. No claps while the viewer may clap shows the
                    // invitation; any claps shows the total; no claps while the viewer may not
                    // clap leaves the slot empty, and SpaceBetween then places a downloads label,
                    // if there is one, at the start.
                    if (activityClapViewModel.claps.isEmpty() && canClap) {
                        Text(
                            text = stringResource(R.string.activity_post_view_text_become_the_first_clapper),
                            color = colorResource(R.color.text_body_secondary),
                            style = EvvoroTypography.caption13TextStyle()
                        )
                    } else if (activityClapViewModel.claps.isNotEmpty()) {
                        // The total uses numClaps, while the list opened on tap is built from the
                        // claps entries, with one UserDataViewModel per clap's user. The text
                        // turns brand red while timer is running.
                        Text(
                            text = stringResource(
                                R.string.activity_post_view_text_total_claps,
                                activityClapViewModel.numClaps
                            ),
                            modifier = Modifier.clickable {
                                pushFragment(
                                    UsersFragment.newInstance(
                                        activity,
                                        activityClapViewModel.claps.map { clap -> UserDataViewModel(clap.user) },
                                        context.getString(R.string.hike_claps_view_navigation_title_claps),
                                        context.getString(R.string.hike_claps_view_empty_state_view_title_no_claps)
                                    )
                                )
                            },
                            color = colorResource(
                                if (activityClapViewModel.timer == null) R.color.text_body_secondary
                                else R.color.brand_red_primary
                            ),
                            style = EvvoroTypography.caption13TextStyle()
                        )
                    }

                    // The download count is formatted into a string resource and shown only when
                    // it is positive.
                    if (activity.downloads > 0) {
                        Text(
                            text = stringResource(R.string.general_downloads, activity.downloads),
                            color = colorResource(R.color.text_body_secondary),
                            style = EvvoroTypography.caption13TextStyle()
                        )
                    }
                }

                // Team members
                val teamMembers = activity.teamMembers
                // The team row appears only for a non-null, non-empty list, which also keeps
                // members.first() below from throwing.
                if (!teamMembers.isNullOrEmpty()) {
                    CenterRow(
                        modifier = Modifier.clickable {
                            // The list is read again at click time; the fallback gives an empty
                            // list if teamMembers has become null.
                            val members = activity.teamMembers ?: emptyList()
                            pushFragment(
                                UsersFragment.newInstance(
                                    activity,
                                    members.map { UserDataViewModel(it) },
                                    context.getString(R.string.users_view_navigation_title_team_members),
                                    context.getString(R.string.users_view_empty_state_view_title_no_team_members)
                                )
                            )
                        },
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                    ) {
                        val avatarSize = 18.dp
                        val members = activity.teamMembers ?: emptyList()
                        // At most three avatars are drawn: five members give shownCount 3, and two
                        // members give 2.
                        val shownCount = min(members.size, 3)

                        // Overlapping avatars of the first members
                        Box(contentAlignment = Alignment.CenterStart) {
                            // Each avatar is offset by spacing_x_medium times its index, so later
                            // avatars overlap earlier ones. offset moves only the drawing, so the
                            // Box still measures one avatar wide.
                            members.subList(0, shownCount).forEachIndexed { index, userData ->
                                AvatarView(
                                    userData,
                                    avatarSize,
                                    dimensionResource(R.dimen.border_medium),
                                    Modifier.offset(x = dimensionResource(R.dimen.spacing_x_medium) * index)
                                )
                            }
                        }

                        // The text's start padding grows by (18dp minus spacing_x_medium) for each
                        // avatar after the first. A single member gets zero padding, and three
                        // members get twice that step.
                        val textOffset =
                            (avatarSize - dimensionResource(R.dimen.spacing_x_medium)) * (shownCount - 1)
                        val firstMember = members.first()
                        // With several members, the text names the first one and passes lastIndex,
                        // which is the number of other members: four members give the first name
                        // and 3. A single member uses the one-member string instead.
                        val text = if (members.size > 1) {
                            stringResource(
                                R.string.activity_post_view_text_team_members,
                                firstMember.displayName,
                                members.lastIndex
                            )
                        } else {
                            stringResource(R.string.activity_post_view_text_one_team_member, firstMember.displayName)
                        }
                        Text(
                            text = text,
                            modifier = Modifier.padding(start = textOffset),
                            color = colorResource(R.color.text_body_secondary),
                            style = EvvoroTypography.caption11TextStyle()
                        )
                    }
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
            ) {
                // The activity name is bold and wraps to at most two lines before ellipsis.
                Text(
                    text = activity.requiredName,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // Trail section
                trailViewModel.trail?.let { trail ->
                    val trailText = buildAnnotatedString {
                        // The trail name is a URL link, underlined and semi-bold. The interaction
                        // listener replaces the default URL opening, so a tap goes through show
                        // with the trail's URL and name.
                        withLink(
                            LinkAnnotation.Url(
                                trail.url.toString(),
                                TextLinkStyles(
                                    style = SpanStyle(
                                        color = colorResource(R.color.text_body),
                                        fontSize = fontDimensionResource(R.dimen.caption12),
                                        fontWeight = FontWeight.SemiBold,
                                        textDecoration = TextDecoration.Underline
                                    )
                                ),
                                linkInteractionListener = {
                                    show(trail.url, WebViewOptions(trail.name))
                                }
                            )
                        ) {
                            append(trail.name)
                        }
                        withStyle(
                            SpanStyle(
                                color = colorResource(R.color.text_body_secondary),
                                fontSize = fontDimensionResource(R.dimen.caption12)
                            )
                        ) {
                            // Addresses follow the separator, joined with ", ". An empty address
                            // list leaves only the separator after the name.
                            append("\u30fb" + trail.addresses.joinToString(", "))
                        }
                    }
                    // Kept to one line with ellipsis, so long address lists are cut off.
                    Text(
                        text = trailText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // Text description
                if (activity.description.isNotBlank()) {
                    // The description appears only when it has non-whitespace text, and it starts
                    // collapsed with view more and view less toggles.
                    ExpandableText(
                        text = activity.description,
                        expandText = stringResource(R.string.general_view_more),
                        collapseText = stringResource(R.string.general_view_less),
                        style = EvvoroTypography.caption13TextStyle()
                    )
                }
            }

            // Activity stats row
            CenterRow(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_5x_large))
            ) {
                // The fitness badge sits on the left unless the level is LEVEL_ZERO. The zero-size
                // Spacer keeps the first slot filled, so the metrics box still takes the remaining
                // width.
                if (activity.fitnessLevel != FitnessLevel.LEVEL_ZERO) {
                    FitnessLevelBadge(activity.fitnessLevel)
                } else {
                    Spacer(Modifier)
                }

                // weight(1f) gives the metrics all the width left after the badge, and CenterEnd
                // aligns them to the right.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    CenterRow(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small))
                        ) {
                            // The distance in meters goes through LocationUtils.formatDistance
                            // with its default format.
                            Text(
                                text = LocationUtils.formatDistance(activity.distanceInMeter.toDouble()),
                                style = EvvoroTypography.bodySmallTextStyle(FontWeight.SemiBold)
                            )
                            Text(
                                text = stringResource(R.string.dashboard_metric_title_distance),
                                color = colorResource(R.color.text_body_secondary),
                                style = EvvoroTypography.caption11TextStyle()
                            )
                        }
                        // A weighted spacer follows each shown column, so the gaps between
                        // distance, the optional middle metric and time split the free space.
                        Spacer(Modifier.weight(1f))

                        // The middle metric depends on the activity type: walking and running show
                        // average pace, and all other types show elevation gain. Either one
                        // appears only when positive and brings its trailing spacer with it, so a
                        // zero value leaves just distance and time.
                        when (activity.activityTypeEnum) {
                            ActivityType.WALKING, ActivityType.RUNNING -> {
                                // The pace is compared through its number as a Double, so a
                                // Measure whose number is 0 counts as no pace.
                                if (activity.getAveragePace().number.toDouble() > 0.0) {
                                    Column(
                                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small))
                                    ) {
                                        Text(
                                            text = activity.getAveragePace().formattedString,
                                            style = EvvoroTypography.bodySmallTextStyle(FontWeight.SemiBold)
                                        )
                                        Text(
                                            text = stringResource(DashboardMetric.AVERAGE_PACE.stringID),
                                            color = colorResource(R.color.text_body_secondary),
                                            style = EvvoroTypography.caption11TextStyle()
                                        )
                                    }
                                    Spacer(Modifier.weight(1f))
                                }
                            }

                            else -> {
                                if (activity.elevationGain > 0) {
                                    Column(
                                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small))
                                    ) {
                                        // Elevation gain goes through the same distance formatter,
                                        // but with MeasureSystemFormat.LOW.
                                        Text(
                                            text = LocationUtils.formatDistance(
                                                activity.elevationGain.toDouble(),
                                                MeasureSystemFormat.LOW
                                            ),
                                            style = EvvoroTypography.bodySmallTextStyle(FontWeight.SemiBold)
                                        )
                                        Text(
                                            text = stringResource(R.string.dashboard_metric_title_elevation_gain),
                                            color = colorResource(R.color.text_body_secondary),
                                            style = EvvoroTypography.caption11TextStyle()
                                        )
                                    }
                                    Spacer(Modifier.weight(1f))
                                }
                            }
                        }

                        Column {
                            // The duration is wrapped in an ICU Measure in milliseconds and
                            // formatted by the formattedString extension, the same one used for
                            // pace.
                            Text(
                                text = Measure(activity.durationInMilliSec, MeasureUnit.MILLISECOND).formattedString,
                                style = EvvoroTypography.bodySmallTextStyle(FontWeight.SemiBold)
                            )
                            Text(
                                text = stringResource(R.string.general_time),
                                color = colorResource(R.color.text_body_secondary),
                                style = EvvoroTypography.caption11TextStyle()
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Small composable pieces for an activity post card: a tinted "more" icon, text-only menu labels,
 * icon-and-label content for download and share buttons, and a placeholder for images that are
 * still loading. The menu and button pieces extend RowScope, so they can only be called inside a
 * Row-based slot. The outlined variants wrap that raw row content in a CenterRow spaced by the
 * extra-small spacing dimension. All labels and icons come from resources, so the text follows the
 * app's localization.
 */
@Composable
internal fun moreIconButton() {
    // The tint uses the body text color so the icon matches the text around it, while the content
    // description stays a fixed, unlocalized string.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_more
        ),
        tint = colorResource(R.color.text_body),
        contentDescription = "more"
    )
}

@Composable
internal fun RowScope.editMenuItem() {
    Text(text = stringResource(R.string.general_edit))
}

@Composable
internal fun RowScope.goToActivityDetailMenuItem() {
    Text(text = stringResource(R.string.activity_post_view_button_go_to_activity_detail_page))
}

@Composable
internal fun RowScope.goToProfileMenuItem() {
    Text(text = stringResource(R.string.alert_view_action_go_to_profile))
}

@Composable
internal fun RowScope.reportMenuItem() {
    Text(text = stringResource(R.string.general_report))
}

@Composable
internal fun RowScope.unfollowMenuItem() {
    Text(text = stringResource(R.string.alert_view_action_unfollow))
}

@Composable
internal fun RowScope.downloadRowContent() {
    // The 18 dp size is the same as the share icon, so both outlined buttons keep the same height.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_download
        ),
        contentDescription = "download",
        modifier = Modifier.size(18.dp)
    )
    Text(
        text = stringResource(R.string.general_download_routes),
        style = EvvoroTypography.caption13TextStyle()
    )
}

@Composable
internal fun RowScope.shareRowContent() {
    // Unlike the download content, this has only the icon and no text label.
    Icon(
        painter = painterResource(
            id = R.drawable.ic_share
        ),
        contentDescription = "share",
        modifier = Modifier.size(18.dp)
    )
}

// Content of the outlined download button.
@Composable
internal fun RowScope.downloadOutlinedButton() {
    // The spacing from spacing_x_small sets the gap between the download icon and its label.
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(
                id = R.dimen.spacing_x_small
            )
        )
    ) {
        downloadRowContent()
    }
}

// Content of the outlined share button.
@Composable
internal fun RowScope.shareOutlinedButton() {
    CenterRow(
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(
                id = R.dimen.spacing_x_small
            )
        )
    ) {
        shareRowContent()
    }
}

/**
 * Always shows ProgressView with isLoading set to true, whatever the Glide loading state passed in
 * holds.
 */
@Composable
internal fun BoxScope.progressImage(it: GlideImageState.Loading) {
    ProgressView()
}
