/*
 * Shows a paged, auto-advancing banner of advertisements in a bottom sheet, fetched for the given
 * scenes and the user's country. The init block builds the sheet, and initViewPagers then attaches
 * the adapter and fetches at once. Each response replaces the adapter data through
 * updateBannerAdapter, which closes the sheet when nothing arrived. updateVisibility opens or
 * closes the sheet from the adapter contents, the time since the user last hid it and the Pro
 * status. lastHiddenDate is state shared by the delete button, the swipe callback, open() and
 * updateVisibility.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import net.evvoro.evvoro.common.enums.DelayMillis
import net.evvoro.evvoro.common.extensions.durationSince
import net.evvoro.evvoro.common.extensions.minus
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.api.RequestManager
import net.evvoro.evvoro.data.remote.dto.Advertisement
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.data.remote.extensions.send
import net.evvoro.evvoro.databinding.BottomSheetDialogBannerBinding
import net.evvoro.evvoro.presentation.enums.Scene
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.BannerFlexibleItem
import net.evvoro.evvoro.presentation.util.extensions.open

class BannerBottomSheetDialog(
    private val context: Context,
    private val fragmentNavigation: BaseFragment.FragmentNavigation?,
    private val binding: BottomSheetDialogBannerBinding,
    private val scenes: List<Scene>,
    canDelete: Boolean = true,
    private val bannerAdapterDidUpdate: ((List<Advertisement>) -> Unit)? = null
): BaseBottomSheetView(), BottomSheetController.SlideListener {

    /**
     * Holds when the user last dismissed the sheet. Null means it has not been dismissed since the
     * last open, and updateVisibility treats that as seven days ago.
     */
    private var lastHiddenDate: Date? = null
    private val bannerAdapter = FlexibleAdapter<IFlexible<*>>(listOf(), null)

    // Advances to the next page, wrapping around to the first one.
    private val carouselRunnable = Runnable {
        // Example: with 3 pages and currentItem 2, 3 is not below 3, so the carousel returns to
        // page 0. An empty adapter gives pageCount 0 and also targets page 0.
        val pageCount = binding.viewPagerBanner.adapter?.itemCount ?: 0
        val nextItem =
            if (binding.viewPagerBanner.currentItem + 1 < pageCount)
                binding.viewPagerBanner.currentItem + 1
            else
                0

        binding.viewPagerBanner.setCurrentItem(
            nextItem,
            true
        )
    }

    init{
        build(
            context,
            binding.root,
            this,
            ProBannerBottomSheetCallBack()
        )

        if (!canDelete) {
            binding.imageViewDelete.visibility = View.GONE
        }
        // Recording the close time stops updateVisibility from reopening the sheet until at least
        // a day has passed.
        binding.imageViewDelete.setOnClickListener {
            close()
            lastHiddenDate = Date()
        }

        initViewPagers()
    }

    private fun fetchBanners() {
        val scenes = List(scenes.size) { i ->
            scenes[i].value
        }
        // Falls back to a fixed country code when no user is stored.
        val isoA3CountryCode = PreferencesHelper.user?.isoA3CountryCode ?: "TWN"

        RequestManager.router
            .getAdvertisements(
                scenes,
                isoA3CountryCode
            )
            .send(
                onSuccess = { _, _, data ->
                    updateBannerAdapter(data ?: listOf())
                },
                onError = { _, _, _ ->
                    updateBannerAdapter()
                }
            )
    }

    private fun getBanner(position: Int): Advertisement? {
        (bannerAdapter.getItem(position) as? BannerFlexibleItem)?.let {
            return it.advertisement
        }

        return null
    }

    private fun initViewPagers() {
        binding.viewPagerBanner.run {
            adapter = bannerAdapter
            val dotsIndicator = binding.wormDotsIndicatorBanner
            dotsIndicator.setViewPager2(this)
            // Turns off nested scrolling on ViewPager2's inner RecyclerView so horizontal paging
            // does not feed the enclosing bottom sheet's nested-scroll handling.
            children.firstOrNull {
                it is RecyclerView
            }?.let {
                (it as RecyclerView).isNestedScrollingEnabled = false
            }
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Every page change, including manual swipes, cancels any pending advance
                    // before posting a new one. Only one runnable is queued at a time, and the
                    // delay restarts from the newest page.
                    override fun onPageSelected(position: Int) {
                        removeCallbacks(carouselRunnable)
                        postDelayed(carouselRunnable, DelayMillis.CAROUSEL.delay)
                    }
                })
        }
        bannerAdapter.addListener(BannerItemOnClickListener())
        updateData()
    }

    private fun updateBannerAdapter(data: List<Advertisement> = listOf()) {
        val flexibleItem = List(data.size) { i ->
            BannerFlexibleItem(data[i], context)
        }
        bannerAdapter.updateDataSet(flexibleItem)
        // The dots appear only when there is more than one banner to page through.
        binding.wormDotsIndicatorBanner.isVisible =
            data.count() > 1

        if (bannerAdapter.mainItemCount <= 0) {
            close()
        }

        bannerAdapterDidUpdate?.invoke(data)
    }

    private fun updateData() {
        fetchBanners()
    }

    override fun onBottomSheetSlide(offset: Int) {
    }

    override fun open() {
        super.open()

        // Dragging is switched off on every open. An empty adapter triggers a new fetch, and an
        // empty result from it closes the sheet again.
        bottomSheetBehavior.isDraggable = false
        if (bannerAdapter.mainItemCount <= 0) {
            updateData()
        }
        binding.viewPagerBanner.setCurrentItem(0, true)
        // Returning to the first page and clearing the hidden time means the one-day wait counts
        // from the next dismissal.
        lastHiddenDate = null
    }

    override fun close() {
        super.close()

        // Removing the pending runnable stops the carousel while the sheet is closed. It restarts
        // only when a page is selected again.
        binding.viewPagerBanner.removeCallbacks(carouselRunnable)
    }

    fun updateVisibility(isVisible: Boolean) {
        if (bannerAdapter.mainItemCount > 0 && isVisible) {
            val today = Date()
            // Example: with lastHiddenDate null the reference is seven days back, so the distance
            // is about 7, which passes the threshold of 1, and the sheet opens unless the user is
            // Pro. Every other case, including an empty adapter or isVisible false, reaches
            // close().
            val distance = today.durationSince(
                lastHiddenDate ?: Date().minus(7, Calendar.DATE),
                TimeUnit.DAYS
            )
            if (distance >= 1 && !User.isPro) {
                open()
                return
            }
        }
        close()
    }

    inner class ProBannerBottomSheetCallBack : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            bottomSheet: View,
            newState: Int,
        ) {
        }

        override fun onSlide(
            bottomSheet: View,
            slideOffset: Float,
        ) {
            // A slideOffset of -1 is the fully hidden position in BottomSheetBehavior, so dragging
            // the sheet down to hidden counts as a dismissal, just like the delete button.
            if (bottomSheetBehavior.isDraggingState &&
                slideOffset == -1f
            ) {
                lastHiddenDate = Date()
            }
        }
    }

    inner class BannerItemOnClickListener : FlexibleAdapter.OnItemClickListener {
        override fun onItemClick(
            view: View?,
            position: Int,
        ): Boolean {
                // Opens the banner's ctaURL through the fragment navigation. Items that are not a
                // BannerFlexibleItem do nothing, yet the click is still reported as handled.
                getBanner(position)?.let {
                    Uri
                        .parse(it.ctaURL)
                        .open(context, fragmentNavigation)
                }

            return true
        }
    }
}
