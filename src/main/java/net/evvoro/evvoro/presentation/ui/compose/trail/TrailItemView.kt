/*
 * Fills the slots of a landscapist Glide image and a menu row: on failure a bundled cover drawable
 * is shown, while loading that drawable sits under a centered progress view, and a menu row shows
 * the localized delete label.
 */
package net.evvoro.evvoro.presentation.ui.compose.trail

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.remote.dto.Trail
import net.evvoro.evvoro.domain.enums.FitnessLevel
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.DeleteAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.badge.FitnessLevelBadge
import net.evvoro.evvoro.presentation.ui.compose.badge.RiskLevelBadge
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.util.extensions.CenterRow

@Composable
fun BoxScope.coverImageContent(it: GlideImageState.Failure) {
    // matchParentSize takes the enclosing Box's size without changing it, so the fallback covers
    // exactly the image area.
    Box(modifier = Modifier.matchParentSize()) {
        // Crop scales the drawable to fill the box, cutting off overflow instead of leaving empty
        // bands.
        Image(
            painter = painterResource(id = R.drawable.ic_hike_cover),
            contentDescription = "cover",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun BoxScope.coverImageWithProgressContent(it: GlideImageState.Loading) {
    Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(id = R.drawable.ic_hike_cover),
            contentDescription = "cover",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Emitted after the cover, so it is drawn on top, centered by the box's contentAlignment.
        ProgressView()
    }
}

@Composable
fun RowScope.deleteMenuItemContent() {
    Text(
        text = stringResource(R.string.general_delete),
    )
}


/*
 * Renders one trail as a rounded card showing a cover image, the name, the addresses, distance,
 * elevation and duration stats, and level badges; a tap passes the trail to onClick. When
 * canRemove is supplied, a long press opens a dropdown placed at the touch point, and its only
 * item opens a delete dialog whose action calls canRemove with the trail. Menu visibility, the
 * last touch point and the card's measured size are remembered state inside the outer Box, so the
 * menu can be positioned relative to the card.
 */
/**
 * A null canRemove turns the card into a plain clickable item: long press does nothing and no menu
 * or dialog is composed.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun TrailItemView(
    trail: Trail,
    canRemove: ((Trail) -> Boolean)? = null,
    onClick: (Trail) -> Unit
) {
    Box {
        // Set by a long press, and cleared by dismissing the menu or choosing its item.
        var expanded by remember { mutableStateOf(false) }
        // Kept as an offset from the card's bottom-left corner so it can be fed straight to the
        // DropdownMenu offset.
        var touchPosition by remember { mutableStateOf(Offset.Zero) }
        // Updated by onSizeChanged on every layout; the touch handler reads its height to turn a
        // top-relative y into a bottom-relative one.
        var sizeOfView by remember { mutableStateOf(IntSize.Zero) }

        CenterRow(
            Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.secondary_system_grouped_background),
                    RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))
                )
                .onSizeChanged { size -> sizeOfView = size }
                .pointerInteropFilter { event ->
                    // Remember the touch point relative to the bottom of the item to anchor the menu
                    touchPosition = Offset(event.x, event.y - sizeOfView.height)
                    // Returning false leaves the event unconsumed, so combinedClickable still sees
                    // it. For example, on a 300 px tall card, a touch at y = 100 stores y = -200,
                    // and the menu then rises 200 px from the card's bottom to the finger.
                    false
                }
                .combinedClickable(
                    onLongClick = {
                        if (canRemove != null) {
                            // The long press is ignored without canRemove, because the menu that
                            // expanded drives only exists in that case.
                            expanded = true
                        }
                    },
                    onClick = {
                        onClick(trail)
                    }
                )
                .padding(dimensionResource(R.dimen.spacing_medium)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
        ) {
            // The cover is fixed at 92 dp. Loading and failure both draw a light gray box filling
            // that size, so the row layout does not shift while the image loads or if it is
            // missing.
            GlideImage(
                imageModel = { trail.cover.url },
                modifier = Modifier
                    .size(92.dp)
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_medium))),
                loading = {
                    Box(Modifier.matchParentSize().background(Color.LightGray))
                },
                failure = {
                    Box(Modifier.matchParentSize().background(Color.LightGray))
                }
            )

            // weight(1f) gives the text column all the width left after the image and spacing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small))
            ) {
                // The name can wrap to two lines before ellipsizing.
                Text(
                    trail.name,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Addresses are joined with ", " on one ellipsized line; an empty list yields an
                // empty line.
                Text(
                    trail.addresses.joinToString(", "),
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                CenterRow(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                ) {
                    Icon(
                        painterResource(R.drawable.ic_arrows_h),
                        "distance",
                        Modifier.size(dimensionResource(R.dimen.size_medium)),
                        tint = colorResource(R.color.text_body_secondary)
                    )
                    // Distance is always shown and formatted with LocationUtils' default format.
                    LocationUtils.formatDistance(trail.hike.distanceInMeter.toDouble()).also {
                        Text(
                            it,
                            color = colorResource(R.color.text_body_secondary),
                            fontSize = fontDimensionResource(R.dimen.caption12)
                        )
                    }

                    // The elevation icon and its value appear only for a gain above zero, so a
                    // flat trail shows just distance and duration.
                    if (trail.hike.elevationGain > 0) {
                        Icon(
                            painterResource(R.drawable.ic_grow_up_arrow),
                            "elevation gain",
                            Modifier.size(dimensionResource(R.dimen.size_medium)),
                            tint = colorResource(R.color.text_body_secondary)
                        )
                        // Elevation uses the MeasureSystemFormat.LOW variant of the same
                        // formatter, unlike the distance above.
                        LocationUtils.formatDistance(
                            trail.hike.elevationGain.toDouble(),
                            MeasureSystemFormat.LOW
                        ).also {
                            Text(
                                it,
                                color = colorResource(R.color.text_body_secondary),
                                fontSize = fontDimensionResource(R.dimen.caption12)
                            )
                        }
                    }

                    Icon(
                        painterResource(R.drawable.ic_clock),
                        "duration",
                        Modifier.size(dimensionResource(R.dimen.size_medium)),
                        tint = colorResource(R.color.text_body_secondary)
                    )
                    // Duration is wrapped in an ICU Measure in milliseconds and turned into
                    // display text by the getFormattedString extension.
                    Measure(trail.hike.durationInMilliSec, MeasureUnit.MILLISECOND).getFormattedString()
                        .also {
                            Text(
                                it,
                                color = colorResource(R.color.text_body_secondary),
                                fontSize = fontDimensionResource(R.dimen.caption12)
                            )
                        }
                }

                CenterRow(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                ) {
                    // The fitness badge is hidden for LEVEL_ZERO and the risk badge for a
                    // riskLevel of zero or less; when both are hidden, this row is empty.
                    if (trail.hike.fitnessLevel != FitnessLevel.LEVEL_ZERO)
                        FitnessLevelBadge(trail.hike.fitnessLevel)
                    if (trail.riskLevel > 0)
                        RiskLevelBadge(trail.riskLevel)
                }
            }
        }

        // Everything below is composed only when canRemove is non-null, matching the guard in
        // onLongClick.
        if (canRemove != null) {
            // This flag is remembered inside the conditional branch, so its state is kept only
            // while canRemove stays non-null.
            var showDeleteAlertDialog by remember { mutableStateOf(false) }

            // The menu is anchored by default below the Box, and the stored touch offset is
            // converted with toDp to move it to the finger.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                offset = DpOffset(touchPosition.x.toDp(), touchPosition.y.toDp())
            ) {
                // Closing the menu and raising the dialog happen in the same click, so the menu
                // never stays open behind the dialog.
                DropdownMenuItem(onClick = {
                    showDeleteAlertDialog = true
                    expanded = false
                }) {
                    Text(stringResource(R.string.alert_view_title_remove_this_trail))
                }
            }

            if (showDeleteAlertDialog) {
                // Receives the remove title, an empty message, a lambda that calls canRemove with
                // this trail, and a lambda that hides the dialog by clearing the flag.
                DeleteAlertDialog(
                    stringResource(R.string.alert_view_title_remove_this_trail),
                    "",
                    { canRemove(trail) },
                    { showDeleteAlertDialog = false }
                )
            }
        }
    }
}
