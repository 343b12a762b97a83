/*
 * Ties the account view model's lifetime to Compose: when whichever effect returns this object is
 * disposed, unsubscribe runs on the model this object was built with.
 */
package net.evvoro.evvoro.presentation.ui.compose.account

import androidx.compose.runtime.DisposableEffectResult

import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel

/**
 * Disposable effect result of the account view that unsubscribes the view model when the hosting
 * composable leaves composition.
 */
class AccountViewDisposableEffect(
    val accountViewModel: AccountViewModel,
) : DisposableEffectResult {
  /** Called when the effect is disposed; lets the view model unsubscribe. */
  override fun dispose() {
    accountViewModel.unsubscribe()
  }
}
