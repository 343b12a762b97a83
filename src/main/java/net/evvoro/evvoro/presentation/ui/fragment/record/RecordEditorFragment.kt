/*
 * Provides the screen for creating or editing a single hiking record with its note, date, weather,
 * location and photos. onCreate reads the arguments, and onViewCreated wires the photo list,
 * listeners and menu, then loads the record once. User edits change `currentRecord` directly and
 * refresh the labels. Saving starts at done(), goes through upsertRecord, which may first fetch a
 * location, and then runs putDataToRecord, which syncs the record's media with `recordImages`.
 * Photo count limits, which depend on the user's pro status, control the add button, the banner
 * and the gallery result handling.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.Limit
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.converted
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.common.extensions.symbol
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.extension.toHikingLocation
import net.evvoro.evvoro.data.local.room.entity.HikingRecord
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.databinding.FragmentRecordEditorBinding
import net.evvoro.evvoro.domain.enums.LocationRequestAccuracy
import net.evvoro.evvoro.domain.enums.Weather
import net.evvoro.evvoro.domain.logic.CoordinateFormator
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.Banner
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.FinishHikeFlow
import net.evvoro.evvoro.presentation.ui.compose.banner.BannerView
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTheme
import net.evvoro.evvoro.presentation.ui.compose.helper.fontDimensionResource
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.ui.fragment.LocationEditorFragment
import net.evvoro.evvoro.presentation.ui.view.HorizontalSpacesDecoration
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.ComposableFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.SquareImageFlexibleItem
import net.evvoro.evvoro.presentation.util.KeyboardUtils
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowNumberPickerDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowDateTimePickerDialog
import net.evvoro.evvoro.presentation.util.extensions.safeShowWeatherDialog
import net.evvoro.evvoro.presentation.util.extensions.safeSetFragmentResultListener
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.getContentView
import net.evvoro.evvoro.presentation.util.extensions.observeOnce
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity
import net.evvoro.evvoro.presentation.util.extensions.isDarkMode
import net.evvoro.evvoro.presentation.util.extensions.dpToPx
import net.evvoro.evvoro.presentation.util.extensions.pxToDp
import net.evvoro.evvoro.presentation.util.extensions.CenterColumn
import net.evvoro.evvoro.presentation.util.extensions.dashedBorder
import net.evvoro.evvoro.presentation.util.glide.PictureSelectorManager
import net.evvoro.evvoro.presentation.viewmodel.HikeViewModel
import net.evvoro.evvoro.presentation.viewmodel.HikingRecordViewModel
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.DateFormat
import java.util.Date
import kotlin.math.roundToInt

/**
 * The image list has a fixed layout. Adapter position 0 always holds the add button, and position
 * i + 1 holds recordImages[i]. addImages, deleteImage and updateImageAddItem all rely on this
 * offset.
 */
class RecordEditorFragment : BaseFragment<FragmentRecordEditorBinding>() {

    private val hikingRecordViewModel: HikingRecordViewModel by lazy {
        ViewModelProvider(this)[HikingRecordViewModel::class.java]
    }
    private val hikeViewModel: HikeViewModel by lazy {
        ViewModelProvider(this)[HikeViewModel::class.java]
    }

    /**
     * The adapter is created with the fragment instead of the view, so it keeps its items when the
     * view is recreated. initRecyclerView attaches it to each new RecyclerView.
     */
    private val imageHorizontalListAdapter = FlexibleAdapter<IFlexible<*>>(emptyList(), null)

    /**
     * This is the record being edited. It is replaced by the loaded record in
     * registerRecordObserver, and it is changed in place by every editor control.
     */
    internal var currentRecord = HikingRecord()
    /**
     * This record is only a source of a fallback location. In getLastLocation, its location is
     * used when the user stops the location search.
     */
    internal var prevRecord = HikingRecord()
    private var recordMessage: String = ""
    private var finishHikeFlow = FinishHikeFlow.NONE

    /**
     * These are the photos currently shown for this record. putDataToRecord compares this list
     * with the record's stored files by absolute path to decide what to add and what to remove.
     */
    internal var recordImages = mutableListOf<File>()
    /**
     * The count starts at zero. HikeCollector sets it to the hike's stored media, addImages and
     * deleteImage move it, and it is compared against the per-hike media limit.
     */
    internal var totalMedias: Int = 0

