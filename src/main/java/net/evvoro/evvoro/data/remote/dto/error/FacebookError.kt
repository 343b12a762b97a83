/*
 * Error subclass that carries nothing beyond the message it is given.
 */
package net.evvoro.evvoro.data.remote.dto.error

class FacebookError(message: String) : Error(message)
