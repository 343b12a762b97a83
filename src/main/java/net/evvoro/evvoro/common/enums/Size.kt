/*
 * Maps three size steps to button heights from dimension resources; buttonHeight is composable
 * because dimensionResource reads Compose resources and so only works during composition.
 */
package net.evvoro.evvoro.common.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import net.evvoro.evvoro.R

enum class Size {
    MEDIUM,
    SMALL,
    EXTRA_SMALL;

    val buttonHeight: Dp
        @Composable
        get() = when (this) {
            MEDIUM -> dimensionResource(R.dimen.size_5x_large)
            SMALL -> dimensionResource(R.dimen.size_4x_large)
            EXTRA_SMALL -> dimensionResource(R.dimen.size_3x_large)
        }
}
