/*
 * Draws a text button whose label is the given string resource in upper case. The click handler
 * goes straight to TextButton.
 */
package com.mapbox.maps.extension.compose.ornaments.attribution

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.Locale

internal val attributionTextButton = @Composable { onClick: () -> Unit, textResId: Int ->
    TextButton(onClick = onClick) {
        // Locale.ROOT makes the upper-casing the same under every device locale, so
        // language-specific case rules never change the label.
        Text(stringResource(textResId).uppercase(Locale.ROOT))
    }
}
