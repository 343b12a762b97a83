/*
 * Returns a fixed set of three Facebook permissions, ignoring the LoginManager instance it
 * extends.
 */
package net.evvoro.evvoro.presentation.util.extensions

import com.facebook.login.LoginManager

val LoginManager.permissions: Set<String> get() =
    setOf(
        "email",
        "public_profile",
        "user_friends",
    )
