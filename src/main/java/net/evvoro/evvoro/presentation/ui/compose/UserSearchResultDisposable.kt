/*
 * Cleanup object for a Compose disposable effect that unsubscribes the user list view model when
 * the effect is disposed.
 */
package net.evvoro.evvoro.presentation.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel

internal class UserSearchResultDisposable(private val userDataListViewModel: UserDataListViewModel) :
    DisposableEffectResult {
    override fun dispose() {
        userDataListViewModel.unsubscribe()
    }
}
