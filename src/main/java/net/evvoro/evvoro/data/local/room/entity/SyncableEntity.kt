/*
 * Base for Room entities that sync with a server: tracks local changes in dirty and identity in
 * uuid and encodedID, with the @Expose fields given fixed JSON names.
 */
package net.evvoro.evvoro.data.local.room.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.UUID

abstract class SyncableEntity {
    var dirty: Boolean = false

    @SerializedName("updateSequenceNumber")
    @Expose
    var updateSequenceNumber: Long = 0

    @SerializedName("id")
    @Expose
    var uuid: UUID = UUID.randomUUID()

    @SerializedName("encodedID")
    @Expose
    var encodedID: String = ""

    /**
     * Overwrites all four fields with the other entity's values, dirty included, so identity is
     * replaced rather than combined.
     */
    fun merge(syncableEntity: SyncableEntity) {
        dirty = syncableEntity.dirty
        updateSequenceNumber = syncableEntity.updateSequenceNumber
        uuid = syncableEntity.uuid
        encodedID = syncableEntity.encodedID
    }
}
