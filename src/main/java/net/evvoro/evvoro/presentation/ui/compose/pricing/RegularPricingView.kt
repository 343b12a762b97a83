/*
 * Holds the private composable bodies for the regular pricing screen. Two are list items: the
 * terms and privacy view and the full-width Pro comparison table. The other two are the contents
 * of the show-all-features and view-more-plans buttons.
 */
package net.evvoro.evvoro.presentation.ui.compose.pricing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTypography
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.remote.dto.ProductModel
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.billing.extensions.OfferType
import net.evvoro.evvoro.presentation.billing.extensions.fullPricePhase
import net.evvoro.evvoro.presentation.billing.extensions.localizedPlanTitle
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle
import net.evvoro.evvoro.presentation.enums.ProgressScenario
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.text.AutoSizeText
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.AccountRootFragment
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyColumn
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.util.extensions.textButtonDefaultColors
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel

@Composable
private fun termsAndPrivacyItemContent(
    lazyItemScope: LazyItemScope,
) {
    TermsAndPrivacyPolicyView()
}

@Composable
private fun proReviewsPricingItemContent(
    lazyItemScope: LazyItemScope,
) {
    // A fraction of 1.0F makes the table take the whole width the list item offers.
    ProReviewsPricingTableView(
        modifier = Modifier.fillMaxWidth(
            fraction = 1.0F,
        ),
    )
}

@Composable
private fun showAllFeaturesButtonContent(
    rowScope: RowScope,
) {
    // The inner Row keeps the label and the chevron on one line, aligned vertically centred. The
    // text comes first, so the chevron trails it.
    Row(
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(
                id = R.string.pricing_view_button_title_show_all_features,
            ),
        )

        Icon(
            painter = painterResource(
                id = R.drawable.ic_chevron_right,
            ),
            contentDescription = null,
        )
    }
}

@Composable
private fun viewMorePlansButtonContent(
    rowScope: RowScope,
) {
    // This button holds only a label in bodySmallTextStyle, so it reads smaller than the
    // show-all-features label, which keeps the default style.
    Text(
        text = stringResource(
            id = R.string.pricing_view_button_view_more_plans,
        ),
        style = EvvoroTypography.bodySmallTextStyle(),
    )
}

/*
 * Builds the regular pricing screen in Compose. The screen shows a scrolling list with the
 * selected product's title and, while the view model's free trial timeline flag is set, the
 * timeline and a button that clears that flag. A shared purchase button bar sits below the list.
 * All state lives in the ProductViewModel passed in: these composables read its selectedProduct,
 * error, progressScenario and offerType, and write back only selectedProduct and the timeline
 * flag. The bar's link action opens a bottom sheet of the default products, where tapping one
 * replaces the selected product; that sheet has its own purchase bar bound to the same model. The
 * main button either refetches after an error, asks an unauthenticated user to sign in, or starts
 * the subscription for the selected product.
 */
@Composable
fun RegularPricingView(
  productViewModel: ProductViewModel,
  source: PricingSource,
  modifier: Modifier
) {
  // The context captured here is handed to the restore callback, which uses it to find the hosting
  // activity for the product bottom sheet.
  val context = LocalContext.current

  // The list state is remembered here so the effect below can reset the scroll position of the
  // list that uses it.
  val listState = rememberLazyListState()

  // Scroll back to the top whenever the free trial timeline is shown or hidden
  LaunchedEffect(productViewModel.isFreeTrialTimelineVisible) {
    // The effect is keyed on the flag, so every toggle restarts it. snapshotFlow emits the current
    // value right away, so each restart scrolls to the top once, without animation.
    snapshotFlow { productViewModel.isFreeTrialTimelineVisible }
      .collect {
        listState.scrollToItem(0)
      }
  }

  // The Unit key logs the screen view once each time this composable enters composition, not on
  // every recomposition.
  LaunchedEffect(key1 = Unit) {
    AnalyticsManager.logEvent(
      AnalyticsEvent.SCREEN_VIEW,
      mapOf(AnalyticsEventParameter.SCREEN_CLASS.value to "RegularPricingView")
    )
  }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large)),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // weight(1f) gives the list whatever height the button bar leaves, so the bar stays pinned at
    // the bottom while the list scrolls.
    CenterLazyColumn(
      Modifier.weight(1f),
      listState,
      PaddingValues(dimensionResource(R.dimen.spacing_x_large)),
      Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3x_large))
    ) {
      item {
        TitleView(productViewModel.selectedProduct, true)
      }

      // The timeline items exist only while the flag is set. The button below clears it, which
      // removes them and triggers the scroll-to-top effect above.
      if (productViewModel.isFreeTrialTimelineVisible) {
        item {
          FreeTrialTimelineView(productViewModel.selectedProduct)
        }

        item {
          TextButton(
            onClick = {
              productViewModel.isFreeTrialTimelineVisible = false
            },
            colors = ButtonDefaults.textButtonDefaultColors()
          ) {
            Text(
              text = "",
            )
          }
        }
      } else {
        item { }
      }

      item { }
    }

    // The restore callback opens the sheet of default products, not an account screen, and it
    // shares this model with that sheet.
    PurchaseButtonBar(
      productViewModel,
      source,
      onRestore = {
        showAccountSheet(context, productViewModel, source)
      },
      navigateToPrivacyPolicyAction = { viewMorePlansButtonContent(this) }
    )
  }
}

