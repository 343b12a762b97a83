/*
 * Draws a fixed title as a single Text built from a string resource, at 20 sp with weight
 * FontWeight.p0. It takes no arguments, so callers invoke it as it is.
 */
package com.mapbox.maps.extension.compose.ornaments.attribution

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val attributionTitle = @Composable {
    Text(
        text = stringResource(2131953863),
        fontSize = 20.sp,
        fontWeight = FontWeight.p0
    )
}
