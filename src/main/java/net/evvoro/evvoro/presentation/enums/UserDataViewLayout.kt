/*
 * Two layout orientations, horizontal or vertical, for a user-data view.
 */
package net.evvoro.evvoro.presentation.enums

enum class UserDataViewLayout {
    HORIZONTAL,
    VERTICAL
}
