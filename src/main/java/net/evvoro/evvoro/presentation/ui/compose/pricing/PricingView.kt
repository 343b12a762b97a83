/*
 * Shows the pricing screen's progress state inside the caller's column. It emits, in order, a
 * ProgressView, a title and a smaller subtitle, so the three stack vertically.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LocalLifecycleOwner
import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.ProductModel
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.billing.extensions.freeTrialPhase
import net.evvoro.evvoro.presentation.billing.extensions.OfferType
import net.evvoro.evvoro.presentation.billing.extensions.localizedPeriod
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.CenteredAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.component.PushAnimatedVisibility
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.evvoroTypography
import net.evvoro.evvoro.presentation.util.extensions.openApplicationDetailsSettings
import net.evvoro.evvoro.presentation.util.extensions.requestNotificationPermission
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel
import org.greenrobot.eventbus.EventBus

@Composable
private fun progressViewContent(
    columnScope: ColumnScope,
) {
    ProgressView()
    Text(
        text = stringResource(
            id = R.string.pricing_view_title_progress_view,
        ),
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
    )
    // The subtitle takes its size from the body_small dimension through fontDimensionResource,
    // which sets it apart from the title.
    Text(
        text = stringResource(
            id = R.string.pricing_view_subtitle_progress_view,
        ),
        fontSize = fontDimensionResource(
            id = R.dimen.body_small,
        ),
    )
}

/*
 * Builds the paywall screen and the notification-permission reminder dialog it can raise.
 * PricingView remembers one ProductViewModel for the composition and subscribes it while the
 * screen is shown. Its `progressScenario` chooses between a loading layout and the pricing
 * content, and its `offerType` chooses between the regular and offer layouts. Closing the screen
 * always goes through `onBack`. Every step after a successful purchase also ends there: a free
 * trial first asks for notification permission, and if that is not granted, the reminder dialog
 * appears before the screen closes.
 */
@Composable
fun NotificationPermissionAlertDialog(dismiss: (Boolean) -> Unit) {
    val context = LocalContext.current
    // This stays true until the settings action starts. A dismissal after that reports false, and
    // the permission callbacks report true themselves.
    val isDialogVisible = remember { mutableStateOf(true) }

    CenteredAlertDialog(
        title = stringResource(R.string.alert_view_title_start_free_trial),
        text = stringResource(R.string.alert_view_message_notification_permission_reminder),
        action = AlertDialogAction(
            text = stringResource(R.string.alert_view_action_open_settings),
            action = {
                context.getActivity()?.let {
                    // The permission request only runs on a FragmentActivity. Any other activity
                    // leaves the flag true and asks for no permission.
                    if (it is FragmentActivity) {
                        isDialogVisible.value = false
                        // Each of the three outcomes ends in dismiss(true). The second one also
                        // opens the app's system settings page first.
                        it.requestNotificationPermission(
                            { dismiss(true); true },
                            { context.openApplicationDetailsSettings(); dismiss(true); true },
                        ) { dismiss(true) }
                    }
                }
                true
            }
        ),
        action1 = AlertDialogAction(
            text = stringResource(R.string.alert_view_action_set_later)
        ),
        dismiss = { dismiss(isDialogVisible.value) },
    )
}

