/*
 * Two private helpers for the profile screen. One pushes a web view fragment for account settings
 * through a caller-supplied navigate callback. The other opens a picture picker and forwards the
 * first chosen image to UserViewModel inside an IO coroutine. Both resolve resources or the
 * Activity from the given Context.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.enums.StorageSubDir
import net.evvoro.evvoro.presentation.model.WebViewOptions
import net.evvoro.evvoro.presentation.ui.fragment.bottomsheet.ProgressWebViewRootFragment
import net.evvoro.evvoro.presentation.util.KeyboardUtils
import net.evvoro.evvoro.presentation.util.extensions.getActivity
import net.evvoro.evvoro.presentation.util.glide.PictureSelectorManager
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

internal fun openPersonalSettings(
    navigate: (Any) -> Unit,
    context: Context,
) {
    // The title is read from context when this runs, so it follows the current locale.
    navigate(
        ProgressWebViewRootFragment.newInstance(
            url = "https://web.example/settings/account",
            options = WebViewOptions(
                title = context.getString(R.string.settings_view_item_title_personal_settings),
            ),
        )
    )
}

// Opens the picture selector (as an editor on the current cover/avatar when [edit] is set)
// and hands the first picked image to the view model.
internal fun showPhotoGallery(
    userViewModel: UserViewModel,
    storageSubDir: StorageSubDir,
    edit: Boolean,
    context: Context,
    scope: CoroutineScope,
) {
    // The keyboard is hidden before the picker is shown.
    if (KeyboardUtils.isKeyboardShowing(context)) {
        KeyboardUtils.hideKeyboard(context)
    }
    // If no Activity can be reached from context, the function returns and no picker opens.
    val activity = context.getActivity() ?: return

    if (edit) {
        // A null user or a null URL falls through to the elvis default passed to the editor.
        val cropUri = when (storageSubDir) {
            StorageSubDir.COVER -> userViewModel.user?.coverURL
            StorageSubDir.AVATAR -> userViewModel.user?.avatarAbsoluteURL?.toString()
        } ?: ""
        PictureSelectorManager.openEditableGallery(
            activity,
            cropUri,
        ) { imageResults ->
            imageResults.firstOrNull()?.let { file ->
                scope.launch(Dispatchers.IO) {
                    // Both modes compress the file for its storage subdirectory and upload it.
                    when (storageSubDir) {
                        StorageSubDir.COVER -> uploadPhotoFromGallery(file, StorageSubDir.COVER, userViewModel)
                        StorageSubDir.AVATAR -> uploadPhotoFromGallery(file, StorageSubDir.AVATAR, userViewModel)
                    }
                }
            }
        }
    } else {
        // The limit of 1 asks for a single image, and only the first result is used anyway.
        PictureSelectorManager.openGallery(
            activity,
            1,
        ) { imageResults ->
            imageResults.firstOrNull()?.let { file ->
                scope.launch(Dispatchers.IO) {
                    when (storageSubDir) {
                        StorageSubDir.COVER -> uploadPhotoFromGallery(file, StorageSubDir.COVER, userViewModel)
                        StorageSubDir.AVATAR -> uploadPhotoFromGallery(file, StorageSubDir.AVATAR, userViewModel)
                    }
                }
            }
        }
    }
}
