/*
 * Describes which set of hike activities a list shows, and fetches one page of it through
 * RequestManager.router as a Result. Nearby and Popular carry a location and call the search and
 * popular endpoints. Mine, Claps, Downloads and Joined call getHikes for the logged-in user, and
 * category picks the subset. Failures come back as Result.failure, not as thrown errors. The same
 * instance also supplies the title and empty-state string resources and the shouldFetchClaps flag.
 */
package net.evvoro.evvoro.data.enums

import android.location.Location
import java.io.Serializable
import java.util.Date
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import com.skydoves.sandwich.retrofit.datasource.DataSource
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.presentation.util.DateUtils

/**
 * Sealed, so the when expressions in titleStringID and errorStringID cover every subtype without
 * an else branch, and a new subtype must be added to both.
 */
sealed class ActivitySource : Serializable {
    data object Mine : ActivitySource()
    data object Claps : ActivitySource()
    data object Downloads : ActivitySource()
    data object Joined : ActivitySource()
    data class Popular(val location: Location?) : ActivitySource()
    /**
     * periods is a var, so it can be changed after construction, and it still takes part in
     * data-class equality and hashCode.
     */
    data class Nearby(val location: Location?, var periods: List<Date>?) : ActivitySource()


    /**
     * page and pageSize go unchanged to every endpoint; query reaches the search and getHikes
     * calls but is dropped for Popular.
     */
    fun fetchActivities(
        page: Int,
        pageSize: Int,
        query: String? = null
    ): Result<DataSource<List<Hike>>> {

        when (this) {
            is Nearby -> {
                // Nearby needs coordinates for the search, so a null location returns a failure
                // before any request is made.
                if (this.location != null) {
                    return Result.success(RequestManager.router.getSearchActivities(
                        null,
                        null,
                        null,
                        null,
                        periods = this.periods?.map {
                            // Each date is formatted with DateUtils.dateFormat(); a null periods
                            // list sends null instead of an empty list.
                            DateUtils.dateFormat().format(it)
                        },
                        query,
                        location.latitude,
                        location.longitude,
                        50.0,
                        null,
                        "latest",
                        page,
                        pageSize
                    ))
                } else {
                    return Result.failure(Error("unable to get your current location"))
                }
            }

            is Popular -> {
                // Unlike Nearby, a null location is allowed here, and null latitude and longitude
                // are passed through.
                return Result.success(RequestManager.router.getPopularHikes(
                    location?.latitude,
                    location?.longitude,
                    page,
                    pageSize
                ))
            }

            else -> {
                // The remaining cases need a logged-in user; a missing user or encodedID makes the
                // elvis return a failure early.
                val userID =
                    PreferencesHelper.user?.encodedID ?: return Result.failure(Error("you are not logged in"))
                // category tells these cases apart, for example Claps sends "claps" while Mine
                // sends null.
                return Result.success(RequestManager.router.getHikes(
                    userID,
                    this.category,
                    query,
                    page,
                    pageSize
                ))
            }
        }
    }

    /**
     * Only the three feeds Mine, Popular and Nearby return true.
     */
    val shouldFetchClaps: Boolean
        get() = when (this) {
            is Mine -> true
            is Popular -> true
            is Nearby -> true
            else -> false
        }

    /**
     * Null for Mine, Popular and Nearby; only Mine reaches getHikes with that null.
     */
    val category: String?
        get() {
            return when (this) {
                is Claps -> "claps"
                is Downloads -> "downloads"
                is Joined -> "joined"
                else -> null
            }
        }

    /**
     * Each subtype maps to the string resource used as its list title.
     */
    val titleStringID: Int
        get() {
            return when (this) {
                is Mine -> R.string.general_my_activities
                is Claps -> R.string.profile_view_text_activities_i_clapped
                is Downloads -> R.string.profile_view_text_my_activities_that_were_downloaded
                is Popular -> R.string.general_weekly_popular_activities
                is Nearby -> R.string.general_nearby_activities
                is Joined -> R.string.general_my_joined_activities
            }
        }
    /**
     * Each subtype maps to the string resource shown when its list cannot be displayed.
     */
    val errorStringID: Int
        get() {
            return when (this) {
                is Mine -> R.string.online_activities_view_empty_state_view_title_unable_to_show_my_activities_on_evvoro_cloud
                is Claps -> R.string.online_activities_view_empty_state_view_title_unable_to_show_activities_i_clapped
                is Downloads -> R.string.online_activities_view_empty_state_view_title_unable_to_show_my_activities_that_were_downloaded
                is Popular -> R.string.online_activities_view_empty_state_view_title_unable_to_show_weekly_popular_activities
                is Nearby -> R.string.online_activities_view_empty_state_view_title_unable_to_show_nearby_activities
                is Joined -> R.string.online_activities_view_empty_state_view_title_unable_to_show_my_joined_activities
            }
        }
}
