/*
 * Runs the onboarding paywall as three pages (primary needs, full feature table and free-trial
 * timeline) that share one ProductViewModel and swap in place with push/pop animations.
 * OnboardingPricingView owns the current page, the animation direction and the view model. It
 * subscribes the model when the view enters composition and unsubscribes it on dispose, and it
 * turns a successful purchase into the next onboarding fragment. Every page ends in
 * OnboardingPricingButtonBar, which shows either a "start now" button that moves to the free-trial
 * page or the purchase bar. Skipping also pushes the next fragment, and for a non-Pro user it may
 * open a one-time-offer bottom sheet, but only once while this view stays composed.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.pager.HorizontalPagerIndicator
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.billing.extensions.OfferType
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.FeatureCardIdentity
import net.evvoro.evvoro.presentation.enums.OnboardingPricingPage
import net.evvoro.evvoro.presentation.enums.OnboardingStep
import net.evvoro.evvoro.presentation.enums.Permission
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.notification.UserNotificationManager
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.component.PushPopAnimatedVisibility
import net.evvoro.evvoro.presentation.ui.compose.component.ZeroElevationTopAppBar
import net.evvoro.evvoro.presentation.ui.compose.component.adaptiveColorResource
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.pricing.FreeTrialTimelineView
import net.evvoro.evvoro.presentation.ui.compose.pricing.ProReviewsPricingTableView
import net.evvoro.evvoro.presentation.ui.compose.pricing.PurchaseButtonBar
import net.evvoro.evvoro.presentation.ui.compose.text.toDp
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.OnboardingFinishFragment
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PermissionFragment
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboardingWelcomeFragment
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.getLocale
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

/**
 * Hosts the three pricing pages and the state that links them. The back arrow, system back and
 * each page's skip and start callbacks all go through the lambdas defined here, so page changes
 * always pass through changePage.
 */
