/*
 * Provides stored composable lambdas and the functions they call for the dashboard's list footer,
 * spacer item, add-widget label and widgets bottom sheet. Each lambda is a top-level val built
 * once and only forwards to its function. The receiver scope of each one (LazyItemScope or
 * RowScope) decides where a caller can place it.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.compose.widget.WidgetsView
import net.evvoro.evvoro.presentation.util.extensions.fullPageSheet

// Singleton for footerItem
internal val footerItemLambda: @Composable LazyItemScope.() -> Unit = { footerItem() }


// Singleton for addWidgetButton
internal val addWidgetButtonLambda: @Composable RowScope.() -> Unit = { addWidgetButton() }


// Singleton for viewSpacerItem
internal val viewSpacerItemLambda: @Composable LazyItemScope.() -> Unit = { viewSpacerItem() }

// Singleton for widgetsBottomSheet; the second argument is not used
internal val widgetsBottomSheetLambda: @Composable (() -> Unit, (BottomSheetDismissType) -> Unit) -> Unit =
    { hideBottomSheet, _ -> widgetsBottomSheet(hideBottomSheet) }


@Composable
internal fun LazyItemScope.footerItem() {
    Footer()
}

@Composable
internal fun LazyItemScope.viewSpacerItem() {
    // The gap uses spacing_x_large, the same resource metricSpacerItem uses, so spacers in both
    // kinds of list come out the same height.
    Spacer(
        modifier = Modifier.height(
            height = dimensionResource(
                R.dimen.spacing_x_large
            )
        )
    )
}


@Composable
internal fun widgetsBottomSheet(
    hideBottomSheet: () -> Unit
) {
    // Only the hide callback reaches WidgetsView, because widgetsBottomSheetLambda drops its
    // DashboardWidgetButtonClickEvent handler before calling here.
    WidgetsView(
        Modifier.fullPageSheet(),
        hideBottomSheet
    )
}

@Composable
internal fun RowScope.addWidgetButton() {
    // The function only draws the underlined label and sets no click handler, so tap handling
    // comes from the surrounding row's code; its font size comes from the body_small dimension
    // through fontDimensionResource.
    Text(
        text = stringResource(R.string.dashboard_view_footer_title_add_widget),
        fontSize = fontDimensionResource(
            R.dimen.body_small
        ),
        style = TextStyle(textDecoration = TextDecoration.Underline)
    )
}
