/*
 * Supplies the planned routes screen's loading indicator and its delete menu label. The centered
 * progress item mirrors the activities list's version: `CenterColumn` fills the width and centers
 * `plannedRoutesProgressColumnContent`. The delete label is a single `Text` using the general
 * delete string.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

internal val plannedRoutesDeleteMenuItemContent: @Composable RowScope.() -> Unit =
    @Composable {
        Text(text = stringResource(id = R.string.general_delete))
    }

internal val plannedRoutesProgressColumnContent: @Composable ColumnScope.() -> Unit =
    @Composable {
        ProgressView()
    }

internal val plannedRoutesCenteredProgressItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        // Centering needs both the full-width modifier and the centered arrangement.
        CenterColumn(Modifier.fillMaxWidth(), Arrangement.Center, plannedRoutesProgressColumnContent)
    }
