/*
 * Hosts Compose content inside the view-binding base. The base class inflates
 * FragmentComposeViewBinding, and this class then fills its ComposeView with the app theme and a
 * Scaffold whose content padding is passed to the subclass's Composable.
 */
package net.evvoro.evvoro.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import net.evvoro.evvoro.databinding.FragmentComposeViewBinding
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTheme

/**
 * Fragment base class that hosts Compose content inside a themed Scaffold
 *
 * - [BaseFragment]
 */
abstract class ComposableBaseFragment : BaseFragment<FragmentComposeViewBinding>() {

    /**
     * Receives the Scaffold's content padding for the subclass's screen content.
     */
    @Composable
    abstract fun Composable(contentPadding: PaddingValues)

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentComposeViewBinding {
        return FragmentComposeViewBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The super call assigns binding, so it must run first; if inflation failed, the returned
        // view is null and no content is set.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding?.let {
            it.composeView?.apply {
                // The composition is tied to the view tree's lifecycle, not the fragment's, so it
                // is disposed when the fragment view is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                setContent {
                    EvvoroTheme {
                        Scaffold { contentPadding ->
                            this@ComposableBaseFragment.Composable(contentPadding)
                        }
                    }
                }
            }
        }

        return view
    }
}
