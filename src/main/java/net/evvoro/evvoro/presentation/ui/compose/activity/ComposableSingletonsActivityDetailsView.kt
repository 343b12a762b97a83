/*
 * Holds small stateless slot contents for the activity details screen: menu item labels, toolbar
 * icons, a list separator and loading overlays for images fetched through Glide. Each reads only
 * resources and composition locals, so callers can pass them as content lambdas. The receiver
 * scopes (RowScope, BoxScope, LazyItemScope) limit where each piece can be called and give access
 * to scope modifiers such as matchParentSize. Labels come from string resources, so they follow
 * the device locale.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.skydoves.landscapist.glide.GlideImageState

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

/**
 * Draws the pen drawable as a decorative icon. The null content description keeps it out of
 * accessibility announcements, and the tint defaults to the surrounding content color.
 */
@Composable
internal fun penIcon(it: String) {
    Icon(painter = painterResource(id = R.drawable.ic_pen), contentDescription = null)
}

// Shown while the cover image is loading: the default cover with a progress indicator on top.
@Composable
internal fun BoxScope.coverImage(it: GlideImageState.Loading) {
    // matchParentSize sizes this Box to the parent Box after the parent is measured, so the
    // placeholder covers the image area exactly without enlarging it.
    Box(
        modifier = Modifier.matchParentSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Crop scales the default cover to fill the box while keeping its aspect ratio, and cuts
        // off whatever overflows rather than leaving empty bars.
        Image(
            painter = painterResource(id = R.drawable.ic_hike_cover),
            contentDescription = "cover",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Declared after the image, so it is drawn on top of it in the Box's stacking order.
        ProgressView()
    }
}

@Composable
internal fun RowScope.deleteCoverPhotoItem(): Unit =
    Text(stringResource(R.string.alert_view_action_delete_cover_photo))

@Composable
internal fun RowScope.addCoverImagePrompt(): Unit {
    // Both are drawn in white, so they read on the black pill that holds them.
    Icon(painter = painterResource(id = R.drawable.ic_photo), contentDescription = null, tint = colorResource(R.color.text_white))
    Text(
        text = stringResource(R.string.activity_details_view_text_click_to_add_new_cover_image),
        color = colorResource(R.color.text_white),
        fontSize = fontDimensionResource(R.dimen.caption12),
    )
}

@Composable
internal fun editSquareIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_edit_square),
        contentDescription = null,
    )
}

@Composable
internal fun RowScope.deleteItem(): Unit =
    Text(stringResource(R.string.general_delete))

// The label shrinks between the small and medium body sizes so it fits the bar.
@Composable
internal fun RowScope.showOnMapButton() {
    // The color is read here, during composition, because the color lambda below is not composable
    // and cannot read composition locals itself.
    val localColor = LocalContentColor.current
    BasicText(
        text = stringResource(R.string.activity_detail_view_button_show_on_map),
        style = EvvoroTypography.bodyMediumTextStyle(),
        autoSize = TextAutoSize.StepBased(
            minFontSize = fontDimensionResource(R.dimen.body_small),
            maxFontSize = fontDimensionResource(R.dimen.body_medium),
            stepSize = 0.25.sp,
        ),
        color = { localColor },
    )
}

@Composable
internal fun moreIcon(): Unit =
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_more_horiz),
        contentDescription = null,
    )

@Composable
internal fun LazyItemScope.separatorItem(): Unit =
    Divider(
        color = colorResource(R.color.separator),
        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
    )

@Composable
internal fun RowScope.moveToMyActivitiesItem(): Unit =
    Text(stringResource(R.string.alert_view_action_move_to_my_activities))

@Composable
internal fun RowScope.takePhotoItem(): Unit =
    Text(stringResource(R.string.alert_view_action_take_or_select_photo))

@Composable
internal fun RowScope.continueTrackingItem(): Unit =
    Text(stringResource(R.string.alert_view_action_continue_tracking))

@Composable
internal fun RowScope.editItem(): Unit =
    Text(stringResource(R.string.general_edit))

@Composable
internal fun RowScope.map3dItem() {
    // Unlike the other menu icons, this one sets an explicit size and the body text color, so it
    // does not follow the surrounding content color.
    Icon(
        painter = painterResource(id = R.drawable.ic_map_3d),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_medium)),
        tint = colorResource(R.color.text_body),
    )
    Text(
        text = stringResource(R.string.activity_details_view_menu_3d_map),
        style = EvvoroTypography.bodyMediumTextStyle(),
    )
}

@Composable
internal fun RowScope.planRouteItem(): Unit =
    Text(
        text = stringResource(R.string.alert_view_action_plan_route_based_on_this_activity),
    )

@Composable
internal fun RowScope.switchSpeedTypeItem(): Unit =
    Text(
        text = stringResource(R.string.alert_view_action_switch_speed_type),
    )

@Composable
internal fun RowScope.gearListButton(): Unit =
    Text(
        text = stringResource(R.string.general_gear_list),
        fontSize = fontDimensionResource(R.dimen.caption12),
    )

// Shown while an image is loading.
@Composable
internal fun BoxScope.progressView(it: GlideImageState.Loading) {
    // Only the progress view is drawn here, with overlay set, whereas the cover loader also paints
    // a default cover behind its indicator.
    ProgressView(showLoadingSkeleton = true)
}

@Composable
internal fun RowScope.centerRowContent(): Unit =
    CenterRow {
        map3dItem()
    }
