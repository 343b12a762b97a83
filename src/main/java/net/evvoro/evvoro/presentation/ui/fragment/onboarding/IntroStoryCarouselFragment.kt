/*
 * Wraps IntroStoryCarouselView in a fragment with no action bar, and passes the view's push
 * requests to fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.onboarding.IntroStoryCarouselView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

open class IntroStoryCarouselFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance() = IntroStoryCarouselFragment()
    }

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        // The push callback does nothing when fragmentNavigation is null. No back callback is
        // given, so leaving this screen depends on the view pushing another fragment.
        IntroStoryCarouselView(
            modifier = Modifier.padding(contentPadding),
            pushFragment = { fragmentNavigation?.pushFragment(it) },
        )
    }

    override fun isActionBarVisible(): Boolean = false
}
