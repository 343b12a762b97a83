/*
 * Shows the nearby-map download step of onboarding with the action bar hidden, in a mode set by
 * the isProOnboarding flag. newInstance writes the flag into the arguments, onCreate copies it
 * into the field and Composable passes it to the view. Actions from the view are pushed through
 * fragmentNavigation, and a dismiss pops the current fragment.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.ui.compose.onboarding.DownloadNearbyMapView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment

class DownloadNearbyMapFragment : ComposableBaseFragment() {
    private var isProOnboarding: Boolean = false

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        DownloadNearbyMapView(
            isProOnboarding = isProOnboarding,
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            pushFragment = { action -> fragmentNavigation?.pushFragment(action) },
            popFragment = { fragmentNavigation?.popFragment() }
        )
    }

    override fun isActionBarVisible() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getBoolean returns false when the key is absent, matching the field's default.
            isProOnboarding = it.getBoolean(BundleKey.IS_PRO_ONBOARDING.key)
        }
    }

    companion object {
        fun newInstance(isProOnboarding: Boolean) =
            DownloadNearbyMapFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(BundleKey.IS_PRO_ONBOARDING.key, isProOnboarding)
                }
            }
    }
}
