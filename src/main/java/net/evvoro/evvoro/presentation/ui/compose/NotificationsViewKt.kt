/*
 * Renders the notifications screen in Compose: a pull-to-refresh box holding an optional
 * announcement banner, an optional task banner and a lazy list of notification rows drawn by
 * category. NotificationsView reads all of its state from NotificationsViewModel (announcement,
 * task, notificationUsers, progressScenario, error, isRefreshing). It calls back into the model to
 * refetch, to load further pages and to mark rows read. Tapping a row calls readNotification on
 * the model first and then hands the notification to the caller's executeNotification lambda. The
 * banners skip the read call. When the list is empty, a single item picks a loading, offline,
 * error or plain empty state, checked in that order.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import de.charlex.compose.HtmlText
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.data.remote.dto.Notification
import net.evvoro.evvoro.data.remote.dto.NotificationUser
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.presentation.enums.NotificationCategory
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.component.EmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.NoInternetConnectionEmptyStateView
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.NotificationsViewModel
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Draws an advertisement row: a bold title over a secondary-colored body, with a chevron at the
 * trailing edge. The whole row is one tap target. When the user record carries no notification,
 * nothing is drawn and the row takes no space.
 */
@Composable
private fun AdvertisementView(
    user: NotificationUser,
    model: NotificationsViewModel,
    executeNotification: (Notification) -> Unit,
) {
    user.notification?.let { notification ->
        CenterRow(
            Modifier
                .fillMaxWidth()
                .clickable {
                    // Marks the user record read before running the caller's action, so the model
                    // is updated even if the action navigates away.
                    model.readNotification(user)
                    executeNotification(notification)
                }
                .padding(dimensionResource(R.dimen.spacing_x_large))
        ) {
            // The weight lets the text column take all width the chevron leaves, which keeps the
            // chevron pinned to the right edge however long the text is.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
            ) {
                Text(
                    notification.title,
                    fontSize = fontDimensionResource(R.dimen.body_small),
                    fontWeight = FontWeight.Bold
                )

                Text(
                    notification.body,
                    color = colorResource(R.color.text_body_secondary),
                    fontSize = fontDimensionResource(R.dimen.body_small)
                )
            }

            CenterRow(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.size_medium)),
                    tint = colorResource(R.color.text_body_tertiary)
                )
            }
        }
    }
}

/**
 * Draws the announcement banner: a title set over a horizontal rule, the body, and a right-aligned
 * "see detail" caption. It is not tied to a user record, so tapping it never calls
 * readNotification.
 */
@Composable
private fun AnnouncementView(
    notification: Notification,
    executeNotification: (Notification) -> Unit,
) {
    // CTA URL may get vacant.
    CenterColumn(
        Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.text_body))
            .clickable(enabled = notification.ctaURL.isNotEmpty()) {
                // Only reached when ctaURL is non-empty; with an empty URL the clickable is
                // disabled and the banner ignores taps.
                executeNotification(notification)
            }
            .padding(dimensionResource(R.dimen.spacing_x_large))
    ) {
        // Title centered over a horizontal line.
        Box(contentAlignment = Alignment.Center) {
            // The divider is drawn first and the title on top of it. The title's background
            // matches the banner color, and its horizontal padding widens that patch, so the line
            // looks broken behind the title.
            TabRowDefaults.Divider(
                Modifier.fillMaxWidth(),
                color = colorResource(R.color.bg_system)
            )

            Text(
                notification.title,
                color = colorResource(R.color.bg_system),
                fontSize = fontDimensionResource(R.dimen.caption12),
                modifier = Modifier
                    .background(colorResource(R.color.text_body))
                    .padding(horizontal = dimensionResource(R.dimen.spacing_x_large))
            )
        }

        Text(
            notification.body,
            color = colorResource(R.color.bg_system),
            fontSize = fontDimensionResource(R.dimen.caption12)
        )

        Text(
            stringResource(R.string.notifications_list_view_title_see_detail),
            color = colorResource(R.color.text_body_tertiary),
            fontSize = fontDimensionResource(R.dimen.caption12),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End
        )
    }
}

/**
 * Draws a standard notification row: an optional picture, title, HTML body, an optional tag pill
 * and a timestamp, with a trailing chevron. Tapping marks the user record read, then runs the
 * caller's action. A null notification draws nothing.
 */
