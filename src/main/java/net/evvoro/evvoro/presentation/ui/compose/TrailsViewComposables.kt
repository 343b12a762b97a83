/*
 * Loading placeholders for trails lists, drawing ProgressView either bare or centered in a
 * CenterColumn.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import l1.c0_2
import l1.e2_2

import androidx.compose.ui.Modifier

import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

@Composable
fun c0_2.centeredTrailsProgressContent() {
    ProgressView()
}

/**
 * Same name as the grid version elsewhere in this package; the LazyItemScope receiver keeps the
 * two overloads apart.
 */
@Composable
fun LazyItemScope.centeredProgressItem() {
    CenterColumn(
        modifier = e2_2.c(Modifier, 1f),
        verticalArrangement = l1.k.e,
    ) {
        ProgressView()
    }
}
