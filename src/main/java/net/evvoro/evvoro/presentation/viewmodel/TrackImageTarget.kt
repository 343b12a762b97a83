/*
 * Glide target that turns a bitmap load into one callback. Success passes the bitmap and clearing
 * passes null. Failure first asks the view model to delete the stored track image URL, then passes
 * null.
 */
package net.evvoro.evvoro.presentation.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class TrackImageTarget(
    private val onCompletion: (Bitmap?) -> Unit,
    private val model: ActivityViewModel
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        onCompletion(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        onCompletion(null)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // the stored URL no longer loads; drop it and report no image
        model.deleteTrackImageURL {
            // The callback runs only after the URL deletion finishes.
            onCompletion(null)
        }
    }
}
