/*
 * Shows one square image tile in a FlexibleAdapter list, loaded from a file or otherwise from a
 * drawable. createViewHolder binds the item_flexible_square_image layout, and bindViewHolder
 * passes the stored values to bindView. bindView loads the image, wires the tile click and shows a
 * delete button only when a delete listener is present. equals and hashCode cover only file and
 * drawable, so items that differ only in their listeners compare equal.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.io.File
import java.util.Objects

import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.ItemFlexibleSquareImageBinding
import net.evvoro.evvoro.presentation.util.extensions.loadDrawable
import net.evvoro.evvoro.presentation.util.extensions.loadFile

import com.bumptech.glide.request.RequestOptions

/**
 * When both file and drawable are given, the file wins; when both are null, bindView loads no
 * image but still wires the listeners.
 */
class SquareImageFlexibleItem(
    private val file: File?,
    private val drawable: Drawable?,
    private val context: Context,
    private val listener: View.OnClickListener? = null,
    private val deleteImageListener: View.OnClickListener? = null
) : AbstractFlexibleItem<SquareImageFlexibleItem.SquareImageViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: SquareImageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so each bind reloads the image and resets both listeners.
        holder.bindView(file, drawable, context, listener, deleteImageListener)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SquareImageFlexibleItem

        if (file != other.file) return false
        if (drawable != other.drawable) return false

        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_flexible_square_image
    }

    override fun hashCode(): Int {
        return Objects.hash(file, drawable)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): SquareImageViewHolder {
        val viewBinding = ItemFlexibleSquareImageBinding.bind(view)
        return SquareImageViewHolder(viewBinding, adapter)
    }

    inner class SquareImageViewHolder(
        val binding: ItemFlexibleSquareImageBinding,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ) :
        EvvoroFlexibleViewHolder(binding.root, adapter) {

        fun bindView(
            file: File?,
            drawable: Drawable?,
            context: Context,
            listener: View.OnClickListener?,
            deleteImageListener: View.OnClickListener?
        ) {
            // The file path takes priority and is not tinted; only the drawable branch applies a
            // colour filter.
            if (file != null) {
                binding.imageView.clearColorFilter()
                binding.imageView.loadFile(
                    file,
                    context,
                    RequestOptions().centerCrop(),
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
                // SRC_IN paints the drawable's opaque pixels in the secondary body colour and
                // keeps its transparent areas clear, so any single-shape icon takes that colour.
                binding.imageView.setColorFilter(
                    context.getColor(R.color.text_body_secondary),
                    PorterDuff.Mode.SRC_IN
                )
            }

            // A null listener removes any listener left over from a recycled view.
            binding.imageView.setOnClickListener(listener)
            // The delete icon shows only when a delete listener is given; otherwise it is hidden.
            if (deleteImageListener != null) {
                binding.imageViewDelete.visibility = View.VISIBLE
                binding.imageViewDelete.setOnClickListener(deleteImageListener)
            } else {
                binding.imageViewDelete.visibility = View.GONE
            }
        }
    }
}
