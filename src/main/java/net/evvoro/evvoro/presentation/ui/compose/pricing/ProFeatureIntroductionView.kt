/*
 * Shows a sheet introducing one Pro feature: a flyover video for the 3D feature only, an optional
 * heading, one icon row per introduction entry, and a button bar that opens the pricing screen. A
 * ProViewModel held for the life of the composition is subscribed while the view is shown, and its
 * isPro flag drives an effect that closes the sheet. The button label depends on MainActivity's
 * productDisplayViewModel, which supplies both the loading state and the free-trial choice.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.analytics.toEventName
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.activity.MainActivity
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.VideoView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.activity
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel

@Composable
fun ProFeatureIntroductionView(
    proFeature: ProFeature,
    hideBottomSheet: () -> Unit
) {
    // remember keeps the same ProViewModel across recompositions. It is not stored in a
    // ViewModelStore, so each time the sheet enters composition a fresh instance is built and
    // later discarded.
    val proViewModel = remember { ProViewModel() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keep the pro state subscription alive while this view is shown
    DisposableEffect(lifecycleOwner) {
        proViewModel.subscribe()
        onDispose { proViewModel.unsubscribe() }
    }
    // Keyed on Unit, so this runs once per entry into composition and never on recomposition. The
    // value passed with the SCREEN_CLASS parameter name always ends in "_intro_view".
    LaunchedEffect(Unit) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to proFeature.title.toEventName() + "_intro_view")
        )
    }
    // Restarts whenever isPro changes, but only a true value hides the sheet. If the user is
    // already Pro on first composition, the sheet is hidden immediately.
    LaunchedEffect(proViewModel.isPro) {
        if (proViewModel.isPro) {
            hideBottomSheet()
        }
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large))
    ) {
        // Every other feature starts directly with the text column, with no video above it.
        if (proFeature == ProFeature.FLYOVER_3D) {
            val flyoverAnimUrl = Uri.parse(UrlString.MAP_3D_FLYOVER_VIDEO.url)
            val flyoverPreviewDrawableId = R.drawable.ic_map_3d_flyouver_preview
            VideoView(
                videoUri = flyoverAnimUrl,
                overlay = painterResource(flyoverPreviewDrawableId)
            )
        }
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4x_large))
        ) {
            // Features with no introductionStringID skip the heading, so the column begins with
            // the first introduction row.
            proFeature.introductionStringID?.let {
                Text(
                    text = stringResource(it),
                    style = EvvoroTypography.titleMediumTextStyle(FontWeight.Bold)
                )
            }
            // Rows appear in list order. An empty introductions list leaves the inner column with
            // only the optional heading.
            for (introduction in proFeature.introductions) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
                ) {
                    // The content description reuses the title string. The modifier order matters:
                    // size is applied first, then the rounded gray background fills that full
                    // size, and the final padding insets only the drawn icon by spacing_medium.
                    Icon(
                        painter = painterResource(introduction.drawableID),
                        contentDescription = stringResource(introduction.titleStringID),
                        modifier = Modifier.size(dimensionResource(R.dimen.size_4x_large))
                            .background(
                                color = colorResource(R.color.system_gray5),
                                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
                            ).padding(dimensionResource(R.dimen.spacing_medium))
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
                    ) {
                        Text(
                            text = stringResource(introduction.titleStringID),
                            style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Bold)
                        )
                        Text(
                            text = stringResource(introduction.descriptionStringID),
                            style = EvvoroTypography.bodySmallTextStyle(),
                            color = colorResource(R.color.text_body_tertiary)
                        )
                    }
                }
            }
        }
        // The context is read here in composable scope because the onClick lambda below is not
        // composable and cannot read LocalContext itself.
        val context = LocalContext.current
        // The button is always enabled, and tapping it only starts the pricing activity with the
        // feature's pricingSource. The sheet closes later through the isPro effect, not from this
        // click.
        ButtonBar(
            isPrimaryEnabled = true,
            primaryAction = ButtonBarAction.Button(action = {
                context.startPricingActivity(proFeature.pricingSource)
            }),
            primaryContent = {
                val activity = context.activity as? MainActivity
                val productViewModel = activity?.productDisplayViewModel
                val scenario = productViewModel?.progressScenario

                when (scenario) {
                    // If the context's activity is not a MainActivity, productViewModel and
                    // scenario are both null. Control then falls to the else branch, and the
                    // null-safe isFreeTrial() == true check picks the non-trial label.
                    ProgressScenario.LOADING -> ProgressView()
                    else -> {
                        Text(
                            text = stringResource(
                                if (productViewModel?.isFreeTrial == true) {
                                    // Chosen only when isFreeTrial() returns exactly true. False
                                    // and null both select the other string.
                                    R.string.pro_feature_introduction_view_button_title_for_free_trail_users
                                } else {
                                    R.string.pro_feature_introduction_view_button_title_for_not_free_trail_users
                                }
                            ),
                            style = EvvoroTypography.bodyMediumTextStyle()
                        )
                    }
                }
            }
        )
    }
}
