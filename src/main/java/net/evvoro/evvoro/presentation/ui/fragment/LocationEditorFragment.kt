/*
 * Lets the user view and edit one coordinate pair and returns the result as a Location to the
 * screen that opened this one. The location arrives as a fragment argument or falls back to an
 * empty one, and an empty location triggers a current-position request as soon as the view exists.
 * Two editable list items hold the N and E values, and the datum format decides which of them
 * comes first and carries the format header. The GPS button refreshes those items. The done menu
 * item parses their text, converts it to WGS84, writes it into the same Location, publishes it as
 * a fragment result and pops the screen.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputLayout
import eu.davidea.flexibleadapter.items.IFlexible
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.round
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.roundCoordinateValue
import net.evvoro.evvoro.data.local.location.extension.isEmpty
import net.evvoro.evvoro.databinding.FragmentLocationEditorBinding
import net.evvoro.evvoro.domain.enums.LocationRequestAccuracy
import net.evvoro.evvoro.domain.logic.CoordinateFormator
import net.evvoro.evvoro.domain.logic.extension.getWGS84Value
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.LocationEditTextFlexibleItem
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.SectionableAdapter
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.TextViewHeaderItem
import net.evvoro.evvoro.presentation.util.ToastManager
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.getContentView
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safeSetFragmentResult
import net.evvoro.evvoro.presentation.util.extensions.safeShowWarningDialog

class LocationEditorFragment : BaseFragment<FragmentLocationEditorBinding>() {
    // region Member
    private lateinit var datumNItem: LocationEditTextFlexibleItem
    /**
     * Both items are assigned only inside the two create…CoordinateFlexibleItem builders, which
     * run only when the location yields rounded coordinates, so every reader checks isInitialized
     * first.
     */
    private lateinit var datumEItem: LocationEditTextFlexibleItem
    /**
     * Set once in onCreate and replaced by updateLocation; done mutates whichever instance is
     * current before returning it.
     */
    private lateinit var location: Location

    /**
     * Null until initRecyclerView runs; updateLocation uses it to redraw after changing item text
     * in place.
     */
    private var mAdapter: SectionableAdapter<IFlexible<*>>? = null
    // endregion Member

    companion object {
        /**
         * A null location leaves arguments unset, which onCreate treats like a missing location
         * and replaces with one at 0.0, 0.0.
         */
        fun newInstance(location: Location?): LocationEditorFragment {
            return LocationEditorFragment().apply {
                if (location != null) {
                    val bundle = Bundle().apply {
                        safePutParcelable(BundleKey.LOCATION, location)
                    }
                    arguments = bundle
                }
            }
        }
    }

    // region Override Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fall back to an empty location when no arguments or no location were passed.
        location = arguments?.let { args ->
            val key = BundleKey.LOCATION
            var parcelable: Location? = null
            try {
                // API 33 added the typed getParcelable; older releases need the untyped call and a
                // safe cast, so a value of another type yields null instead of throwing.
                parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(key.key, Location::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable<Parcelable>(key.key) as? Location
                }
            } catch (e: Exception) {
                // A read failure is only logged; parcelable stays null and the empty-location
                // fallback applies.
                Log.e(args.TAG, e.toString())
            }
            parcelable
        } ?: LocationUtils.initLocation(0.0, 0.0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(safeGetString(R.string.location_editor_navigation_title_edit_location))
        initRecyclerView()
        initGpsImageView()
        // This runs after initRecyclerView, so the items already exist when the location result
        // arrives.
        if (location.isEmpty()) {
            // No location need to get one by default.
            getCurrentLocation()
        }

        // Add menu
        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Inflation is skipped when the fragment is no longer attached at the time the
                // menu is built.
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(
                        R.menu.menu_done,
                        menu,
                        this
                    )
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_item_done -> {
                        // Consumes the click; any other item falls through to false so it is left
                        // for other handlers.
                        done()
                        return true
                    }
                }
                return false
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentLocationEditorBinding {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        return FragmentLocationEditorBinding.inflate(inflater, container, false)
    }
    // endregion Override Methods

    // region Private Methods
    private fun createTWDCoordinateFlexibleItem(coordinateValue: Pair<Double, Double>): Pair<LocationEditTextFlexibleItem, LocationEditTextFlexibleItem> {
        // For TWD formats the E item carries the format header and is returned first, so it is
        // listed above the N item; the text still comes from the pair as first for N and second
        // for E.
        datumNItem = LocationEditTextFlexibleItem(text = coordinateValue.first.toString(),
            header = null,
            editTextBinder = object : LocationEditTextFlexibleItem.EditTextBinder {
                override fun bind(textInputLayout: TextInputLayout, payloads: List<Any>) {
                    // The suffix is drawn beside the field and is not part of its text, so done
                    // parses only the typed number.
                    textInputLayout.suffixText = "N"
                }
            })

        val eCoordinateHeader = TextViewHeaderItem(CoordinateFormator.getCoordinateFormatString())
        val eCoordinateItem = LocationEditTextFlexibleItem(text = coordinateValue.second.toString(),
            header = eCoordinateHeader,
            editTextBinder = object : LocationEditTextFlexibleItem.EditTextBinder {
                override fun bind(textInputLayout: TextInputLayout, payloads: List<Any>) {
                    textInputLayout.suffixText = "E"
                }
            }).also { flexibleItem ->
                datumEItem = flexibleItem
            }

        return Pair(eCoordinateItem, datumNItem)
    }

    private fun createWGS84CoordinateFlexibleItem(coordinateValue: Pair<Double, Double>): Pair<LocationEditTextFlexibleItem, LocationEditTextFlexibleItem> {
        val eCoordinateHeader = TextViewHeaderItem(CoordinateFormator.getCoordinateFormatString())
        // For WGS84 the order flips: N comes first under the header and E follows without one.
        datumNItem = LocationEditTextFlexibleItem(text = coordinateValue.first.toString(),
            header = eCoordinateHeader,
            editTextBinder = object : LocationEditTextFlexibleItem.EditTextBinder {
                override fun bind(textInputLayout: TextInputLayout, payloads: List<Any>) {
                    textInputLayout.suffixText = "N"
                }
            })

        val eCoordinateItem = LocationEditTextFlexibleItem(text = coordinateValue.second.toString(),
            header = null,
            editTextBinder = object : LocationEditTextFlexibleItem.EditTextBinder {
                override fun bind(textInputLayout: TextInputLayout, payloads: List<Any>) {
                    textInputLayout.suffixText = "E"
                }
            }).also { flexibleItem ->
                datumEItem = flexibleItem
            }

        return Pair(datumNItem, eCoordinateItem)
    }

    private fun generateFlexibleItemList(): MutableList<IFlexible<*>> {
        return mutableListOf<IFlexible<*>>().apply {
            // Only the exact strings TWD67 and TWD97 select the E-first layout; any other value
            // gets the WGS84 layout.
            val coordinateFormat = CoordinateFormator.datumFormat
            // With no rounded coordinate the list stays empty, the two items are never created,
            // and done later returns without doing anything.
            location.roundCoordinateValue?.let { coordinate ->
                val coordinateFlexibleItemPair: Pair<LocationEditTextFlexibleItem, LocationEditTextFlexibleItem> = if (coordinateFormat == "TWD67" || coordinateFormat == "TWD97") {
                    createTWDCoordinateFlexibleItem(coordinate)
                } else {
                    createWGS84CoordinateFlexibleItem(coordinate)
                }

                add(coordinateFlexibleItemPair.first)
                add(coordinateFlexibleItemPair.second)
            }
        }
    }

    private fun getCurrentLocation() {
        showLoadingView()
        // Both callbacks hide the loading view shown above; a success that delivers a null
        // location leaves the current values untouched.
        LocationHelper.requestCurrentLocationIfNeed(requireContext(), LocationRequestAccuracy.BLOCK,
            { location ->
                if (location != null) {
                    updateLocation(location)
                }
                hideLoadingView()
            },
            { _ ->
                hideLoadingView()
                // On failure the existing values stay and the dialog only explains that the
                // position could not be read.
                safeShowWarningDialog(
                    safeGetString(R.string.alert_view_title_current_location_cannot_be_accessed),
                    safeGetString(R.string.alert_view_message_current_location_cannot_be_accessed)
                )
            }
        )
    }

    private fun hideLoadingView() {
        // binding is nullable, so after the view is destroyed these calls do nothing.
        binding?.loadingView?.hide()
    }

    private fun initGpsImageView() {
        binding?.textViewMyPosition?.setOnClickListener {
            getCurrentLocation()
        }
    }

    private fun initRecyclerView() {
        mAdapter = SectionableAdapter(generateFlexibleItemList()).apply {
            // Headers must be displayed from the start so the format header attached to the first
            // item appears above it.
            setDisplayHeadersAtStartUp(true)
        }
        binding?.recyclerView?.adapter = mAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    private fun showLoadingView() {
        // The action paired with the subtitle only hides this view; the request started in
        // getCurrentLocation keeps running and may still update the items.
        binding?.loadingView?.show(
            contentView = getContentView(),
            title = safeGetString(R.string.loading_view_title_searching_for_your_current_location),
            tapData = Pair(safeGetString(R.string.loading_view_subtitle_searching_for_your_current_location)) {
                hideLoadingView()
            }
        )
    }

    private fun updateLocation(location: Location) {
        // Replaces the stored instance, so done will write the parsed values into this new
        // Location.
        this.location = location
        val coordinate = location.roundCoordinateValue
        if (::datumNItem.isInitialized && coordinate != null) {
            // Writes the same rounded datum values that the initial list text comes from
            // getRoundCoordinateValue.
            datumNItem.text = coordinate.first.toString()
        }
        if (::datumEItem.isInitialized && coordinate != null) {
            datumEItem.text = coordinate.second.toString()
        }
        // The items were changed in place, so the whole list is rebound to show the new text.
        mAdapter?.notifyDataSetChanged()
    }
    // endregion Private Methods

    fun done() {
        // Nothing can be saved when the list was built empty.
        if (!::datumNItem.isInitialized || !::datumEItem.isInitialized) {
            return
        }
        // Blank or non-numeric text in either field shows a required-field toast and keeps the
        // screen open.
        if (datumNItem.text.toDoubleOrNull() == null || datumEItem.text.toDoubleOrNull() == null) {
            ToastManager.show(
                requireContext(),
                safeGetString(R.string.general_is_required, safeGetString(R.string.general_location))
            )
        } else {
            // The pair is always built as (N text, E text), whichever item is listed first; fields
            // reading 25.03396 and 121.56447 give Pair(25.03396, 121.56447) for conversion.
            val datum = Pair(datumNItem.text.toDouble(), datumEItem.text.toDouble())
            val wgs84 = datum.getWGS84Value()
            // A failed conversion returns silently, leaving both the location and the screen
            // unchanged.
            if (wgs84 == null) {
                return
            }
            // Only latitude and longitude are overwritten; every other field of the Location keeps
            // its value.
            location.latitude = wgs84.latitude
            location.longitude = wgs84.longitude

            // Set location to caller.
            safeSetFragmentResult(
                BundleKey.FRAGMENT_NAVIGATION_KEY.key,
                bundleOf(BundleKey.LOCATION.key to location)
            )
            // The result is stored before popping, so it is already in place when this screen
            // leaves the back stack.
            fragmentNavigation?.popFragment()
        }
    }
}