@Composable
fun OnboardingPricingView(modifier: Modifier,
                          pushFragment: (Fragment) -> Unit, popFragment: () -> Unit) {
    // Decides which of the three PushPopAnimatedVisibility blocks is visible; it starts on the
    // first page every time this view enters composition.
    var pricingPage by remember { mutableStateOf(OnboardingPricingPage.PRIMARY_NEEDS) }
    // Direction for the push/pop animation; only changePage writes it, so it always matches the
    // page move that was last requested.
    var isForward by remember { mutableStateOf(true) }
    // Passed to updateSelectedProduct on each skip and cleared once the one-time-offer sheet has
    // been shown, so the sheet can appear at most once while this composition lives.
    var canShowOneTimeOffer by remember { mutableStateOf(true) }
    val context = LocalContext.current
    val source = PricingSource.ONBOARDING
    // Precondition: the host activity must be a FragmentActivity, because this unchecked cast
    // throws otherwise; its fragment manager is handed to the view model.
    val fragmentActivity = context.getActivity() as FragmentActivity
    val fragmentManager = fragmentActivity.supportFragmentManager
    // Picks the next screen after a purchase or a skip. With notifications granted, a Pro user
    // gets the Pro welcome and everyone else gets the finish screen; without them, the
    // notification permission screen comes first. Example: isPro = true, isFreeTrial = true and
    // notifications off pushes PermissionFragment with true.
    val onPurchased = { isPro: Boolean, isFreeTrial: Boolean ->
        pushFragment(
            if (UserNotificationManager.isNotificationGranted(context)) {
                // Here isPro is the caller's argument, so a skip (which passes false) always leads
                // to the finish screen.
                if (isPro) {
                    ProOnboardingWelcomeFragment.newInstance()
                } else {
                    OnboardingFinishFragment.newInstance()
                }
            } else {
                // The flag is true only for a Pro user whose purchase is a free trial.
                PermissionFragment.newInstance(Permission.NOTIFICATION, isPro && isFreeTrial)
            }
        )
    }
    // Remembered so one model lives across recompositions and all pages share it. The purchase
    // callback ignores cancelled or failed purchases, and it reads Pro status from User.isPro()
    // when the callback runs rather than from the purchased product.
    val model = remember {
        ProductViewModel(context, fragmentManager) { purchasedProduct, _, isCancelled, error ->
            if (!isCancelled && error == null) {
                onPurchased(User.isPro(), purchasedProduct.isFreeTrial)
            }
        }
    }

    // Leaves the pricing flow; offers the one-time discount once before moving on.
    val onSkipPurchase = {
        onPurchased(false, model.isFreeTrial)
        if (!User.isPro()) {
            // Runs after the next fragment has already been pushed; whether the offer applies is
            // then read from model.offerType.
            model.updateSelectedProduct(canShowOneTimeOffer)
            if (model.offerType is OfferType.OneTime) {
                canShowOneTimeOffer = false
                // A null activity skips the sheet quietly, but canShowOneTimeOffer has already
                // been cleared by then.
                context.getActivity()?.showBottomSheet(
                    dismissType = BottomSheetDismissType.DisableDragToDismiss(false)
                ) { hideBottomSheet, _ ->
                    OneTimeOfferPricingView(model, source, hideBottomSheet)
                }
            }
        }
    }

    // Keyed on the lifecycle owner. On entry it logs the paywall event, records PRICING as the
    // onboarding step, stores the present time and subscribes the model. If the owner changes, the
    // effect disposes first (unsubscribe) and then runs again, which logs and subscribes once
    // more.
    DisposableEffect(LocalLifecycleOwner.current) {
        AnalyticsManager.logEvent(source.presentPricingEvent)
        PreferencesHelper.onboardingStep = OnboardingStep.PRICING
        PreferencesHelper.lastPricingViewPresentTime = DateUtils.now()
        model.subscribe()
        // Pairs with subscribe above, so the model is never left subscribed after this view
        // leaves.
        onDispose {
            model.unsubscribe()
        }
    }
    // The order of this list sets the animation direction; only the indices matter, not the enum
    // order.
    val pages = listOf(
        OnboardingPricingPage.PRIMARY_NEEDS,
        OnboardingPricingPage.PRICING_TABLE,
        OnboardingPricingPage.FREE_TRIAL
    )
    // Compares list indices to choose the direction. Example: PRICING_TABLE (1) to FREE_TRIAL (2)
    // gives isForward = true, and FREE_TRIAL (2) to PRIMARY_NEEDS (0) gives false. Moving to the
    // same page counts as forward because of >=.
    val changePage = { page: OnboardingPricingPage ->
        val currentIndex = pages.indexOf(pricingPage)
        isForward = pages.indexOf(page) >= currentIndex
        pricingPage = page
    }
    // Back never steps through pages one at a time: from the table or the free-trial page it
    // returns straight to PRIMARY_NEEDS, and only there does it pop the whole fragment.
    val onBack = {
        when (pricingPage) {
            OnboardingPricingPage.PRIMARY_NEEDS -> popFragment()

            else -> changePage(OnboardingPricingPage.PRIMARY_NEEDS)
        }
    }

    // Sends system back through the same logic as the toolbar arrow, so both behave the same.
    BackHandler { onBack() }

    Scaffold(
        modifier = modifier,
        topBar = {
            ZeroElevationTopAppBar(
                title = {
                    when (pricingPage) {
                        // Only the feature-table page gets a title; the other pages show an empty
                        // app bar with just the back arrow.
                        OnboardingPricingPage.PRICING_TABLE -> Text(
                            stringResource(R.string.onboardin_pricing_view_navigation_title_all_features),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Medium),
                        )

                        else -> {}
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { contentPadding ->
        PushPopAnimatedVisibility(pricingPage == OnboardingPricingPage.PRIMARY_NEEDS, isForward) {
            // Each page gets the scaffold padding so it clears the top bar; only the block whose
            // condition matches pricingPage is shown.
            PrimaryNeedsPricingView(
                model, source, Modifier.fillMaxSize().padding(contentPadding), changePage, onSkipPurchase
            )
        }

        // The table page's start action always leads to the free-trial page.
        PushPopAnimatedVisibility(pricingPage == OnboardingPricingPage.PRICING_TABLE, isForward) {
            ProReviewsPricingTablePricingView(
                model, source, Modifier.fillMaxSize().padding(contentPadding),
                { changePage(OnboardingPricingPage.FREE_TRIAL) }, onSkipPurchase
            )
        }

        // The last page takes no start callback, so its button bar can only be the purchase bar.
        PushPopAnimatedVisibility(pricingPage == OnboardingPricingPage.FREE_TRIAL, isForward) {
            FreeTrialTimelinePricingView(
                model, source, Modifier.fillMaxSize().padding(contentPadding), onSkipPurchase
            )
        }
    }
}

/**
 * Shows the list of primary needs next to a pager of Pro/Free comparison cards and keeps the two
 * in sync: tapping a row scrolls the pager, and swiping the pager selects a row. The button bar
 * below sits outside the lazy list, so it stays pinned at the bottom.
 */
@Composable
private fun PrimaryNeedsPricingView(model: ProductViewModel, source: PricingSource, modifier: Modifier,
                                    changePage: (OnboardingPricingPage) -> Unit, onSkip: () -> Unit) {
    // Remembered so displayedPrimaryNeeds stays the same list for the list rows, the pager count
    // and both sync effects.
    val userViewModel = remember { UserViewModel(false) }
    // Starts on the first need; with an empty list this is null, no row is highlighted and the
    // pager has zero pages.
    var selectedPrimaryNeed by remember {
        mutableStateOf(userViewModel.displayedPrimaryNeeds.firstOrNull())
    }
    // The page count is read from the same list, so page index i always maps to
    // displayedPrimaryNeeds[i].
    val pagerState = rememberPagerState { userViewModel.displayedPrimaryNeeds.size }

    // Syncs selection to the pager. indexOf returns -1 for null, and that case is skipped; the
    // currentPage check avoids a redundant scroll.
    LaunchedEffect(selectedPrimaryNeed) {
        val index = userViewModel.displayedPrimaryNeeds.indexOf(selectedPrimaryNeed)
        if (index >= 0 && index != pagerState.currentPage) {
            pagerState.scrollToPage(index)
        }
    }
    // Syncs the pager to the selection. Each effect writes only when the value actually differs,
    // so the two effects settle after one round instead of triggering each other again and again.
    LaunchedEffect(pagerState.currentPage) {
        val need = userViewModel.displayedPrimaryNeeds.getOrNull(pagerState.currentPage)
        if (need != null && selectedPrimaryNeed != need) {
            selectedPrimaryNeed = need
        }
    }

    Column(modifier = modifier) {
        CenterLazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentPadding = PaddingValues(
                start = dimensionResource(R.dimen.spacing_3x_large),
                end = dimensionResource(R.dimen.spacing_3x_large),
                top = dimensionResource(R.dimen.spacing_medium),
                bottom = dimensionResource(R.dimen.spacing_3x_large)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_large))
        ) {
            // These zero-height items add nothing but spacedBy gaps, which push the needs list
            // further down.
            item { }
            item { }
            item { }
            item {
                Column {
                    for (need in userViewModel.displayedPrimaryNeeds) {
                        val isSelected = need == selectedPrimaryNeed
                        // Measured height of this row, remembered by loop position. It is 0 until
                        // the first layout, then the indicator bar recomposes to match the row's
                        // height.
                        var rowHeight by remember { mutableIntStateOf(0) }
                        CenterRow(
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = dimensionResource(R.dimen.size_5x_large))
                                .onGloballyPositioned { rowHeight = it.size.height }
                                .clickable { selectedPrimaryNeed = need },
                            Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
                        ) {
                            // When the row is selected the bar uses the accent color; otherwise it
                            // takes the body background and blends in.
                            val indicatorWidth = dimensionResource(R.dimen.border_x_large)
                            Box(
                                Modifier
                                    .width(indicatorWidth)
                                    .height(rowHeight.toDp())
                                    .background(
                                        colorResource(
                                            if (isSelected) R.color.pro_blue_secondary else R.color.bg_body
                                        )
                                    )
                            )
                            Icon(
                                painterResource(R.drawable.ic_check),
                                null,
                                Modifier
                                    .size(dimensionResource(R.dimen.size_x_large))
                                    .background(colorResource(R.color.bg_pro_blue).copy(alpha = 0.5f), CircleShape)
                                    .padding(dimensionResource(R.dimen.spacing_2x_small)),
                                colorResource(R.color.pro_blue_secondary)
                            )
                            // A need without a pricing description shows only the indicator and
                            // the check icon.
                            need.pricingDescriptionStringID?.let {
                                Text(
                                    stringResource(it),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = EvvoroTypography.bodyMediumTextStyle(),
                                )
                            }
                        }
                    }
                }
            }
            item {
                CenterColumn(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large))
                ) {
                    // A page renders nothing when its need has no free description. With a Pro
                    // description it shows a Pro card and a Free card side by side at equal
                    // weight; otherwise it shows a single BOTH card.
                    HorizontalPager(
                        state = pagerState,
                        pageSpacing = dimensionResource(R.dimen.spacing_x_large)
                    ) { page ->
                        userViewModel.displayedPrimaryNeeds.getOrNull(page)?.let { need ->
                            need.freeDescriptionStringID?.let { freeDescriptionStringID ->
                                Row(Modifier.fillMaxWidth().height(164.dp)) {
                                    val proDescriptionStringID = need.proDescriptionStringID
                                    if (proDescriptionStringID != null) {
                                        FeatureCardView(
                                            stringResource(proDescriptionStringID), FeatureCardIdentity.PRO,
                                            Modifier.weight(1f)
                                        )
                                        FeatureCardView(
                                            stringResource(freeDescriptionStringID), FeatureCardIdentity.FREE,
                                            Modifier.weight(1f)
                                        )
                                    } else {
                                        FeatureCardView(
                                            stringResource(freeDescriptionStringID), FeatureCardIdentity.BOTH,
                                            Modifier.weight(1f)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The dot count comes from the pager itself, so it always matches the number
                    // of needs.
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        pageCount = pagerState.pageCount,
                        activeColor = colorResource(R.color.text_body_secondary),
                        inactiveColor = colorResource(R.color.separator)
                    )
                }
            }
            // A secondary way into the full feature table, apart from the start button.
            item {
                TextButton(
                    onClick = { changePage(OnboardingPricingPage.PRICING_TABLE) },
                    colors = ButtonDefaults.textButtonDefaultColors()
                ) {
                    Text(stringResource(R.string.onboardin_pricing_view_navigation_title_all_features))
                }
            }
            item { }
        }
        // Here "start now" leads to the free-trial page, and the secondary "think twice" action is
        // the shared skip.
        OnboardingPricingButtonBar(
            model, source, { changePage(OnboardingPricingPage.FREE_TRIAL) },
            Pair(stringResource(R.string.onboarding_pricing_view_button_think_twice), onSkip)
        )
    }
}

/**
 * Builds one comparison card. A PRO card has rounded left corners, a gradient fill and a blue
 * border; a FREE card has rounded right corners, an adaptive fill and a separator border, so the
 * two placed side by side read as one split pill. A BOTH card is a single fully rounded gradient
 * card with no border.
 */
@Composable
private fun FeatureCardView(text: String, identity: FeatureCardIdentity, modifier: Modifier) {
    val cardModifier = when (identity) {
        FeatureCardIdentity.PRO -> modifier
            .background(
                Brush.linearGradient(
                    listOf(colorResource(R.color.pro_blue_01), colorResource(R.color.pro_blue_02))
                ),
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.radius_2x_large),
                    bottomStart = dimensionResource(R.dimen.radius_2x_large)
                )
            )
            .border(
                dimensionResource(R.dimen.border_medium),
                colorResource(R.color.pro_blue_02),
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.radius_2x_large),
                    bottomStart = dimensionResource(R.dimen.radius_2x_large)
                )
            )

        FeatureCardIdentity.FREE -> modifier
            .background(
                adaptiveColorResource(R.color.transparent, R.color.text_dark),
                RoundedCornerShape(
                    topEnd = dimensionResource(R.dimen.radius_2x_large),
                    bottomEnd = dimensionResource(R.dimen.radius_2x_large)
                )
            )
            .border(
                dimensionResource(R.dimen.border_medium),
                colorResource(R.color.separator),
                RoundedCornerShape(
                    topEnd = dimensionResource(R.dimen.radius_2x_large),
                    bottomEnd = dimensionResource(R.dimen.radius_2x_large)
                )
            )

        FeatureCardIdentity.BOTH -> modifier
            .background(
                Brush.linearGradient(
                    listOf(colorResource(R.color.pro_blue_01), colorResource(R.color.pro_blue_02))
                ),
                RoundedCornerShape(dimensionResource(R.dimen.radius_2x_large))
            )
    }
    // fillMaxHeight fills the fixed-height pager row, and the weighted Box below takes whatever
    // space the title leaves, centering the description in it.
    CenterColumn(
        cardModifier
            .fillMaxHeight()
            .padding(horizontal = dimensionResource(R.dimen.spacing_2x_large))
            .padding(
                top = dimensionResource(R.dimen.spacing_medium),
                bottom = dimensionResource(R.dimen.spacing_x_large)
            ),
        Arrangement.Top
    ) {
        // A BOTH card shows the Free label and then the Pro label on one row.
        when (identity) {
            FeatureCardIdentity.PRO -> IdentityTitle(true)
            FeatureCardIdentity.FREE -> IdentityTitle(false)
            FeatureCardIdentity.BOTH -> CenterRow {
                IdentityTitle(false)
                IdentityTitle(true)
            }
        }
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Only the FREE card uses body-colored text; the gradient cards use dark text.
            Text(
                text,
                color = colorResource(
                    if (identity == FeatureCardIdentity.FREE) R.color.text_body else R.color.text_dark
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = EvvoroTypography.bodySmallTextStyle(FontWeight.Normal),
            )
        }
    }
}

