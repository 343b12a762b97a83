/*
 * Reads a dimension resource as a font size.
 */
package net.evvoro.evvoro.presentation.ui.compose.helper

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The dimension's value in dp is taken as sp, so a 12sp dimen gives 12.sp.
 */
@Composable
@ReadOnlyComposable
fun fontDimensionResource(@DimenRes id: Int): TextUnit = dimensionResource(id).value.sp
