/*
 * Loads drawables, files or URLs into an ImageView with Glide, all through build. build applies
 * optional request options and then either sets an error drawable or, when none is given, attaches
 * a listener that hides the view on failure. loadDrawable also sets a disk cache strategy, and
 * loadUrl shows a spinning brand-red progress drawable as its placeholder.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File
import net.evvoro.evvoro.R
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

@SuppressLint("CheckResult")
fun RequestBuilder<Drawable>.build(
    imageView: ImageView,
    options: RequestOptions?,
    error: Drawable?
): RequestBuilder<Drawable> = this
    .apply {
        // Caller options are applied after anything set before build, so they override it; for
        // example, a caller's disk cache strategy replaces the one set in loadDrawable.
        options?.let { apply(it) }
    }
    .run {
        // The two branches are exclusive. With an error drawable the view stays visible and shows
        // that drawable on failure, and without one the listener hides the view instead.
        error?.let {
            error(it)
        } ?: listener(
            object : RequestListener<Drawable> {

                // Returning false lets Glide continue its normal failure handling after the view
                // is hidden.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) = false.also {
                    imageView.visibility = View.GONE
                }

                // Returning false leaves putting the loaded image into the view to Glide's target.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = false
            }
        )
    }

fun ImageView.loadDrawable(
    drawable: Drawable?,
    context: Context,
    options: RequestOptions? = null,
    placeHolderDrawable: Drawable? = null,
    errorDrawable: Drawable? = null
) {
    Glide.with(context)
        .load(drawable)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
        .placeholder(placeHolderDrawable)
        .build(this, options, errorDrawable)
        .into(this)
}

fun ImageView.loadFile(
    file: File?,
    context: Context,
    options: RequestOptions? = null,
    placeHolderDrawable: Drawable? = null,
    errorDrawable: Drawable? = null
) {
    Glide.with(context)
        .load(file)
        .placeholder(placeHolderDrawable)
        .build(this, options, errorDrawable)
        .into(this)
}

fun ImageView.loadUrl(
    url: String?,
    context: Context,
    options: RequestOptions? = null,
    errorDrawable: Drawable? = null
) {
    Glide.with(context)
        .load(url)
        .let {
            // The progress drawable is started before it is set, so it spins while the URL loads
            // until Glide replaces it with the image or the error result.
            val progress = CircularProgressDrawable(context).apply {
                setColorSchemeColors(context.getColor(R.color.brand_red_primary))
                centerRadius = 25f
                start()
            }
            it.placeholder(progress)
        }
        .build(this, options, errorDrawable)
        .into(this)
}