/**
 * Draws the "Pro" or "Free" label; only the Pro variant adds the Pro icon, and that icon carries
 * the content description.
 */
@Composable
internal fun IdentityTitle(isPro: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            if (isPro) "Pro" else "Free",
            color = colorResource(if (isPro) R.color.pro_blue else R.color.text_body_secondary),
            style = EvvoroTypography.caption12TextStyle(FontWeight.Medium),
        )
        if (isPro) {
            Icon(
                painterResource(R.drawable.ic_pro_icon),
                "Trailnote Pro",
                Modifier.size(dimensionResource(R.dimen.size_medium)),
                colorResource(R.color.pro_blue)
            )
        }
    }
}

/**
 * The last page. While the model is loading it shows only a centered spinner and no button bar.
 * Otherwise it shows the trial timeline for the selected product when model.isFreeTrial is true,
 * and the feature table when it is not.
 */
@Composable
private fun FreeTrialTimelinePricingView(
    model: ProductViewModel,
    source: PricingSource,
    modifier: Modifier,
    onSkip: () -> Unit
) {
    // Centers horizontally only for the spinner; the loaded content aligns to the start edge.
    Column(
        modifier = modifier,
        horizontalAlignment = if (model.progressScenario == ProgressScenario.LOADING) {
            Alignment.CenterHorizontally
        } else {
            Alignment.Start
        }
    ) {
        if (model.progressScenario == ProgressScenario.LOADING) {
            // The equal weighted spacers above and below the spinner hold it at the vertical
            // middle.
            Spacer(Modifier.weight(1f))
            CenterColumn(Modifier.fillMaxWidth()) {
                ProgressView()
            }
            Spacer(Modifier.weight(1f))
        } else {
            CenterLazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.spacing_3x_large),
                    end = dimensionResource(R.dimen.spacing_3x_large),
                    top = dimensionResource(R.dimen.spacing_medium),
                    bottom = dimensionResource(R.dimen.spacing_3x_large)
                ),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_large))
            ) {
                // The empty items only add spacedBy gaps around the content.
                item { }
                item {
                    if (model.isFreeTrial) {
                        FreeTrialTimelineView(model.selectedProduct)
                    } else {
                        ProReviewsPricingTableView(Modifier.fillMaxWidth())
                    }
                }
                item { }
            }
            // A null onStart makes OnboardingPricingButtonBar fall through to the purchase bar
            // every time.
            OnboardingPricingButtonBar(
                model, source, null,
                Pair(stringResource(R.string.onboarding_pricing_view_button_think_twice), onSkip)
            )
        }
    }
}

