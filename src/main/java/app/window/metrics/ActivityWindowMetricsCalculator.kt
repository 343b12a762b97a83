/*
 * Reads the current window bounds from the system WindowManager, either alone for an Activity or
 * paired with a density as a WindowMetrics2. Each call looks up the WindowManager again, so the
 * results reflect the window at the time of the call.
 */
package app.window.metrics

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.WindowManager
import layout.WindowMetrics2

class ActivityWindowMetricsCalculator : ActivityBoundsProvider, WindowMetricsCalculator {
    override fun getCurrentBounds(activity: Activity): Rect {
        val windowManager = activity.getSystemService(
            WindowManager::class.java
        )
        return windowManager.currentWindowMetrics.bounds
    }

    override fun createMetrics(context: ContextWrapper, densityCompatHelper: DensityCompatHelper): WindowMetrics2 {
        val windowManager = context.getSystemService(
            WindowManager::class.java
        )
        // Density here comes from the resource display metrics, not from the window metrics.
        val densityCompat = context.resources.displayMetrics.density
        val bounds = windowManager.currentWindowMetrics.bounds
        return WindowMetrics2(bounds, densityCompat)
    }

    companion object {
        @JvmField
        val boundsInstance = ActivityWindowMetricsCalculator()

        @JvmField
        val boundsAltInstance = ActivityWindowMetricsCalculator()
    }
}
