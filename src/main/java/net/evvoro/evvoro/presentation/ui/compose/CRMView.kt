/*
 * Renders the content of a help bottom sheet: a row of selectable CRMType tiles, text about the
 * selected type, and a button bar whose action depends on that selection. CRMView keeps three
 * remembered values: the selected type (starting at SUPPORT_CENTER_FAQ), a flag for the
 * customer-service dialog, and one FreeOnboardingTaskViewModel. Tapping a tile only changes the
 * selection. Recomposition then rebuilds the texts and the button action from the new selection.
 * Running the action does one of three things: it opens the type's URI with UTM parameters added,
 * it raises the dialog flag, or it hides this sheet and asks presentOnboardingTasksView to show a
 * new onboarding sheet on the hosting activity.
 */
package net.evvoro.evvoro.presentation.ui.compose

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.presentation.analytics.enums.UTMCampaign
import net.evvoro.evvoro.presentation.analytics.enums.UTMSource
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.enums.ButtonBarAction
import net.evvoro.evvoro.presentation.enums.CRMType
import net.evvoro.evvoro.presentation.model.AlertDialogAction
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.CenteredAlertDialog
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBar
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.FreeOnboardingTasksView
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ProOnboardingTasksView
import net.evvoro.evvoro.presentation.util.extensions.CenterLazyRow
import net.evvoro.evvoro.presentation.util.extensions.CenterRow
import net.evvoro.evvoro.presentation.util.extensions.appendingUTM
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.extensions.open
import net.evvoro.evvoro.presentation.util.extensions.outlinedButtonDefaultColors
import net.evvoro.evvoro.presentation.util.extensions.showBottomSheet
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel

/**
 * Square outlined tile that keeps no state of its own. Selection changes only the border width and
 * colour and the weight of the title. The tile reports its own type through onSelect, so the
 * caller alone decides which tile is selected.
 */
@Composable
private fun CRMTypeButton(
    type: CRMType,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelect: (CRMType) -> Unit
) {
    val borderWidth =
        dimensionResource(if (selected) R.dimen.border_large else R.dimen.border_medium)
    val borderColor = if (selected) {
        colorResource(R.color.brand_red_primary)
    } else {
        colorResource(R.color.text_body_secondary)
    }
    val padding = dimensionResource(R.dimen.spacing_large)

    // aspectRatio(1f) makes the height equal to whatever width the caller gives. That width is an
    // equal weight share in the plain row, or the fixed 100dp in the scrolling row.
    OutlinedButton(
        modifier = modifier.aspectRatio(1f),
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_2x_large)),
        colors = ButtonDefaults.outlinedButtonDefaultColors(),
        border = BorderStroke(borderWidth, borderColor),
        contentPadding = PaddingValues(padding),
        onClick = { onSelect(type) }
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(id = type.drawableID),
                contentDescription = stringResource(type.titleStringID),
                modifier = Modifier
                    .size(dimensionResource(R.dimen.size_3x_large))
                    .background(
                        color = colorResource(R.color.system_gray5),
                        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_medium))
                    )
                    .padding(dimensionResource(R.dimen.spacing_medium)),
                tint = colorResource(R.color.system_gray)
            )
            // The weighted spacer takes the column's leftover vertical space, placing it between
            // the icon and the title.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(type.titleStringID),
                fontSize = fontDimensionResource(id = R.dimen.body_small),
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
            )
        }
    }
}

/**
 * A custom view that displays a list of available CRM (Customer Relationship Management) options.
 */
