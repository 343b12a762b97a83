/*
 * Shows the map style screen for one country as Compose content inside a fragment. newInstance
 * stores the country ID in the arguments, onCreate copies it into countryID, and the Composable
 * passes that field to MapStyleView along with navigation and close callbacks.
 */
package net.evvoro.evvoro.presentation.ui.fragment.mapstyle

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.quadetix.sdk.FrameworkAdapter
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

class MapStyleFragment : ComposableBaseFragment() {

    /**
     * Starts as the framework's country root, so the view still has a country when the fragment is
     * created without arguments.
     */
    private var countryID: String = FrameworkAdapter.INSTANCE.countryRoot

    /**
     * countryID is read at composition, after onCreate has set it. Pushing does nothing when
     * fragmentNavigation is null. Finishing only dismisses the parent, allowing state loss, when
     * that parent is a DialogFragment.
     */
    @Composable
    override fun Composable(contentPadding: PaddingValues) = MapStyleView(
        countryId = countryID,
        modifier = Modifier.fillMaxSize().padding(contentPadding),
        pushFragment = { it: Fragment -> fragmentNavigation?.pushFragment(it) },
        finish = { (parentFragment as? DialogFragment)?.dismissAllowingStateLoss() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key and a null value both fall back to the country root.
            countryID = it.getString(BundleKey.PARENT_COUNTRY_ID.key) ?: FrameworkAdapter.INSTANCE.countryRoot
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(safeGetString(R.string.map_style_view_title_map_style))
    }

    companion object {

        fun newInstance(countryID: String): MapStyleFragment {
            val instance = MapStyleFragment()
            val args = Bundle()
            args.putString(BundleKey.PARENT_COUNTRY_ID.key, countryID)
            instance.arguments = args
            return instance
        }
    }
}
