/*
 * Groups three Int IDs for a pro feature introduction: title, description and drawable.
 */
package net.evvoro.evvoro.presentation.model

data class ProFeatureIntroduction(
    val titleStringID: Int,
    val descriptionStringID: Int,
    val drawableID: Int
)