@Composable
fun CRMView(
    hideBottomSheet: () -> Unit,
    pushFragment: (Fragment) -> Unit
) {
    // The context is read here during composition because the click lambdas below run outside
    // composition, where LocalContext cannot be read.
    val ctx = LocalContext.current
    // remember keeps the selection across recompositions only while this view stays in
    // composition. When the view is composed again, the selection starts over at
    // SUPPORT_CENTER_FAQ.
    val selectedCRMType = remember { mutableStateOf(CRMType.SUPPORT_CENTER_FAQ) }
    val freeOnboardingTaskViewModel = remember { FreeOnboardingTaskViewModel() }
    // The customer-service button sets this flag to true, and the dialog's onDismiss sets it back
    // to false.
    val isCustomerServiceDialogVisible = remember { mutableStateOf(false) }

    // The height is fixed at 400dp. The description column below uses weight(1f), so the title,
    // the tile row and the button bar keep their natural sizes and the description absorbs the
    // remaining space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.spacing_x_large)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_x_large)
                ),
            fontWeight = FontWeight.Bold,
            text = stringResource(R.string.crm_view_title_need_help)
        )

        // Show available options
        val availableCRMOptions = CRMType.availableEntries
        // Up to three options share the width equally through weight(1f). With four or more, the
        // view switches to a horizontally scrolling row of fixed 100dp tiles. For example, three
        // options each get a third of the width minus two spacings, while a fourth option moves
        // all tiles into the lazy row.
        if (availableCRMOptions.size <= 3) {
            CenterRow(
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = dimensionResource(R.dimen.spacing_x_large)
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.spacing_x_large)
                )
            ) {
                // Inside onSelect, `it` is the lambda's own parameter rather than this loop
                // variable. CRMTypeButton passes back its own type, so both hold the same value.
                for (it in availableCRMOptions) {
                    CRMTypeButton(
                        type = it,
                        selected = selectedCRMType.value == it,
                        modifier = Modifier.weight(1f),
                        onSelect = {
                            selectedCRMType.value = it
                        }
                    )
                }
            }
        } else {
            // The inset is set through contentPadding rather than modifier padding. This lets
            // tiles scroll across the full width while the first and last tiles still start inset
            // from the edges.
            CenterLazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(R.dimen.spacing_x_large)
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.spacing_x_large)
                )
            ) {
                items(availableCRMOptions) { type ->
                    CRMTypeButton(
                        type = type,
                        selected = selectedCRMType.value == type,
                        modifier = Modifier.size(100.dp),
                        onSelect = {
                            selectedCRMType.value = it
                        }
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_x_large)
                ),
            verticalArrangement = Arrangement.spacedBy(
                dimensionResource(R.dimen.spacing_x_large)
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Show estimated processing time
            selectedCRMType.value.requiredTimeStringID?.let { requiredTimeStringID ->
                Text(
                    text = buildAnnotatedString {
                        // The prefix is appended in the default weight and the duration in Medium
                        // weight, within one string. The whole text is skipped when the selected
                        // type has no requiredTimeStringID.
                        append(stringResource(R.string.crm_view_description_estimated_processing_time))
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.Medium
                            )
                        ) {
                            append(stringResource(requiredTimeStringID))
                        }
                    },
                    color = colorResource(R.color.text_body_secondary),
                    fontSize = fontDimensionResource(id = R.dimen.body_small)
                )
            }

            // Show detailed CRM description
            Text(
                text = stringResource(selectedCRMType.value.descriptionStringID),
                color = colorResource(R.color.text_body_tertiary),
                fontSize = fontDimensionResource(id = R.dimen.body_small)
            )
        }

        // The action is recomputed from the current selection on every recomposition. Because this
        // when is used as an expression, it must cover every CRMType value.
        val action = when (selectedCRMType.value) {
            CRMType.ONBOARDING_TASKS -> {
                // Both preferences are read once per composition. A change to them only takes
                // effect when this block recomposes.
                val isFreeOnboardingTasksEntryVisible =
                    PreferencesHelper.isFreeOnboardingTasksEntryVisible()
                val isProOnboardingTasksEntryVisible =
                    PreferencesHelper.isProOnboardingTasksEntryVisible()
                // When both onboarding entries are hidden, a dropdown offers Free and Pro
                // explicitly. Otherwise a single button opens one of the two views.
                if (!isFreeOnboardingTasksEntryVisible && !isProOnboardingTasksEntryVisible) {
                    // Each menu item hides the menu, then closes this sheet, then presents the
                    // onboarding sheet. Closing first means the new sheet is not stacked on top of
                    // this one.
                    ButtonBarAction.DropdownMenu { hideMenu ->
                        DropdownMenuItem(
                            onClick = {
                                hideMenu()
                                // Close the bottom sheet
                                hideBottomSheet()
                                presentOnboardingTasksView(
                                    freeOnboardingTaskViewModel = freeOnboardingTaskViewModel,
                                    context = ctx,
                                    pushFragment = pushFragment
                                )
                            }
                        ) {
                            // The Free item passes the remembered view model and the Pro item
                            // passes null. The null is what makes presentOnboardingTasksView show
                            // the Pro view.
                            Text(text = "Free")
                        }
                        DropdownMenuItem(
                            onClick = {
                                hideMenu()
                                // Close the bottom sheet
                                hideBottomSheet()
                                presentOnboardingTasksView(
                                    freeOnboardingTaskViewModel = null,
                                    context = ctx,
                                    pushFragment = pushFragment
                                )
                            }
                        ) {
                            Text(text = "Pro")
                        }
                    }
                } else {
                    ButtonBarAction.Button {
                        // Close the bottom sheet
                        hideBottomSheet()
                        if (freeOnboardingTaskViewModel.isEntryVisible != true) {
                            presentOnboardingTasksView(
                                freeOnboardingTaskViewModel = null,
                                context = ctx,
                                pushFragment = pushFragment
                            )
                        } else {
                            presentOnboardingTasksView(
                                freeOnboardingTaskViewModel = freeOnboardingTaskViewModel,
                                context = ctx,
                                pushFragment = pushFragment
                            )
                        }
                    }
                }
            }
            // This button opens nothing itself. It only raises the flag, and the dialog is
            // composed after the Column.
            CRMType.CUSTOMER_SERVICE -> {
                ButtonBarAction.Button {
                    isCustomerServiceDialogVisible.value = true
                }
            }
            // Both types open their own uri with the same UTM source and campaign. If uri is null,
            // the safe calls make the tap do nothing.
            CRMType.SUPPORT_CENTER_FAQ, CRMType.FORUM -> {
                ButtonBarAction.Button {
                    selectedCRMType.value.uri
                        ?.appendingUTM(UTMSource.ME_TAB_QUESTION_PORTAL, UTMCampaign.CRM_BOTTOMSHEET)
                        ?.open(ctx, null)
                }
            }
        }

        // The button label follows the selection through ctaStringID, so the label always matches
        // the action computed above.
        ButtonBar(
            primaryAction = action,
            primaryContent = {
                Text(text = stringResource(selectedCRMType.value.ctaStringID))
            }
        )
    }

    // The dialog is composed whenever the flag is true, and dismissing it clears the flag.
    if (isCustomerServiceDialogVisible.value) {
        CustomerServiceAlertDialog(
            onDismiss = { isCustomerServiceDialogVisible.value = false }
        )
    }
}

