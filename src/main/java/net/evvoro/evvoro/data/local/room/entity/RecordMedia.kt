/*
 * Links a media file on disk to a record through recordId and is stored through ObjDaoInterface,
 * keyed by id. Deleting a media removes its file and then adds its syncUrl to the
 * expungedStorageURLs set kept in PreferencesHelper.
 */
package net.evvoro.evvoro.data.local.room.entity

import java.io.File

import net.evvoro.evvoro.data.local.file.FileUtils
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.dao.ObjDaoInterface

data class RecordMedia(
    var id: Long = 0,
    var recordMediaPath: String = "",
    var localIdentifier: String = "",

    /**
     * Type/subtype.
     */
    var mimeType: String = "image/jpeg",

    var syncUrl: String = "",

    var recordId: Long = 0

) : ObjDaoInterface {

    override val privateKey: Long
        get() = id

    /**
     * This is null when FileUtils treats the path as empty, and delete then skips the file step.
     */
    val file: File?
        get() = if (!FileUtils.isAbsolutePathEmpty(recordMediaPath)) File(recordMediaPath) else null

    /**
     * If the media cannot be deleted, we return the Error as a failure value.
     */
    fun delete(): Result<Boolean> {
        val file = this.file
        // A failed file delete returns before the URL is remembered.
        if (file != null && !FileUtils.deleteFile(file)) {
            return Result.failure(Error("Failed to delete the record media file: $file"))
        }

        // Remember the sync URL among the expunged storage URLs.
        if (syncUrl.isNotBlank()) {
            // Copies the stored set, adds the URL and assigns the set back; because it is a set, a
            // repeated URL is kept only once.
            val urls = PreferencesHelper.expungedStorageURLs.toMutableSet()
            urls.add(syncUrl)
            PreferencesHelper.expungedStorageURLs = urls
        }
        return Result.success(true)
    }

    companion object {
        const val TABLE_NAME = "record_media"
        const val COLUMN_NAME_RECORD_ID = "record_id"
    }
}
