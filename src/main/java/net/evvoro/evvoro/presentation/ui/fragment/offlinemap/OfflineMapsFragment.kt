/*
 * Shows one page of the offline map downloader as a Compose view, and opening a child region
 * pushes a new instance of this fragment for it. onCreate rebuilds the view model from the page
 * index and parent country ID that newInstance writes into the arguments. onViewCreated sets the
 * title, may install a menu for bulk update, download or cancel of the listed countries, and
 * subscribes to MapManager storage callbacks so the menu is rebuilt when map statuses change. The
 * subscription slot is kept in a field and released in onDestroyView.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.MenuProvider
import app.quadetix.sdk.FrameworkAdapter
import app.quadetix.sdk.MapSource
import app.quadetix.sdk.downloader.MapManager
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.Utils
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.map.extensions.getMapSource
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.ui.compose.OfflineMapsView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel

class OfflineMapsFragment : ComposableBaseFragment() {
    /**
     * Without arguments this default stays in use: the DOWNLOADED page, a null parent and false as
     * the last flag; onCreate replaces it whenever arguments exist.
     */
    var offlineMapViewModel = OfflineMapViewModel(OfflineMapsPageIndex.DOWNLOADED, fetchOnCreate = false)

    /**
     * Slot returned by MapManager.nativeSubscribe; it stays null when onViewCreated skips
     * subscribing because the platform and core are not ready.
     */
    private var mapManagerSubscribeSlotId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val offlineMapsPageIndex =
                try {
                    // The typed getParcelable overload needs API 33; older versions use the
                    // untyped call with a safe cast, so a value of another type gives null instead
                    // of throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(
                            BundleKey.OFFLINE_MAPS_PAGE_INDEX.key,
                            OfflineMapsPageIndex::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Parcelable>(BundleKey.OFFLINE_MAPS_PAGE_INDEX.key) as? OfflineMapsPageIndex
                    }
                } catch (e: Exception) {
                    // A failure while reading the argument is logged and handled like a missing
                    // value, so the page falls back to DOWNLOADED.
                    Log.e(it.TAG, e.toString())
                    null
                } ?: OfflineMapsPageIndex.DOWNLOADED

            // newInstance stores this with putString, and a String is Serializable, so
            // getSerializable returns the same value; a missing or unreadable ID falls back to the
            // country root.
            val parentCountryID =
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(
                            BundleKey.PARENT_COUNTRY_ID.key,
                            String::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializable(BundleKey.PARENT_COUNTRY_ID.key) as? String
                    }
                } catch (e: Exception) {
                    Log.e(it.TAG, e.toString())
                    null
                } ?: FrameworkAdapter.getCountryRoot()

            // A model built from arguments always gets true as its last flag, while the field
            // default passes false.
            offlineMapViewModel = OfflineMapViewModel(offlineMapsPageIndex, parentCountryID, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unsubscribing stops storage callbacks from invalidating the menu of a destroyed view.
        mapManagerSubscribeSlotId?.let {
            MapManager.nativeUnsubscribe(it)
        }
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // The lambda gets a child view model when the user opens a region; only its page index and
        // parent ID reach the new fragment, through newInstance.
        OfflineMapsView(Modifier.fillMaxSize().padding(contentPadding), offlineMapViewModel) { viewModel ->
            fragmentNavigation?.pushFragment(newInstance(viewModel))
        }
    }

    /**
     * Root pages take the title string resource of their page index, or an empty title when it has
     * none; child pages show the parent country's name from MapManager.
     */
    private fun getTitle(): String =
        if (offlineMapViewModel.isRoot) {
            offlineMapViewModel.offlineMapsPageIndex.getTitleStringID()?.let {
                safeGetString(it)
            } ?: ""
        } else {
            MapManager.nativeGetName(offlineMapViewModel.parentCountryID)
        }

    /**
     * True when the countries already downloaded plus the requested number stay within
     * Limit.NUM_DOWNLOADED_MAPS, or when the user is pro. If the limit were 3 with 2 countries
     * downloaded, asking for 1 passes and asking for 2 fails for a user who is not pro.
     */
    fun canDownloadOrUpdateMaps(numMapsToDownload: Int): Boolean {
        val isLimited = Utils.allDownloadedCountries().size + numMapsToDownload <= Limit.NUM_DOWNLOADED_MAPS.limit
        return isLimited || User.isPro
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getTitle())

        // The menu is only offered on a country page that has something to update or download
        if (!offlineMapViewModel.isRoot &&
            (offlineMapViewModel.parentCountryUpdateInfo.totalSize > 0L || offlineMapViewModel.notDownloadedChildCountryCount > 0)
        ) {

            menuProvider = object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    checkIfFragmentAttached {
                        menuInflater.inflateWithTint(R.menu.menu_offline_maps_view, menu, this)
                        val itemUpdateAll = menu.findItem(R.id.menu_item_update_all)
                        val itemDownloadAll = menu.findItem(R.id.menu_item_download_all)
                        val itemCancelAll = menu.findItem(R.id.menu_item_cancel_all)

                        // All three items start hidden and at most one is shown, in priority
                        // order: cancel while downloading, else update when the update size is
                        // above zero, else download.
                        itemUpdateAll?.isVisible = false
                        itemDownloadAll?.isVisible = false
                        itemCancelAll?.isVisible = false

                        val item = offlineMapViewModel.parentCountryItemViewModel

                        // A download from either map source counts, so cancel wins whenever the
                        // parent item is fetching from ORGANIC_MAPS or EVVORO_PRO_MAPS.
                        val isDownloading = item.isDownloading(MapSource.ORGANIC_MAPS) || item.isDownloading(MapSource.EVVORO_PRO_MAPS)

                        if (isDownloading) {
                            itemCancelAll?.isVisible = true
                        } else if (offlineMapViewModel.parentCountryUpdateInfo.totalSize > 0L) {
                            itemUpdateAll?.isVisible = true
                        } else if (offlineMapViewModel.notDownloadedChildCountryCount > 0) {
                            // Download all appears only on the AVAILABLE page; on other pages with
                            // undownloaded children and nothing to update, no item is visible.
                            if (offlineMapViewModel.offlineMapsPageIndex == OfflineMapsPageIndex.AVAILABLE && itemDownloadAll != null) {
                                itemDownloadAll.isVisible = true
                            }
                        }
                    }
                    }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    when (menuItem.itemId) {
                        R.id.menu_item_update_all -> {
                            checkIfFragmentAttached {
                                // The update runs only when User.authorization returns true, given
                                // the title and message strings for a login prompt.
                                if (User.authorization(
                                        parentFragmentManager,
                                        this@OfflineMapsFragment.safeGetString(R.string.alert_view_title_unable_to_update_offline_maps),
                                        this@OfflineMapsFragment.safeGetString(R.string.alert_view_message_please_log_in_first_to_update_offline_maps),
                                        this,
                                    )
                                ) {
                                    // Updating adds no new countries, so 0 is passed and only the
                                    // current downloaded count is checked against the limit.
                                    if (canDownloadOrUpdateMaps(0)) {
                                        // Each listed country updates from the map source its own
                                        // country item maps to.
                                        offlineMapViewModel.countryItemViewModels.forEach {
                                            val mapSource = it.countryItem.getMapSource()
                                            it.updateMap(mapSource, requireActivity())
                                        }
                                    } else {
                                        requireContext().startPricingActivity(PricingSource.UNLIMITED_MAPS)
                                    }
                                }
                            }
                            true
                        }
                        R.id.menu_item_download_all -> {
                            checkIfFragmentAttached {
                                if (User.authorization(
                                        parentFragmentManager,
                                        this@OfflineMapsFragment.safeGetString(R.string.alert_view_title_unable_to_download_offline_maps),
                                        this@OfflineMapsFragment.safeGetString(R.string.alert_view_message_please_log_in_first_to_download_offline_maps),
                                        this,
                                    )
                                ) {
                                    // Every child not yet downloaded is counted against the limit
                                    // before anything starts; when over it, the pricing screen
                                    // opens and nothing downloads.
                                    if (canDownloadOrUpdateMaps(offlineMapViewModel.notDownloadedChildCountryCount)) {
                                        offlineMapViewModel.countryItemViewModels.forEach {
                                            val mapSource = it.countryItem.getMapSource()
                                            if (mapSource == MapSource.EVVORO_PRO_MAPS) {
                                                // Each download from EVVORO_PRO_MAPS is logged
                                                // with its country ID before it starts.
                                                AnalyticsManager.logEvent(AnalyticsEvent.EVVORO_PRO_MAPS_DOWNLOAD, mapOf(AnalyticsEventParameter.COUNTRY_ID.value to it.countryItem.id))
                                            }
                                            it.downloadMap(mapSource, requireActivity())
                                        }
                                    } else {
                                        requireContext().startPricingActivity(PricingSource.UNLIMITED_MAPS)
                                    }
                                }
                            }
                            true
                        }
                        R.id.menu_item_cancel_all -> {
                            // Cancel needs neither login nor a limit check and is applied to every
                            // listed country.
                            offlineMapViewModel.countryItemViewModels.forEach {
                                it.cancelDownloadMap()
                            }
                            true
                        }
                        else -> false
                    }

                override fun onPrepareMenu(menu: Menu) {
                }

                override fun onMenuClosed(menu: Menu) {
                }
            }
        }

        // Without an initialized platform and core no subscription is made, so the menu is not
        // refreshed by status changes on this view.
        if (FrameworkAdapter.arePlatformAndCoreInitialized()) {
            mapManagerSubscribeSlotId =
                MapManager.nativeSubscribe(object : MapManager.StorageCallback {
                    override fun onStatusChanged(data: List<MapManager.StorageCallbackData>) {
                        // Any status change invalidates the menu so item visibility is worked out
                        // again from the current view model state.
                        invalidateMenu()
                    }

                    // Byte progress is ignored; only status changes affect this fragment.
                    override fun onProgress(
                        countryId: String,
                        localSizeInBytes: Long,
                        remoteSizeInBytes: Long,
                    ) {
                    }
                })
        }
    }

    fun search(searchText: String) {
        // Posting to the root view runs the search later on the main thread; nothing happens when
        // binding is null or this is not the SEARCH page.
        binding?.root?.post {
            if (offlineMapViewModel.offlineMapsPageIndex == OfflineMapsPageIndex.SEARCH) {
                offlineMapViewModel.search(requireContext(), searchText)
            }
        }
    }

    companion object {
        /**
         * Writes the two keys onCreate reads back; the view model's last flag is not stored,
         * because onCreate sets it to true for any fragment with arguments.
         */
        fun newInstance(offlineMapViewModel: OfflineMapViewModel) =
            OfflineMapsFragment().apply {
                arguments =
                    Bundle().apply {
                        safePutParcelable(
                            BundleKey.OFFLINE_MAPS_PAGE_INDEX,
                            offlineMapViewModel.offlineMapsPageIndex,
                        )
                        putString(
                            BundleKey.PARENT_COUNTRY_ID.key,
                            offlineMapViewModel.parentCountryID,
                        )
                    }
            }
    }
}
