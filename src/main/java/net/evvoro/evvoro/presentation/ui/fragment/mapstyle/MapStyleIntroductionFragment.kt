/*
 * Shows an introduction to one map source as Compose content inside a fragment. newInstance stores
 * the source in the arguments, onCreate restores it into mapSource, and the Composable hands that
 * field to MapStyleIntroductionView. onViewCreated sets the screen title.
 */
package net.evvoro.evvoro.presentation.ui.fragment.mapstyle

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.quadetix.sdk.MapSource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleIntroductionView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safePutSerializable
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

class MapStyleIntroductionFragment : ComposableBaseFragment() {

    /**
     * Kept whenever the arguments lack the key or their value cannot be read as a MapSource.
     */
    private var mapSource: MapSource = MapSource.EVVORO_PRO_MAPS

    @Composable
    override fun Composable(contentPadding: PaddingValues) =
        MapStyleIntroductionView(
            mapSource = mapSource,
            modifier = Modifier.fillMaxSize().padding(contentPadding),
        )

    /**
     * The one-argument getSerializable used below API 33 is deprecated, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without the key the default stays as it is. With the key, every failed read below
            // also ends in the default.
            if (it.containsKey(BundleKey.MAP_SOURCE.key)) {
                mapSource = try {
                    // A value of the wrong class gives null on both paths, not a
                    // ClassCastException. For example, a stored String reaches the elvis as null
                    // and becomes EVVORO_PRO_MAPS.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Newer versions of Android
                        it.getSerializable(BundleKey.MAP_SOURCE.key, MapSource::class.java)
                    } else {
                        // For API levels below 33 (Android 13)
                        it.getSerializable(BundleKey.MAP_SOURCE.key) as? MapSource
                    }
                } catch (e: Exception) {
                    // Any exception thrown while reading is logged under the tag from the bundle's
                    // getTAG and turned into null, so the elvis below supplies the default.
                    Log.e(it.TAG, e.toString())
                    null
                } ?: MapSource.EVVORO_PRO_MAPS
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(
            safeGetString(R.string.map_style_introduction_view_navigation_title_map_style_introduction)
        )
    }

    companion object {

        fun newInstance(mapSource: MapSource): MapStyleIntroductionFragment {
            val instance = MapStyleIntroductionFragment()
            val args = Bundle()
            args.safePutSerializable(BundleKey.MAP_SOURCE, mapSource)
            instance.arguments = args
            return instance
        }
    }
}
