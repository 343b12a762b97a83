/*
 * Builds two pieces of the profile screen: a row of three links to saved, downloaded and planned
 * routes, and a top bar with message, menu and overflow buttons. Neither composable shows a screen
 * itself. Each tap builds a new Fragment or BottomSheetDialogFragment and hands it to a callback
 * supplied by the caller, which decides how to show it. The top bar takes a scroll-driven alpha
 * from the caller, which sets its background opacity and whether the user's name appears. It also
 * reads the user and the unread-message count from the two view models passed in.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.skydoves.balloon.BalloonAlign
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.TrailSource
import net.evvoro.evvoro.presentation.enums.ActivitiesViewType
import net.evvoro.evvoro.presentation.enums.TipElement
import net.evvoro.evvoro.presentation.ui.compose.button.MinimumInteractiveIconButton
import net.evvoro.evvoro.presentation.ui.compose.component.PopoverTip
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.DirectMessagesFragment
import net.evvoro.evvoro.presentation.ui.fragment.NavigationMenuFragment
import net.evvoro.evvoro.presentation.ui.fragment.PlannedRoutesFragment
import net.evvoro.evvoro.presentation.ui.fragment.SettingsFragment
import net.evvoro.evvoro.presentation.ui.fragment.TrailsFragment
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.viewmodel.NumUnreadNotificationsViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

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
                Text(text = userViewModel.user.value?.name.orEmpty())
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
                balloonAlign = BalloonAlign.BOTTOM
            ) {
                TextButton(onClick = { openNavigationMenuSheet(NavigationMenuFragment.newInstance()) }) {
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
