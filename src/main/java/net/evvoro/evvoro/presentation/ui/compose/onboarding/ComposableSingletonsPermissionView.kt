/*
 * Holds the permission screen's left chevron icon as a composable lambda, created once with the
 * singleton object and reused on every access.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import net.evvoro.evvoro.R

// Composable content lambda shared by the permission screen
object ComposableSingletonsPermissionView {

    /**
     * Same chevron as on the pricing screen, tinted with the body text colour and left without an
     * accessibility label.
     */
    internal val `lambda$1427599426`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = null,
            tint = colorResource(R.color.text_body)
        )
    }
}
