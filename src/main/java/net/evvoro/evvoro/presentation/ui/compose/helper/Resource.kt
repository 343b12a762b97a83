/*
 * Reads a dimension resource as a font size.
 */
package net.evvoro.evvoro.presentation.ui.compose.helper

import android.util.TypedValue
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The dimension's value in dp is taken as sp, so a 12sp dimen gives 12.sp.
 */
@Composable
@ReadOnlyComposable
fun fontDimensionResource(@DimenRes id: Int): TextUnit {
    val typedValue = TypedValue()
    LocalContext.current.resources.getValue(id, typedValue, true)
    if (typedValue.type == TypedValue.TYPE_DIMENSION &&
        ((typedValue.data shr TypedValue.COMPLEX_UNIT_SHIFT) and TypedValue.COMPLEX_UNIT_MASK) == TypedValue.COMPLEX_UNIT_SP
    ) {
        return TypedValue.complexToFloat(typedValue.data).sp
    }
    return dimensionResource(id).value.sp
}
