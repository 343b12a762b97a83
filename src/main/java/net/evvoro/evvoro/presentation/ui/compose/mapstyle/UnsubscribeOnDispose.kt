/*
 * Ends the subscriptions of both the country item view model and the pro view model when the
 * Compose effect that returned this result leaves composition.
 */
package net.evvoro.evvoro.presentation.ui.compose.mapstyle

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel

class UnsubscribeOnDispose(
    private val countryItemViewModel: CountryItemViewModel,
    private val proViewModel: ProViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        countryItemViewModel.unsubscribe()
        proViewModel.unsubscribe()
    }
}
