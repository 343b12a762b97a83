/*
 * The banners shown at the top of lists and editors. Each gives its tint (hint), title, description
 * and actions: the primary action is a (label, action) pair that also makes the whole card
 * clickable; the secondary one is a (string resource, action) pair. Pro banners offer an upgrade,
 * which opens the pricing page with the banner's PricingSource; BannerView shows a spinner for them
 * while products load.
 */
package net.evvoro.evvoro.presentation.enums

import android.content.Context
import androidx.core.net.toUri
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.remote.dto.ProductModel
import net.evvoro.evvoro.presentation.model.SearchFilter
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment
import net.evvoro.evvoro.presentation.util.extensions.appendingQueryParameters
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.viewmodel.ProductViewModel

sealed class Banner {
    /** Offers to run the recent search on the website's explore page. */
    data class RecentSearchesView(
        val searchFilter: SearchFilter,
        val searchText: String,
        val exploreType: ExploreType,
        val searchTextChanged: Boolean,
    ) : Banner()
    data class OfflineMapsView(val numDownloadedMaps: Int) : Banner()
    data class OfflineMapsViewProMaps(val pageIndex: OfflineMapsPageIndex) : Banner()
    data object ProfileView : Banner()
    data class GearListsView(val numGearLists: Int) : Banner()
    /** Downloaded (imported) routes against their limit. */
    data class ActivitiesView(val numImportedActivities: Int) : Banner()
    /** For a pro user the action runs [onSearch]; others are offered the upgrade. */
    data class OfflineSearchView(val isPro: Boolean, val onSearch: () -> Unit) : Banner()
    data class WaypointEditorViewActivityMedia(val mediaCount: Int) : Banner()
    data class WaypointEditorViewWaypointMedia(val isPro: Boolean, val waypointMediaCount: Int) : Banner()

    /** Where an upgrade offer comes from; null for banners that offer none. */
    private val pricingSource: PricingSource?
        get() = when (this) {
            is RecentSearchesView -> null
            is OfflineMapsView -> PricingSource.UNLIMITED_MAPS
            is OfflineMapsViewProMaps -> PricingSource.EVVORO_PRO_MAPS
            ProfileView -> PricingSource.PROFILE_PRO_BANNER
            is GearListsView -> PricingSource.UNLIMITED_GEAR_LISTS
            is ActivitiesView -> PricingSource.UNLIMITED_IMPORTED_ACTIVITIES
            is OfflineSearchView -> if (isPro) null else PricingSource.OFFLINE_SEARCH
            is WaypointEditorViewActivityMedia -> PricingSource.UNLIMITED_PHOTO_UPLOADS
            is WaypointEditorViewWaypointMedia -> if (isPro) null else PricingSource.UNLIMITED_PHOTO_UPLOADS
        }

    fun isProBanner(): Boolean = pricingSource != null

    /** A limit that is reached shows as DANGER, one that is near as WARNING. */
    val hint: Hint
        get() = when (this) {
            is OfflineMapsView -> if (numDownloadedMaps >= Limit.NUM_DOWNLOADED_MAPS.limit) Hint.DANGER else Hint.WARNING
            is GearListsView -> if (numGearLists >= Limit.NUM_GEAR_LISTS.limit) Hint.DANGER else Hint.WARNING
            is ActivitiesView -> if (numImportedActivities >= Limit.NUM_IMPORTED_ACTIVITIES.limit) Hint.DANGER else Hint.WARNING
            is WaypointEditorViewActivityMedia -> if (mediaCount >= Limit.NUM_MEDIAS_PER_HIKE.limit) Hint.DANGER else Hint.WARNING
            is WaypointEditorViewWaypointMedia -> Hint.WARNING
            is RecentSearchesView, is OfflineMapsViewProMaps, ProfileView, is OfflineSearchView -> Hint.INFO
        }

