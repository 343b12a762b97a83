/*
 * Supplies the loading indicators for the online activities list. The centered item passes
 * `activitiesProgressColumnContent` to `CenterColumn`, which fills the width with centered
 * arrangement, so its spinner sits in the middle of the row. The four numbered items have
 * identical bodies: each draws a bare `ProgressView` with no extra layout.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

internal val activitiesProgressColumnContent: @Composable ColumnScope.() -> Unit =
    @Composable {
        ProgressView()
    }

internal val activitiesCenteredProgressItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        // Centering depends on both the full-width modifier and `Arrangement.Center`.
        CenterColumn(Modifier.fillMaxWidth(), Arrangement.Center, activitiesProgressColumnContent)
    }

/**
 * This item and the next three differ only in name.
 */
internal val activitiesFirstProgressItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        ProgressView()
    }

internal val activitiesSecondProgressItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        ProgressView()
    }

internal val activitiesThirdProgressItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        ProgressView()
    }

internal val activitiesFourthProgressItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        ProgressView()
    }
