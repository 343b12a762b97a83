/*
 * Writes a list of files and folders into one zip archive. The public zip opens a single
 * ZipOutputStream over the target file and passes each non-empty item to the private zip. The
 * private zip recurses into folders and writes each file under the path of its parent folders.
 * Failures deep in the recursion are rethrown as Error and turned back into a failed Result at the
 * top.
 */
package net.evvoro.evvoro.data.local.file

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipHelper {

    /**
     * fileName is the entry path of the parent folder, and it is empty for a top-level item.
     */
    private fun zip(
        zos: ZipOutputStream,
        fileToZip: File,
        fileName: String = ""
    ): Result<Unit> {
        try {
            if (fileToZip.length() < 1) {
                return Result.failure(Error("failed to zip a empty file"))
            }
            if (fileToZip.isDirectory) {
                // For example, folder b inside top-level folder a gets the path a/b, and its entry
                // name a/b/ ends with the separator, which marks it as a directory entry.
                val folderFileName = if (fileName == "") fileToZip.name else fileName + File.separator + fileToZip.name
                val entry = ZipEntry(folderFileName + File.separator)

                entry.time = fileToZip.lastModified()
                entry.size = fileToZip.length()

                zos.putNextEntry(entry)
                fileToZip.listFiles()?.forEach { childFile ->
                    if (childFile.length() < 1) return@forEach
                    val processZipChild = zip(zos, childFile, folderFileName)
                    if (processZipChild.isFailure) {
                        throw processZipChild.exceptionOrNull() as Error
                    }
                }
            } else {
                FileInputStream(fileToZip).use { fis ->
                    BufferedInputStream(fis).use { origin ->
                        val fileFullName = if (fileName == "") fileToZip.name else fileName + File.separator + fileToZip.name
                        val entry = ZipEntry(fileFullName)

                        entry.time = fileToZip.lastModified()
                        entry.size = fileToZip.length()
                        zos.putNextEntry(entry)
                        // Copies the file into the current entry in 1024-byte chunks; the next
                        // putNextEntry closes this entry.
                        origin.copyTo(zos, 1024)
                    }
                }
            }
            return Result.success(Unit)
        } catch (ex: Exception) {
            return Result.failure(Error(ex.message))
        }
    }

    fun zip(zipFile: File, files: List<File>): Result<Unit> {
        try {
            val zipOutputStream = ZipOutputStream(BufferedOutputStream(zipFile.outputStream()))
            // use closes the stream, which finishes the archive, even when a child item fails and
            // its Error is thrown.
            zipOutputStream.use { zos ->
                files.forEach { file ->
                    // Empty files can't be zipped, so they are skipped
                    if (file.length() < 1) return@forEach
                    val processZip = zip(zos, file)
                    if (processZip.isFailure) {
                        throw processZip.exceptionOrNull() as Error
                    }
                }
            }
            return Result.success(Unit)
        } catch (ex: Throwable) {
            return Result.failure(Error(ex.message))
        }
    }
}