/**
 * Maps three view-model states onto ButtonBar: idle, progress running, and error set. The
 * secondary description appears only when idle with no error. An error switches the style to
 * Secondary and drops both the link action and the link navigation content. titleId is used only
 * for the idle button label.
 */
@Composable
fun PurchaseButtonBar(
  productViewModel: ProductViewModel,
  source: PricingSource,
  titleId: Int = R.string.general_upgrade_now,
  onRestore: (() -> Unit)? = null,
  navigateToPrivacyPolicyAction: (@Composable RowScope.() -> Unit)? = null
) {
  val context = LocalContext.current

  ButtonBar(
    showTopBorder = true,
    label =
      if (productViewModel.progressScenario == ProgressScenario.NONE && productViewModel.error == null) {
        // Nested formatting: the cancel-anytime text is wrapped as one sentence, then joined with
        // the selected product's full description for model.getMinPeriod().
        stringResource(
          R.string.general_two_sentences_format_without_punctuation,
          productViewModel.selectedProduct.fullDescription(productViewModel.getMinPeriod(), context),
          stringResource(
            R.string.general_one_sentence_format,
            stringResource(R.string.first_user_segmentation_done_view_text_cancel_anytime)
          )
        )
      } else {
        ""
      },
    primaryStyle =
      if (productViewModel.error == null) {
        EvvoroButtonStyle.Primary(true)
      } else {
        EvvoroButtonStyle.Secondary(true)
      },
    isPrimaryEnabled = productViewModel.progressScenario == ProgressScenario.NONE,
    primaryAction = ButtonBarAction.Button { purchaseButtonBarContentAction(productViewModel, context, source) },
    primaryContent = {
      purchaseButtonBarContent(
        productViewModel,
        navigateToPrivacyPolicyAction,
        context,
        titleId
      )
    },
    secondaryAction =
      if (productViewModel.error != null) {
        null
      } else {
        // When no restore callback is given, the link button is still shown but tapping it does
        // nothing.
        ButtonBarAction.Button { onRestore?.invoke() }
      },
    secondaryContent = if (productViewModel.error != null) null else navigateToPrivacyPolicyAction
  )
}

/**
 * Branch order matters: a running progress scenario wins over an error, so a spinner shows even if
 * error is also set. The smaller body style is used whenever a privacy-policy slot is supplied, so
 * the label fits beside it.
 */
@Composable
private fun purchaseButtonBarContent(
  model: ProductViewModel,
  navigateToPrivacyPolicyAction: (@Composable RowScope.() -> Unit)?,
  context: Context,
  titleId: Int
) {
  when {
    model.progressScenario != ProgressScenario.NONE -> ProgressView()
    model.error != null -> {
      Text(
        text = stringResource(R.string.pricing_view_button_title_refetch_data),
        style = if (navigateToPrivacyPolicyAction != null) {
          EvvoroTypography.bodySmallTextStyle()
        } else {
          EvvoroTypography.bodyMediumTextStyle()
        }
      )
    }
    else -> {
      // AutoSizeText shrinks the label between caption10 and body_medium so long price strings fit
      // the button.
      AutoSizeText(
        text = if (model.offerType == OfferType.None) {
          // With no special offer, the label is built from the selected product, its discount
          // versus the priciest plan, and titleId. Any other OfferType replaces it with the fixed
          // special-offer string.
          model.selectedProduct.purchaseAnnotatedString(context, model.calcDiscountSelVsMax(), titleId)
        } else {
          buildAnnotatedString {
            append(stringResource(R.string.general_upgrade_with_special_offer))
          }
        },
        style = if (navigateToPrivacyPolicyAction != null) {
          EvvoroTypography.bodySmallTextStyle()
        } else {
          EvvoroTypography.bodyMediumTextStyle()
        },
        minFontSize = fontDimensionResource(R.dimen.caption10),
        maxFontSize = fontDimensionResource(R.dimen.body_medium)
      )
    }
  }
}

/**
 * Lists model.products.defaultProducts as selectable outlined cards and hands the tapped product
 * to action. A product whose selected offer has no full price phase is skipped entirely. The
 * highlighted card follows model.selectedProduct, so after action updates the model the sheet
 * recomposes with the new selection.
 */
