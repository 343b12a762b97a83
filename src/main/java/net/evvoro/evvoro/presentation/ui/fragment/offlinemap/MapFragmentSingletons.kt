/*
 * Holds fixed Compose content lambdas: two button labels read from string resources and a
 * bottom-sheet body showing the Pro maps onboarding view. As object properties, each lambda is
 * created once and shared by every caller.
 */
package net.evvoro.evvoro.presentation.ui.fragment.offlinemap

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.evvoro.evvoro.R
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ProMapsProOnboardingTaskView

/** Contains singletons used by [MapFragment]. */
internal object MapFragmentSingletons {

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.pro_banner_cta_upgrade_to_pro_keep_pro_maps))
    }

    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.offline_maps_view_button_delete_all_offline_maps))
    }

    /**
     * The second parameter takes Nothing, so no argument can ever be passed to it. The lambda
     * ignores it, and only hideBottomSheet reaches ProMapsProOnboardingTaskView.
     */
    val proMapsProOnboardingContent:
        @Composable (
            hideBottomSheet: () -> Unit,
            unused: (Nothing) -> Unit
        ) -> Unit =
        { hideBottomSheet, _ -> ProMapsProOnboardingTaskView(hideBottomSheet) }
}
