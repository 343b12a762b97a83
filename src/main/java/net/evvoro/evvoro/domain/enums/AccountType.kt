/*
 * Distinguishes sign-up, log-in and logging in again as a remembered user, and gives each case the
 * string resource for its label.
 */
package net.evvoro.evvoro.domain.enums

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.User

sealed class AccountType {
    data object SignUp: AccountType()
    data object Login: AccountType()
    data class Last(val user: User): AccountType()

    val stringID: Int get() {
        return when (this) {
            is SignUp -> R.string.general_sign_up
            is Login -> R.string.general_log_in
            is Last -> R.string.account_view_text_login_this_account
        }
    }
}
