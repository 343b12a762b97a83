/*
 * Shows the safety-watch location send interval screen for a value passed in through fragment
 * arguments. newInstance stores the interval's minutes as a Long in the argument bundle. onCreate
 * turns that number back into a RealtimePointSendInterval through init. The Composable override
 * then hands it to SafetyWatchLocationSendIntervalView inside the content padding, and the title
 * is set once the view exists.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.R
import net.evvoro.evvoro.domain.enums.RealtimePointSendInterval
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchLocationSendIntervalView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safeGetString

class SafetyWatchLocationSendIntervalFragment: ComposableBaseFragment() {

    /**
     * This stays TWO_MINUTES when the fragment is built without arguments, because onCreate only
     * overwrites it inside the arguments check.
     */
    private var realtimePointSendInterval = RealtimePointSendInterval.TWO_MINUTES

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        SafetyWatchLocationSendIntervalView(realtimePointSendInterval, modifier = Modifier.padding(contentPadding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong returns 0 when the key is absent, so a bundle without the interval still
        // reaches init, with 0 minutes.
        arguments?.let { realtimePointSendInterval = RealtimePointSendInterval.init(it.getLong(BundleKey.REALTIME_POINT_SEND_INTERVAL.key)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(safeGetString(R.string.safety_watch_view_item_title_location_send_interval))
    }

    companion object {
        fun newInstance(realtimePointSendInterval: RealtimePointSendInterval): SafetyWatchLocationSendIntervalFragment = SafetyWatchLocationSendIntervalFragment().apply {
            arguments = Bundle().apply {
                putLong(BundleKey.REALTIME_POINT_SEND_INTERVAL.key, realtimePointSendInterval.minutes)
            }
        }
    }
}
