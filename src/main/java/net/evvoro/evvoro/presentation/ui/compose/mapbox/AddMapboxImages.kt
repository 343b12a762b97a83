/*
 * Stores the first MapView into a shared Compose state, asks its style to localize its labels,
 * then registers every MapboxImage drawable as a bitmap under that image's id. Exceptions from
 * these steps are logged and swallowed. If a failure happens part way, the images added before it
 * stay and the later ones are never added.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapbox

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.core.graphics.drawable.toBitmap
import com.mapbox.maps.MapView
import kotlinx.coroutines.CoroutineScope
import net.evvoro.evvoro.presentation.enums.MapboxImage

/**
 * Keeps the map view, localizes its style and adds the images of [MapboxImage] to it.
 */
internal suspend fun CoroutineScope.addMapboxImages(view: MapView, context: Context, mapboxView: MutableState<MapView?>) {
    // Only the first view is kept, so later calls with a different view leave the stored one as it
    // is.
    if (mapboxView.value == null) {
        mapboxView.value = view
    }
    try {
        // Localization runs inside the style callback, which receives the style object that
        // applyLocalization extends.
        view.mapboxMap.getStyle {
            it.applyLocalization(
                context = context
            )
        }
        MapboxImage.entries.forEach { mapboxImage ->
            context.getDrawable(mapboxImage.drawableID)?.run {
                // The intrinsic size is read first so that toBitmap gets the drawable's natural
                // dimensions.
                val width = intrinsicWidth
                val height = intrinsicHeight
                // A bitmap drawable without a bitmap cannot be converted
                (this as? BitmapDrawable)?.let { bmd ->
                    bmd.bitmap ?: return@forEach
                }
                // Each image is registered under its enum id, and style layers can refer to it by
                // that id.
                view.mapboxMap.addImage(
                    imageId = mapboxImage.id,
                    bitmap = toBitmap(width, height),
                )
            }
        }
    } catch (e: Exception) {
        // Any exception, including one from image conversion, only produces a log line under the
        // MapboxView tag.
        Log.e("MapboxView", e.toString())
    }
}
