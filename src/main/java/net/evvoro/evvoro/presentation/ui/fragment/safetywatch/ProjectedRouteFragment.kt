/*
 * Shows a projected route for an optional trail and an optional route, each given by a UUID.
 * newInstance writes only the non-null IDs into the arguments, and onCreate reads each one back
 * under its own key. Composable passes both values, either of which may be null, to
 * ProjectedRouteView. When the view shows a menu, the fragment it supplies is pushed through
 * fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.ProjectedRouteView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import java.util.UUID

class ProjectedRouteFragment : ComposableBaseFragment() {

    /**
     * Each ID is null when its key is absent or cannot be read, and the two are independent. For
     * example, newInstance(trailID, null) leaves routeID null while trailID is set.
     */
    private var trailID: UUID? = null
    private var routeID: UUID? = null

    // region <Override lifecycle methods>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // containsKey separates "not given" from a failed read. newInstance leaves out null
            // IDs, so a missing key just means null and getSerializable is never called.
            trailID = when (it.containsKey(BundleKey.TRAIL_ID.key)) {
                true -> {
                    var temp: UUID? = null
                    try {
                        // API 33 and later use the typed overload. Earlier versions cast with as?,
                        // so a value of another type becomes null instead of throwing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            temp = it.getSerializable(BundleKey.TRAIL_ID.key, UUID::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            temp = it.getSerializable(BundleKey.TRAIL_ID.key) as? UUID
                        }
                    } catch (ex: Exception) {
                        // The exception is only logged and temp stays null, so trailID ends up
                        // null.
                        Log.e(it.TAG, ex.toString())
                    }
                    temp
                }
                else -> null
            }

            // Same steps as for trailID, using BundleKey.ROUTE_ID.
            routeID = when (it.containsKey(BundleKey.ROUTE_ID.key)) {
                true -> {
                    var temp: UUID? = null
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            temp = it.getSerializable(BundleKey.ROUTE_ID.key, UUID::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            temp = it.getSerializable(BundleKey.ROUTE_ID.key) as? UUID
                        }
                    } catch (ex: Exception) {
                        Log.e(it.TAG, ex.toString())
                    }
                    temp
                }
                else -> null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(safeGetString(R.string.safety_watch_view_item_title_projected_route))
    }
    // endregion

    // region <Composable functions>
    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        ProjectedRouteView(
            receivedTrailID = trailID,
            receivedPlannedTrailID = routeID,
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            pushFragment = { fragmentNavigation?.pushFragment(it) }
        )
    }
    // endregion

    companion object {
        fun newInstance(
            trailID: UUID?,
            routeID: UUID?
        ): ProjectedRouteFragment =
            ProjectedRouteFragment().apply {
                arguments = Bundle().apply {
                    // Null IDs are left out of the Bundle rather than stored, which is why
                    // onCreate checks containsKey before reading.
                    trailID?.let {
                        safePutSerializable(BundleKey.TRAIL_ID, it)
                    }
                    routeID?.let {
                        safePutSerializable(BundleKey.ROUTE_ID, it)
                    }
                }
            }
    }
}
