/*
 * Maps a row index to a content type by handing the view model at that index to contentType.
 * UsersView pairs it with UsersNullContentType.
 */
package net.evvoro.evvoro.presentation.ui.compose

import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel

class UsersItemContentType(
    private val contentType: (UserDataViewModel) -> Any?,
    private val items: List<UserDataViewModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
