/*
 * Suspends until the view model's Google sign-in returns, handing the given context straight
 * through with nothing added.
 */
package net.evvoro.evvoro.presentation.ui.compose.account

import android.content.Context

import net.evvoro.evvoro.presentation.viewmodel.AccountViewModel

// Signs in with Google on behalf of the authentication buttons.
internal suspend fun authenticationButtonsSignIn(
    accountViewModel: AccountViewModel,
    context: Context,
) {
  accountViewModel.signInWithGoogle(context)
}
