/*
 * Shows one hiking record picked from a list by position: its description, its date in the time
 * zone of the record's location, a weather icon, coordinates, altitude and a grid of its images.
 * The list is not stored in the arguments bundle but in a companion map keyed by that bundle's
 * hash code; onCreate reads it and onDestroy removes it unless the host is changing
 * configuration. Once the view exists, the fragment observes the record's details from the view
 * model, writes the merged record back into the list and redraws. A change to the measure-system
 * preference also redraws. Taps on an image, the location or the date open a pager, open a
 * coordinate table or copy the text.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import android.app.ActionBar
import android.content.SharedPreferences
import android.location.Location
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.tools.ScreenUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.text.DateFormat
import kotlin.math.max
import kotlin.math.min
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.copy
import net.evvoro.evvoro.data.enums.PreferenceKey
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.formattedAltitude
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.databinding.FragmentRecordDetailsBinding
import net.evvoro.evvoro.domain.common.TimeZoneManager
import net.evvoro.evvoro.domain.enums.Weather
import net.evvoro.evvoro.domain.logic.CoordinateFormator
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.model.DetailedImageData
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.ImageViewPagerFragment
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.CoordinateTableViewFragment
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.ImageFlexibleItem
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShow
import net.evvoro.evvoro.presentation.viewmodel.HikingRecordViewModel

class RecordDetailsFragment : BaseFragment<FragmentRecordDetailsBinding>() {

    /**
     * Mutable copy of the handed-over list, so setRecord can replace the shown entry in place. The
     * caller's list is left unchanged.
     */
    private var records: MutableList<HikingRecord> = mutableListOf()
    private var position: Int = 0;

    private val hikingRecordViewModel: HikingRecordViewModel by lazy {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(HikingRecordViewModel::class.java)
    }

    private val imageGalleryAdapter = FlexibleAdapter<IFlexible<*>>(emptyList(), null)

    private val sharedPreferenceChangeListener = SharedPreferenceChangeListener()

    companion object {
        // Records handed over per arguments bundle, keyed by the bundle's hash code
        private val recordsMap = mutableMapOf<Int, List<HikingRecord>>();

        // The list goes into the map and only the position goes into the bundle. onCreate later
        // looks the list up with the same bundle's hash code.
        fun newInstance(records: List<HikingRecord>, position: Int): RecordDetailsFragment = RecordDetailsFragment().apply {
            this.arguments = Bundle().also {
                recordsMap[it.hashCode()] = records
                it.putInt(BundleKey.POSITION.key, position)
            }
        }
    }

    /**
     * Null when position is outside the list, for example an empty list or position 5 of 3
     * records. The view then shows its empty or default values.
     */
    private val record: HikingRecord?
        get() = records.getOrNull(position);

    private fun initRecyclerView() {
        this.binding?.recyclerViewImageGallery?.adapter = imageGalleryAdapter
        this.binding?.recyclerViewImageGallery?.setHasFixedSize(true);

        updateRecyclerViewImageGalleryLayout();

        imageGalleryAdapter.addListener(ItemClickListener())
    }

    /**
     * A record without an id is drawn once from the list as it is. Otherwise every emission for
     * that id replaces the list entry and redraws the view.
     */
    private fun registerRecordObserver() {
        val id: Long? = this.record?.id
        if (id == null) {
            updateView();
            return;
        }

        this.hikingRecordViewModel.fetchHikingRecordWithDetailDistinct(id).observe(viewLifecycleOwner) {
            // Emissions that are null or belong to another id are ignored, so the wrong record can
            // never overwrite the shown slot.
            if (it?.id == id) {
                setRecord(it);
                updateView();
            }
        }
    }

    /**
     * A null merged record is skipped, so the previously shown record stays in place.
     */
    private fun setRecord(record: HikingRecord?) {
        if (record == null) return;
        records[position] = record;
    }

    /**
     * Builds one gallery item per image file. If the record or its file list is null, the adapter
     * keeps its old items. The layout is recomputed afterwards because the span count depends on
     * the item count.
     */
    private fun updateImageGalleryAdapter() {
        this.record?.let { record ->
            record.imageFiles?.let { imageFiles ->
                val iFlexibleList: MutableList<IFlexible<*>> = ArrayList(imageFiles.size)
                imageFiles.forEach { image ->
                    iFlexibleList.add(ImageFlexibleItem(image, false, context = requireContext()))
                }

                imageGalleryAdapter.updateDataSet(iFlexibleList)
            }

        }

        updateRecyclerViewImageGalleryLayout();
    }

    private fun updateRecyclerViewImageGalleryLayout() {
        val MAX_SPAN_COUNT = 3;
        // The item count is clamped to 1..3, so 0 items give 1 column, 2 give 2, and 7 give 3.
        val spanCount = min(MAX_SPAN_COUNT, max(1, imageGalleryAdapter.mainItemCount))
        this.binding?.recyclerViewImageGallery?.layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

        // remove all itemDecoration
        for (i in 0 until (binding?.recyclerViewImageGallery?.itemDecorationCount ?: 0)) {
            this.binding?.recyclerViewImageGallery?.removeItemDecorationAt(i)
        }
        // The decoration is built with the same span count as the layout manager, so spacing is
        // worked out per column.
        this.binding?.recyclerViewImageGallery?.addItemDecoration(GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(requireContext(), 4f), false))
    }

    private fun updateView() {

        this.binding?.textViewDescription?.text = this.record?.recordDescription ?: "";

        this.binding?.textViewDescription?.setTextIsSelectable(false)
        this.binding?.textViewDescription?.measure(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        this.binding?.textViewDescription?.setTextIsSelectable(true)

        this.record?.let { record ->
            val dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
            // The time zone comes from the record's own location, so the date reads as local time
            // where the record was made.
            dateFormat.timeZone = TimeZoneManager.getTimeZone(location = record.location.toLocation())
            this.binding?.textViewDate?.text = dateFormat.format(record.date)
        } ?: run {
            this.binding?.textViewDate?.text = ""
        }

        // A record with no weather, or no record at all, shows the CLEAR icon.
        this.binding?.weatherImage?.setImageResource((this.record?.weather ?: Weather.CLEAR).getDrawableID())

        // Falls back to latitude 0, longitude 0, so the coordinate and altitude texts are always
        // filled.
        val location: Location = this.record?.location?.toLocation() ?: LocationUtils.initLocation(0.0, 0.0)

        this.binding?.textViewCoordinate?.text = CoordinateFormator.getCoordinateValueWithFormat(location = location);
        this.binding?.textViewHeight?.text = location.formattedAltitude;

        // Runs on every redraw, including preference changes, so the gallery follows the latest
        // merged record.
        updateImageGalleryAdapter();
    }

    /**
     * Runs before the view exists, so records and position are ready when onViewCreated reads the
     * title. A missing position key yields 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            recordsMap[it.hashCode()]?.let { hikingRecords ->
                this.records = hikingRecords.toMutableList()
            }

            this.position = it.getInt(BundleKey.POSITION.key);
        }
    }

    /**
     * Drops the map entry so the list is not kept after the fragment is gone; a configuration
     * change keeps it for the recreated fragment. It also unregisters the listener added in
     * onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()

        arguments?.let {
            if (activity?.isChangingConfigurations != true) {
                recordsMap.remove(it.hashCode())
            }
        }

        PreferencesHelper.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
    }


    /**
     * The adapter and layout are set up before the observer is registered, because
     * registerRecordObserver may call updateView right away, and updateView feeds the gallery.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.record?.let {
            setTitle(it.hike.requiredName);
        }

        this.binding?.textViewDescription?.movementMethod = ScrollingMovementMethod()
        initRecyclerView();

        PreferencesHelper.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);

        registerRecordObserver();

        this.binding?.dateContainer?.setOnLongClickListener {
            this.record?.let { record ->
                record.getDescription().copy(
                        requireContext(),
                        safeGetString(R.string.share_download_evvoro_app_to_quickly_share_details_of_any_waypoint),
                        "copy record",
                        record.id.toString(),
                        this@RecordDetailsFragment.javaClass.simpleName)
            }
            // Returning false leaves the long click unconsumed.
            false
        }

        this.binding?.locationContainer?.setOnClickListener {
            this.record?.let {
                CoordinateTableViewFragment.newInstance(it.location.toLocation())
                        .safeShow(parentFragmentManager)
            };
        };
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentRecordDetailsBinding {
        return FragmentRecordDetailsBinding.inflate(inflater, container, false);
    }

    /**
     * Flattens the detailed images of all records in list order, so the pager can move across
     * records. It opens at the tapped file's index in that flat list. With 2 images in record 0,
     * tapping the second image of record 1 gives index 3. A file not found (-1) opens at 0.
     * Returning true marks the click as handled.
     */
    inner class ItemClickListener : FlexibleAdapter.OnItemClickListener {
        override fun onItemClick(view: View?, position: Int): Boolean {
            val detailedImageList = mutableListOf<DetailedImageData>();
            records.forEach {
                detailedImageList.addAll(it.getImageDetailedData());
            }

            val image = record?.imageFiles?.getOrNull(position);

            val detailedImageIndex = detailedImageList.indexOfFirst {
                it.file == image
            }

            ImageViewPagerFragment.newInstance(detailedImageList,
                    kotlin.math.max(0, kotlin.math.min(detailedImageList.size, kotlin.math.max(0, detailedImageIndex)))
            ).safeShow(parentFragmentManager);

            return true;
        }
    }

    /**
     * Only the measure-system key triggers a redraw, so the coordinate and altitude texts are
     * reformatted in the new units.
     */
    inner class SharedPreferenceChangeListener : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            when (key) {
                PreferenceKey.MEASURE_SYSTEM.toString() -> {
                    updateView();
                }
            }
        }

    }
}
