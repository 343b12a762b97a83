/*
 * Holds single stored composable lambdas for small dashboard metric pieces (a left chevron, a
 * right chevron and a spacer list item), so callers can pass the same instance each time instead
 * of building a new lambda at every call site. Each top-level val is created once and only calls
 * its matching composable below, which reads its drawable or dimension resource at composition
 * time.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import net.evvoro.evvoro.R

// Singleton for chevronLeftIcon
internal val chevronLeftIconLambda: @Composable () -> Unit = { chevronLeftIcon() }


// Singleton for chevronRightIcon
internal val chevronRightIconLambda: @Composable () -> Unit = { chevronRightIcon() }


// Singleton for metricSpacerItem
internal val metricSpacerItemLambda: @Composable LazyItemScope.() -> Unit = { metricSpacerItem() }

@Composable
internal fun chevronLeftIcon() {
    // A null contentDescription marks the chevron as decorative, so accessibility services skip
    // it, and any meaning must come from the surrounding control.
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left),
        contentDescription = null
    )
}

@Composable
internal fun chevronRightIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_right),
        contentDescription = null
    )
}

@Composable
internal fun LazyItemScope.metricSpacerItem() {
    // The height is read from the spacing_x_large dimension resource on each composition, so it
    // follows the current configuration's value rather than a fixed size.
    Spacer(
        modifier = Modifier.height(
            height = dimensionResource(
                R.dimen.spacing_x_large
            )
        )
    )
}
