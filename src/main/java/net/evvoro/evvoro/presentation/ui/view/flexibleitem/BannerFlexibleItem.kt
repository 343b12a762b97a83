/*
 * Wraps one Advertisement as a FlexibleAdapter item that shows its banner image in the
 * item_flexible_banner layout. createViewHolder binds the inflated view once, and bindViewHolder
 * passes the advertisement and context on to the holder, which loads the image. Equality and
 * hashing use only the advertisement. Two items built for the same advertisement with different
 * contexts therefore count as the same item to the adapter.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Objects

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.Advertisement
import net.evvoro.evvoro.databinding.ItemFlexibleBannerBinding
import net.evvoro.evvoro.presentation.util.extensions.loadUrl

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class BannerFlexibleItem(val advertisement: Advertisement,
                         private val context: Context
) : AbstractFlexibleItem<BannerFlexibleItem.BannerViewHolder>() {

    /**
     * The exact runtime class must match, so an instance of a subclass is never equal, even when
     * it holds the same advertisement.
     */
    override fun equals(obj: Any?): Boolean {

        if (this === (obj)) return true
        if (obj == null || javaClass != obj.javaClass) return false

        val that = obj as BannerFlexibleItem
        return advertisement == that.advertisement
    }

    override fun getLayoutRes() = R.layout.item_flexible_banner

    override fun hashCode(): Int {

        return Objects.hash(advertisement)
    }

    /**
     * payloads are ignored, so every bind, partial updates included, runs the full image load
     * again.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: BannerViewHolder, position: Int, payloads: List<Any>) {

        holder.bindView(advertisement, context)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): BannerViewHolder {

        return BannerViewHolder(ItemFlexibleBannerBinding.bind(view), adapter)
    }

    inner class BannerViewHolder(val binding: ItemFlexibleBannerBinding,
                                 adapter: FlexibleAdapter<IFlexible<*>>?
    ) : EvvoroFlexibleViewHolder(binding.root, adapter) {

        fun bindView(advertisement: Advertisement, context: Context) {

            // With a blank imageURL no load is started, and the image view is cleared.
            if (advertisement.imageURL.isNotBlank()) {
                binding.imageViewBanner.loadUrl(advertisement.imageURL, context,
                    RequestOptions().centerCrop(), null)
            } else {
                Glide.with(context).clear(binding.imageViewBanner)
                binding.imageViewBanner.setImageDrawable(null)
            }
        }
    }
}