/**
 * Content of the one-time-offer bottom sheet: artwork with the offer text laid over it, then a
 * purchase bar whose secondary "skip" action only hides the sheet.
 */
@Composable
private fun OneTimeOfferPricingView(model: ProductViewModel, source: PricingSource, onDismiss: () -> Unit) {
    // Runs once when the sheet enters composition; the result is discarded here, and the body
    // calls the same method again while composing.
    LaunchedEffect(Unit) {
        model.calDiscountSelVsSamePeriod()
    }

    Column {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
            Image(
                painterResource(R.drawable.ic_one_time_offer),
                null,
                Modifier.width(750.dp),
                contentScale = ContentScale.Crop
            )
            // matchParentSize takes the size the image gives the Box, so the offer text is placed
            // on top of the artwork, inset by the top and bottom padding.
            CenterColumn(
                Modifier
                    .matchParentSize()
                    .padding(
                        top = dimensionResource(R.dimen.spacing_semi_5x_large),
                        bottom = dimensionResource(R.dimen.spacing_4x_large)
                    )
            ) {
                OneTimeOfferContent(model)
            }
        }
        // onDismiss is the bottom sheet's hide callback, so skipping here closes only the sheet
        // and leaves the navigation as it is.
        OnboardingPricingButtonBar(
            model, source, null,
            Pair(stringResource(R.string.onboarding_onetime_offer_view_button_skip), onDismiss)
        )
    }
}

