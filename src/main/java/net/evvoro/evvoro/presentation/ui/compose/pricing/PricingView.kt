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

@Composable
private fun progressViewContent(
    columnScope: ColumnScope,
) {
    ProgressView()
    Text(
        text = stringResource(
            id = R.string.pricing_view_title_progress_view,
        ),
        fontWeight = androidx.compose.ui.text.font.t_2.p0,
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
