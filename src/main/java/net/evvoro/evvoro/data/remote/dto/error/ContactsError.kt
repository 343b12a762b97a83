/*
 * Error subclass that carries nothing beyond the message it is given.
 */
package net.evvoro.evvoro.data.remote.dto.error

class ContactsError(message: String) : Error(message)
