/*
 * Shows a searchable list of online activities for one ActivitySource, rebuilt from fragment
 * arguments. newInstance writes the source into a Bundle, and onCreate reads it back before the
 * view exists, so activitySource is settled by the time onViewCreated sets the title and Compose
 * renders. The toolbar SearchView writes into searchText, which is Compose state, so each edit
 * recomposes OnlineActivitiesView with the new query. Navigation and URI opening are handed back
 * to the fragment through callbacks.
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.view.MenuProvider
import java.io.Serializable
import java.util.ArrayList
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.ActivitySource
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.OnlineActivitiesView
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import net.evvoro.evvoro.presentation.util.extensions.setUp

class OnlineActivitiesFragment : ComposableBaseFragment() {

    /**
     * Stays Claps when there are no arguments or the stored source cannot be read.
     */
    private var activitySource: ActivitySource = ActivitySource.Claps
    /**
     * Held in Compose state so that a change made from the SearchView recomposes Composable.
     */
    private var searchText: String by mutableStateOf("")

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // An ACTIVITY_SOURCE entry means the source was stored whole. Without it, the source
            // is rebuilt from the LOCATION and PERIODS entries that newInstance writes for Popular
            // and Nearby.
            activitySource = if (it.containsKey(BundleKey.ACTIVITY_SOURCE.key)) {
                val source: ActivitySource? = try {
                    // API 33 added the typed getter. Older versions use the untyped one with a
                    // safe cast, so a value of another type becomes null instead of throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(BundleKey.ACTIVITY_SOURCE.key, ActivitySource::class.java)
                    } else {
                        it.getSerializable(BundleKey.ACTIVITY_SOURCE.key) as? ActivitySource
                    }
                } catch (e: Exception) {
                    Log.e(it.TAG, e.toString())
                    null
                }
                // Read failures and wrong types both fall back to Claps.
                source ?: ActivitySource.Claps
            } else {
                // A missing or unreadable location yields null, which is still passed on to
                // Popular or Nearby.
                val location: Location? = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(BundleKey.LOCATION.key, Location::class.java)
                    } else {
                        it.getParcelable<Parcelable>(BundleKey.LOCATION.key) as? Location
                    }
                } catch (e: Exception) {
                    Log.e(it.TAG, e.toString())
                    null
                }
                // Only the Nearby branch of newInstance writes PERIODS, so its presence picks
                // Nearby over Popular.
                if (it.containsKey(BundleKey.PERIODS.key)) {
                    val periods: Serializable? = try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getSerializable(BundleKey.PERIODS.key, Serializable::class.java)
                        } else {
                            it.getSerializable(BundleKey.PERIODS.key)
                        }
                    } catch (e: Exception) {
                        Log.e(it.TAG, e.toString())
                        null
                    }
                    // The deserialized periods value becomes the Nearby period list, or null if it
                    // could not be read.
                    ActivitySource.Nearby(location, periods as List<Nothing>?)
                } else {
                    ActivitySource.Popular(location)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(safeGetString(activitySource.titleStringID))

        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                checkIfFragmentAttached {
                    // After inflating, the search item's SearchView is seeded with searchText, so
                    // a recreated menu shows the current query. Both typing and submitting update
                    // searchText, and null values are ignored.
                    menuInflater.inflateWithTint(R.menu.menu_search_view, menu, this)
                    (menu.findItem(R.id.menu_item_search)?.actionView as? SearchView)?.setUp(
                        activity = requireActivity(),
                        queryHint = this@OnlineActivitiesFragment.safeGetString(R.string.online_activites_list_view_text_view_placeholder_search_activities),
                        searchText = searchText,
                        onQueryTextChange = { newValue -> if (newValue != null) { searchText = newValue } },
                        onQueryTextSubmit = { newValue -> if (newValue != null) { searchText = newValue } }
                    )
                }
            }

            // Returns false, so no item is treated as handled here; the search item works through
            // its action view.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // Pushes the fragment passed up from the view onto the navigation stack, and opens URIs
        // through show with the given options.
        OnlineActivitiesView(
            activitySource,
            searchText,
            Modifier.fillMaxSize().padding(contentPadding),
            { fragmentNavigation?.pushFragment(it) },
            { uri, options -> show(uri, options ?: WebViewOptions()) }
        )
    }

    companion object {
        fun newInstance(activitySource: ActivitySource) = OnlineActivitiesFragment().apply {
            arguments = Bundle().apply {
                // Popular and Nearby are split into LOCATION and PERIODS keys, which onCreate
                // recognises by the absence of ACTIVITY_SOURCE. Every other source is stored as
                // one Serializable.
                when (activitySource) {
                    is ActivitySource.Popular -> safePutParcelable(BundleKey.LOCATION, activitySource.location)
                    is ActivitySource.Nearby -> {
                        safePutParcelable(BundleKey.LOCATION, activitySource.location)
                        // Periods are copied into an ArrayList, which is Serializable. A null list
                        // is stored as empty, so it comes back as an empty list, not null.
                        safePutSerializable(BundleKey.PERIODS, ArrayList(activitySource.periods ?: emptyList()))
                    }
                    else -> safePutSerializable(BundleKey.ACTIVITY_SOURCE, activitySource)
                }
            }
        }
    }
}
