/*
 * File helpers for local storage. They copy streams into temp or cache files, delete and move
 * files and whole directory trees, and turn files into drawables, picker media or record media.
 * Moving tries a plain rename first and falls back to copying and deleting, recursing through
 * directories. Image compression first reads only the bounds of the source with getBitmapOptions,
 * then has Compressor scale the image down and approach a target file size. Errors are reported in
 * different ways: some functions return a Result, some return null or a fallback drawable, and
 * moveFile throws.
 */
package net.evvoro.evvoro.data.local.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log

import com.google.common.io.Closer

import com.google.common.base.Strings
import com.google.common.collect.ImmutableSet
import com.google.common.io.FileWriteMode
import com.luck.picture.lib.entity.LocalMedia



import id.zelory.compressor.Compressor

import id.zelory.compressor.constraint.destination

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlin.math.roundToInt

import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.extensions.approachingSize
import net.evvoro.evvoro.data.local.extensions.normal
import net.evvoro.evvoro.data.local.extensions.square
import net.evvoro.evvoro.data.local.room.entity.RecordMedia
import net.evvoro.evvoro.presentation.util.DateUtils
import net.evvoro.evvoro.presentation.util.extensions.getBestQuality

object FileUtils {

    /**
     * File.createTempFile requires a prefix of at least three characters, so a shorter prefix
     * gets the current time appended.
     */
    @Throws(IOException::class)
    fun FileInputStream.createTempFile(prefix: String, suffix: String?): Result<File> {
        val file = File.createTempFile(if (prefix.length < 3) "${prefix}${DateUtils.now()}" else prefix, suffix)

        // Copies the whole receiver stream into the new file. Both streams are closed in finally,
        // so the receiver can't be read again after this call, whether the copy succeeded or not.
        val out = FileOutputStream(file.absoluteFile)
        try {
            val buf = ByteArray(4096)
            var len: Int
            while (read(buf).also { len = it } != -1) {
                out.write(buf, 0, len)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return Result.failure(Error("createTempFile(): ${e.message}"))
        } finally {
            close()
            out.close()
        }
        return Result.success(file)
    }

    @JvmName("createTempFileOf")
    fun createTempFile(inputStream: FileInputStream, fileName: String, extension: String?) = inputStream.createTempFile(fileName, extension)

    /**
     * Deletes depth first, and a path that doesn't exist counts as success. The children's results
     * are ignored, but if any child remains, the final delete of the directory returns false.
     */
    fun deleteFile(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        if (file.isDirectory) {
            file.listFiles()?.forEach { child ->
                deleteFile(child)
            }
            return file.delete()
        }
        if (file.isFile) {
            return file.delete()
        }
        return true
    }

    /**
     * Returns null for a blank or root path and the decoded drawable otherwise. The gray
     * ColorDrawable is returned only when decoding throws.
     */
    fun File.toDrawable(context: Context): Drawable? {
        try {
            val path = absolutePath

            if (isAbsolutePathEmpty(path)) return null

            return Drawable.createFromPath(path)
        } catch (e: Exception) {
            Log.d(TAG, "File.toDrawable(): ${e.message}")
        }

        return ColorDrawable(context.getColor(R.color.system_gray5))
    }

    fun isAbsolutePathEmpty(path: String) = (path == "/") or path.isBlank()

    @Throws(IOException::class)
    fun moveFile(from: File, to: File) {

        // A source that is neither a file nor a directory, such as a missing path, matches no
        // branch and nothing happens.
        when {
            from.isFile -> {
                // Parent directories are created only when the destination doesn't exist yet. If
                // the parent still isn't a directory afterwards, the move stops with an
                // IOException.
                if (!to.exists()) {
                    val parent = to.canonicalFile.parentFile
                    if (parent != null) {
                        parent.mkdirs()
                        if (!parent.isDirectory) {
                            throw IOException("Unable to create parent directories of $to")
                        }
                    }
                }

                require(from != to) { Strings.lenientFormat("Source %s and destination %s must be different", from, to) }
                // renameTo returns false instead of throwing, for example across file systems, and
                // then the content is copied byte by byte.
                if (!from.renameTo(to)) {
                    // Renaming failed, so copy the content and delete the source afterwards
                    require(from != to) { Strings.lenientFormat("Source %s and destination %s must be different", from, to) }

                    // The option set is empty, so APPEND is never present and the destination is
                    // opened for overwriting.
                    val options: ImmutableSet<FileWriteMode> = ImmutableSet.copyOf(arrayOf<FileWriteMode>())
                    val closer = Closer.create()
                    try {
                        var len: Int
                        val input: InputStream = FileInputStream(from)
                        // Each stream is pushed onto the closer's stack as soon as it is open, so
                        // closer.close() in finally receives every stream opened so far, even if
                        // the second open throws.
                        closer.register(input)
                        val output: OutputStream = FileOutputStream(to, options.contains(FileWriteMode.APPEND))
                        closer.register(output)
                        val buf = ByteArray(8192)
                        while (input.read(buf).also { len = it } != -1) {
                            output.write(buf, 0, len)
                        }
                    } catch (e: Throwable) {
                        // The error is recorded on the closer before it is rethrown. IOException,
                        // RuntimeException and Error pass through unchanged; any other Throwable
                        // is wrapped in a RuntimeException.
                        throw closer.rethrow(e)
                        when (e) {
                            is IOException -> throw e
                            is RuntimeException -> throw e
                            is Error -> throw e
                            else -> throw RuntimeException(e)
                        }
                    } finally {
                        closer.close()
                    }
                    // If the source can't be deleted after the copy, the copy is deleted as well,
                    // so the move either leaves exactly one file or throws. When the copy can't be
                    // deleted either, the error names the destination instead of the source.
                    if (!from.delete()) {
                        if (!to.delete()) {
                            throw IOException("Unable to delete $to")
                        }
                        throw IOException("Unable to delete $from")
                    }
                }
            }
            // Each child moves to an entry with the same name under the destination, recursing
            // into subdirectories. A null listing skips the children.
            from.isDirectory -> {
                from.listFiles()?.let { array ->
                    var index = 0
                    while (index < array.size) {
                        moveFile(array[index], File(to, array[index].name))
                        ++index
                    }
                }
                // Remove the source folder once it is empty
                if (from.listFiles().isNullOrEmpty()) {
                    from.deleteRecursively()
                }
            }
        }
    }

    fun saveFileToCacheDirectory(
        fileName: String,
        source: String,
        context: Context = EvvoroApplication.appContext()
    ): Result<File> {
        // Writes the string as UTF-8 into the cache directory under fileName, replacing any
        // existing file of that name. Any exception becomes a failure Result whose message
        // includes the name.
        try {
            val cacheDir: File = context.cacheDir
            val csvFile = File(cacheDir, fileName)
            val fileOutputStream = FileOutputStream(csvFile)
            val byteArrayInputStream = ByteArrayInputStream(source.toByteArray(Charsets.UTF_8))

            val bufferSize = 1024
            val buffer = ByteArray(bufferSize)
            var bytesRead: Int

            fileOutputStream.use {
                while (byteArrayInputStream.read(buffer).also { bytesRead = it } != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead)
                }
            }
            byteArrayInputStream.close()
            return Result.success(csvFile)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            return Result.failure(Error("saveFileToCacheDirectory(fileName=${fileName}): ${e.message}"))
        }
    }

