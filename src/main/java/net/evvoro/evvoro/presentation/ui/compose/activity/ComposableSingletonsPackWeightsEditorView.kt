/*
 * Provides button labels and list separators for the pack weight editor: a reset-all label, a
 * set-as-default label in the info color, and two identical dividers for the start and end of a
 * lazy list.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R

@Composable
internal fun RowScope.resetAllButton() {
    Text(stringResource(R.string.load_weight_editor_button_reset_all))
}

@Composable
internal fun RowScope.setDefaultButton() {
    // The info color sets this label apart from the reset label, which keeps the ambient content
    // color.
    Text(
        stringResource(R.string.load_weight_editor_button_set_as_default_pack_weight_for_all_days),
        color = colorResource(R.color.text_info),
    )
}

@Composable
internal fun LazyItemScope.trailingSeparatorItem() {
    // There is no padding here, unlike the details separator, so the line spans the full item
    // width.
    Divider(color = colorResource(R.color.separator))
}

@Composable
internal fun LazyItemScope.leadingSeparatorItem() {
    Divider(color = colorResource(R.color.separator))
}
