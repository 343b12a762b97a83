/*
 * Pairs an ImageVector with the configuration flags stored alongside it.
 */
package app.vector

import androidx.compose.ui.graphics.vector.ImageVector

data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