@Composable
private fun NotificationView(
    user: NotificationUser,
    model: NotificationsViewModel,
    executeNotification: (Notification) -> Unit,
) {
    user.notification?.let { notification ->
        CenterRow(
            Modifier
                .fillMaxWidth()
                .clickable {
                    model.readNotification(user)
                    executeNotification(notification)
                }
                .padding(dimensionResource(R.dimen.spacing_x_large))
        ) {
            // The picture is skipped entirely for a blank URL, so the text column then starts at
            // the row's leading edge. Admin notifications get a square crop and all others a
            // circle.
            if (notification.imageURL.isNotBlank()) {
                GlideImage(
                    imageModel = { notification.imageURL },
                    modifier = Modifier
                        .size(66.dp)
                        .clip(if (notification.isAdmin) RectangleShape else CircleShape),
                    loading = { ProgressView() }
                )
            }

            Column(modifier = Modifier.weight(1f)) {
                if (notification.title.isNotBlank()) {
                    Text(
                        notification.title,
                        fontSize = fontDimensionResource(R.dimen.body_small),
                        fontWeight = FontWeight.Bold
                    )
                }

                // Unlike the title, the body goes through HtmlText, so markup in it is rendered
                // rather than shown as raw tags.
                HtmlText(
                    text = notification.body,
                    fontSize = fontDimensionResource(R.dimen.body_small)
                )

                CenterRow(Modifier.padding(top = dimensionResource(R.dimen.spacing_2x_small))) {
                    if (notification.tag.isNotBlank()) {
                        Text(
                            notification.tag,
                            color = colorResource(R.color.text_body_tertiary),
                            fontSize = fontDimensionResource(R.dimen.caption10),
                            modifier = Modifier
                                .border(
                                    width = dimensionResource(R.dimen.border_medium),
                                    color = colorResource(R.color.text_body_tertiary),
                                    shape = RoundedCornerShape(50)
                                )
                                .padding(horizontal = dimensionResource(R.dimen.spacing_medium)),
                        )
                    }
                    // The weighted spacer pushes the timestamp to the far right whether or not a
                    // tag is shown.
                    Spacer(Modifier.weight(1f))

                    // Older than a week: short date; otherwise a relative time span.
                    val secondsSinceCreated = Date().durationSince(user.createdAt, TimeUnit.SECONDS)
                    // 168 hours converts to 604800 seconds. A row created 3 days ago is 259200
                    // seconds old, which is below the limit, so it gets a relative label. One
                    // created 8 days ago is 691200 seconds old, which is above it, so it shows a
                    // short date.
                    val text = if (secondsSinceCreated >
                        Measure(168, MeasureUnit.HOUR).converted(MeasureUnit.SECOND).number.toDouble()
                    ) {
                        // Uses the device locale's short date pattern, computed from createdAt.
                        DateFormat.getDateInstance(DateFormat.SHORT).format(user.createdAt)
                    } else {
                        // Fully qualified because the imported DateUtils is the app's own helper,
                        // which here only supplies the current time. A minimum resolution of 0
                        // lets spans down to seconds appear, and FORMAT_ABBREV_RELATIVE shortens
                        // unit words.
                        android.text.format.DateUtils.getRelativeTimeSpanString(
                            user.createdAt.time,
                            DateUtils.now(),
                            0L,
                            android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE
                        ).toString()
                    }

                    Text(
                        text,
                        color = colorResource(R.color.text_body_secondary),
                        fontSize = fontDimensionResource(R.dimen.caption12)
                    )
                }
            }

            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.size_medium)),
                tint = colorResource(R.color.text_body_tertiary)
            )
        }
    }
}

