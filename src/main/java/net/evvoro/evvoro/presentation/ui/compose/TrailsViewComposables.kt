/*
 * Loading placeholders for trails lists, drawing ProgressView either bare or centered in a
 * CenterColumn.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.ui.Modifier

import net.evvoro.evvoro.presentation.ui.compose.component.ProgressView
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn

@Composable
fun ColumnScope.centeredTrailsProgressContent() {
    ProgressView()
}

/**
 * Same name as the grid version elsewhere in this package; the LazyItemScope receiver keeps the
 * two overloads apart.
 */
@Composable
fun LazyItemScope.centeredProgressItem() {
    CenterColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        ProgressView()
    }
}
