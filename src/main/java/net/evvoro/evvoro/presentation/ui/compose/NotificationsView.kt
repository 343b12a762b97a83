/*
 * Small composables for the notifications screen: a "learn more" link row and loading spinners.
 * The link row pairs a caption-sized label with a chevron, both in brand_red_primary, so they read
 * as one link. Every spinner draws ProgressView. They differ only in receiver and parameters, so
 * each fits a different calling scope: a lazy list item, a column, or a BoxScope slot taking a
 * GlideImageState.Loading argument.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.skydoves.landscapist.glide.GlideImageState

import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

@Composable
fun RowScope.drawLearnMoreRow() {
    // The font size comes from a dimension resource through fontDimensionResource, not a
    // hard-coded sp value.
    Text(
        text = stringResource(R.string.notifications_list_view_advertisement_text_learn_more),
        color = colorResource(R.color.brand_red_primary),
        fontSize = fontDimensionResource(R.dimen.caption12)
    )
    // The chevron has a null description because the text beside it already names the action.
    Icon(
        painter = painterResource(R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(R.dimen.size_x_small)),
        tint = colorResource(R.color.brand_red_primary)
    )

}

@Composable
fun LazyItemScope.drawProgressItem() {
    // A full-width column with Arrangement.Center keeps the spinner centred across the list item.
    CenterColumn(
        Modifier.fillMaxWidth(),
        Arrangement.Center
    ) {
        drawProgressColumn()
    }
}

@Composable
fun ColumnScope.drawProgressColumn() {
    // The ColumnScope receiver lets CenterColumn's content lambda call this.
    ProgressView()
}

@Composable
fun BoxScope.drawGlideImageProgress(it: GlideImageState.Loading) {
    // The loading-state argument is not read, so the same spinner is drawn whatever it holds.
    ProgressView()
}

@Composable
fun BoxScope.drawGlideImageLoading(it: GlideImageState.Loading) {
    // Identical body to drawGlideImageProgress.
    ProgressView()
}
