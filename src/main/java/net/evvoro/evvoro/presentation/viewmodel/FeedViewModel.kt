/*
 * Pages through a remote feed of activities, ads, events, stories and curations, keeping each
 * fetched page as one Feed in a Compose state list. Every flat list and request offset is derived
 * by folding over those pages. fetchData asks for the next page using the counts already loaded,
 * and on success appends the page along with a parallel page of clap view models. getFeed maps a
 * position in the combined order back to the page and item it came from. subscribe and unsubscribe
 * attach the connectivity listener that retries an empty, failed feed.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.location.Location
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import java.util.UUID
import net.evvoro.evvoro.data.enums.ActivityFeedSource
import net.evvoro.evvoro.data.enums.UserID
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.room.entity.Hike
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.ActivityFeed
import net.evvoro.evvoro.data.remote.dto.Advertisement
import net.evvoro.evvoro.data.remote.dto.Event
import net.evvoro.evvoro.data.remote.dto.ExploreCuration
import net.evvoro.evvoro.data.remote.dto.Feed
import net.evvoro.evvoro.data.remote.dto.Post
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.data.remote.util.ConnectivityProvider
import net.evvoro.evvoro.data.remote.util.NetworkManager
import net.evvoro.evvoro.domain.enums.FeedType
import net.evvoro.evvoro.presentation.enums.ProgressScenario

/**
 * initMonth is the month sent at first and restored by reset, limit is the page size sent with
 * every request, and fetchOnCreate starts the first request from init.
 */
