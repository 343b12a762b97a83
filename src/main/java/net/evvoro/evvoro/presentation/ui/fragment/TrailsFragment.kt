/*
 * Shows a list of trails, either saved ones or ones near a location, in Compose with a search box
 * in the toolbar. The factory packs the source into the arguments, and onCreate unpacks it into
 * trailSource before onViewCreated uses it for the title and search placeholder. The composable
 * also builds its view model from trailSource. Text typed in the menu's SearchView is written to
 * the Compose state searchText, which the composable forwards to the view model.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.MenuProvider
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.TrailSource
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.TrailsView
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import net.evvoro.evvoro.presentation.util.extensions.setUp
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel

class TrailsFragment : ComposableBaseFragment() {

    /**
     * Used when there are no arguments; onCreate replaces it before the view or menu reads it.
     */
    private var trailSource: TrailSource = TrailSource.Saved(emptyList())
    /**
     * Compose state shared by the menu callbacks that write it and the composable that reads it,
     * so each edit is seen by the running LaunchedEffect.
     */
    private var searchText by mutableStateOf("")

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        val context = LocalContext.current
        // remember has no keys, so the model is built once with the source and text of that
        // moment; later text reaches it only through setSearchText below.
        val model = remember { TrailsViewModel(trailSource, context, searchText) }

        // Keyed on searchText, the effect restarts on each change and the snapshotFlow emits the
        // current text at once, so typing "ab" after "a" ends in setSearchText("ab").
        LaunchedEffect(searchText) {
            snapshotFlow { searchText }.collect {
                model.searchText = it
            }
        }

        TrailsView(
            trailsViewModel = model,
            modifier = Modifier.padding(contentPadding),
            onClick = { show(it.url) },
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        arguments?.let {
            // A TRAIL_SOURCE entry means a serialized source that is not Nearby; without it,
            // newInstance stored a Nearby location under LOCATION instead.
            trailSource = if (it.containsKey(BundleKey.TRAIL_SOURCE.key)) {
                var source: TrailSource? = null
                try {
                    // Typed getters are only available from API 33
                    source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(BundleKey.TRAIL_SOURCE.key, TrailSource::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializable(BundleKey.TRAIL_SOURCE.key) as? TrailSource
                    }
                } catch (e: Exception) {
                    // A read failure is only logged; source stays null and the Saved fallback
                    // below is used.
                    Log.e(it.TAG, e.toString())
                }
                source ?: TrailSource.Saved(emptyList())
            } else {
                var parcelable: Location? = null
                try {
                    parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(BundleKey.LOCATION.key, Location::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable<Parcelable>(BundleKey.LOCATION.key) as? Location
                    }
                } catch (e: Exception) {
                    Log.e(it.TAG, e.toString())
                }
                // A missing or unreadable location falls back to coordinates 0.0, 0.0 instead of
                // failing, so the fragment still becomes Nearby.
                val location = parcelable
                    ?: LocationUtils.initLocation(0.0, 0.0)
                TrailSource.Nearby(location)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set fragment title
        val text = safeGetString(trailSource.titleStringID)
        setTitle(text)

        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // requireActivity below throws when the fragment has no activity, so the menu work
                // sits inside checkIfFragmentAttached.
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(
                        R.menu.menu_search_view,
                        menu,
                        this
                    )

                    menu.findItem(R.id.menu_item_search)?.actionView?.let {
                        if (it is SearchView) {
                            it.setUp(
                                activity = requireActivity(),
                                queryHint = trailSource.searchPlaceholderStringID?.let {
                                    safeGetString(it)
                                },
                                searchText = searchText,
                                onQueryTextChange = { text ->
                                    if (text != null) {
                                        // Change and submit both write the same state; null text
                                        // is ignored, so the last non-null query stays.
                                        searchText = text
                                    }
                                },
                                onQueryTextSubmit = { text ->
                                    if (text != null) {
                                        searchText = text
                                    }
                                },
                            )
                        }
                    }
                }
            }

            override fun onPrepareMenu(menu: Menu) = Unit

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false leaves item selections unhandled here.
                return false
            }

            override fun onMenuClosed(menu: Menu) = Unit
        }
    }

    companion object {
        /**
         * Factory method to create a fragment needed to display Saved and Nearby Trails
         */
        fun newInstance(
            trailSource: TrailSource,
        ): TrailsFragment {
            val fragment = TrailsFragment()
            val bundle = Bundle()

            // Nearby stores only its Location as a Parcelable, and onCreate rebuilds Nearby from
            // it; every other source is stored whole as a Serializable.
            if (trailSource is TrailSource.Nearby) {
                bundle.safePutParcelable(BundleKey.LOCATION, trailSource.location)
            } else {
                bundle.safePutSerializable(BundleKey.TRAIL_SOURCE, trailSource)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