    /**
     * This is a fragment field, not a view field, so it stays false when the view is recreated.
     * Returning to this screen therefore does not reload the record and overwrite the edits
     * already made.
     */
    private var shouldInitData: Boolean = true

    // ====================================================================================================================================================================
    // Private Method
    // ====================================================================================================================================================================

    private fun addImages(images: List<File>) {
        // Nothing happens if the fragment is detached, because the image items need a context.
        checkIfFragmentAttached { val context = this
            val start = recordImages.size

            // The old size is read before the list grows, so the new items go after the existing
            // ones. For example, with 2 images already present and 3 new ones, the new items are
            // placed at adapter positions 3, 4 and 5.
            recordImages.addAll(images)
            totalMedias += images.size

            images.forEachIndexed { index, file ->
                imageHorizontalListAdapter.addItem(
                    index + start + 1,
                    SquareImageFlexibleItem(
                        file = file,
                        context = context,
                        drawable = null,
                        deleteImageListener = {
                            deleteImage(file)
                        }
                    )
                )
            }

            // Only the change from no images to some images matters here. The menu is rebuilt, and
            // the add button changes from full width to a square.
            if (start <= 0) {
                invalidateMenu()
                updateImageAddItem()
            }

            // Scrolling is posted so that it runs after the new items have been laid out, and then
            // brings the last item into view.
            binding?.recyclerViewImages?.post {
                binding?.recyclerViewImages?.layoutManager?.scrollToPosition(imageHorizontalListAdapter.mainItemCount - 1)
            }
        }
    }

    /**
     * The adapter position is the list index plus 1, because of the add button at position 0.
     */
    private fun deleteImage(file: File) {
        val index = recordImages.indexOf(file)
        recordImages.remove(file)
        totalMedias -= 1

        imageHorizontalListAdapter.removeItem(index + 1)

        // When the last photo is removed, the add button goes back to full width and the menu is
        // rebuilt again.
        if (recordImages.isEmpty()) {
            invalidateMenu()
            updateImageAddItem()
        }

        updateBanner()
    }


