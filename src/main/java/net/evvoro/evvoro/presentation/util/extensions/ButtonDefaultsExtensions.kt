/*
 * Supplies Material ButtonColors for the app's default, primary red, secondary and white button
 * styles, each built from color resources. Because colorResource is composable, these must be
 * called during composition. The colors follow the current resource configuration, such as night
 * mode. Disabled primary colors come from disabled(), which keeps the color and sets alpha to 0.5.
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import net.evvoro.evvoro.R

/** Default */
@Composable
fun ButtonDefaults.buttonDefaultColors(): ButtonColors =
    buttonColors(
        backgroundColor = colorResource(R.color.text_body),
        contentColor = colorResource(R.color.bg_system),
        disabledBackgroundColor = colorResource(R.color.text_light),
        disabledContentColor = colorResource(R.color.text_body),
    )

/**
 * Text buttons set only content colors, so the background keeps the textButtonColors default.
 */
@Composable
fun ButtonDefaults.textButtonDefaultColors(): ButtonColors =
    textButtonColors(
        contentColor = colorResource(R.color.text_body),
        disabledContentColor = colorResource(R.color.text_body_tertiary),
    )


/**
 * The transparent background leaves only the outline and the text visible over the parent.
 */
@Composable
fun ButtonDefaults.outlinedButtonDefaultColors(): ButtonColors =
    outlinedButtonColors(
        contentColor = colorResource(R.color.text_body),
        disabledContentColor = colorResource(R.color.text_body_tertiary),
        backgroundColor = colorResource(R.color.transparent),
    )

/** Primary (Red) */
@Composable
fun ButtonDefaults.buttonPrimaryColors(): ButtonColors =
    buttonColors(
        backgroundColor = colorResource(R.color.brand_red_primary),
        contentColor = colorResource(R.color.text_white),
        disabledBackgroundColor = colorResource(R.color.brand_red_primary).disabled(),
        disabledContentColor = colorResource(R.color.text_white),
    )

/**
 * Enabled and disabled text share the brand red and differ only in the alpha that disabled() sets.
 */
@Composable
fun ButtonDefaults.textButtonPrimaryColors(): ButtonColors =
    textButtonColors(
        contentColor = colorResource(R.color.brand_red_primary),
        disabledContentColor = colorResource(R.color.brand_red_primary).disabled(),
    )

/** Secondary */
@Composable
fun ButtonDefaults.textButtonSecondaryColors(): ButtonColors =
    textButtonColors(
        contentColor = colorResource(R.color.text_body_secondary),
        disabledContentColor = colorResource(R.color.text_body_secondary),
    )

/** White */
@Composable
fun ButtonDefaults.textButtonWhiteColors(): ButtonColors =
    textButtonColors(
        contentColor = colorResource(R.color.text_white),
    )