/**
 * Declared on ColumnScope so weight(1f) can fill the space left in the overlay column; the content
 * is a fixed 298dp wide and vertically centered.
 */
@Composable
private fun androidx.compose.foundation.layout.ColumnScope.OneTimeOfferContent(model: ProductViewModel) {
    Column(
        modifier = Modifier.weight(1f).width(298.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Column {
            // Builds the title as "your" followed by the offer phrase and recolors only the
            // phrase. Example: "Your One-time offer" gives start = 5 and a highlight over
            // characters 5 to 19. If a translation does not contain the phrase, indexOf returns -1
            // and the whole title keeps the base color.
            val title = buildAnnotatedString {
                val oneTimeOffer = stringResource(R.string.general_onetime_offer)
                val text = "${stringResource(R.string.general_your)} $oneTimeOffer"
                val style = EvvoroTypography.headlineMediumTextStyle(FontWeight.Bold)
                withStyle(style.toSpanStyle().copy(color = colorResource(R.color.text_one_time_offer))) {
                    append(text)
                    val start = text.indexOf(oneTimeOffer)
                    if (start >= 0) {
                        addStyle(
                            SpanStyle(color = colorResource(R.color.text_one_time_offer_highlight)),
                            start,
                            start + oneTimeOffer.length
                        )
                    }
                }
            }
            Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1)
            Text(
                stringResource(R.string.onboarding_onetime_offer_view_title_only_once),
                color = colorResource(R.color.text_one_time_offer),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = EvvoroTypography.headlineMediumTextStyle(FontWeight.Bold)
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
            verticalAlignment = Alignment.Bottom
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.onboarding_onetime_offer_view_title_buy_now),
                    color = colorResource(R.color.white).copy(alpha = 0.8f),
                    style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Medium)
                )
                // The price line appears only when the same-period discount can be calculated; a
                // null result leaves it out.
                model.calDiscountSelVsSamePeriod()?.let {
                    Text(
                        it.priceAnnotatedString(LocalContext.current),
                        color = colorResource(R.color.white).copy(alpha = 0.8f),
                        style = EvvoroTypography.bodyMediumTextStyle(FontWeight.Medium)
                    )
                }
                Text(
                    stringResource(R.string.onboarding_onetime_offer_view_title_lifetime_discount),
                    color = colorResource(R.color.text_one_time_offer_off),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = EvvoroTypography.headlineLargeTextStyle(FontWeight.ExtraBold)
                )
            }
            // The large percentage appears only when the discount against the max is non-null.
            // "%.0f" rounds to a whole number using the app locale's digits; for example, off =
            // 66.6 shows "67".
            model.calcDiscountSelVsMax()?.let {
                val context = LocalContext.current
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2x_small)),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Shifted down by spacing_x_large so the 80sp figure sits lower against the
                    // smaller "%" on the bottom-aligned row.
                    Text(
                        String.format(context.getLocale(), "%.0f", it.off),
                        Modifier.offset(y = dimensionResource(R.dimen.spacing_x_large)),
                        color = colorResource(R.color.text_one_time_offer_off),
                        fontSize = 80.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Text(
                        "%",
                        color = colorResource(R.color.text_one_time_offer_off),
                        fontSize = fontDimensionResource(R.dimen.headline_large),
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }
        }
    }
}