    /**
     * A dismiss event is posted with the current finish flow before the enclosing dialog is
     * closed. The dialog is closed only when the parent fragment is a DialogFragment. Because
     * dismissal allows state loss, this can be called from the save callback.
     */
    fun dismiss() {
        checkIfFragmentAttached { val context = this
            EventBus.getDefault().post(MessageEvent.MessageRecordEditorDismiss(finishHikeFlow = finishHikeFlow))
            (parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    /**
     * The location request is made first and the loading view is shown right after. Both callbacks
     * hide the loading view. The failure callback shows a warning, while a non-null result becomes
     * the record's location and saving is tried again.
     */
    private fun getLastLocation() {
        LocationHelper.requestCurrentLocationIfNeed(context = this.requireContext(),
            accuracy = LocationRequestAccuracy.BLOCK, onSuccess = { location: Location? ->
                location?.let {
                    it.toHikingLocation(date = currentRecord.date)?.let { currentRecord.location = it }
                    // This calls back into upsertRecord, which now passes its empty-location check
                    // and saves.
                    upsertRecord()
                }
                hideLoadingView()
            }, onFail = {
                hideLoadingView()
                safeShowWarningDialog(title = safeGetString(R.string.alert_view_title_current_location_cannot_be_accessed), message = safeGetString(R.string.alert_view_message_current_location_cannot_be_accessed))
            })

        showLoadingView(
            title = safeGetString(R.string.loading_view_title_searching_for_your_current_location),
            buttonInfo = Pair(
                safeGetString(R.string.loading_view_subtitle_searching_for_your_current_location),
                {
                    // The button under the loading view stops the wait and uses the previous
                    // record's location instead. If that location is also empty, upsertRecord
                    // starts another lookup.
                    hideLoadingView()
                    currentRecord.location = prevRecord.location
                    upsertRecord()
                },
            )
        )
    }

    fun hideLoadingView() {
        binding?.loadingView?.hide()
    }

    /**
     * This builds the add-button item from the current counts. It must be rebuilt, through
     * updateImageAddItem, whenever the counts or the list width change.
     */
    private fun initImageAddItem(): ComposableFlexibleItem {
        // Because `&&` binds tighter than `||`, this is read as (not pro and hike total at or
        // above the hike limit) or (record images at or above the per-waypoint limit). The second
        // condition applies to pro users too.
        val isLimitReached = !User.isPro && totalMedias >= Limit.NUM_MEDIAS_PER_HIKE.limit
                || recordImages.size >= Limit.NUM_MEDIAS_PER_WAYPOINT.limit

        val size = 100f

        return ComposableFlexibleItem { initImageAddItemContent(isLimitReached, size) }
    }

    @Composable
    private fun initImageAddItemContent(isLimitReached: Boolean, size: Float) {
        val context = LocalContext.current
        // Without images the add button stretches over the whole list width
        val sizeDp = if (recordImages.isEmpty()) {
            // The RecyclerView width is converted from px to dp. Before the first layout, when
            // there is no binding, the fallback is dpToPx(100), which converts back to 100 dp. The
            // large border width is then subtracted.
            context.pxToDp(binding?.recyclerViewImages?.width ?: context.dpToPx(size.toInt())).dp -
                    dimensionResource(R.dimen.border_large)
        } else {
            size.dp
        }

        Button(
            shape = RoundedCornerShape(dimensionResource(R.dimen.radius_x_large)),
            enabled = !isLimitReached,
            colors = ButtonDefaults.buttonColors(
                contentColor = colorResource(if (context.isDarkMode) R.color.text_white else R.color.text_info),
                backgroundColor = colorResource(R.color.bg_info),
                disabledContentColor = colorResource(if (context.isDarkMode) R.color.text_white else R.color.system_gray2),
                disabledBackgroundColor = colorResource(R.color.quaternary_system_fill).copy(alpha = 0.08f),
            ),
            contentPadding = PaddingValues(),
            modifier = Modifier
                .dashedBorder(
                    listOf(6f, 6f),
                    dimensionResource(R.dimen.radius_medium),
                    colorResource(if (isLimitReached) R.color.system_gray2 else R.color.text_info),
                    dimensionResource(R.dimen.border_large)
                )
                .width(sizeDp)
                .height(size.dp),
            onClick = {
                AnalyticsManager.logEvent(event = AnalyticsEvent.RECORD_ADD_PHOTO_BUTTON_CLICK,
                    parameters = mapOf(AnalyticsEventParameter.RECORD.value to currentRecord.recordDescription))

                if (KeyboardUtils.isKeyboardShowing(requireContext())) {
                    // The keyboard is hidden so it does not cover the gallery picker.
                    KeyboardUtils.hideKeyboard(requireContext())
                }

                PictureSelectorManager.openGallery(
                    requireActivity(),
                    Limit.NUM_MEDIAS_PER_WAYPOINT_FOR_PRO.limit - recordImages.size
                ) { imageResults ->
                    val start = recordImages.size
                    // A selection that would push this record past the per-waypoint limit goes
                    // down this branch. Only non-pro users are sent to the pricing screen. In this
                    // branch the picked images are not added.
                    if (imageResults.size + start > Limit.NUM_MEDIAS_PER_WAYPOINT.limit) {
                        if (!User.isPro) {
                            requireContext().startPricingActivity(PricingSource.UNLIMITED_PHOTO_UPLOADS)
                        }
                    } else if (totalMedias >= Limit.NUM_MEDIAS_PER_HIKE.limit && !User.isPro) {
                        AnalyticsManager.logEvent(event = AnalyticsEvent.ACTIVITY_PHOTO_RECORDS_LIMIT_REACH,
                            parameters = mapOf(AnalyticsEventParameter.ACTIVITY.value to currentRecord.hike.requiredName))
                    } else {
                        addImages(imageResults)
                        // The multi-photo event is logged once this record holds more than one
                        // photo, not based on how many were picked this time.
                        if (recordImages.size > 1) {
                            AnalyticsManager.logEvent(event = AnalyticsEvent.RECORD_MULTIPLE_PHOTOS_ADD,
                                parameters = mapOf(AnalyticsEventParameter.RECORD.value to currentRecord.recordDescription))
                        }
                    }
                    // This runs on every gallery result, so the banner reflects any limit that has
                    // just been reached.
                    updateBanner()
                }
            },
            elevation = null,
        ) {
            CenterColumn {
                Icon(
                    painter = painterResource(R.drawable.ic_photo),
                    contentDescription = null
                )
                Text(
                    text = stringResource(if (isLimitReached) R.string.general_cannot_add_photo else R.string.general_add_photo),
                    fontSize = fontDimensionResource(R.dimen.caption12),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    /**
     * The list is a horizontal, non-reversed LinearLayoutManager with 12 px spacing between items.
     * It must be called before the adapter is filled so that items have a layout manager.
     */
    private fun initRecyclerView() {
        binding?.recyclerViewImages?.apply {
            layoutManager =
                LinearLayoutManager(
                    this@RecordEditorFragment.requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
        }
        binding?.recyclerViewImages?.addItemDecoration(HorizontalSpacesDecoration(spacing = 12))
        binding?.recyclerViewImages?.adapter = imageHorizontalListAdapter
    }

    /**
     * This handles the bundle returned by the location editor. The location labels are always
     * refreshed. The record's location is replaced only when toHikingLocation gives a non-null
     * value, and it is stamped with the record's date.
     */
    private fun onViewCreatedLocation(bundle: Bundle) {
        var location: Location? = null
        try {
            location =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed getParcelable overload is used from API 33 (TIRAMISU). Older
                    // releases read an untyped Parcelable and cast it safely, so a wrong type
                    // becomes null.
                    bundle.getParcelable(
                        BundleKey.LOCATION.key,
                        Location::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>(BundleKey.LOCATION.key) as? Location
                }
        } catch (exception: Exception){
            Log.e(bundle.TAG, exception.toString())
        }

        location?.let {
            setLocation(it)
            val hikingLocation = it.toHikingLocation(currentRecord.date)
            if (hikingLocation != null) {
                currentRecord.location = hikingLocation
            }
        }
    }

    /**
     * This syncs media by absolute path. Removal runs first, and any error returns right away, so
     * no additions are tried after a failed removal. For example, stored files {a, b} and shown
     * files {b, c} cause the media for a to be removed and c to be added.
     */
    internal suspend fun putDataToRecord(record: HikingRecord): Result<HikingRecord, Error> {
        // `text.toString()` on a null binding gives "null", not an empty string.
        record.recordDescription = binding?.editTextRecordMessage?.text.toString()

        // `recordImages.map` is rebuilt for every stored file, which makes this quadratic in the
        // number of photos.
        val removedImages = record.imageFiles.filterNot { file -> file.absolutePath in recordImages.map { it.absolutePath } }
        // A removed file can match several media entries, and flatMap keeps all of them.
        val removedMedias = removedImages.flatMap { file ->
            record.recordMedias.filter { it.file?.absolutePath == file.absolutePath }
        }

        val removeResult = hikingRecordViewModel.removeRecordMedias(record, removedMedias)
        if (removeResult.isFailure) {
            return Err(removeResult.exceptionOrNull() as Error)
        }

        val newImages = recordImages.filterNot { file -> file.absolutePath in record.imageFiles.map { it.absolutePath } }
        val result = hikingRecordViewModel.addRecordMedias(record, newImages)
        if (result.isFailure) {
            return Err(result.exceptionOrNull() as Error)
        }

        return Ok(record)
    }

    private fun registerFlows() {
        // This runs only when the record belongs to a hike. The flow is collected on the view's
        // lifecycle scope; HikeCollector keeps each hike on the record, so a save updates that hike.
        if (currentRecord.hikeID != PreferenceValue.NULL_ID.value) {
            viewLifecycleOwner.lifecycleScope.launch {
                hikeViewModel.fetchHikeById(currentRecord.hikeID, withTracksAndRecords = true)
                    .flowOn(Dispatchers.IO)
                    .filterNotNull()
                    .collect(HikeCollector(this@RecordEditorFragment))
            }
        }
    }

    private fun registerListeners() {
        // Runs on every global layout, so the full-width add button follows the real RecyclerView
        // width once it is measured. It is rebuilt only when that width changes: a rebuild lays the
        // list out again, which would otherwise bring the next global layout, frame after frame.
        var imagesWidth = -1
        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener {
            val width = binding?.recyclerViewImages?.width ?: return@addOnGlobalLayoutListener
            if (width != imagesWidth) { imagesWidth = width; updateImageAddItem() }
        }

        binding?.editTextRecordMessage?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val newText = s.toString()

                // Because `&&` binds tighter than `||`, the menu is rebuilt only when the text
                // crosses between blank and non-blank compared with the stored description. Typing
                // within a non-empty note does not rebuild it.
                if (newText.isBlank() && currentRecord.recordDescription.isNotBlank() || newText.isNotBlank() && currentRecord.recordDescription.isBlank()) {
                    invalidateMenu()
                }

                // The description is stored after the comparison, so the check above compares
                // against the previous value.
                currentRecord.recordDescription = newText
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding?.timeContainer?.setOnClickListener {
            onDateClicked()
        }

        binding?.weatherContainer?.setOnClickListener {
            onWeatherClicked()
        }

        binding?.altitudeContainer?.setOnClickListener {
            onAltitudeClicked()
        }

        binding?.coordinateContainer?.setOnClickListener {
            openLocationEditor()
        }
    }

    private fun onDateClicked() {
        // The picked date is applied only when the dialog's positive action runs, and the title is
        // left empty.
        safeShowDateTimePickerDialog(title = "", displayDate = currentRecord.date, onClickListener = {
            setDateTime(it.time)
        })
    }

    private fun onWeatherClicked() {
        // The index chosen in the dialog is used directly as the position in Weather.entries, so
        // the dialog's order must match the enum's order.
        safeShowWeatherDialog(currentRecord.weather) { _, index ->
            setWeather(Weather.entries[index])
        }
    }

    /**
     * The picker works in the display unit from MeasureSystemManager, with a range of -100 to 8850
     * in that unit. The stored altitude is always in meters, so a value picked in feet is
     * converted back. For example, picking 1000 ft stores about 304.8 m.
     */
    private fun onAltitudeClicked() {
        val altitude = currentRecord.location.altitude
        val measure = MeasureSystemManager.formatMeters(altitude, MeasureSystemFormat.LOW)
        safeShowNumberPickerDialog(currentIndex = measure.number.toDouble().roundToInt(), minIndex = -100, maxIndex = 8850, unit = measure.unit.symbol) {
            currentRecord.location.altitude = if (measure.unit == MeasureUnit.FOOT) {
                Measure(it, MeasureUnit.FOOT).converted(MeasureUnit.METER).number.toDouble()
            } else {
                it.toDouble()
            }

            // This only refreshes the altitude and coordinate labels from the changed location.
            setLocation(currentRecord.location.toLocation())
        }
    }

    private fun openLocationEditor() {
        // The edited location comes back through the fragment result listener registered in
        // onViewCreated.
        fragmentNavigation?.pushFragment(LocationEditorFragment.newInstance(currentRecord.location.toLocation()))
    }

    /**
     * For an existing record, the stored copy is loaded once, replaces currentRecord if it is
     * non-null, and then fills the view. For a new record, the view is filled right away and the
     * previous record is loaded in the background as a location fallback. observeOnce means later
     * database changes do not overwrite the user's edits.
     */
    private fun registerRecordObserver() {
        if (currentRecord.id != PreferenceValue.NULL_ID.value) {
            val liveData =
                hikingRecordViewModel.fetchHikingRecordWithDetailDistinct(currentRecord.id)
            liveData.observeOnce(viewLifecycleOwner) {
                it?.let { record -> currentRecord = record }
                updateView()
            }
        } else {
            updateView()
            if (prevRecord.id != PreferenceValue.NULL_ID.value) {
                val liveData =
                    hikingRecordViewModel.fetchHikingRecordWithDetailDistinct(prevRecord.id)
                liveData.observeOnce(viewLifecycleOwner) {
                    it?.let { record -> prevRecord = record }
                }
            }
        }
    }

    private fun setDateTime(date: Date) {
        currentRecord.date = date

        // The date is shown with SHORT date and time styles in the default locale.
        binding?.textViewTimeValue?.text =
            DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(date.time))
    }

    private fun setDescription(message: String) {
        val oldMessage = binding?.editTextRecordMessage?.text.toString()
        binding?.editTextRecordMessage?.setText(message)
        // The cursor is moved to the end of the new text.
        binding?.editTextRecordMessage?.let { it.setSelection(it.text.toString().length) }

        // This is the same blank/non-blank transition rule as the text watcher. setText also
        // triggers that watcher, which writes the message into currentRecord.recordDescription.
        if (oldMessage.isBlank() && message.isNotBlank() || oldMessage.isNotBlank() && message.isBlank()) {
            invalidateMenu()
        }
    }

    /**
     * This only updates the labels and does not change currentRecord. The altitude is rounded to
     * whole meters before it is converted to the display unit.
     */
    fun setLocation(location: Location) {
        val measure = MeasureSystemManager.formatMeters(location.altitude.roundToInt().toDouble(), MeasureSystemFormat.LOW)

        binding?.textViewAltitudeValue?.text = measure.getFormattedString()

        val coordinate = CoordinateFormator.getCoordinateValueWithFormat(
            location = location, datum = "WGS84", grid = "DD"
        )

        binding?.textViewCoordinateValue?.text = coordinate
    }

    fun setWeather(weather: Weather) {
        currentRecord.weather = weather
        binding?.textViewWeatherValue?.text = safeGetString(weather.getStringID())
    }

    private fun showLoadingView(title: String, buttonInfo: Pair<String, (() -> Unit)?> = Pair("", null)) {
        binding?.loadingView?.show(contentView = getContentView(), title = title, tapData =  buttonInfo)
    }

    /**
     * The banner is hidden first, so it stays hidden unless one of the rules below applies. The
     * per-hike warning for non-pro users takes priority. Otherwise, the per-record banner appears
     * once the record's photo count reaches the threshold for pro users or the hard limit for free
     * users.
     */
    fun updateBanner() {
        binding?.bannerComposeView?.visibility = View.GONE

        if (!User.isPro && totalMedias >= Limit.NUM_MEDIAS_PER_HIKE.limitForWarning) {
            val banner =
                Banner.WaypointEditorViewActivityMedia(mediaCount = totalMedias)
            updateBannerView(banner)
            return
        }

        val limit = if (User.isPro) {
            Limit.NUM_MEDIAS_PER_WAYPOINT.limitForWarning
        } else {
            Limit.NUM_MEDIAS_PER_WAYPOINT.limit
        }

        if (recordImages.size < limit) return

        val banner = Banner.WaypointEditorViewWaypointMedia(
            isPro = User.isPro,
            waypointMediaCount = recordImages.size
        )

        updateBannerView(banner)
    }

    private fun updateBannerView(
        mediaLimitBanner: Banner,
    ) {
        // The composition is disposed together with the view tree's lifecycle, so calling this
        // again on a recreated view does not keep an old composition alive.
        binding?.bannerComposeView?.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                EvvoroTheme {
                    BannerView(banner = mediaLimitBanner)
                }
            }
            visibility = View.VISIBLE
        }
    }

    private fun updateImageAddItem() {
        // Only position 0, the add button, is replaced, and the image items are left as they are.
        imageHorizontalListAdapter.updateItem(0, initImageAddItem(), null)
    }

    /**
     * This replaces the whole data set. The add button is at index 0, followed by one item per
     * entry in recordImages, in list order.
     */
    private fun updateImageHorizontalListAdapter() {
        val items = arrayListOf<IFlexible<*>>(initImageAddItem()).apply {
            recordImages.forEach { image ->
                add(
                    SquareImageFlexibleItem(
                        file = image,
                        context = requireContext(),
                        drawable = null,
                        deleteImageListener = {
                            deleteImage(image)
                        }
                    ),
                )
            }
        }

        imageHorizontalListAdapter.updateDataSet(items)
    }

    /**
     * A blank description is skipped, so it does not clear text already placed by
     * setDescription(recordMessage) in onViewCreated.
     */
    fun updateView() {
        if (currentRecord.recordDescription.isNotBlank()) {
            setDescription(currentRecord.recordDescription)
        }
        updateImageHorizontalListAdapter()
        setDateTime(currentRecord.date)
        setWeather(currentRecord.weather)
        setLocation(currentRecord.location.toLocation())
    }

    /**
     * A record cannot be saved without a location. When the location is empty, getLastLocation
     * fetches one and calls this method again.
     */
    private fun upsertRecord() {
        if (currentRecord.location.isEmpty()) {
            getLastLocation()
            return
        }

        checkIfFragmentAttached {
            val isInsert = currentRecord.id == PreferenceValue.NULL_ID.value
            showLoadingView(title = safeGetString(R.string.loading_view_title_processing))
            // The save runs on IO; RecordEditorUpsertRecord.kt switches to Main for what it shows.
            lifecycleScope.launch(Dispatchers.IO) { upsertRecord(newRecord = isInsert) }
        }
    }

    // ====================================================================================================================================================================
    // Public Method
    // ====================================================================================================================================================================

    fun done() {
        // The keyboard is closed before saving so it does not stay over the loading view.
        if (KeyboardUtils.isKeyboardShowing(requireContext())) {
            KeyboardUtils.hideKeyboard(requireContext())
        }

        upsertRecord()
    }

    // ====================================================================================================================================================================
    // Lifecycle
    // ====================================================================================================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, every field keeps its default, which means a new record with no hike
        // and no finish flow.
        arguments?.let {
            currentRecord.id = it.getLong(BundleKey.RECORD_ID.key)
            prevRecord.id = it.getLong(BundleKey.PREVIOUS_RECORD_ID.key)
            recordMessage = it.getString(BundleKey.RECORD_MESSAGE.key) ?: ""
            // The same API 33 split and error handling is used as in onViewCreatedLocation. A
            // parse failure is treated as no location.
            val location = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(BundleKey.LOCATION.key, Location::class.java)
                } else {
                    it.getParcelable<Parcelable>(BundleKey.LOCATION.key) as? Location
                }
            } catch (exception: Exception){
                Log.e(it.TAG, exception.toString())
                null
            }

            location?.let { location ->
                val hikingLocation = location.toHikingLocation(currentRecord.date)
                if (hikingLocation != null) {
                    currentRecord.location = hikingLocation
                }
            }

            currentRecord.hikeID = it.getLong(BundleKey.ACTIVITY_ID.key)
            // Any missing, wrongly typed or unreadable flow value falls back to NONE.
            finishHikeFlow = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(BundleKey.FINISH_HIKE_FLOW.key,
                        FinishHikeFlow::class.java)
                } else {
                    it.getParcelable<Parcelable>(BundleKey.FINISH_HIKE_FLOW.key) as? FinishHikeFlow
                }
            } catch (exception: Exception){
                Log.e(it.TAG, exception.toString())
                null
            } ?: FinishHikeFlow.NONE
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)

        when (event) {
            is MessageEvent.MessageUserDidChange -> {
                val isProPrevious = event.previousUser.isPro
                val isProNow = event.currentUser.isPro
                // The banner depends only on pro status, so it is refreshed only when that status
                // actually changed.
                if (isProPrevious != isProNow) {
                    updateBanner()
                }
            }
            is MessageEvent.MessageLogin -> {
                updateBanner()
            }
            is MessageEvent.MessageLogout -> {
                updateBanner()
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        registerFlows()
        registerListeners()
        // The title depends on whether an id was passed in. NULL_ID means a new record is being
        // added.
        if (currentRecord.id == PreferenceValue.NULL_ID.value) {
            setTitle(safeGetString(R.string.records_view_empty_state_view_button_add_a_waypoint))
        } else {
            setTitle(safeGetString(R.string.record_editor_navigation_title_edit_waypoint))
        }
        menuProvider = RecordEditorMenuProvider(fragment = this)
        // The passed-in message is written before the record loads. registerRecordObserver then
        // replaces it when the stored description is not blank.
        setDescription(recordMessage)
        if (shouldInitData) {
            registerRecordObserver()
            shouldInitData = false
        }

        // Results delivered under the navigation key are expected to carry a location bundle. This
        // is how the location editor's choice comes back to this screen.
        safeSetFragmentResultListener(BundleKey.FRAGMENT_NAVIGATION_KEY.key) { _, result ->
            onViewCreatedLocation(result)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentRecordEditorBinding {
        return FragmentRecordEditorBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Every id defaults to NULL_ID, and the location is optional. The default arguments
         * therefore create a new record that is not tied to any hike.
         */
        fun newInstance(
            recordId: Long = PreferenceValue.NULL_ID.value,
            previousRecordID: Long = PreferenceValue.NULL_ID.value,
            recordMessage: String = "",
            activityId: Long = PreferenceValue.NULL_ID.value,
            location: Location? = null,
            finishHikeFlow: FinishHikeFlow = FinishHikeFlow.NONE
        ): RecordEditorFragment {
            return RecordEditorFragment().apply {
                arguments = Bundle().apply {
                    putLong(BundleKey.RECORD_ID.key, recordId)
                    putLong(BundleKey.PREVIOUS_RECORD_ID.key, previousRecordID)
                    putString(BundleKey.RECORD_MESSAGE.key, recordMessage)
                    putLong(BundleKey.ACTIVITY_ID.key, activityId)
                    // The location and the finish flow go through safePutParcelable and are read
                    // back in onCreate with matching keys.
                    safePutParcelable(BundleKey.LOCATION, location)
                    safePutParcelable(BundleKey.FINISH_HIKE_FLOW, finishHikeFlow)
                }
            }
        }
    }
}
