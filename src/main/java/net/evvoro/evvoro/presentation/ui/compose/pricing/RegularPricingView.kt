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
    // The inner Row keeps the label and the chevron on one line, aligned vertically by c_2.X. The
    // text comes first, so the chevron trails it.
    Row(
        verticalAlignment = androidx.compose.ui.c_2.X,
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
