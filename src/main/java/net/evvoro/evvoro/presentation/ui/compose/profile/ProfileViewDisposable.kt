/*
 * Releases the profile screen's seven view model subscriptions when its DisposableEffect is
 * disposed, calling unsubscribe on each in a fixed order. The references are kept only for this
 * call and nothing else reads them. The calls run one after another with nothing catching errors,
 * so an exception from one unsubscribe leaves the later ones uncalled.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel
import net.evvoro.evvoro.presentation.viewmodel.AdvertisementViewModel
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel
import net.evvoro.evvoro.presentation.viewmodel.NumUnreadNotificationsViewModel
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

private class ProfileViewDisposable(
    private val userViewModel: UserViewModel,
    private val freeOnboardingTaskViewModel: FreeOnboardingTaskViewModel,
    private val numUnreadNotificationsViewModel: NumUnreadNotificationsViewModel,
    private val activitiesViewModel: ActivitiesViewModel,
    private val eventBusViewModel: EventBusViewModel,
    private val onlineActivityViewModel: OnlineActivityViewModel,
    private val advertisementViewModel: AdvertisementViewModel,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change; any restarted effect must
     * subscribe these view models again, since nothing here re-subscribes them.
     */
    override fun dispose() {
        userViewModel.unsubscribe()
        freeOnboardingTaskViewModel.unsubscribe()
        numUnreadNotificationsViewModel.unsubscribe()
        activitiesViewModel.unsubscribe()
        eventBusViewModel.unsubscribe()
        onlineActivityViewModel.unsubscribe()
        advertisementViewModel.unsubscribe()
    }
}
