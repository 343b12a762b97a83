/*
 * Shows a single line of text inside a full-width column with a primary-colored background and
 * padding, all of which come from the default modifier.
 */
package net.evvoro.evvoro.presentation.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import net.evvoro.evvoro.R

///
/// A header component showing text on the primary color background
///
@Composable
fun TextHeaderView(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(id = R.color.primary), shape = RectangleShape)
        .padding(
            horizontal = dimensionResource(id = R.dimen.activity_horizontal_margin),
            vertical = dimensionResource(id = R.dimen.spacing_medium)
        ),
    text: String
) {
    // The background, padding and full width exist only in the default modifier, so a caller who
    // passes any modifier loses all of them unless they add them back.
    Column(modifier = modifier) {
        // No color or style is given here, so the text uses whatever content color and text style
        // surround it.
        Text(text = text)
    }
}
