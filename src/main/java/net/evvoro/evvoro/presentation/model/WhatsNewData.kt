/*
 * Holds the images, video, texts and pricing flag shown on one what's-new page.
 */
package net.evvoro.evvoro.presentation.model

import android.net.Uri

data class WhatsNewData(
    val drawableID: Int?,
    val videoUri: Uri?,
    val categoryBadgeText: String,
    val title: String,
    val description: String,
    val presentPricing: Boolean = false
)
