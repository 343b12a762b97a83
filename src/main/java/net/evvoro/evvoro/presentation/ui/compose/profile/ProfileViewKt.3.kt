/*
 * Builds the top of a profile screen in Compose: a gradient header strip, and for the editable
 * case a cover photo with the user's avatar, name, Pro badge and username below it. HeadView
 * computes one height value, sizes its outer Box from it, and reuses the same value as the top
 * padding of CoverView. CoverView reads model.user, measures its own children with onSizeChanged,
 * and stores those sizes, the last touch point and the menu flags in remembered state, so the
 * layout settles over a second composition. No screen is opened here directly; every destination
 * is a fragment passed to the onNavigate callback.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.skydoves.landscapist.glide.GlideImage
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.StorageSubDir
import net.evvoro.evvoro.data.remote.dto.UserData
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.compose.component.ProBadge
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.dpToPx
import net.evvoro.evvoro.presentation.util.extensions.pxToDp
import net.evvoro.evvoro.presentation.util.extensions.resString
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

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
    val currentHeight = dimensionResource(R.dimen.size_2x_large).value + context.dpToPx(contentPadding)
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
                    top = context.pxToDp(displayHeight).dp,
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
                        CircularProgressIndicator()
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
                        avatarSize = avatarSize,
                        shadowWidth = shadowWidth,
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
                    CenterRow(spaceBy = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))) {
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
