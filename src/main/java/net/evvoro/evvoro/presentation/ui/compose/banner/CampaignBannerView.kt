/*
 * Renders the campaign banner area from an AdvertisementViewModel. While the view model reports
 * any progress scenario other than NONE, it shows only a centered spinner. Otherwise it draws the
 * first advertisement as a tappable image card, with its title, description and an optional
 * call-to-action pill laid over the picture. When there is no advertisement, it falls back to the
 * profile BannerView, or draws nothing if hideProfileBanner is true. The view model is only read
 * here, never changed.
 */
package net.evvoro.evvoro.presentation.ui.compose.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.skydoves.landscapist.glide.GlideImage
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel

/**
 * The caller's modifier goes only on whichever outer element is shown: the spinner column, the
 * advertisement Box or the fallback BannerView. Inner elements start from a fresh Modifier, so the
 * caller's sizing is not applied twice.
 */
@Composable
fun CampaignBannerView(
    advertisementViewModel: AdvertisementViewModel,
    hideProfileBanner: Boolean,
    modifier: Modifier = Modifier
) {
    // Every scenario other than NONE counts as in progress, so the spinner replaces the card even
    // when advertisements is non-empty.
    if (advertisementViewModel.progressScenario != ProgressScenario.NONE) {
        CenterColumn(
            modifier = modifier.fillMaxWidth(),
            content = {
                ProgressView()
            }
        )
    } else {
        // Only the first advertisement is shown. The let block always yields Unit, so the elvis
        // branch below runs only when the list is empty.
        advertisementViewModel.advertisements.firstOrNull()?.let { advertisement ->
            val context = LocalContext.current
            // The whole card is the tap target: a tap passes ctaUri and the composition's context
            // to the open extension. The call-to-action pill has no click handler of its own.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable { advertisement.ctaUri.open(context, null) }
            ) {
                // aspectRatio 2.54 derives the height from the width, so a 254 dp wide card is 100
                // dp tall. Loading and failure both fill that frame with the same system gray box,
                // so the layout keeps its size while the image is pending or missing.
                GlideImage(
                    imageModel = { advertisement.imageURL },
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.54F)
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.radius_medium))),
                    loading = {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(colorResource(R.color.system_gray), RectangleShape)
                        )
                    },
                    failure = {
                        Box(
                            modifier = Modifier
                                .matchParentSize()
                                .background(colorResource(R.color.system_gray), RectangleShape)
                        )
                    }
                )
                // Drawn after the image inside the Box, so the white text sits on top of the
                // picture. minLines 2 keeps the description two lines tall even when it is short.
                CenterColumn(
                    content = {
                        Text(
                            text = advertisement.title,
                            fontSize = fontDimensionResource(R.dimen.body_small),
                            color = colorResource(R.color.text_white),
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = advertisement.description,
                            fontSize = fontDimensionResource(R.dimen.body_small),
                            color = colorResource(R.color.text_white),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            minLines = 2
                        )
                        if (advertisement.ctaTitle.isBlank().not()) {
                            // RoundedCornerShape(50) rounds each corner by 50 percent of the
                            // shorter side, which gives the pill its round ends. The background
                            // comes before the padding, so the black fill covers the padded area
                            // too.
                            val textModifier = Modifier
                                .background(color = colorResource(R.color.bg_black), shape = RoundedCornerShape(50))
                                .padding(
                                    horizontal = dimensionResource(R.dimen.spacing_large),
                                    vertical = dimensionResource(R.dimen.spacing_x_small)
                                )
                            Text(
                                text = advertisement.ctaTitle,
                                fontSize = fontDimensionResource(R.dimen.body_small),
                                color = colorResource(R.color.text_white),
                                modifier = textModifier
                            )
                        }
                    },
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small)),
                    modifier = Modifier.padding(dimensionResource(R.dimen.spacing_x_large))
                )
            }
        }
            ?: if (hideProfileBanner.not()) {
                // The empty else keeps this if usable as the elvis expression when
                // hideProfileBanner is true.
                BannerView(Banner.ProfileView, modifier)
            } else {}
    }
}
