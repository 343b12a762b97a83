/*
 * Calls unsubscribe on the onboarding-entry preference view model when its DisposableEffect is
 * disposed; the star projection allows any value type, since only unsubscribe is used.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel

private class OnboardingTasksSectionDisposable(
    private val isProOnboardingTasksEntryVisibleViewModel: PreferenceViewModel<*>,
) : DisposableEffectResult {
    override fun dispose() {
        isProOnboardingTasksEntryVisibleViewModel.unsubscribe()
    }
}
