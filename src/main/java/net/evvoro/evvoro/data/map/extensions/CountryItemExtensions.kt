/*
 * Turns a CountryItem's downloader status into a displayed size, downloaded and downloading flags,
 * the actions on offer and a status icon. It works for either the free or the pro map source.
 * Every function reads the state through status(mapSource), so one item can be in a different
 * state for each source. getMapSource picks the source to pass in. The numeric status codes are
 * matched directly in several functions, so those branches must be kept in step with each other.
 */
package net.evvoro.evvoro.data.map.extensions

import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.CountryItem
import app.quadetix.sdk.downloader.MapManager
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.enums.MapAction

/**
 * Statuses 0 and 2–8 show the selected size when showSelectedSize is set, or else the full
 * download size for the source. Status 1 shows the part not yet enqueued: for example, a download
 * size of 500 with 200 enqueued gives 300, while the selected size is 0. Any other code gives 0.
 */
fun CountryItem.displaySize(mapSource: MapSource, showSelectedSize: Boolean): Long {
    val downloadSize = if (mapSource == MapSource.EVVORO_PRO_MAPS) evvoroProMapSize else totalSize
    return when (status(mapSource)) {
        0, 2, 3, 4, 5, 6, 7, 8,
            -> if (showSelectedSize) size else downloadSize

        1 -> if (showSelectedSize) 0L else downloadSize - enqueuedSize

        else -> 0L
    }
}

/**
 * Pro is chosen only when the native pro size for this id is positive and the user is pro. A size
 * of zero falls back to ORGANIC_MAPS even for pro users, so their items are read through the basic
 * status field.
 */
fun CountryItem.getMapSource(): MapSource {
    return if (MapManager.nativeGetEvvoroProMapSize(id) > 0 &&
        User.isPro) {
        MapSource.EVVORO_PRO_MAPS
    } else {
        MapSource.ORGANIC_MAPS
    }
}

/**
 * Status 5 and status 8 count as downloaded here even though mapActions offers UPDATE for 5 and a
 * download action for 8.
 */
fun CountryItem.isDownloaded(mapSource: MapSource) = when (status(mapSource)) {
    5, 6, 8,
        -> true

    else -> false
}

/**
 * This is the same set of statuses that mapActions answers with CANCEL_DOWNLOAD.
 */
fun CountryItem.isDownloading(mapSource: MapSource) = when (status(mapSource)) {
    1, 2, 3,
        -> true

    else -> false
}

fun CountryItem.mapActions(mapSource: MapSource): List<MapAction> = when (status(mapSource)) {
    1, 2, 3,
        -> listOf(MapAction.CANCEL_DOWNLOAD)

    // DELETE is offered only when downloadedChildCount is above zero, that is, when some child
    // already has data to remove.
    4 ->
        if (downloadedChildCount > 0) listOf(
            MapAction.RETRY_DOWNLOAD,
            MapAction.DELETE,
        ) else listOf(
            MapAction.RETRY_DOWNLOAD,
        )

    5 ->
        listOf(
            MapAction.UPDATE,
            MapAction.DELETE,
        )

    6 ->
        listOf(
            MapAction.SHOW_ON_MAP,
            MapAction.DELETE,
        )

    // Statuses 7 and 8 pick the download action that matches the source, and 8 adds DELETE.
    7 ->
        if (mapSource == MapSource.EVVORO_PRO_MAPS) {
            listOf(
                MapAction.DOWNLOAD_PRO_MAP,
            )
        } else {
            listOf(
                MapAction.DOWNLOAD_BASIC_MAP,
            )
        }

    8 ->
        if (mapSource == MapSource.EVVORO_PRO_MAPS) {
            listOf(
                MapAction.DOWNLOAD_PRO_MAP,
                MapAction.DELETE,
            )
        } else {
            listOf(
                MapAction.DOWNLOAD_BASIC_MAP,
                MapAction.DELETE,
            )
        }

    else -> listOf()
}

// Raw downloader status of the item for the given map source
fun CountryItem.status(mapSource: MapSource) = when (mapSource) {
    MapSource.ORGANIC_MAPS -> status
    MapSource.EVVORO_PRO_MAPS -> evvoroProMapStatus
}

/**
 * Returns a pair of a drawable and a colour resource id. Statuses 1–3 and unknown codes give null,
 * so callers must handle the case with no icon.
 */
fun CountryItem.statusDrawableData(mapSource: MapSource) = when (status(mapSource)) {
    0, 4,
        -> Pair(R.drawable.ic_exclamation_triangle, R.color.text_warning)

    5 -> Pair(R.drawable.ic_arrow_repeat, R.color.text_warning)

    6 -> Pair(R.drawable.ic_check, R.color.text_success)

    7, 8,
        -> Pair(R.drawable.ic_download_circle, R.color.brand_red_primary)

    else -> null
}
