/*
 * Names the storage subfolders for cover and avatar images, with each one's crop shape and target
 * pixel size.
 */
package net.evvoro.evvoro.data.enums

enum class StorageSubDir(val subDir: String) {

    COVER(subDir = "cover"),
    AVATAR(subDir = "avatar");

    val square: Boolean
        get() = this == AVATAR

    val imageSize: Int
        get() = when (this) {
            COVER -> 2048
            AVATAR -> 320
        }
}
