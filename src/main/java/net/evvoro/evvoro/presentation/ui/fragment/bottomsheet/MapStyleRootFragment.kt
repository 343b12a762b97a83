/*
 * Hosts a map-style screen as the single root page of a bottom sheet that cannot be dragged. The
 * country ID starts as the framework's root country and is replaced by the ID passed in through
 * newInstance arguments. getRootFragment builds a MapStyleFragment for that ID and wires this
 * sheet in as its navigation host.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.quadetix.sdk.FrameworkAdapter
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.activity.NavigationBottomSheetDialogFragment
import net.evvoro.evvoro.presentation.ui.fragment.mapstyle.MapStyleFragment

class MapStyleRootFragment(override val numberOfRootFragments: Int = 1) : NavigationBottomSheetDialogFragment() {
    private var countryID: String = FrameworkAdapter.getCountryRoot()

    override fun getRootFragment(index: Int): Fragment {
        val fragment = MapStyleFragment.newInstance(countryID)
        fragment.fragmentNavigation = this
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // If the arguments lack the key or hold null, the ID falls back to the country root.
            countryID = it.getString(BundleKey.PARENT_COUNTRY_ID.key) ?: FrameworkAdapter.getCountryRoot()
        }
        isDraggable = false
    }

    companion object {
        fun newInstance(countryID: String): MapStyleRootFragment {
            val fragment = MapStyleRootFragment()
            val args = Bundle()
            args.putString(BundleKey.PARENT_COUNTRY_ID.key, countryID)
            fragment.arguments = args
            return fragment
        }
    }
}
