/*
 * Draws a round icon button: a Material IconButton whose modifier chain adds a shadow, a filled
 * circle and a border, all cut to one CircleShape, at a fixed size around a smaller icon. Colours
 * and border width come from resources unless the caller overrides them.
 */
package net.evvoro.evvoro.presentation.ui.compose.button

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.util.extensions.defaultShadow

/**
 * The border is always drawn, but its default colour is transparent, so it shows only when a
 * caller passes borderColor. iconTint defaults to the ambient content colour at the ambient
 * content alpha.
 */
@Composable
fun CircleIconButton(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(R.color.bg_system),
    borderColor: Color = colorResource(R.color.transparent),
    borderWidth: Dp = dimensionResource(R.dimen.border_medium),
    iconTint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    onClick: () -> Unit
) {
    val shape = CircleShape

    // The caller's modifier comes first, so any size it sets bounds the inner size call. Shadow,
    // background and border all take the same shape, so they line up on the circle.
    IconButton(
        onClick = onClick,
        modifier = modifier
            .defaultShadow(shape)
            .background(backgroundColor, shape)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = shape
            )
            .size(dimensionResource(R.dimen.size_5x_large))
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(dimensionResource(R.dimen.size_x_large)),
            tint = iconTint
        )
    }
}
