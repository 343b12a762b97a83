// Stand-in for PictureSelector v2 / InsGallery (com.github.LuckSiege:PictureSelector): media entity, constants, styles, listeners.
package com.luck.picture.lib.entity

/**
 * Unlike PictureSelector's LocalMedia, this class is not Parcelable.
 */
class LocalMedia() {
    var id = 0L
    var path: String? = null
    var cutPath: String? = null
    var compressPath: String? = null
    var coverPath: String? = null
    var mimeType: String? = null
    var duration = 0L
    var chooseModel = 0
    var width = 0
    var height = 0
    var isCut = false
    var isCompressed = false

    constructor(path: String?, duration: Long, chooseModel: Int, mimeType: String?) : this() {
        this.path = path
        this.duration = duration
        this.chooseModel = chooseModel
        this.mimeType = mimeType
    }
}