/**
 * The feature-table page. Unlike the other pages, its button bar is an item inside the lazy list,
 * so it scrolls with the table instead of staying pinned at the bottom.
 */
@Composable
private fun ProReviewsPricingTablePricingView(
    model: ProductViewModel,
    source: PricingSource,
    modifier: Modifier,
    onStart: () -> Unit,
    onSkip: () -> Unit
) {
    CenterLazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(
            top = dimensionResource(R.dimen.spacing_medium),
            bottom = dimensionResource(R.dimen.spacing_3x_large)
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
    ) {
        // The empty first item only adds one spacedBy gap above the table.
        item { }
        item {
            ProReviewsPricingTableView(Modifier.fillMaxWidth())
        }
        item {
            OnboardingPricingButtonBar(
                model, source, onStart,
                Pair(stringResource(R.string.onboarding_pricing_view_button_think_twice), onSkip)
            )
        }
    }
}

/**
 * Chooses between two bars. The "start now" button, which only navigates, appears only when the
 * model reports the trial timeline as visible and the caller passed onStart. Otherwise
 * PurchaseButtonBar gets the source, the purchase label and the secondary action, and the
 * secondary label is rendered as its content. Example: the free-trial page passes null, so it
 * never shows "start now" and cannot point back to itself.
 */
@Composable
private fun OnboardingPricingButtonBar(model: ProductViewModel, source: PricingSource, onStart: (() -> Unit)?,
                                       secondaryAction: Pair<String, () -> Unit>) {
    if (model.isFreeTrialTimelineVisible && onStart != null) {
        ButtonBar(
            primaryAction = ButtonBarAction.Button(onStart),
            primaryContent = {
                if (model.progressScenario != ProgressScenario.NONE) {
                    // While the model is in any progress state, a spinner replaces the label.
                    ProgressView()
                } else {
                    Text(
                        stringResource(R.string.onboarding_pricing_view_button_start_now),
                        style = EvvoroTypography.bodyMediumTextStyle()
                    )
                }
            }
        )
    } else {
        // Only the callback of the secondary Pair is passed as an action; its label is drawn in
        // the trailing content lambda below.
        PurchaseButtonBar(
            model, source, R.string.onboarding_pricing_view_purchase_button_purchase, secondaryAction.second
        ) {
            Text(
                secondaryAction.first,
                style = EvvoroTypography.bodySmallTextStyle(FontWeight.Normal)
            )
        }
    }
}
