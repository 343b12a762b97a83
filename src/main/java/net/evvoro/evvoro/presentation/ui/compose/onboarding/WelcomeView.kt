/*
 * Builds the onboarding welcome screen: a 3D map flyover video with a placeholder image fills an
 * upper area, a gradient panel with the welcome title covers that area's lower part, and two
 * buttons sit at the bottom of the screen. Both buttons navigate only through the pushFragment
 * callback: the primary one to the intro story carousel, the text one to the account screen. The
 * upper area's height comes from the window's container height minus a fixed margin. TitleView
 * receives that same height, so its gradient always covers exactly the lower half of the video
 * area.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.ui.compose.button.EvvoroButton
import net.evvoro.evvoro.presentation.ui.compose.component.VideoView
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.fragment.account.AccountFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.IntroStoryCarouselFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors

/**
 * The gradient box is half the given height. Its contents sit at the bottom, lifted by
 * spacing_4x_large, so the title rests over the darkest part of the fade.
 */
@Composable
fun TitleView(height: Dp) {

    // Fades from transparent at the top to nearly opaque black at the bottom
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height / 2)
            .background(
                brush = Brush.verticalGradient(
                    0f to colorResource(R.color.bg_black).copy(alpha = 0f),
                    0.33f to colorResource(R.color.bg_black).copy(alpha = 0.2f),
                    1f to colorResource(R.color.bg_black).copy(alpha = 0.95f),
                ),
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        CenterColumn(
            modifier = Modifier
                .padding(bottom = dimensionResource(R.dimen.spacing_4x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_large)),
        ) {
            WelcomeTitle()
        }
    }
}

@Composable
fun WelcomeView(
    modifier: Modifier = Modifier,
    pushFragment: (Fragment) -> Unit,
) {

    // The black background fills any space the video area and the buttons leave uncovered, and the
    // fade in TitleView blends into it.
    Box(
        modifier = modifier.background(
            color = colorResource(R.color.bg_black),
            shape = RectangleShape,
        ),
        contentAlignment = Alignment.TopStart,
    ) {

        // Container height in pixels converted to dp, minus room for the buttons
        val height = LocalWindowInfo.current.containerSize.height.toDp() - 150.dp

        // For example, a container 2400 px tall at density 3 is 800 dp, which gives a video area
        // of 650 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // matchParentSize makes the video take the Box's size without adding to it, so the
            // area's height is set only by the modifier above.
            VideoView(
                videoUri = Uri.parse(UrlString.MAP_3D_FLYOVER_VIDEO.url),
                modifier = Modifier.matchParentSize(),
                overlay = painterResource(R.drawable.ic_map_3d_flyouver_preview),
                4,
            )

            // TitleView is declared after the video, so it is drawn over it, and the Box's
            // BottomCenter alignment puts it over the video's lower half.
            TitleView(height)
        }

        // The buttons are aligned to the bottom of the outer Box, not to the video area, so they
        // sit inside the 150 dp left below it, inset by spacing_3x_large at the sides and bottom.
        CenterColumn(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_3x_large))
                .padding(bottom = dimensionResource(R.dimen.spacing_3x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large)),
        ) {
            // The main call to action pushes a new IntroStoryCarouselFragment on every tap, and
            // its style allows upper-case text.
            EvvoroButton(
                style = EvvoroButtonStyle.Primary(
                    hasBackground = true,
                ),
                onClick = { pushFragment(IntroStoryCarouselFragment.newInstance()) },
            ) {
                StartNowButton()
            }

            // The secondary text button pushes an AccountFragment created with false.
            TextButton(
                colors = ButtonDefaults.textButtonDefaultColors(),
                onClick = { pushFragment(AccountFragment.newInstance(false)) },
            ) {
                WelcomeTextButton()
            }
        }
    }
}
