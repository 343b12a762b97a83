// Stand-in for PictureSelector v2 / InsGallery (com.github.LuckSiege:PictureSelector): the selection builder and its settings.
package com.luck.picture.lib

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.instagram.InstagramSelectionConfig
import com.luck.picture.lib.instagram.PictureSelectorInstagramStyleActivity
import com.luck.picture.lib.listener.OnCurrentFilterListener
import com.luck.picture.lib.listener.OnCurrentSelectedResultListener
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.style.PictureCropParameterStyle
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import java.lang.ref.WeakReference

class PictureSelector private constructor(activity: Activity) {
    private val activity = WeakReference(activity)

    fun openGallery(chooseMode: Int) = PictureSelectionModel(activity, chooseMode)

    companion object {
        @JvmStatic
        fun create(activity: Activity) = PictureSelector(activity)
    }
}

/** The settings of one gallery session; [forResult] opens the gallery, which reads them back. */
class PictureSelectionModel internal constructor(private val activity: WeakReference<Activity>, val chooseMode: Int = PictureMimeType.ofImage()) {
    var maxSelectNum = 9; private set
    var minSelectNum = 0; private set
    var imageSpanCount = 4; private set
    var isReturnEmpty = false; private set
    var selectionMode = 2; private set
    var requestedOrientation = -1; private set
    var imageEngine: ImageEngine? = null; private set
    var selectedListener: OnCurrentSelectedResultListener? = null; private set
    var filterListener: OnCurrentFilterListener? = null; private set
    var resultListener: OnResultCallbackListener<LocalMedia>? = null; private set
    var editableUrl: String? = null; private set
    /** Settings kept for the session that this stand-in's gallery does not act on (crop, compress, preview, styles...). */
    val options = mutableMapOf<String, Any?>()

    private fun keep(key: String, value: Any?) = apply { options[key] = value }

    fun setInstagramConfig(config: InstagramSelectionConfig) = keep("instagramConfig", config)
    fun setPictureStyle(style: PictureParameterStyle) = keep("pictureStyle", style)
    fun setPictureCropStyle(style: PictureCropParameterStyle) = keep("cropStyle", style)
    fun setPictureWindowAnimationStyle(style: PictureWindowAnimationStyle) = keep("windowAnimationStyle", style)
    fun isWithVideoImage(enabled: Boolean) = keep("withVideoImage", enabled)
    fun maxVideoSelectNum(count: Int) = keep("maxVideoSelectNum", count)
    fun isSingleDirectReturn(enabled: Boolean) = keep("singleDirectReturn", enabled)
    fun isPreviewImage(enabled: Boolean) = keep("previewImage", enabled)
    fun isPreviewVideo(enabled: Boolean) = keep("previewVideo", enabled)
    fun isCamera(enabled: Boolean) = keep("camera", enabled)
    fun isZoomAnim(enabled: Boolean) = keep("zoomAnim", enabled)
    /**
     * Picked images are never cropped here, so cutPath and isCut keep their defaults, whereas
     * PictureSelector would crop the images and fill them in.
     */
    fun isEnableCrop(enabled: Boolean) = keep("enableCrop", enabled)
    fun rotateEnabled(enabled: Boolean) = keep("rotateEnabled", enabled)
    /**
     * Likewise nothing is compressed, so compressPath and isCompressed keep their defaults, which
     * PictureSelector fills in when this is on.
     */
    fun isCompress(enabled: Boolean) = keep("compress", enabled)
    fun synOrAsy(sync: Boolean) = keep("synOrAsy", sync)
    fun showCropFrame(enabled: Boolean) = keep("showCropFrame", enabled)
    fun showCropGrid(enabled: Boolean) = keep("showCropGrid", enabled)
    fun isOpenClickSound(enabled: Boolean) = keep("openClickSound", enabled)

    fun maxSelectNum(count: Int) = apply { maxSelectNum = count }
    fun minSelectNum(count: Int) = apply { minSelectNum = count }
    fun imageSpanCount(count: Int) = apply { imageSpanCount = count }
    fun isReturnEmpty(enabled: Boolean) = apply { isReturnEmpty = enabled }
    fun selectionMode(mode: Int) = apply { selectionMode = mode }
    fun setRequestedOrientation(orientation: Int) = apply { requestedOrientation = orientation }
    fun imageEngine(engine: ImageEngine) = apply { imageEngine = engine }
    fun currentSelectedImagesResult(listener: OnCurrentSelectedResultListener) = apply { selectedListener = listener }
    fun currentFilterResult(listener: OnCurrentFilterListener) = apply { filterListener = listener }
    fun setEditableUrl(url: String?) = apply { editableUrl = url }

    /** Opens the gallery; the picked media reach [listener] when the user confirms. */
    fun forResult(listener: OnResultCallbackListener<LocalMedia>) {
        resultListener = listener
        val activity = activity.get() ?: return
        current = this
        activity.startActivity(Intent(activity, PictureSelectorInstagramStyleActivity::class.java))
    }

    internal companion object {
        var current: PictureSelectionModel? = null
    }
}
