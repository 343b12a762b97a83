/*
 * Gives a Throwable a message for display.
 */
package net.evvoro.evvoro.common.extensions

/**
 * Falls back to toString when the localized message is null.
 */
val Throwable.userFriendlyMessage: String
  @Suppress("ThrowableGetLocalizedMessage")
  get() = this.localizedMessage ?: this.toString()

@JvmName("userFriendlyMessageOf")
fun Throwable.getUserFriendlyMessage(): String = userFriendlyMessage