    fun File.toLocalMedia(): LocalMedia {
        return LocalMedia(
            this.absolutePath,
            0L,
            1,
            "image/png")
    }

    fun List<File>.toRecordMedias(recordId: Long): List<RecordMedia> {
        // Makes one RecordMedia per file, in list order, all pointing at the same recordId.
        return map {
            RecordMedia(
                recordMediaPath = it.absolutePath,
                recordId = recordId
            )
        }
    }

    suspend fun compressImage(
        srcFile: File,
        destFile: File? = null,
        leastCompressSize: Int = 1080,
        rotation: Boolean = false,
        context: Context = EvvoroApplication.appContext()
    ): File {

        // Only the dimensions are read here; Compressor decodes the pixels later.
        val outOptions = srcFile.getBitmapOptions()

        return Compressor.compress(context, srcFile) {
            val format = Bitmap.CompressFormat.JPEG
            val defaultValue = 1.0
            // With rotation the target is a square based on the shorter side. For example,
            // 4000x3000 with leastCompressSize 1080 uses side 3000, ratio 0.36 and a 1080 square.
            if (rotation) {
                val size = minOf(outOptions.outWidth, outOptions.outHeight)
                val ratio = leastCompressSize / size.toDouble()
                square((size.toFloat() * (if (ratio > defaultValue) defaultValue else ratio).toFloat()).roundToInt(), format, format.getBestQuality())
            } else {
                // Without rotation the longer side sets the ratio and the aspect ratio is kept.
                // For example, 4000x3000 gives ratio 0.27 and a 1080x810 target. An 800x600 image
                // gives ratio 1.35, which is capped at 1.0, so images are never scaled up.
                val size = outOptions.run { maxOf(outWidth, outHeight) }
                val ratio = leastCompressSize / size.toDouble()
                val compressRatio = (if (ratio > defaultValue) defaultValue else ratio).toFloat()
                normal((outOptions.outWidth * compressRatio).roundToInt(), (outOptions.outHeight * compressRatio).roundToInt(), format, format.getBestQuality())
            }
            // 200 shl 10 is 204800 bytes, the size the output is meant to approach.
            approachingSize(200L shl 10) // 200 kb

            // Without destFile no DestinationConstraint is added, and where the output goes is
            // left to Compressor.
            if (destFile != null) {
                destination(destFile)
            }
        }
    }

    // Reads only the image bounds, without decoding the bitmap
    fun File.getBitmapOptions(): BitmapFactory.Options {
        val outOptions = BitmapFactory.Options()
        outOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(absolutePath, outOptions)
        return outOptions
    }
}
