/*
 * Saves bitmaps into the shared photo gallery. The image is compressed and written off the main
 * thread through MediaStore (a relative path under Pictures from Android 10, a public file before
 * that), and onResult gets the new item's Uri, or the failure, back on the main thread.
 */
package net.evvoro.evvoro.data.local.media

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GalleryManager {

    /**
     * Forwards to launchSave with the defaults filled in and drops the returned Job, so a caller
     * that must cancel or join the save calls launchSave instead.
     */
    fun saveImage(
        context: Context,
        coroutineScope: CoroutineScope,
        bitmap: Bitmap,
        fileName: String,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        directory: String = Environment.DIRECTORY_PICTURES,
        onResult: (Result<Uri?>) -> Unit = {},
    ) {
        launchSave(coroutineScope, context, bitmap, fileName, format, directory, onResult)
    }

    fun launchSave(
        scope: CoroutineScope,
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        format: Bitmap.CompressFormat,
        directory: String,
        onResult: (Result<Uri?>) -> Unit,
    ): Job = scope.launch(Dispatchers.IO) {
        // runCatching turns any exception from insert into a failed Result for onResult, including
        // the check and error failures below.
        val result = runCatching { insert(context, bitmap, fileName, format, directory) }
        // onResult runs on the main thread so it can touch UI; if the scope is cancelled before
        // this switch, withContext throws and onResult is not called.
        withContext(Dispatchers.Main) { onResult(result) }
    }

    private fun insert(context: Context, bitmap: Bitmap, fileName: String, format: Bitmap.CompressFormat, directory: String): Uri? {
        // Any format other than PNG and JPEG, such as the WEBP variants, is saved with the webp
        // extension and type.
        val (extension, mimeType) = when (format) {
            Bitmap.CompressFormat.PNG -> "png" to "image/png"
            Bitmap.CompressFormat.JPEG -> "jpg" to "image/jpeg"
            else -> "webp" to "image/webp"
        }
        // The extension check ignores case: "trail" as JPEG becomes "trail.jpg", "trail.JPG" is
        // kept, and "trail.jpeg" becomes "trail.jpeg.jpg".
        val displayName = if (fileName.endsWith(".$extension", true)) fileName else "$fileName.$extension"
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            val file = File(Environment.getExternalStoragePublicDirectory(directory).apply { mkdirs() }, displayName)
            // Quality 100 is passed for every format; a false from compress throws, and use closes
            // the stream either way.
            file.outputStream().use { check(bitmap.compress(format, 100, it)) { "Failed to compress $displayName" } }
            // This branch returns a file Uri, not a MediaStore content Uri.
            return Uri.fromFile(file)
        }
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, directory)
            // The row stays pending, hidden from other apps, until the bytes are written and
            // IS_PENDING is set back to 0 below.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        // A null from insert becomes an IllegalStateException, which reaches onResult as a
        // failure.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: error("Failed to create $displayName")
        try {
            resolver.openOutputStream(uri)?.use { check(bitmap.compress(format, 100, it)) { "Failed to compress $displayName" } }
            resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
        } catch (e: Exception) {
            // A failed write deletes the pending row so no empty entry is left, then rethrows so
            // the failure still reaches onResult.
            resolver.delete(uri, null, null)
            throw e
        }
        return uri
    }
}
