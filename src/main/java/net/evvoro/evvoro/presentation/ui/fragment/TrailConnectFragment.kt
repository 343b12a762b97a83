/*
 * Shows a Compose list of trails that the user can pick to connect to an activity. The list comes
 * from search text, from a passed-in location, or else from an empty saved list. newInstance
 * writes the activity ID, an optional trail ID and an optional location into the arguments, and
 * onCreate reads them back. The composable picks its trail source from these values and from
 * searchText, which the toolbar SearchView updates. Picking a trail stores it in trailViewModel
 * and posts MessageConnectTrail on the EventBus. When that event is received with a trail, the
 * parent dialog is dismissed.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.fragment.app.DialogFragment
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PreferenceValue
import net.evvoro.evvoro.data.enums.TrailSource
import net.evvoro.evvoro.data.enums.UrlString
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.TrailsView
import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent
import net.evvoro.evvoro.presentation.util.extensions.checkIfFragmentAttached
import net.evvoro.evvoro.presentation.util.extensions.inflateWithTint
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import net.evvoro.evvoro.presentation.util.extensions.setUp
import net.evvoro.evvoro.presentation.viewmodel.TrailViewModel
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel
import org.greenrobot.eventbus.EventBus
import java.util.UUID

class TrailConnectFragment : ComposableBaseFragment() {

    /**
     * Set only in onCreate from the arguments, and read by Composable to choose a Nearby source.
     */
    private var location: Location? = null

    private val trailViewModel = TrailViewModel(null, false)
    /**
     * Stays at PreferenceValue.NULL_ID until onCreate reads the argument, and is sent with every
     * MessageConnectTrail.
     */
    private var activityID = PreferenceValue.NULL_ID.value

    /**
     * Compose state, so writes from the SearchView callbacks recompose Composable and restart the
     * LaunchedEffect keyed on this value.
     */
    private var searchText by mutableStateOf("")

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // A non-blank search wins, then location, then an empty saved list. For example,
        // searchText "  " is blank, so with a location set the source is Nearby.
        val source = when {
            searchText.isNotBlank() -> TrailSource.Search(listOf(searchText))
            location != null -> TrailSource.Nearby(location!!)
            else -> TrailSource.Saved(emptyList())
        }

        val context = LocalContext.current

        // remember has no keys, so the view model is built once with the first source. Later
        // changes reach it only through setTrailSource in the effect below.
        val trailsViewModel: TrailsViewModel = remember { TrailsViewModel(source, context) }

        TrailsView(
            trailsViewModel = trailsViewModel,
            modifier = Modifier.fillMaxSize(),
            onClick = { trail ->
                trailViewModel.trail = trail
                EventBus.getDefault().post(MessageEvent.MessageConnectTrail(activityID, trail))
            },
        )

        // Watch for search text changes separately and update the source
        LaunchedEffect(searchText) {
            // snapshotFlow emits the current value when collection starts, so each restart of the
            // effect pushes the new source at once.
            snapshotFlow { searchText }
                .collect { searchText ->
                    val newSource = when {
                        // If the search is cleared and a location exists, the source falls back to
                        // Nearby. With neither, setTrailSource is skipped and the last search
                        // source stays in place.
                        searchText.isNotBlank() -> TrailSource.Search(listOf(searchText))
                        location != null -> TrailSource.Nearby(location!!)
                        else -> return@collect // Don't change source if no search or location
                    }

                    trailsViewModel.trailSource = newSource
                }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, activityID stays NULL_ID and location stays null, so the list shows
        // the empty saved source.
        arguments?.let { args ->
            activityID = args.getLong(BundleKey.ACTIVITY_ID.key)

            if (args.containsKey(BundleKey.TRAIL_ID.key)) {
                val trailID: UUID? = try {
                    // API 33 and up use the typed getter, and older versions use the deprecated
                    // untyped one covered by the suppression. There the safe cast turns a value of
                    // another type into null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        args.getSerializable(
                            BundleKey.TRAIL_ID.key,
                            UUID::class.java
                        )
                    else
                        args.getSerializable(BundleKey.TRAIL_ID.key) as? UUID
                } catch (e: Exception) {
                    // A failed read is logged and the trail ID is treated as null.
                    Log.e(args.TAG, e.toString())
                    null
                }

                // Called only when the key is present. newInstance leaves it out for a null trail
                // ID.
                trailViewModel.initTrailID = trailID
            }

            if (args.containsKey(BundleKey.LOCATION.key)) {
                // Uses the same version split as the trail ID. A failed read leaves location null.
                location = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        args.getParcelable(
                            BundleKey.LOCATION.key,
                            Location::class.java
                        )
                    else
                        args.getParcelable(BundleKey.LOCATION.key) as? Location
                } catch (e: Exception) {
                    Log.e(args.TAG, e.toString())
                    null
                }
            }
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)

        when (event) {
            is MessageEvent.MessageConnectTrail -> {
                // check if a trail is set (if not null)
                event.trail?.let {
                    // This is a child fragment, so we need to dismiss the parent dialog
                    val parentFragment = parentFragment
                    if (parentFragment is DialogFragment) {
                        // dismissAllowingStateLoss does not throw if the event arrives after the
                        // state has been saved.
                        parentFragment.dismissAllowingStateLoss()
                    }
                }
            }
            else -> {}
        }
    }

    @Suppress("KotlinConstantConditions")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(safeGetString(R.string.route_information_view_button_connect_official_trails))

        menuProvider = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The menu is built only while attached, because requireActivity and the tint need
                // the fragment's context.
                checkIfFragmentAttached {
                    menuInflater.inflateWithTint(R.menu.menu_trail_connection, menu, this)

                    val searchItem = menu.findItem(R.id.menu_item_search)
                    val searchView = searchItem?.actionView as? SearchView

                    // Seeding query with searchText keeps the current search when the menu is
                    // recreated. Both callbacks write searchText, so the list updates on each
                    // keystroke as well as on submit, and null text is ignored.
                    searchView?.setUp(
                        activity = requireActivity(),
                        queryHint = safeGetString(R.string.trail_connect_view_search_bar_placeholder_search_trails_you_want_to_connect),
                        searchText = searchText,
                        onQueryTextChange = { text: String? ->
                            if (text != null) {
                                searchText = text
                            }
                        },
                        onQueryTextSubmit = { text: String? ->
                            if (text != null) {
                                searchText = text
                            }
                        }
                    )
                }
            }

            @Suppress("KotlinConstantConditions")
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_item_suggestion -> {
                        // Opens the suggestion page through the base fragment's show. Returning
                        // true marks the item as handled, and other items return false.
                        show(Uri.parse(UrlString.OFFICIAL_TRAIL_SUGGESTION.url))
                        true
                    }

                    else -> false
                }
            }
        }
    }

    companion object {
        /**
         * trailID and location are written only when non-null, which is why onCreate checks
         * containsKey before reading them.
         */
        fun newInstance(activityID: Long, trailID: UUID?, location: Location?) =
            TrailConnectFragment().apply {
                arguments = Bundle().apply {
                    putLong(BundleKey.ACTIVITY_ID.key, activityID)
                    trailID?.let { safePutSerializable(BundleKey.TRAIL_ID, it) }
                    location?.let { safePutParcelable(BundleKey.LOCATION, it) }
                }
            }
    }
}