    fun title(selectedProduct: ProductModel?, context: Context): String = when (this) {
        is RecentSearchesView -> context.getString(R.string.banner_title_search_in_explore, context.getString(exploreType.getStringID()))
        is OfflineMapsView -> context.getString(R.string.banner_title_downloaded_maps, numDownloadedMaps, Limit.NUM_DOWNLOADED_MAPS.limit)
        is OfflineMapsViewProMaps -> context.getString(R.string.pro_feature_evvoro_pro_maps)
        ProfileView -> context.getString(
            if (selectedProduct?.isFreeTrial == true) R.string.banner_title_try_pro_for_free else R.string.banner_title_upgrade_to_pro
        )
        is GearListsView -> context.getString(R.string.banner_title_gear_lists, numGearLists, Limit.NUM_GEAR_LISTS.limit)
        is ActivitiesView -> context.getString(R.string.banner_title_downloaded_routes, numImportedActivities, Limit.NUM_IMPORTED_ACTIVITIES.limit)
        is OfflineSearchView -> context.getString(R.string.offline_search_category_cellular_signal)
        is WaypointEditorViewActivityMedia -> context.getString(R.string.banner_title_activity_photos, mediaCount, Limit.NUM_MEDIAS_PER_HIKE.limit)
        is WaypointEditorViewWaypointMedia -> context.getString(R.string.banner_title_waypoint_photos, waypointMediaCount, Limit.NUM_MEDIAS_PER_WAYPOINT.limit)
    }

    fun description(selectedProduct: ProductModel?, context: Context): String = when (this) {
        is RecentSearchesView -> searchText
        is OfflineMapsView -> context.getString(R.string.banner_description_unlimited_maps)
        is OfflineMapsViewProMaps -> context.getString(R.string.banner_description_pro_maps)
        ProfileView -> context.getString(R.string.banner_description_pro)
        is GearListsView -> context.getString(R.string.banner_description_unlimited_gear_lists)
        is ActivitiesView -> context.getString(R.string.banner_description_unlimited_downloaded_routes)
        is OfflineSearchView -> context.getString(
            if (isPro) R.string.banner_description_offline_search else R.string.banner_description_offline_search_pro
        )
        is WaypointEditorViewActivityMedia -> context.getString(R.string.pro_feature_unlimited_photo_uploads)
        is WaypointEditorViewWaypointMedia -> if (isPro) "" else context.getString(R.string.pro_feature_unlimited_photo_uploads)
    }

    /**
     * Null leaves the card without an action: a recent search without text, and the pro user's
     * waypoint photo notice.
     */
    fun primaryAction(
        productViewModel: ProductViewModel?,
        context: Context,
        navigation: BaseFragment.FragmentNavigation?,
    ): Pair<String, () -> Unit>? {
        pricingSource?.let { source ->
            val label = if (productViewModel?.isFreeTrial == true) R.string.banner_action_start_free_trial else R.string.general_upgrade_now
            return context.getString(label) to { context.startPricingActivity(source) }
        }
        return when (this) {
            is OfflineSearchView -> context.getString(R.string.banner_action_search) to onSearch
            is RecentSearchesView -> if (searchText.isBlank()) null else {
                context.getString(R.string.banner_action_search) to {
                    val queryParameters = when (exploreType) {
                        ExploreType.TRAILS -> searchFilter.queryParameterForTrails
                        ExploreType.ACTIVITIES -> searchFilter.queryParameterForActivities
                        ExploreType.POSTS -> searchFilter.queryParameterForPosts
                        ExploreType.MEMBERS -> mapOf()
                    } + ("query" to listOf(searchText))
                    val url = exploreType.uri.appendingQueryParameters(queryParameters).toString()
                    navigation?.pushFragment(ProgressWebViewFragment.newInstance(url))
                        ?: context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, url.toUri()))
                }
            }
            else -> null
        }
    }

    /** None of the banners has a second action. */
    @Suppress("UNUSED_PARAMETER")
    fun secondaryAction(context: Context): Pair<Int, () -> Unit>? = null
}