@Composable
private fun AllRegularProductsView(
  model: ProductViewModel, pricingSource: PricingSource, action: (ProductModel) -> Unit
) {
  val context = LocalContext.current

  Column(
    modifier = Modifier
      .padding(top = dimensionResource(R.dimen.spacing_x_large)),
    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
  ) {
    Column(
      modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.spacing_x_large)),
      verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
    ) {
      model.products.defaultProducts.forEachIndexed { _, product ->
        product.selectedOffer.fullPricePhase?.let { fullPricePhase ->
          Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd
          ) {
            // Selection is decided by id, so a product object that is not the same instance but
            // has the same id still counts as selected.
            val isSelected = model.selectedProduct.id == product.id

            // Border, check circle and badge colours all depend on isSelected. Selected means a
            // red border and a filled red circle; otherwise a gray border and an outlined circle.
            OutlinedButton(
              onClick = { action(product) },
              shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
              border = BorderStroke(
                dimensionResource(R.dimen.border_large),
                colorResource(if (isSelected) R.color.brand_red_primary else R.color.system_gray4)
              ),
              colors = ButtonDefaults.outlinedButtonDefaultColors(),
              contentPadding = PaddingValues(dimensionResource(R.dimen.spacing_x_large))
            ) {
              CenterRow(
                Modifier.fillMaxWidth(),
                Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_large))
              ) {
                Icon(
                  painter = painterResource(R.drawable.ic_check),
                  contentDescription = null,
                  modifier = Modifier
                    .size(dimensionResource(R.dimen.size_large))
                    .background(
                      colorResource(if (isSelected) R.color.brand_red_primary else R.color.transparent),
                      CircleShape
                    )
                    .border(
                      if (isSelected) 0.dp else dimensionResource(R.dimen.border_large),
                      colorResource(if (isSelected) R.color.transparent else R.color.text_body),
                      CircleShape
                    )
                    .padding(dimensionResource(R.dimen.spacing_x_small)),
                  tint = colorResource(R.color.white)
                )
                Column(
                  modifier = Modifier.weight(1f),
                  verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_x_small))
                ) {
                  Text(
                    text = fullPricePhase.localizedPlanTitle(context) ?: product.title,
                    fontWeight = FontWeight.SemiBold
                  )
                  Text(
                    text = product.fullDescription(model.getMinPeriod(), context),
                    fontSize = fontDimensionResource(R.dimen.caption12)
                  )
                }
              }
            }

            // Discount badge on the most expensive plan
            if (product.id == model.products.highestPriceProduct?.id) {
              // The badge appears only on the card whose id matches highestPriceProduct. Its
              // discount is computed against mostExpensiveProduct(null) for the current offerType.
              // If either lookup or calculateDiscount returns null, no badge is drawn. The Box's
              // TopEnd alignment plus the negative offset lifts the badge up and left over the
              // card's corner.
              model.products.mostExpensiveProduct(null)?.let { mostExpensiveProduct ->
                product.calculateDiscount(mostExpensiveProduct, model.offerType)?.let { discount ->
                  Text(
                    text = discount.offAnnotatedString(context),
                    modifier = Modifier
                      .offset(
                        -dimensionResource(R.dimen.spacing_x_large),
                        -dimensionResource(R.dimen.spacing_medium)
                      )
                      .background(
                        colorResource(if (isSelected) R.color.brand_red_primary else R.color.text_body),
                        RoundedCornerShape(dimensionResource(R.dimen.radius_small))
                      )
                      .padding(horizontal = dimensionResource(R.dimen.spacing_medium)),
                    color = colorResource(if (isSelected) R.color.text_white else R.color.bg_system),
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    textAlign = TextAlign.Center
                  )
                }
              }
            }
          }
        }
      }
    }

    // The sheet's bar uses the default titleId and passes no restore callback or privacy slot, so
    // its link button does nothing when tapped.
    PurchaseButtonBar(model, pricingSource)
  }
}

private fun selectProduct(model: ProductViewModel, selectedOptionProduct: ProductModel) {
  // This is the only write path from the sheet. Because both the sheet and the main screen read
  // selectedProduct, one assignment updates the highlighted card, the purchase label and the
  // description together.
  model.selectedProduct = selectedOptionProduct
}

private fun showAccountSheet(context: Context, model: ProductViewModel, pricingSource: PricingSource) {
  // If the context does not resolve to an activity, nothing is shown. The sheet gets the same
  // model instance, so a choice made there changes the product the main screen will buy.
  context.getActivity()?.showBottomSheet { _, _ ->
    AllRegularProductsView(model, pricingSource) { selectedOptionProduct ->
      selectProduct(model, selectedOptionProduct)
    }
  }
}

private fun purchaseButtonBarContentAction(
  model: ProductViewModel,
  context: Context,
  pricingSource: PricingSource
) {
  // An error takes precedence: tapping retries the fetch instead of purchasing, which matches the
  // refetch label shown in the error state.
  if (model.error != null) {
    model.refetchData()
  } else {
    (context.getActivity() as? FragmentActivity)?.let {
      // If the activity is not a FragmentActivity, the tap does nothing. An unauthenticated user
      // gets the account sheet instead, and nothing here resumes the purchase afterwards, so they
      // must tap again after signing in.
      if (!User.isUserAuthenticated) {
        AccountRootFragment.newInstance().safeShow(it.supportFragmentManager)
      } else {
        // The subscription is started with the resolved activity and the pricing source the screen
        // was opened with.
        model.subscribeSelectedProduct(it, pricingSource)
      }
    }
  }
}
