/*
 * Holds fixed composable lambdas for a reviews screen that each show a progress indicator, either
 * directly inside a column or centred within a lazy-list item filling the width.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

internal object ComposableSingletonsProReviewsView {

    /**
     * Reads progressColumnContent only when composed, after the object has finished initialising,
     * so its later declaration cannot leave it unset here.
     */
    internal val centerColumnItemContent: @Composable LazyItemScope.() -> Unit = {
        CenterColumn(Modifier.fillMaxSize(), Arrangement.Center, progressColumnContent)
    }

    internal val progressCenterContent: @Composable ColumnScope.() -> Unit = { ProgressView() }

    internal val progressColumnContent: @Composable ColumnScope.() -> Unit = { ProgressView() }

}
