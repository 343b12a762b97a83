/*
 * Shows the pricing screen and records which entry point opened it. newInstance stores a
 * PricingSource in the arguments, and onCreate restores it into source with UNKNOWN as the
 * fallback. Both the PricingView render and the analytics event in onViewCreated read that field,
 * so onCreate must run before either of them.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.pricing.PricingView
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

class PricingFragment():ComposableBaseFragment() {

    /**
     * Starts as UNKNOWN and is replaced in onCreate, falling back to UNKNOWN again when the
     * arguments hold no readable source.
     */
    private var source : PricingSource = PricingSource.UNKNOWN

    companion object {
        fun newInstance(source: PricingSource) : PricingFragment {
            val fragment = PricingFragment()
            fragment.arguments = Bundle().apply {
                // The source is always written here, so every instance made by this factory
                // carries the key.
                safePutParcelable(
                    BundleKey.PRICING_SOURCE,
                    source
                )
            }
            return fragment
        }
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // PricingView receives the manager that hosts this fragment, not this fragment's child
        // manager.
        PricingView(
            manager = parentFragmentManager,
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            source = source
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            source = try {
                // Same version split as in the planned-routes screen: the typed getParcelable on
                // Android 13 and later, and the deprecated untyped call with a safe cast before
                // that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(
                        BundleKey.PRICING_SOURCE.key,
                        PricingSource::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelable(
                        BundleKey.PRICING_SOURCE.key
                    ) as? PricingSource
                }

            } catch (ex: Exception) {
                // A thrown exception, a missing value and a mistyped value all end as null, which
                // the elvis operator turns into UNKNOWN, so source is never null.
                Log.e(args.TAG, ex.toString())
                null
            } ?: PricingSource.UNKNOWN


        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation. Returning to this fragment from the back stack recreates
        // its view, so the event is logged again.
        AnalyticsManager.logEvent(event = source.presentPricingEvent)
    }
}