@Composable
fun PricingView(manager: FragmentManager, modifier: Modifier, source: PricingSource) {
    val context = LocalContext.current
    val showNotificationPermissionDialog = remember { mutableStateOf(false) }
    // Finishes the hosting activity. For Pro users it also posts the onboarding event on the main
    // thread a short delay later, so the event goes out after the finish call.
    val onBack = {
        context.getActivity()?.finish()
        if (User.isPro) {
            Handler(Looper.getMainLooper()).postDelayed({
                EventBus.getDefault().post(MessageEvent.MessageShowProOnboarding)
            }, DelayMillis.SHORT.delay)
        }
    }
    // The view model is remembered, so recomposition keeps its purchase state and subscription.
    // The callback does nothing when a purchase was cancelled or returned an error.
    val viewModel = remember {
        ProductViewModel(context, manager) { purchasedProduct, _, isCancelled, error ->
            if (!isCancelled && error == null) {
                // For a free trial, a granted permission closes the screen. The other two outcomes
                // raise the reminder dialog, which decides about closing later.
                if (purchasedProduct.isFreeTrial) {
                    val activity = context.getActivity() as? FragmentActivity
                    if (activity != null) {
                        activity.requestNotificationPermission(
                            { onBack(); true },
                            { showNotificationPermissionDialog.value = true; true },
                        ) { showNotificationPermissionDialog.value = true }
                    } else {
                        // With no FragmentActivity to ask from, the screen closes without any
                        // permission prompt.
                        onBack()
                    }
                } else {
                    onBack()
                }
            }
        }
    }

    // This is keyed on the lifecycle owner, so a new owner logs the view again and resubscribes.
    // Each time it runs, it also stamps the last time the pricing view was presented. Every
    // subscribe is paired with the unsubscribe in onDispose.
    DisposableEffect(LocalLifecycleOwner.current) {
        AnalyticsManager.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "PricingView")
        )
        PreferencesHelper.lastPricingViewPresentTime = DateUtils.now()

        viewModel.subscribe()
        onDispose {
            viewModel.unsubscribe()
        }
    }

    Box(modifier = modifier) {
        // While loading, the title with its free-trial subtitle stays on screen. Equal-weight
        // spacers above and below keep the spinner centred in the remaining height.
        if (viewModel.progressScenario == ProgressScenario.LOADING) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(R.dimen.spacing_x_large)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TitleView(viewModel.selectedProduct, true)
                Spacer(modifier = Modifier.weight(1f))
                CenterColumn(Modifier.fillMaxWidth()) {
                    CircularProgressIndicator()
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        } else {
            // Only one of the two layouts is visible at a time. The regular one fades, while the
            // offer one uses the push animation, so switching `offerType` animates between them.
            AnimatedVisibility(
                visible = viewModel.offerType == OfferType.None,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                RegularPricingView(viewModel, source, Modifier.fillMaxSize())
            }
            PushAnimatedVisibility(visible = viewModel.offerType != OfferType.None) {
                OfferPricingView(viewModel, source, Modifier.fillMaxSize())
            }
        }

        // The close button and back handling exist only after loading. Until then, system back
        // gets the activity's default handling instead of `onPurchase`.
        if (viewModel.progressScenario != ProgressScenario.LOADING) {
            // Going back first reveals the free trial timeline before the screen closes
            val shouldShowFreeTrialTimeline = viewModel.offerType == OfferType.None &&
                viewModel.isFreeTrial &&
                !viewModel.isFreeTrialTimelineVisible
            // Example with no offer, a free trial and a hidden timeline: the first press only
            // shows the timeline. The next press calls updateSelectedProduct(true). If `offerType`
            // is still None afterwards, the screen closes. Otherwise it stays open and the offer
            // view pushes in, and a further press closes it.
            val onPurchase = {
                if (shouldShowFreeTrialTimeline) {
                    viewModel.isFreeTrialTimelineVisible = true
                } else {
                    if (viewModel.offerType == OfferType.None) {
                        viewModel.updateSelectedProduct(true)
                        if (viewModel.offerType == OfferType.None) {
                            onBack()
                        }
                    } else {
                        onBack()
                    }
                }
            }
            // System back and the button share one path, so both step through the timeline and
            // offer stages in the same order.
            BackHandler {
                onPurchase()
            }
            IconButton(
                onClick = { onPurchase() },
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.spacing_small))
                    .background(colorResource(R.color.secondary_system_background), CircleShape)
            ) {
                // A left chevron signals that this press only reveals the timeline. A cross
                // signals that the press may close the screen.
                Icon(
                    painter = painterResource(
                        if (shouldShowFreeTrialTimeline) R.drawable.ic_chevron_left else R.drawable.ic_times
                    ),
                    contentDescription = null,
                    tint = colorResource(R.color.text_body),
                    modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
                )
            }
        }
    }

    // The dialog is composed after the Box, so it sits over the pricing content. It is cleared on
    // every dismissal, and the screen closes only when the dialog reports true.
    if (showNotificationPermissionDialog.value) {
        NotificationPermissionAlertDialog { isConfirmed ->
            showNotificationPermissionDialog.value = false
            if (isConfirmed) {
                onBack()
            }
        }
    }
}

@Composable
fun TitleView(productModel: ProductModel, showSubtitle: Boolean) {
    CenterColumn(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))) {
        // One size drives both the header and the text style, so the title lines scale together.
        val titleSize = dimensionResource(R.dimen.size_2x_large)
        EvvoroProView(titleSize)

        if (showSubtitle) {
            // This gives a subtitle only when the selected offer has a free-trial phase with a
            // localized period. A null at either step omits the line.
            productModel.selectedOffer.freeTrialPhase
                ?.localizedPeriod(true, LocalContext.current)
                ?.let {
                    Text(
                        text = stringResource(R.string.pricing_view_title_free_trial_period, it),
                        textAlign = TextAlign.Center,
                        style = titleSize.evvoroTypography,
                    )
                }
        }

        Text(
            text = stringResource(id = R.string.pricing_view_title_outdoor_safty),
            textAlign = TextAlign.Center,
            style = titleSize.evvoroTypography,
        )
    }
}
