/*
 * Renders an offer pricing screen whose content is driven by ProductViewModel's selected product
 * and offer type. On first composition it logs a screen view and an offer view to analytics, and
 * for one-time offers it also posts a consume request to the server. The layout stacks a Glide
 * background image, an elliptical gradient overlay and a column. That column holds a weighted lazy
 * list (header, discount block, feature overview) with PurchaseButtonBar below it. The offer type
 * decides both the header variant (countdown or subtitle) and which discount calculation feeds the
 * discount block.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import android.icu.util.TimeUnit
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.glide.GlideImage

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.billing.extensions.OfferType
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.ui.compose.component.EllipticalGradientBox
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.Timer
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.text.AutoSizeText
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getEvvoroTypography
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel

/**
 * The modifier is applied only to the outer Box. source is not read here and is only passed on to
 * PurchaseButtonBar.
 */
@Composable
fun OfferPricingView(productViewModel: ProductViewModel, source: PricingSource, modifier: Modifier) {
    // Keyed on Unit, this effect runs once each time the view enters composition, not on
    // recomposition. State changes therefore never repeat the analytics events or the consume
    // request, but leaving and re-entering composition sends them again.
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "OfferPricingView")
        )
        // Records the selected product and offer type as they are at the moment the effect starts.
        AnalyticsManager.logIAPProduct(
            AnalyticsEvent.IAP_OFFER_VIEW,
            productViewModel.selectedProduct,
            productViewModel.offerType
        )

        // Only OneTime offers trigger the consume call. Campaign and every other offer type make
        // no network request here.
        if (productViewModel.offerType is OfferType.OneTime) {
            val iapProductID = productViewModel.selectedProduct.iAPProductID
            // The request body maps the key "iAPProductID" to the selected product's ID. The
            // screen ignores the response: the callback drops its first two arguments and only
            // writes the error value to the log.
            RequestManager.router.postOneTimeOfferConsume(
                mutableMapOf("iAPProductID" to iapProductID)
            ).send { _, _, error ->
                Log.e("OfferPricingView", error.toString())
            }
        }
    }
    Box(modifier = modifier) {
        // imageModel is a lambda, so the URL is read from the view model when the image loads.
        // Both the loading and the failure slots fill the area with black, so the white text above
        // always sits on a dark backdrop even without an image.
        GlideImage(
            imageModel = { productViewModel.offerImageURL },
            modifier = Modifier.matchParentSize(),
            loading = {
                Box(modifier = Modifier.matchParentSize().background(Color.Black))
            },
            failure = {
                Box(modifier = Modifier.matchParentSize().background(Color.Black))
            }
        )

        // The gradient colours run from transparent to black at 0.35 alpha. They are drawn over
        // the background image and under all the text.
        EllipticalGradientBox(
            colors = listOf(
                Color.Transparent,
                Color.Black.copy(alpha = 0.2f),
                Color.Black.copy(alpha = 0.35f)
            )
        ) {
            CenterColumn(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
            ) {
                // weight(1f) gives the lazy list whatever height the column has left after
                // PurchaseButtonBar. The list scrolls inside that space while the button bar stays
                // below it.
                CenterLazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(
                        horizontal = dimensionResource(R.dimen.spacing_x_large),
                        vertical = dimensionResource(R.dimen.spacing_4x_large),
                    ),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large))
                ) {
                    item {
                        CenterColumn(
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
                        ) {
                            // The same dimension sets the badge image height and, through
                            // getEvvoroTypography, the title style, so the badge and the title
                            // scale together.
                            val lineHeight = dimensionResource(R.dimen.size_2x_large)
                            val defaultStringColor = colorResource(R.color.text_white)
                            EvvoroProView(
                                size = lineHeight,
                                color = defaultStringColor
                            )
                            // When the offer type has no titleStringID, no title is shown and the
                            // spacing closes up.
                            productViewModel.offerType.getTitleStringID()?.let { titleID ->
                                Text(
                                    text = stringResource(titleID),
                                    color = defaultStringColor,
                                    textAlign = TextAlign.Center,
                                    style = lineHeight.getEvvoroTypography(),
                                )
                            }

                            // A Campaign offer shows a live countdown. Every other offer type
                            // shows an optional subtitle pill instead.
                            when (val offerType = productViewModel.offerType) {
                                is OfferType.Campaign -> {
                                    // remember has no key, so the snapshot survives recomposition.
                                    // It is replaced only through the Timer callback below.
                                    val durationComponent = remember {
                                        mutableStateOf(offerType.proCampaign.durationComponent)
                                    }
                                    // The Timer's on flag comes from whether the current duration
                                    // snapshot is empty. Each new timeLeft value starts an effect
                                    // keyed on that value, which re-reads the campaign's
                                    // durationComponent.
                                    Timer(
                                        isStopped = durationComponent.value.isEmpty()
                                    ) { timeLeft ->
                                        // Refresh the remaining campaign time on every tick
                                        LaunchedEffect(timeLeft) {
                                            // Only positive ticks copy a fresh value. At zero the
                                            // last snapshot stays on screen unchanged.
                                            if (timeLeft > 0) {
                                                durationComponent.value = offerType.proCampaign.durationComponent
                                            }
                                        }
                                    }
                                    CenterRow(
                                        modifier = Modifier
                                            .background(
                                                color = colorResource(R.color.bg_white),
                                                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_2x_large))
                                            )
                                            .padding(
                                                horizontal = dimensionResource(R.dimen.spacing_x_large),
                                                vertical = dimensionResource(R.dimen.spacing_medium)
                                            ),
                                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
                                    ) {
                                        // The units always appear in this fixed order: day, hour,
                                        // minute, second. Each column has a minimum width of 39dp,
                                        // which helps keep the row from shifting as digits change.
                                        listOf(TimeUnit.DAY, TimeUnit.HOUR, TimeUnit.MINUTE, TimeUnit.SECOND).forEach { unit ->
                                            CenterColumn(
                                                modifier = Modifier.widthIn(min = 39.dp),
                                                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                                            ) {
                                                val component = durationComponent.value
                                                // getComponent returns a pair: the numeric amount
                                                // for the unit and a string resource ID for its
                                                // label.
                                                val (value, labelId) = component.getComponent(unit)

                                                // "%02d" pads to at least two digits, so 5 becomes
                                                // "05" while 123 stays "123". String.format uses the
                                                // default locale.
                                                Text(
                                                    text = String.format("%02d", value),
                                                    color = colorResource(R.color.text_dark),
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 1,
                                                    style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold)
                                                )
                                                Text(
                                                    text = stringResource(labelId),
                                                    color = colorResource(R.color.text_body_secondary),
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 1,
                                                    style = EvvoroTypography.caption12TextStyle()
                                                )
                                            }
                                        }
                                    }
                                }

                                else -> {
                                    // If subtitleStringID is null, nothing is shown.
                                    // RoundedCornerShape(50) is a 50 percent corner radius, which
                                    // turns the background into a capsule around the single-line
                                    // text.
                                    productViewModel.offerType.getSubtitleStringID()?.let { subtitleID ->
                                        Text(
                                            text = stringResource(subtitleID),
                                            modifier = Modifier
                                                .background(
                                                    color = colorResource(R.color.bg_white),
                                                    shape = RoundedCornerShape(50)
                                                )
                                                .padding(
                                                    horizontal = dimensionResource(R.dimen.spacing_x_large),
                                                    vertical = dimensionResource(R.dimen.spacing_medium)
                                                ),
                                            color = colorResource(R.color.text_dark),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }
                    }

                    item {
                        val context = LocalContext.current
                        // OneTime offers use calcDiscountSelVsMax and Campaign offers use
                        // calDiscountSelVsSamePeriod. Any other offer type gets null, which leads
                        // to the no-discount text below.
                        val discount = when (productViewModel.offerType) {
                            is OfferType.OneTime -> productViewModel.calcDiscountSelVsMax()
                            is OfferType.Campaign -> productViewModel.calDiscountSelVsSamePeriod()
                            else -> null
                        }
                        // The safe call makes a null discount produce a null list without calling
                        // discountAnnotatedStrings. The context is passed in for it to build the
                        // strings.
                        val discountString: List<AnnotatedString>? = discount?.discountAnnotatedStrings(context)
                        // A null list and an empty list are treated the same way: both fall back
                        // to the general_no_discount string.
                        if (discountString.isNullOrEmpty()) {
                            val text = stringResource(R.string.general_no_discount)
                            // AutoSizeText is given a size range from title_medium to
                            // headline_large, one line, and ellipsis for overflow.
                            AutoSizeText(
                                text = text,
                                color = colorResource(R.color.text_white),
                                minFontSize = fontDimensionResource(R.dimen.title_medium),
                                maxFontSize = fontDimensionResource(R.dimen.headline_large),
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        } else {
                            // The cover and bottom gift box images frame the discount lines from
                            // above and below.
                            CenterColumn(
                                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_gift_box_cover),
                                    contentDescription = null
                                )
                                CenterColumn(
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    // Each annotated string gets its own single-line AutoSizeText,
                                    // so a long line is handled on its own without changing the
                                    // others.
                                    discountString.forEach { string ->
                                        AutoSizeText(
                                            text = string,
                                            color = colorResource(R.color.text_white),
                                            minFontSize = fontDimensionResource(R.dimen.title_medium),
                                            maxFontSize = fontDimensionResource(R.dimen.headline_large),
                                            fontWeight = FontWeight.Bold,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1
                                        )
                                    }
                                }
                                Image(
                                    painter = painterResource(id = R.drawable.ic_gift_box_bottom),
                                    contentDescription = null
                                )
                            }
                        }
                    }

                    // The feature overview is the last list item, so it scrolls along with the
                    // header and discount block.
                    item {
                        EvvoroProModuleOverView()
                    }
                }

                // PurchaseButtonBar sits outside the lazy list, so it never scrolls. It receives
                // the view model and the pricing source.
                PurchaseButtonBar(productViewModel, source)
            }
        }
    }
}
