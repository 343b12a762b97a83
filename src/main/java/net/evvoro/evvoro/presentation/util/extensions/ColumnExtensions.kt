/*
 * Column counterparts of RowExtensions: children are always centered horizontally and spaced by
 * the medium spacing dimension by default. GroupSectionColumn lays out a grouped section: an
 * optional header, the content on a rounded card, and an optional footer.
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import net.evvoro.evvoro.R

/**
 * Horizontal alignment is fixed to center; callers can change only the vertical arrangement. The
 * default spacing is read from the dimension resource during composition, so it follows the
 * current configuration.
 */
@Composable
fun CenterColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

/**
 * The default state comes from rememberLazyListState, so the scroll position survives
 * recomposition. Callers who need to read or drive scrolling pass their own state. content is a
 * plain LazyListScope builder, not a composable, and declares items rather than emitting them.
 */
@Composable
fun CenterLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
    reverseLayout: Boolean = false,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

/**
 * Header and footer sit outside the card, indented like its content.
 */
@Composable
fun GroupSectionColumn(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
    header: (@Composable ColumnScope.() -> Unit)? = null,
    footer: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // This inset applies only to the header and footer. The card gets no padding, so its content
    // must bring its own insets to line up with them.
    val padding = dimensionResource(R.dimen.spacing_x_large)
    // The small spacing separates header, card and footer. An absent header or footer emits
    // nothing and adds no gap.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_small)),
    ) {
        // A null header emits no Column at all.
        header?.let { Column(Modifier.padding(horizontal = padding), content = it) }
        // The shape is used only to draw the background. Children are not clipped, so content at
        // the corners can draw outside the rounded area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.bg_system), RoundedCornerShape(dimensionResource(R.dimen.radius_x_large))),
            content = content,
        )
        // A null footer emits nothing, leaving the card as the last child.
        footer?.let { Column(Modifier.padding(horizontal = padding), content = it) }
    }
}
