/*
 * Names the sign-in methods and gives each an optional icon resource.
 */
package net.evvoro.evvoro.domain.enums

import net.evvoro.evvoro.R

enum class LoginMethod(val method: String) {
    GOOGLE("Google"),
    FACEBOOK("Facebook"),
    APPLE("Apple"),
    EMAIL("Email"),
    TOKEN("Token");

    companion object {
        /**
         * TOKEN is left out, and this list's order, not the declaration order, sets the listing
         * order.
         */
        val methodsInAccountView = listOf(GOOGLE, APPLE, FACEBOOK, EMAIL)
    }

    /**
     * Returns null for TOKEN, the only method without an icon.
     */
    val drawableID: Int? get() {
        return when (this) {
            GOOGLE -> R.drawable.ic_google_g
            APPLE -> R.drawable.ic_apple_logo
            FACEBOOK -> R.drawable.ic_facebook_circle
            EMAIL -> R.drawable.ic_email
            else -> null
        }
    }
}