/**
 * Screen entry point. The caller's modifier sizes the inner column, while the outer Box only
 * carries the pull-to-refresh gesture and overlays the indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationsView(
    notificationsViewModel: NotificationsViewModel,
    modifier: Modifier,
    executeNotification: (Notification) -> Unit,
) {
    // Read once per composition and shared by the pull state, the indicator and the bottom-spinner
    // check, so all three agree on whether a refresh is running.
    val refreshing = notificationsViewModel.isRefreshing
    val pullRefreshState = rememberPullRefreshState(
        refreshing,
        onRefresh = { notificationsViewModel.refetchData() }
    )

    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        CenterColumn(modifier, Arrangement.Top) {
            // The banners sit outside the lazy list, so they stay fixed above it while the list
            // scrolls underneath.
            notificationsViewModel.getAnnouncement()?.let {
                AnnouncementView(it, executeNotification)
            }

            notificationsViewModel.getTask()?.let {
                TaskView(it, executeNotification)
            }

            // Notifications.
            CenterLazyColumn(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colorResource(R.color.system_grouped_background)),
                verticalArrangement = Arrangement.Top
            ) {
                // An empty list shows exactly one full-height item. Loading wins over the offline
                // check, and the offline check wins over a stored error. A plain empty message
                // appears only when none of those apply.
                if (notificationsViewModel.notificationUsers.isEmpty()) {
                    item {
                        if (notificationsViewModel.progressScenario == ProgressScenario.LOADING) {
                            ProgressView()
                        } else if (!NetworkManager.isNetworkReachable()) {
                            // fillParentMaxSize is only available inside a lazy item scope; it
                            // lets the empty-state view fill the visible list area instead of
                            // collapsing to its content.
                            NoInternetConnectionEmptyStateView(Modifier.fillParentMaxSize())
                        } else if (notificationsViewModel.error != null) {
                            // The error case shows the error's toString as the message and offers
                            // a reload button that calls refetchData. The plain empty case below
                            // has no icon and no button.
                            EmptyStateView(
                                Modifier.fillParentMaxSize(),
                                LocalContext.current.getDrawable(R.drawable.ic_exclamation_triangle),
                                stringResource(R.string.notification_view_empty_state_view_title_unable_to_show_notifications),
                                notificationsViewModel.error?.toString() ?: "",
                                stringResource(R.string.general_reload),
                                View.OnClickListener { notificationsViewModel.refetchData() }
                            )
                        } else {
                            EmptyStateView(
                                Modifier.fillParentMaxSize(),
                                null,
                                stringResource(R.string.notification_view_empty_state_view_title_unable_to_show_notifications),
                                stringResource(R.string.notification_view_empty_state_view_message_all_notifications_will_be_shown_here)
                            )
                        }
                    }
                } else {
                    // Rows within this many positions of the end trigger the next page. With 20
                    // rows, lastIndex is 19, so composing any of indices 16 to 19 calls
                    // fetchNotifications.
                    val buffer = 3
                    itemsIndexed(notificationsViewModel.notificationUsers) { index, user ->
                        val backgroundColor = if (user.readAt == null) {
                            colorResource(R.color.text_warning).copy(alpha = 0.15f)
                        } else {
                            colorResource(R.color.transparent)
                        }
                        // A null notification or any other category renders nothing for that
                        // index, but the pagination check below still runs for it.
                        when (user.notification?.category) {
                            NotificationCategory.ADVERTISEMENT ->
                                Column(modifier = Modifier.fillMaxWidth().background(backgroundColor)) {
                                    AdvertisementView(user, notificationsViewModel, executeNotification)
                                    TabRowDefaults.Divider(color = colorResource(R.color.separator))
                                }
                            NotificationCategory.NOTIFICATION ->
                                Column(modifier = Modifier.fillMaxWidth().background(backgroundColor)) {
                                    NotificationView(user, notificationsViewModel, executeNotification)
                                    TabRowDefaults.Divider(color = colorResource(R.color.separator))
                                }
                            else -> {}
                        }
                        // This runs during composition, so it fires again each time a qualifying
                        // row is recomposed or scrolled back into view. fetchNotifications
                        // therefore receives repeated calls for the same page boundary.
                        if (index >= notificationsViewModel.notificationUsers.lastIndex - buffer) {
                            // Pagination
                            notificationsViewModel.fetchNotifications()
                        }
                    }

                    // The footer spinner is hidden during a pull refresh, so the pull indicator
                    // and this spinner never show at the same time.
                    if (notificationsViewModel.progressScenario == ProgressScenario.LOADING && !refreshing) {
                        item { ProgressView() }
                    }
                }
            }
        }

        // Declared after the column inside the Box, so it draws on top of the list at the top
        // center.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(R.color.system_gray)
        )
    }
}

/**
 * Draws the task banner: a tinted, bordered row with an optional square picture, the body in the
 * info color, and a chevron. It is tappable only when ctaURL is non-empty, and, like the
 * announcement banner, it never marks anything read.
 */
@Composable
private fun TaskView(
    notification: Notification,
    executeNotification: (Notification) -> Unit,
) {
    CenterRow(
        Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.text_info).copy(alpha = 0.28f))
            .border(dimensionResource(R.dimen.border_medium), colorResource(R.color.text_info), RectangleShape)
            .clickable(enabled = notification.ctaURL.isNotEmpty()) {
                executeNotification(notification)
            }
            .padding(dimensionResource(R.dimen.spacing_x_large))
    ) {
        // A blank image URL skips the picture, and the body then starts at the leading edge. No
        // clip is applied, so the picture keeps its rectangular bounds.
        if (notification.imageURL.isNotBlank()) {
            GlideImage(
                imageModel = { notification.imageURL },
                modifier = Modifier.size(66.dp),
                loading = { ProgressView() }
            )
        }

        // The weight gives the body all the remaining width, so long text wraps rather than
        // pushing the chevron off the row.
        Text(
            text = notification.body,
            color = colorResource(R.color.text_info),
            fontSize = fontDimensionResource(R.dimen.body_small),
            modifier = Modifier.weight(1f)
        )

        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = colorResource(R.color.text_info),
            modifier = Modifier.size(dimensionResource(R.dimen.size_medium))
        )
    }
}
