/*
 * Shows one location in a modal sheet that lists the same point in several coordinate systems, one
 * CoordinateFlexibleItem per row. newInstance stores the Location in the arguments, onCreate reads
 * it back into the location field, and onViewCreated then sets up the toolbar and builds the list
 * from that field. The WGS84 decimal-degree text also becomes the toolbar title.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.databinding.FragmentCoordinateTableViewBinding
import net.evvoro.evvoro.domain.logic.CoordinateFormator
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.Presentation
import net.evvoro.evvoro.presentation.ui.view.flexibleitem.CoordinateFlexibleItem
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

class CoordinateTableViewFragment : BaseBottomSheetDialogFragment<FragmentCoordinateTableViewBinding>() {

    private var flexibleAdapter: FlexibleAdapter<AbstractFlexibleItem<*>>? = null

    /**
     * Starts at 0.0, 0.0 and stays there when there are no arguments, so such a fragment lists
     * that point.
     */
    private var location: Location = LocationUtils.initLocation(0.0, 0.0)

    /**
     * Asks CoordinateFormator for four datum and format pairs in a fixed order (WGS84 DMS, WGS84
     * DD, TWD97 TM2, TWD67 TM2) and skips any that returns null, so the list holds zero to four
     * rows. It calls requireContext, so it must run while the fragment is attached.
     */
    private fun generateFlexibleItemList(): List<AbstractFlexibleItem<*>> {
        val list = mutableListOf<AbstractFlexibleItem<*>>()

        val wgs84Dms = CoordinateFormator.getCoordinateValueWithFormat(
            location,
            "WGS84",
            "DMS",
        )
        if (wgs84Dms != null) {
            list.add(
                CoordinateFlexibleItem(
                    "WGS84-DMS",
                    wgs84Dms,
                    requireContext(),
                )
            )
        }

        val wgs84Dd = CoordinateFormator.getCoordinateValueWithFormat(
            location,
            "WGS84",
            "DD",
        )
        if (wgs84Dd != null) {
            // The toolbar title is set here rather than in initToolbar, and it stays unchanged
            // when the DD value is null.
            binding?.toolbar?.title = wgs84Dd
            list.add(
                CoordinateFlexibleItem(
                    "WGS84-DD",
                    wgs84Dd,
                    requireContext())
            )
        }

        val twd97Tm2 = CoordinateFormator.getCoordinateValueWithFormat(
            location,
            "TWD97",
            "TM2",
        )
        if (twd97Tm2 != null) {
            list.add(
                CoordinateFlexibleItem(
                    "TWD97-TM2",
                    twd97Tm2,
                    requireContext()
                )
            )
        }

        val twd67Tm2 = CoordinateFormator.getCoordinateValueWithFormat(
            location,
            "TWD67",
            "TM2",
        )
        if (twd67Tm2 != null) {
            list.add(
                CoordinateFlexibleItem(
                    "TWD67-TM2",
                    twd67Tm2,
                    requireContext(),
                )
            )
        }

        return list
    }

    private fun initRecyclerView() {
        // A fresh adapter is built from the full list on each call.
        flexibleAdapter = FlexibleAdapter(generateFlexibleItemList(), null)
        binding?.recyclerView?.adapter = flexibleAdapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    private fun initToolbar() {
        // No tint is applied when the toolbar has no navigation icon.
        binding?.toolbar?.navigationIcon?.setTint(requireContext().getColor(R.color.brand_red_primary))
        binding?.toolbar?.setNavigationOnClickListener {
            // Allowing state loss lets the dismiss proceed after the host has saved its state,
            // instead of throwing.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments

        if (bundle != null) {
            val key = BundleKey.LOCATION
            var parcelable: Location? = null
            // API 33 added the typed getParcelable overload. Older versions use the untyped call
            // with a safe cast, so a value of another type yields null instead of a
            // ClassCastException.
            try {
                parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(key.key, Location::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(key.key) as? Location
                }
            } catch (e: Exception) {
                // A failed read is logged and treated as no value, so the 0.0, 0.0 fallback below
                // applies.
                Log.e(bundle.TAG, e.toString())
            }
            this.location = parcelable ?: LocationUtils.initLocation(0.0, 0.0)
        }

        presentation = Presentation.MODALLY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        // Toolbar setup runs first, but the title comes later, when this call builds the list.
        initRecyclerView()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentCoordinateTableViewBinding
        = FragmentCoordinateTableViewBinding.inflate(inflater, container, false)

    companion object {
        fun newInstance(location: Location): CoordinateTableViewFragment {
            val dialogFragment = CoordinateTableViewFragment()
            val bundle = Bundle().apply {
                // The Location is stored under BundleKey.LOCATION, the same key that onCreate
                // reads back.
                safePutParcelable(BundleKey.LOCATION, location)
            }
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
