/*
 * Shows the offline-maps tab view full screen, opened on a page the caller chooses, and turns each
 * action from the view into a new offline-maps screen. newInstance stores the page index in the
 * arguments bundle. onCreate reads it back into offlineMapsPageIndex, which Composable hands to
 * OfflineMapsTabView. Every action is wrapped by OfflineMapsFragment.newInstance and pushed on the
 * navigation stack.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.presentation.enums.BundleKey
import net.evvoro.evvoro.presentation.enums.OfflineMapsPageIndex
import net.evvoro.evvoro.presentation.ui.compose.OfflineMapsTabView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.safePutParcelable

class OfflineMapsTabViewFragment : ComposableBaseFragment() {
    /**
     * Starts as DOWNLOADED, so the view still has a page when the fragment was made without
     * arguments.
     */
    private var offlineMapsPageIndex: OfflineMapsPageIndex = OfflineMapsPageIndex.DOWNLOADED

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        OfflineMapsTabView(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            index = offlineMapsPageIndex,
            onNavigateToOfflineMapsView = { action ->
                fragmentNavigation?.pushFragment(
                    OfflineMapsFragment.newInstance(
                        action
                    )
                )
            }
        )
    }

    companion object {
        fun newInstance(
            offlineMapsPageIndex: OfflineMapsPageIndex = OfflineMapsPageIndex.DOWNLOADED
        ) =
            OfflineMapsTabViewFragment().apply {
                // Written under the same key that onCreate reads, so the two must stay in step.
                arguments = Bundle().apply {
                    safePutParcelable(
                        BundleKey.OFFLINE_MAPS_PAGE_INDEX,
                        offlineMapsPageIndex
                    )
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or unreadable page index falls back to the downloaded page.
            val index: OfflineMapsPageIndex? =
                try {
                    // From API 33 the typed getParcelable overload is used. Older versions use the
                    // untyped call and a safe cast, so a value of another type becomes null
                    // instead of throwing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(
                            BundleKey.OFFLINE_MAPS_PAGE_INDEX.key,
                            OfflineMapsPageIndex::class.java
                        )
                    } else {
                        it.getParcelable<Parcelable>(BundleKey.OFFLINE_MAPS_PAGE_INDEX.key) as? OfflineMapsPageIndex
                    }
                } catch (e: Exception) {
                    // Only the exception is logged. Returning null sends the flow to the
                    // DOWNLOADED fallback below.
                    Log.e(it.TAG, e.toString())
                    null
                }
            offlineMapsPageIndex = index ?: OfflineMapsPageIndex.DOWNLOADED
        }
    }
}
