/*
 * Draws one localized text line, a prompt to add a comment, for use as the placeholder slot of a
 * comment field.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.evvoro.evvoro.R

@Composable
internal fun addCommentPlaceholder() {
    Text(stringResource(R.string.hike_comments_view_text_view_placeholder_add_a_comment))
}