/**
 * The dialog offers the FAQ as the primary action and a Messenger contact as the secondary action.
 * Both call onDismiss before opening their link, which clears CRMView's flag so the dialog is not
 * composed again.
 */
@Composable
private fun CustomerServiceAlertDialog(onDismiss: () -> Unit) {
    val ctx = LocalContext.current
    val title = stringResource(R.string.alert_view_title_faster_way_solve_problems)
    val message = stringResource(R.string.alert_view_message_faster_way_solve_problems)
    CenteredAlertDialog(
        title = title,
        text = message,
        action = AlertDialogAction(
            text = stringResource(R.string.alert_view_action_faq),
            action = {
                onDismiss()
                CRMType.SUPPORT_CENTER_FAQ.uri?.let {
                    // This uses the same UTM source and campaign as the FAQ button in CRMView, so
                    // both routes to the FAQ are tagged the same way.
                    it.appendingUTM(UTMSource.ME_TAB_QUESTION_PORTAL, UTMCampaign.CRM_BOTTOMSHEET)
                        .open(ctx, null)
                }
                true
            }
        ),
        action1 = AlertDialogAction(
            text = stringResource(R.string.pro_review_ending_view_button_contact_support),
            action = {
                onDismiss()
                Uri.parse(UrlString.FACEBOOK_PAGE_IN_FB_MESSENGER.url).open(ctx, null)
            }
        ),
        action2 = AlertDialogAction(
            text = stringResource(R.string.general_cancel)
        ),
        dismiss = onDismiss
    )
}

/**
 * Shows a new bottom sheet on the activity found from the context. If getActivity returns null,
 * nothing is shown. A non-null model selects the free view, which shares that model, and null
 * selects the pro view.
 */
private fun presentOnboardingTasksView(
    freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel?,
    context: Context,
    pushFragment: (Fragment) -> Unit
) {
    context.getActivity()?.showBottomSheet(
        dismissType = BottomSheetDismissType.DisableDragToDismiss(true)
    ) { hideBottomSheet, _ ->
        if (freeOnboardingTaskViewModel != null) {
            // The hideBottomSheet passed here is the new sheet's own closer, not the one CRMView
            // received. Closing the onboarding view therefore leaves the already-hidden CRM sheet
            // alone.
            FreeOnboardingTasksView(
                freeOnboardingTaskViewModel = freeOnboardingTaskViewModel,
                showProgress = true,
                showAutoPresent = false,
                pushFragment = pushFragment,
                hideBottomSheet = hideBottomSheet
            )
        } else {
            ProOnboardingTasksView(false, hideBottomSheet = hideBottomSheet)
        }
    }
}
