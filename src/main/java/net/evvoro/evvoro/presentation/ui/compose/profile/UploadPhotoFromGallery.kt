/*
 * Compresses a picked gallery image to the size and squareness that its storage subdirectory
 * specifies, then passes the compressed file to the user view model for upload, so upload always
 * gets compression's output.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import java.io.File
import net.evvoro.evvoro.data.enums.StorageSubDir
import net.evvoro.evvoro.data.local.file.FileUtils
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

suspend fun uploadPhotoFromGallery(
    image: File,
    storageSubDir: StorageSubDir,
    userViewModel: UserViewModel
) {
    val compressedImage = FileUtils.compressImage(
        srcFile = image,
        leastCompressSize = storageSubDir.imageSize,
        rotation = storageSubDir.square
    )

    userViewModel.uploadImage(
        dir = storageSubDir,
        file = compressedImage
    )
}
