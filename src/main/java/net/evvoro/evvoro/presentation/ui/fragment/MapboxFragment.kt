/*
 * Shows a full-screen map through MapboxView, configured by controls and options read from the
 * arguments bundle and by route data passed outside the bundle. newInstance stores that data in a
 * shared companion map keyed by the bundle's hash code. onCreate reads it back with the same key,
 * and onDestroy removes it unless the host is changing configuration. Non-Pro users who trigger
 * an action see a Pro introduction. While the fragment is started, the action bar and system UI
 * are hidden.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.remote.dto.MapboxData
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEventParameter
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.MapboxControls
import net.evvoro.evvoro.presentation.model.ElevationProfileData
import net.evvoro.evvoro.presentation.model.MapboxOptions
import net.evvoro.evvoro.presentation.ui.compose.mapbox.MapboxView
import net.evvoro.evvoro.presentation.util.extensions.hideSystemUI
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable
import net.evvoro.evvoro.presentation.util.extensions.showProFeatureIntroductionView
import net.evvoro.evvoro.presentation.util.extensions.showSystemUI

class MapboxFragment : ComposableBaseFragment() {
    companion object {
        // Data handed to new instances, keyed by the hash code of their arguments bundle.
        private val mapboxDataMap = mutableMapOf<Int, MapboxData>()
        fun newInstance(
            data: MapboxData,
            controls: MapboxControls,
            options: MapboxOptions? = null
        ): MapboxFragment {
            val fragment = MapboxFragment()
            val arg = Bundle()
            arg.safePutParcelable(BundleKey.MAPBOX_CONTROLS, controls)
            options?.let {
                arg.safePutParcelable(BundleKey.MAPBOX_OPTIONS, it)
            }
            fragment.arguments = arg
            // The key is this bundle's hash, so onCreate finds the data only while arguments still
            // return a bundle with the same hash; otherwise data keeps its empty default.
            mapboxDataMap[arg.hashCode()] = data
            return fragment
        }
    }

    /**
     * These defaults apply until onCreate runs, and they stay in place when an argument is missing
     * or unreadable.
     */
    private var options = MapboxOptions()
    private var controls = MapboxControls.MAP_3D
    private var data = MapboxData(emptyList(), ElevationProfileData())

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // Also drives showPolyline, so the polyline shows only while the introduction is open.
        val proIntroductionVisible = remember { mutableStateOf(false) }

        // Each callback is remembered with the fragment as key, so the same lambda survives
        // recomposition. The trailing Unit makes it return Unit whatever the navigation call
        // returns.
        MapboxView(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    paddingValues = contentPadding
                ),
            data = data,
            controls = controls,
            options = options,
            isFlyoverEnabled = proIntroductionVisible.value,
            pushFragment = remember(this@MapboxFragment) {
                { fragmentNavigation?.pushFragment(it); Unit }
            },
            onDismissed = remember(this@MapboxFragment) {{ fragmentNavigation?.popFragment(); Unit }},
            showProFeatureIntroductionViewIfNeed = remember(this@MapboxFragment) {{
                // Opens the introduction once at a time, only for non-Pro users while the fragment
                // is visible. On dismissal the flag resets, and the fragment pops itself unless
                // the user became Pro meanwhile.
                if (!User.isPro && !proIntroductionVisible.value && isVisible) {
                    proIntroductionVisible.value = true
                    this@MapboxFragment.showProFeatureIntroductionView(it) {
                        proIntroductionVisible.value = false
                        if (!User.isPro) {
                            fragmentNavigation?.popFragment()
                        }
                    }
                }
            }}
        )
    }

    override fun isActionBarVisible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arg ->
            val argOptions: MapboxOptions? = try {
                // API 33 and up use the typed getter. Older levels cast an untyped Parcelable,
                // which yields null on a type mismatch. Exceptions are logged and treated as null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arg.getParcelable(BundleKey.MAPBOX_OPTIONS.key, MapboxOptions::class.java)
                } else {
                    arg.getParcelable<Parcelable>(BundleKey.MAPBOX_OPTIONS.key) as? MapboxOptions
                }
            } catch (e: Exception) {
                Log.e(arg.TAG, e.toString())
                null
            }
            options = argOptions ?: MapboxOptions()
            val argControls: MapboxControls? = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arg.getParcelable(BundleKey.MAPBOX_CONTROLS.key, MapboxControls::class.java)
                } else {
                    arg.getParcelable<Parcelable>(BundleKey.MAPBOX_CONTROLS.key) as? MapboxControls
                }
            } catch (e: Exception) {
                Log.e(arg.TAG, e.toString())
                null
            }
            controls = argControls ?: MapboxControls.MAP_3D
            mapboxDataMap[arg.hashCode()]?.let { data = it }
        }
        // Runs only when the route name has non-whitespace content.
        if (!data.elevationProfileData.name.isBlank()) {
            AnalyticsManager.logEvent(
                controls.event,
                mapOf(AnalyticsEventParameter.ACTIVITY.value to data.elevationProfileData.name)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal the shared map would keep the entry; a later onCreate with the same
        // bundle now finds no data. A configuration change keeps it for the recreated fragment.
        if (activity?.isChangingConfigurations != true) {
            arguments?.let { mapboxDataMap.remove(it.hashCode()) }
        }
    }

    override fun onStart() {
        super.onStart()
        updateSystemLayout(true)
    }

    override fun onStop() {
        super.onStop()
        updateSystemLayout(false)
    }

    /**
     * Called with true from onStart and false from onStop, so full screen lasts exactly while the
     * fragment is started. Nothing happens without an activity.
     */
    private fun updateSystemLayout(fullscreen: Boolean) {
        activity?.let { activity ->
            if (fullscreen) {
                activity.actionBar?.hide()
                activity.hideSystemUI()
            } else {
                activity.actionBar?.show()
                activity.showSystemUI()
            }
        }
    }
}
