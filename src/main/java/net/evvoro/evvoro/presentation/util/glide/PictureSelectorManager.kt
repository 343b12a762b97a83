/*
 * Opens an Instagram-style image gallery and hands the picked items back to a caller as a list of
 * Files. Both public entry points lead into openInstallGallery. It chooses a theme from dark mode,
 * applies the shared options in applyInstagramOptions and attaches the three listener classes.
 * While the gallery is open, the selected-images and filter listeners can each refuse a step for
 * non-Pro users by opening the pricing screen. When the gallery finishes, OnResultCallbackListener
 * picks one path per item and passes the Files on.
 */
package net.evvoro.evvoro.presentation.util.glide

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.util.Log
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.instagram.InsGallery
import com.luck.picture.lib.instagram.InstagramSelectionConfig
import com.luck.picture.lib.instagram.filter.FilterType
import com.luck.picture.lib.listener.OnCurrentSelectedResultListener
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import java.io.File
import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.enums.PricingSource
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.presentation.analytics.AnalyticsManager
import net.evvoro.evvoro.presentation.enums.AnalyticsEvent
import net.evvoro.evvoro.presentation.util.extensions.isDarkMode
import net.evvoro.evvoro.presentation.util.extensions.startPricingActivity

object PictureSelectorManager {

    /**
     * Applies the option set both entry points share. Only maxSelectNum varies; selection is
     * multi-mode with a minimum of one, cropping and compression are off, and the camera button is
     * shown.
     */
    private fun applyInstagramOptions(context: Context, config: InstagramSelectionConfig,
        model: PictureSelectionModel, maxSelectNum: Int): PictureSelectionModel {
        return model.setInstagramConfig(config)
            .setPictureStyle(InsGallery.createInstagramStyle(context, R.drawable.ic_times))
            .setPictureCropStyle(InsGallery.createInstagramCropStyle(context)) // 裁剪样式
            .setPictureWindowAnimationStyle(PictureWindowAnimationStyle()) // 动画效果
            .isWithVideoImage(false)
            .maxSelectNum(maxSelectNum) // 最大图片选择数量
            .minSelectNum(1) // 最小选择数量
            .maxVideoSelectNum(1) // 视频最大选择数量
            .imageSpanCount(4) // 每行显示个数
            .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 横屏还是竖屏
            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
            .isSingleDirectReturn(false) // 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .isPreviewImage(true) // 预览时是否可以点击大图
            .isPreviewVideo(false) // 预览时是否显示播放视频按钮
            .isCamera(true) // 列表是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
            .isEnableCrop(false) // 是否裁剪
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .isCompress(false) // 是否压缩
            .synOrAsy(true) // 同步true或异步false 压缩 默认同步
            .showCropFrame(true) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(true) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isOpenClickSound(false) // 拍照是否开启声音
    }

    /**
     * Turns the gallery's LocalMedia results into Files, keeping the order the library returns.
     */
    class OnResultCallbackListener(val resultListener: (List<File>) -> Unit):
        com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: MutableList<LocalMedia>) {
            resultListener.invoke(result.map { localMedia ->
                File(localMedia.run {
                    // Path priority: cut-only items use cutPath, any compressed item uses
                    // compressPath, and a video with a non-empty cover uses coverPath. Everything
                    // else falls back to path.
                    if (isCut && !isCompressed) cutPath
                    else if (isCompressed || (isCut && isCompressed)) compressPath
                    else if (PictureMimeType.isHasVideo(mimeType) && !TextUtils.isEmpty(coverPath)) coverPath
                    else path
                })
            })
        }

        /**
         * Cancelling only logs; resultListener is never invoked, so callers get no callback on
         * cancel.
         */
        override fun onCancel() {
            Log.i(this.TAG, "PictureSelector Cancel")
        }
    }

    /**
     * Gates adding more images on Pro status.
     */
    class OnCurrentSelectedImagesListener(private val context: Context): OnCurrentSelectedResultListener {
        override fun onResult(result: MutableList<LocalMedia>): Boolean {
            // The test is true whenever result already holds at least one item. With 0 items, 1 >
            // 1 is false and the step proceeds. With 1 item, 2 > 1 sends a non-Pro user to the
            // pricing screen and returns false.
            if (result.size + 1 > 1 && !User.isPro()) {
                context.startPricingActivity(PricingSource.UNLIMITED_PHOTO_UPLOADS)
                return false
            }
            return true
        }
    }

    /**
     * Remembers the filter chosen in the gallery and blocks non-normal filters for non-Pro users.
     */
    class OnCurrentFilterListener(private val context: Context): com.luck.picture.lib.listener.OnCurrentFilterListener {
        /**
         * Starts at I_NORMAL, so a fresh listener never blocks until a different filter is set.
         */
        var filterResult: FilterType = FilterType.I_NORMAL // 当前滤镜类型
        override fun getSelectedFilter(): FilterType = filterResult
        override fun onResult(): Boolean {
            // Only a non-normal filter chosen by a non-Pro user logs the event, opens pricing and
            // returns false; all other cases return true.
            if (filterResult != FilterType.I_NORMAL && !User.isPro()) {
                AnalyticsManager.logEvent(AnalyticsEvent.PHOTO_FILTER_APPLY)
                context.startPricingActivity(PricingSource.PHOTO_FILTERS)
                return false
            }
            return true
        }
        override fun setSelectedFilter(filterResult: FilterType?) {
            // A null argument is ignored, so the last non-null filter stays selected.
            filterResult?.let { this.filterResult = it }
        }
    }

    /**
     * New listener instances are built on every call, so filter state never carries over from one
     * gallery session to the next.
     */
    private fun openInstallGallery(activity: Activity, editableUrl: String, maxSelectNum: Int, resultListener: (List<File>) -> Unit) {
        // Dark mode maps to theme 1 and light mode to 0. The same id goes to the global InsGallery
        // theme and to this config so the two match.
        val uiStyleId = if (activity.isDarkMode) 1 else 0
        InsGallery.setCurrentTheme(uiStyleId)
        val config = InstagramSelectionConfig.createConfig().setCurrentTheme(uiStyleId)
        // The gallery is opened for images only, and GlideEngine loads the thumbnails.
        applyInstagramOptions(activity, config, PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()), maxSelectNum)
            .imageEngine(GlideEngine)
            .currentSelectedImagesResult(OnCurrentSelectedImagesListener(activity))
            .currentFilterResult(OnCurrentFilterListener(activity))
            .setEditableUrl(editableUrl)
            .forResult(OnResultCallbackListener(resultListener))
    }

    /**
     * Opens a single-pick gallery and forwards editableUrl to setEditableUrl.
     */
    fun openEditableGallery(activity: Activity, editableUrl: String = "", resultListener: (List<File>) -> Unit) {
        openInstallGallery(activity, editableUrl, 1, resultListener)
    }

    /**
     * Opens the gallery allowing up to maxSelectNum picks, with an empty editableUrl.
     */
    fun openGallery(activity: Activity, maxSelectNum: Int, resultListener: (List<File>) -> Unit) {
        openInstallGallery(activity, "", maxSelectNum, resultListener)
    }
}
