/*
 * Draws a circular user avatar that Glide loads from avatarURL, with a flat background-colored
 * placeholder shown both while loading and on failure. A sponsor badge is drawn over it when the
 * user is a sponsor. The caller's modifier goes on the outer Box, which is made clickable only
 * when a callback is given.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.colorResource
import com.skydoves.landscapist.glide.GlideImage
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.UserData

@Composable
fun AvatarView(
    userData: UserData,
    size: Dp,
    borderWidth: Dp,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // With a null onClick the Box gets no clickable, so it has no click ripple or click semantics.
    val onClickModifier: Modifier = when (onClick) {
        null -> modifier
        else -> modifier.clickable(onClick = onClick)
    }
    Box(modifier = onClickModifier, contentAlignment = Alignment.Center) {
        // Clip comes before border so the border is drawn on the circular edge. The border uses
        // the same color as the placeholder.
        GlideImage(
            imageModel = { userData.avatarURL },
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .border(borderWidth, colorResource(R.color.bg_system), CircleShape),
            loading = {
                Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.bg_system)))
            },
            failure = {
                Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.bg_system)))
            }
        )
        // As the later child of a centered Box, the badge is drawn on top and centered. It is one
        // third of the avatar size, so a 48.dp avatar gets a 16.dp badge.
        if (userData.isSponsor) {
            Image(
                painter = painterResource(R.drawable.ic_sponsor_badge),
                contentDescription = "sponsor",
                modifier =
                    Modifier
                        .size(size / 3)
            )
        }
    }
}
