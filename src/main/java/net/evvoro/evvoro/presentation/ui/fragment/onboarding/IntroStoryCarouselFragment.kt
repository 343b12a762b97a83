/*
 * Wraps IntroStoryCarouselView in a fragment with no action bar, and passes the view's push
 * requests to fragmentNavigation.
 */
package net.evvoro.evvoro.presentation.ui.fragment.onboarding

import androidx.compose.runtime.Composable
import net.evvoro.evvoro.presentation.ui.compose.onboarding.IntroStoryCarouselView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import l1.e2_2
import l1.e_2
import l1.q1_2

open class IntroStoryCarouselFragment : ComposableBaseFragment() {
    companion object {
        fun newInstance() = IntroStoryCarouselFragment()
    }

    @Composable
    override fun Composable(contentPadding: q1_2) {
        // The push callback does nothing when fragmentNavigation is null. No back callback is
        // given, so leaving this screen depends on the view pushing another fragment.
        IntroStoryCarouselView(
            modifier = e_2.x(e2_2.c, contentPadding),
            navigateToFragment = { fragmentNavigation?.pushFragment(it) },
        )
    }

    override fun isActionBarVisible(): Boolean = false
}
