/*
 * Describes where a list of trails comes from and derives what a trails screen needs from that
 * choice: its title, empty-state and placeholder strings, a help link, and the paged request.
 * Saved and Completed read the stored user's trails, Nearby searches around a Location, and Search
 * runs a text query. errorStringID, titleStringID and fetchTrails list all four cases with no else
 * branch, so a new case must be added to each; the other members fall back to null.
 */
package net.evvoro.evvoro.data.enums

import android.location.Location
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.net.toUri
import com.skydoves.sandwich.retrofit.datasource.DataSource
import com.skydoves.sandwich.retrofit.datasource.ResponseDataSource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Trail
import java.io.Serializable

sealed class TrailSource : Serializable {

    data class Completed(val queries: List<String>): TrailSource()
    data class Nearby(val location: Location): TrailSource()
    data class Saved(val queries: List<String>): TrailSource()
    data class Search(val queries: List<String>): TrailSource()

    /**
     * Message shown when trails from this source cannot be loaded; each case has its own string.
     */
    @get:StringRes
    val errorStringID: Int
        get() = when (this) {
            is Saved -> R.string.trails_view_empty_state_view_title_unable_to_show_saved_trails
            is Completed -> R.string.trails_view_empty_state_view_title_unable_to_show_completed_trails
            is Nearby -> R.string.trails_view_empty_state_view_title_unable_to_show_nearby_trails
            is Search -> R.string.trails_view_empty_state_view_title_unable_to_show_search_results
        }

    /**
     * Only Saved and Completed get a search-field placeholder; Nearby and Search return null.
     */
    @get:StringRes
    val searchPlaceholderStringID: Int?
        get() = when (this) {
            is Saved -> R.string.trails_view_text_view_placeholder_search_saved_trails
            is Completed -> R.string.trails_view_text_view_placeholder_search_completed_trails
            else -> null
        }

    /**
     * Only Completed links to a help article, built by appending a fixed path to the support
     * center base URL.
     */
    val supportCenterUri: Uri?
        get() = when (this) {
            is Completed -> "${UrlString.SUPPORT_CENTER_WEBSITE.url}/565117-如何將完成的活動紀錄連結至-Trailnotes-站上的路線".toUri()
            else -> null
        }

    @get:StringRes
    val titleStringID: Int
        get() = when (this) {
            is Saved -> R.string.profile_view_item_title_saved_trails
            is Completed -> R.string.profile_view_title_completed_trails
            is Nearby -> R.string.general_nearby_trails
            is Search -> R.string.trail_source_title_search_results
        }

    /**
     * Only Saved trails can be removed, by deleting the favorite with the trail's encodedID; every
     * other source returns null.
     */
    fun deleteTrail(trail: Trail): DataSource<Unit>? {
        return when (this) {
            is Saved -> RequestManager.router.deleteFavoriteTrail(encodedID = trail.encodedID)
            else -> null
        }
    }

    /**
     * Builds the paged request for this source. page and pageSize pass through unchanged, and list
     * queries are joined with commas, so ["lake","loop"] becomes "lake,loop".
     */
    fun fetchTrails(page: Int, pageSize: Int): DataSource<List<Trail>> {
        // Saved sends status "saved" while Completed sends no status. Both need the stored user's
        // encodedID, and with no user they return a newly constructed ResponseDataSource without
        // calling the router. Nearby sends the location's coordinates with "nearby" sorting and no
        // query. Search sends the joined query with "relevant" sorting and no coordinates.
        return when (this) {
            is Saved -> PreferencesHelper.user?.let { user ->
                RequestManager.router.getTrails(
                    encodedID = user.encodedID,
                    status = "saved",
                    query = queries.joinToString(separator = ","),
                    page = page,
                    pageSize = pageSize
                )
            } ?: ResponseDataSource()
            is Completed -> PreferencesHelper.user?.let { user ->
                RequestManager.router.getTrails(
                    encodedID = user.encodedID,
                    status = null,
                    query = queries.joinToString(separator = ","),
                    page = page,
                    pageSize = pageSize
                )
            } ?: ResponseDataSource()
            is Nearby -> RequestManager.router.getSearchTrails(
                query = null,
                latitude = location.latitude,
                longitude = location.longitude,
                sorting = "nearby",
                page = page,
                pageSize = pageSize
            )
            is Search -> RequestManager.router.getSearchTrails(
                query = queries.joinToString(separator = ","),
                latitude = null,
                longitude = null,
                sorting = "relevant",
                page = page,
                pageSize = pageSize
            )
        }
    }
}