class FeedViewModel(
    private val feedType: FeedType,
    private val initMonth: Int = 3,
    private val limit: Int = 12,
    fetchOnCreate: Boolean = true
) : EvvoroViewModel(), ConnectivityProvider.ConnectivityStateListener {

    private val feeds = mutableStateListOf<Feed>()
    /**
     * Each of these lists holds one list per fetched page, at the same index as that page in
     * feeds, so the page index found by getFeed also selects the page's clap models.
     */
    private val mainActivitiesClapViewModels = mutableStateListOf<List<ActivityClapViewModel>>()
    private val popularActivitiesClapViewModels = mutableStateListOf<List<ActivityClapViewModel>>()
    private val clappedActivitiesClapViewModels = mutableStateListOf<List<ActivityClapViewModel>>()
    private val joinedActivitiesClapViewModels = mutableStateListOf<List<ActivityClapViewModel>>()

    /**
     * The month is sent with every request and read by hasActivityAfterMonth; updateMonth replaces
     * it.
     */
    var month = initMonth
    /**
     * These getters rebuild the concatenation of every page on each read, so their sizes always
     * equal the number of items loaded in that category and serve directly as request offsets.
     */
    private val advertisements: List<Advertisement>
        get() = feeds.fold(emptyList()) { l, f -> l + f.advertisements }
    private val clappedActivities: List<Hike>
        get() = feeds.fold(emptyList()) { l, f -> l + f.clappedActivities }
    private val curations: List<ExploreCuration>
        get() = feeds.fold(emptyList()) { l, f -> l + f.curations }
    private val events: List<Event>
        get() = feeds.fold(emptyList()) { l, f -> l + f.events }
    private val joinedActivities: List<Hike>
        get() = feeds.fold(emptyList()) { l, f -> l + f.joinedActivities }
    private val mainActivities: List<Hike>
        get() = feeds.fold(emptyList()) { l, f -> l + f.mainActivities }
    private val popularActivities: List<Hike>
        get() = feeds.fold(emptyList()) { l, f -> l + f.popularActivities }
    private val userStories: List<Post>
        get() = feeds.fold(emptyList()) { l, f -> l + f.userStories }

    /**
     * Backed by Compose state so observers of isEnd recompose when paging stops or restarts.
     */
    private val isEndState = mutableStateOf(false)
    private fun setEnd(value: Boolean) { isEndState.value = value }
    val isEnd: Boolean get() = isEndState.value

    /**
     * With no page loaded, the total falls back to 0 and this is false; with a latest total of 30
     * and 24 main activities loaded, and month 3, it is true.
     */
    val hasActivityAfterMonth: Boolean get() {
        return month > 0 && (feeds.lastOrNull()?.totalMainActivities ?: 0) > mainActivities.size
    }

    /**
     * Indices passed to getFeed refer to positions in this concatenation of every page's order.
     */
    val orders: List<UUID> get() = feeds.fold(emptyList()) { l, f -> l + f.orders }

    init {
        if (fetchOnCreate) {
            this.fetchData()
        }
    }

    // Resolves the item at the given position of the combined feed order.
    fun getFeed(index: Int): Any? {
        // An index past the end returns null. indexOfLast picks the latest page whose order
        // contains the id, even if an earlier page also lists it.
        val order = orders.getOrNull(index) ?: return null
        val feedIndex = feeds.indexOfLast { order in it.orders }
        val feed = feeds.getOrNull(feedIndex) ?: return null

        return when {
            // This reserved id stands for the page's followings block rather than any item.
            order == UserID.FOLLOWINGS_RECOMMENDATION_FEED.uuid -> feed.followings
            else -> {
                // Each lookup yields -1 when absent, and the categories are tried as main,
                // popular, clapped, then joined, so an id in more than one list resolves to the
                // first.
                val orderMainActivityIndex = feed.mainActivities.indexOfFirst { order == it.uuid }
                val orderPopularActivityIndex = feed.popularActivities.indexOfFirst { order == it.uuid }
                val orderClappedActivityIndex = feed.clappedActivities.indexOfFirst { order == it.uuid }
                val orderJoinedActivityIndex = feed.joinedActivities.indexOfFirst { order == it.uuid }

                when {
                    // When no clap model exists for that page or position, a new one is built with
                    // false on every call and is not stored.
                    orderMainActivityIndex >= 0 -> ActivityFeed(
                        feed.mainActivities[orderMainActivityIndex],
                        mainActivitiesClapViewModels.getOrNull(feedIndex)?.getOrNull(orderMainActivityIndex) ?: ActivityClapViewModel(
                            feed.mainActivities[orderMainActivityIndex],
                            false
                        ),
                        ActivityFeedSource.MAIN
                    )
                    orderPopularActivityIndex >= 0 -> ActivityFeed(
                        feed.popularActivities[orderPopularActivityIndex],
                        popularActivitiesClapViewModels.getOrNull(feedIndex)?.getOrNull(orderPopularActivityIndex) ?: ActivityClapViewModel(
                            feed.popularActivities[orderPopularActivityIndex],
                            false
                        ),
                        ActivityFeedSource.POPULAR
                    )
                    orderClappedActivityIndex >= 0 -> ActivityFeed(
                        feed.clappedActivities[orderClappedActivityIndex],
                        clappedActivitiesClapViewModels.getOrNull(feedIndex)?.getOrNull(orderClappedActivityIndex) ?: ActivityClapViewModel(
                            feed.clappedActivities[orderClappedActivityIndex],
                            false
                        ),
                        ActivityFeedSource.CLAPPED
                    )
                    orderJoinedActivityIndex >= 0 -> ActivityFeed(
                        feed.joinedActivities[orderJoinedActivityIndex],
                        joinedActivitiesClapViewModels.getOrNull(feedIndex)?.getOrNull(orderJoinedActivityIndex) ?: ActivityClapViewModel(
                            feed.joinedActivities[orderJoinedActivityIndex],
                            false
                        ),
                        ActivityFeedSource.JOINED
                    )
                    else -> feed.advertisements.firstOrNull { order == it.id }
                        ?: feed.events.firstOrNull { order == it.id }
                            ?: feed.userStories.firstOrNull { order == it.id }
                            ?: feed.curations.firstOrNull { order == it.id }
                }
            }
        }
    }

    override fun fetchData() {
        // Returning while a request is in flight keeps the same offsets from being requested twice
        // and appending duplicate pages.
        if (progressScenario != ProgressScenario.NONE || isEnd) { return }
        // A following feed for a user who is not activated stops at once without a request,
        // clearing error and refresh state.
        if (feedType == FeedType.FOLLOWING_ACTIVITIES && !User.isActivatedUser) {
            setEnd(true)
            error = null
            isRefreshing = false
            return
        }
        progressScenario = ProgressScenario.LOADING

        // With no known location, latitude and longitude are sent as null.
        val loc: Location? = LocationHelper.getLastLocation()
        // Only the main offset matching feedType carries the loaded count; for example, 24 main
        // activities in LATEST_ACTIVITIES send latestActivityOffset 24 while the other two send
        // -1. On failure, pages stay unchanged, so the next call repeats the same offsets.
        RequestManager.getRouter().getFeeds(
            followingActivityOffset = if (feedType == FeedType.FOLLOWING_ACTIVITIES) mainActivities.size else -1,
            localActivityOffset = if (feedType == FeedType.LATEST_LOCAL_ACTIVITIES) mainActivities.size else -1,
            latestActivityOffset = if (feedType == FeedType.LATEST_ACTIVITIES) mainActivities.size else -1,
            advertisementOffset = advertisements.size,
            curationOffset = curations.size,
            storyOffset = userStories.size,
            popularActivityOffset = popularActivities.size,
            clappedActivityOffset = clappedActivities.size,
            joinedActivityOffset = joinedActivities.size,
            eventOffset = events.size,
            latitude = loc?.latitude,
            longitude = loc?.longitude,
            limit = limit,
            month = month
        ).send(
            onSuccess = { _, _, feed: Feed? ->
                if (feed != null) {
                    // Clap pages are appended before the feed itself, so by the time the page
                    // shows up in feeds its clap models already sit at the matching index.
                    mainActivitiesClapViewModels += feed.mainActivities.map {
                        ActivityClapViewModel(it)
                    }
                    popularActivitiesClapViewModels += feed.popularActivities.map {
                        ActivityClapViewModel(it)
                    }
                    clappedActivitiesClapViewModels += feed.clappedActivities.map {
                        ActivityClapViewModel(it)
                    }
                    joinedActivitiesClapViewModels += feed.joinedActivities.map {
                        ActivityClapViewModel(it)
                    }
                    // After this, a null or empty page marks the end, because isEmpty() != false
                    // is true for both.
                    feeds += feed
                }
                setEnd(feed?.isEmpty() != false)
                error = null
                isRefreshing = false
                progressScenario = ProgressScenario.NONE
            },
            onError = { _, _, e: Error ->
                error = e
                isRefreshing = false
                progressScenario = ProgressScenario.NONE
            }
        )
    }

    override fun onConnectivityStateChange(available: Boolean) {
        // A retry happens only when the connection returns, nothing has been loaded yet, and the
        // last attempt left an error.
        if (available && feeds.isEmpty() && error != null) { refetchData() }
    }

    /**
     * Restores the first month, drops every page together with its clap models, and clears the end
     * flag so fetchData can start again from zero offsets.
     */
    override fun reset() {
        super.reset()
        month = initMonth
        feeds.clear()
        mainActivitiesClapViewModels.clear()
        popularActivitiesClapViewModels.clear()
        clappedActivitiesClapViewModels.clear()
        joinedActivitiesClapViewModels.clear()
        setEnd(false)
    }

    fun subscribe() {
        // Should be paired with unsubscribe so this view model stops receiving connectivity
        // changes.
        NetworkManager.addListener(this)
    }

    fun unsubscribe() {
        NetworkManager.removeListener(this)
    }

    /**
     * Loaded pages are kept, so the next request continues from the current offsets with the new
     * month. Clearing the end flag lets fetchData pass its guard unless a request is already in
     * progress.
     */
    fun updateMonth(month: Int) {
        this.month = month
        setEnd(false)
        fetchData()
    }
}
