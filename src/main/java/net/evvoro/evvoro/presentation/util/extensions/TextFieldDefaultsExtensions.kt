/*
 * Supplies colour sets for Compose Material text fields, one for the filled style and one for the
 * outlined style. Each is built from colour resources through colorResource, so it must be called
 * during composition.
 */
package net.evvoro.evvoro.presentation.util.extensions

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import net.evvoro.evvoro.R

/**
 * Focused and unfocused indicators share system_gray, so focus shows only through the
 * brand_red_primary cursor. The error indicator is transparent, so an error state draws no
 * underline.
 */
@Composable
fun TextFieldDefaults.primaryColors(): TextFieldColors =
    textFieldColors(
        focusedIndicatorColor = colorResource(R.color.system_gray),
        unfocusedIndicatorColor = colorResource(R.color.system_gray),
        cursorColor = colorResource(R.color.brand_red_primary),
        placeholderColor = colorResource(R.color.system_gray),
        textColor = colorResource(R.color.text_body),
        trailingIconColor = colorResource(R.color.text_body_secondary),
        errorIndicatorColor = Color.Transparent
    )

/**
 * The error border reuses brand_red_disabled, the same colour as the focused border, so an error
 * and focus look alike here.
 */
@Composable
fun TextFieldDefaults.outlinedPrimaryColors(): TextFieldColors =
    outlinedTextFieldColors(
        focusedBorderColor = colorResource(R.color.brand_red_disabled),
        unfocusedBorderColor = colorResource(R.color.text_placeholder),
        cursorColor = colorResource(R.color.text_body),
        placeholderColor = colorResource(R.color.text_placeholder),
        textColor = colorResource(R.color.text_body),
        trailingIconColor = colorResource(R.color.system_gray),
        errorBorderColor = colorResource(R.color.brand_red_disabled)
    )
