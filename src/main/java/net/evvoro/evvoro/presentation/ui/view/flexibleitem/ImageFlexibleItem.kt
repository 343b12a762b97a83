/*
 * Wraps one image source (a file, a URL string or a drawable) as a list item, and its view holder
 * loads that source into an ImageView and marks selection with a border. Each public constructor
 * fills exactly one source and passes null for the other two through the private primary
 * constructor. When the adapter binds, the item hands its fields to the holder's bindView, which
 * loads the first non-null source, runs the optional callback on the ImageView and then sets the
 * background. isSelected is mutable, so callers can flip it and rebind, and it takes no part in
 * equality.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.io.File
import java.util.Objects

import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.ItemFlexibleImageBinding
import net.evvoro.evvoro.presentation.util.extensions.loadDrawable
import net.evvoro.evvoro.presentation.util.extensions.loadFile
import net.evvoro.evvoro.presentation.util.extensions.loadUrl

/**
 * Image list item for [eu.davidea.flexibleadapter.FlexibleAdapter].
 */
class ImageFlexibleItem private constructor(
        val imageFile: File?,
        val imageURL: String?,
        val drawable: Drawable?,
        var isSelected: Boolean,
        private val context: Context,
        private val configImageView: ((ImageView) -> Unit)?,
) : AbstractFlexibleItem<ImageFlexibleItem.ImageViewHolder>() {
    /**
     * Two items are equal only when their file, URL and drawable match. isSelected, context and
     * the callback are ignored, so toggling selection never changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ImageFlexibleItem
        return imageFile == other.imageFile
                && imageURL == other.imageURL
                && drawable == other.drawable
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_flexible_image
    }

    /**
     * Sums the hashes of the non-null sources, which are the same fields equals compares, so equal
     * items hash alike. The public constructors set one source only, so the result is in practice
     * Objects.hash of that single object, or 0 if it were null.
     */
    override fun hashCode(): Int {
        var hash = 0
        if (imageFile != null) {
            hash += Objects.hash(imageFile)
        }
        if (imageURL != null) {
            hash += Objects.hash(imageURL)
        }
        if (drawable != null) {
            hash += Objects.hash(drawable)
        }
        return hash
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?,
                                holder: ImageViewHolder,
                                position: Int,
                                payloads: List<Any>) {
        // Passes the item's own current fields on every bind, so a recycled holder shows this
        // item's source and selection; payloads are not used.
        holder.bindView(
                imageFile,
                imageURL,
                drawable,
                isSelected,
                context,
                configImageView
        )
    }

    override fun createViewHolder(view: View,
                                  adapter: FlexibleAdapter<IFlexible<*>>?): ImageViewHolder {
        // Binds to the view inflated from the layout returned by getLayoutRes.
        val binding = ItemFlexibleImageBinding.bind(view)
        return ImageViewHolder(
                binding,
                adapter
        )
    }

    /**
     * Declared inner, so each holder keeps a reference to the item instance that created it.
     */
    inner class ImageViewHolder(
            val binding: ItemFlexibleImageBinding,
            adapter: FlexibleAdapter<IFlexible<*>>?,
    ) : EvvoroFlexibleViewHolder(binding.root, adapter) {
        fun bindView(imageFile: File?,
                     imageURL: String?,
                     drawable: Drawable?,
                     isSelected: Boolean,
                     context: Context,
                     configImageView: ((ImageView) -> Unit)?) {
            // Sources are tried in file, URL, drawable order, and only the first non-null one is
            // loaded.
            if (imageFile != null) {
                binding.imageView.loadFile(
                        imageFile,
                        context,
                        null,
                        null,
                        null
                )
            } else if (imageURL != null) {
                binding.imageView.loadUrl(
                        imageURL,
                        context,
                        null,
                        null
                )
            } else if (drawable != null) {
                binding.imageView.loadDrawable(
                        drawable,
                        context,
                        null,
                        null,
                        null
                )
            } else {
                // With no source the method stops here, so the image, callback and background all
                // keep whatever the view already had.
                return
            }
            // Runs after the load call, so the callback can override settings on the ImageView
            // made before it; it is skipped when null.
            configImageView?.invoke(binding.imageView)
            if (isSelected) {
                binding.imageView.setBackgroundResource(
                        R.drawable.corner_border_text_secondary
                )
            } else {
                // Resource id 0 clears the background, which removes a border left from an earlier
                // selected bind of this recycled view.
                binding.imageView.setBackgroundResource(
                        0
                )
            }
        }
    }

    /**
     * Builds a file-backed item; URL and drawable stay null, so bindView always takes the file
     * branch.
     */
    constructor(imageFile: File,
                isSelected: Boolean,
                context: Context,
                configImageView: ((ImageView) -> Unit)? = null,
    ) : this(
            imageFile,
            null,
            null,
            isSelected,
            context,
            configImageView
    )

    /**
     * Builds a URL-backed item; bindView takes the URL branch because the file is null.
     */
    constructor(imageURL: String,
                isSelected: Boolean,
                context: Context,
                configImageView: ((ImageView) -> Unit)? = null,
    ) : this(
            null,
            imageURL,
            null,
            isSelected,
            context,
            configImageView
    )

    /**
     * Builds a drawable-backed item; it reaches the last branch because file and URL are both
     * null.
     */
    constructor(drawable: Drawable,
                isSelected: Boolean,
                context: Context,
                configImageView: ((ImageView) -> Unit)? = null,
    ) : this(
            null,
            null,
            drawable,
            isSelected,
            context,
            configImageView
    )
}
