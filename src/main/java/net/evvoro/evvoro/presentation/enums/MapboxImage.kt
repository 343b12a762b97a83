/*
 * Pairs each start or end marker image with a string key and its drawable resource, so code can
 * look up both from one constant.
 */
package net.evvoro.evvoro.presentation.enums

import net.evvoro.evvoro.R

enum class MapboxImage(val id: String, val drawableID: Int) {
    START_POINT("mapbox-image-start-point", R.drawable.ic_start_point),
    END_POINT("mapbox-image-end-point", R.drawable.ic_end_point),
    START_AND_END_POINT("mapbox-image-start-and-end-point", R.drawable.ic_start_and_end_point),
}
