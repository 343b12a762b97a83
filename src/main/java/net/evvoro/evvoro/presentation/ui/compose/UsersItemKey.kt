/*
 * Turns a row index into a key by applying key to the view model at that index in items.
 */
package net.evvoro.evvoro.presentation.ui.compose

import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel

class UsersItemKey(
    private val key: (UserDataViewModel) -> Any?,
    private val items: List<UserDataViewModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
