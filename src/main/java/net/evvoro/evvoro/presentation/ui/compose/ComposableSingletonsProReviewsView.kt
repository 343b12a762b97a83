/*
 * Holds fixed composable lambdas for a reviews screen that each show a progress indicator, either
 * directly inside a column or centred within a lazy-list item filling the width.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import l1.e2_2
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

internal object ComposableSingletonsProReviewsView {

    /**
     * Reads progressColumnContent only when composed, after the object has finished initialising,
     * so its later declaration cannot leave it unset here.
     */
    internal val centerColumnItemContent: @Composable LazyItemScope.() -> Unit = {
        CenterColumn(e2_2.c(Modifier, 1f), l1.k.e, progressColumnContent)
    }

    internal val progressCenterContent: @Composable ColumnScope.() -> Unit = { ProgressView() }

    internal val progressColumnContent: @Composable ColumnScope.() -> Unit = { ProgressView() }

}
