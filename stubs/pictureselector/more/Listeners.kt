// Stand-in for PictureSelector v2 / InsGallery (com.github.LuckSiege:PictureSelector): result, selection and filter listeners.
package com.luck.picture.lib.listener

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.instagram.filter.FilterType

interface OnResultCallbackListener<T> {
    fun onResult(result: MutableList<T>)
    fun onCancel()
}

/** Asked before one more item is selected; false keeps the selection as it is. */
interface OnCurrentSelectedResultListener {
    fun onResult(result: MutableList<LocalMedia>): Boolean
}

/** Holds the filter chosen in the gallery; onResult false stops the result from being returned. */
interface OnCurrentFilterListener {
    fun getSelectedFilter(): FilterType
    fun setSelectedFilter(filterResult: FilterType?)
    fun onResult(): Boolean
}
