/*
 * Builds WindowMetrics2 from a context's WindowManager and takes both the bounds and the density
 * from its current window metrics. getDensity2 returns that density alone.
 */
package app.window.metrics

import android.content.ContextWrapper
import android.view.WindowManager
import layout.WindowMetrics2

class ContextWindowMetricsCalculator : DensityCompatHelper, WindowMetricsCalculator {
    override fun getDensity2(context: ContextWrapper): Float {
        val windowManager = context.getSystemService(
            WindowManager::class.java
        )
        return windowManager.currentWindowMetrics.density
    }

    override fun createMetrics(context: ContextWrapper, densityCompatHelper: DensityCompatHelper): WindowMetrics2 {
        // When the context is not a UI context, the WindowManager is fetched from the application
        // context instead.
        val windowManager = if (context.isUiContext) context.getSystemService(
            WindowManager::class.java
        ) else context.applicationContext.getSystemService(
            WindowManager::class.java
        )
        val bounds = windowManager.currentWindowMetrics.bounds
        val densityCompat: Float = windowManager.currentWindowMetrics.density
        return WindowMetrics2(bounds, densityCompat)
    }

    /**
     * Neither instance holds state, so either one gives the same results.
     */
    companion object {
        @JvmField
        val densityInstance = ContextWindowMetricsCalculator()

        @JvmField
        val densityAltInstance = ContextWindowMetricsCalculator()
    }
}
