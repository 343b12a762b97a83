/*
 * Compresses a gallery image to the output size and square setting held by the storage
 * subdirectory, then uploads the compressed file through the user view model, strictly in that
 * order.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile

import java.io.File
import net.evvoro.evvoro.data.enums.StorageSubDir
import net.evvoro.evvoro.data.local.file.FileUtils
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel

suspend fun uploadPhotoFromGalleryAlternate(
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
