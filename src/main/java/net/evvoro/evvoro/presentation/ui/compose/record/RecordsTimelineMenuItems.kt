/*
 * Holds the copy and delete menu item contents as composable lambdas with a RowScope receiver,
 * each showing only a localized string resource.
 */
package net.evvoro.evvoro.presentation.ui.compose.record

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R

// Content of the dropdown menu items in the records timeline
internal object RecordsTimelineMenuItems {
    val copyMenuItem: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.general_copy))
    }

    val deleteMenuItem: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.general_delete))
    }
}
