/*
 * Shows the activity plan for one realtime hike. The hike comes from the arguments Bundle when
 * newInstance set it. Otherwise it comes from PreferencesHelper.lastRealtimeHike, and last of all
 * from a fresh RealtimeHike(), so realtimeHike is never null. Composable passes the hike to
 * SafetyWatchActivityPlanView and pushes any fragment the view's safety menu supplies.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.remote.dto.RealtimeHike
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchActivityPlanView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

class SafetyWatchActivityPlanFragment : ComposableBaseFragment() {

    /**
     * This initializer runs when the fragment is constructed. A fragment with no arguments at all
     * keeps the stored hike read at that moment, while onCreate replaces the value whenever
     * arguments exist.
     */
    private var realtimeHike: RealtimeHike =
        PreferencesHelper.lastRealtimeHike ?: RealtimeHike()

    // region <Override lifecycle methods>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            var temp: RealtimeHike? = null
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    temp = it.getParcelable(
                        BundleKey.REALTIME_HIKE.key,
                        RealtimeHike::class.java
                    )
                } else {
                    // Before API 33 the parcelable is read untyped and cast with as?, so a value
                    // of another type gives null rather than an exception.
                    @Suppress("DEPRECATION")
                    temp = it.getParcelable<Parcelable>(BundleKey.REALTIME_HIKE.key) as? RealtimeHike
                }
            } catch (ex: Exception) {
                Log.e(it.TAG, ex.toString())
            }
            // Example: arguments exist but the read threw and was logged, so temp is null. The
            // stored last hike is then read again, and if none is stored an empty RealtimeHike()
            // is used.
            realtimeHike = temp ?: (PreferencesHelper.lastRealtimeHike ?: RealtimeHike())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(safeGetString(R.string.safety_watch_segment_plan))
    }
    // endregion

    // region <Composable functions>
    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        SafetyWatchActivityPlanView(
            realtimeHike = realtimeHike,
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            pushFragment = { fragmentNavigation?.pushFragment(it) }
        )
    }
    // endregion

    companion object {
        fun newInstance(
            realtimeHike: RealtimeHike
        ): SafetyWatchActivityPlanFragment =
            SafetyWatchActivityPlanFragment().apply {
                arguments = Bundle().apply {
                    // onCreate reads this value back under the same BundleKey.REALTIME_HIKE.
                    safePutParcelable(BundleKey.REALTIME_HIKE, realtimeHike)
                }
            }
    }
}
