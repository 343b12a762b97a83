/*
 * Shows the 3D flyover onboarding page and gates it behind Pro. When the view fires its
 * presentation trigger, a non-Pro user sees the introduction for the given ProFeature. Closing
 * that introduction without upgrading pops this page. A remembered isFlyoverShown flag survives
 * recompositions and blocks a second introduction while one is open. The same flag is what the
 * view receives as userIsPro.
 */
package net.evvoro.evvoro.presentation.ui.fragment.proonboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.domain.enums.ProFeature
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ProOnboarding3DFlyoverView
import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment
import net.evvoro.evvoro.presentation.util.extensions.showProFeatureIntroductionView

open class ProOnboarding3DFlyoverFragment : ComposableBaseFragment() {

    @Composable
    override fun Composable(contentPadding: PaddingValues) {
        val isFlyoverShown = remember { mutableStateOf(false) }

        ProOnboarding3DFlyoverView(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
            flag = isFlyoverShown.value,
            pushFragment = { fragmentNavigation?.pushFragment(it) },
            popFragment = { fragmentNavigation?.popFragment() },
            showProFeatureIntroductionViewIfNeed = { proFeature: ProFeature ->
                if (
                    !User.isPro &&
                    !isFlyoverShown.value &&
                    isVisible
                ) {
                    // The flag is set before the introduction is shown. A second trigger that
                    // fires before dismissal, or any trigger while the fragment is not visible,
                    // fails the guard above and opens nothing.
                    isFlyoverShown.value = true

                    showProFeatureIntroductionView(
                        proFeature = proFeature,
                        onRequestProAccount = {
                            isFlyoverShown.value = false

                            if (!User.isPro) {
                                // User.isPro is checked again here because the user may have
                                // upgraded from the introduction; only a user who is still not Pro
                                // is sent back.
                                fragmentNavigation?.popFragment()
                            }
                        }
                    )
                }
            },
        )
    }

    override fun isActionBarVisible(): Boolean {
        return false
    }

    companion object {
        fun newInstance() = ProOnboarding3DFlyoverFragment()
    }

}
