/*
 * Feeds a fixed list of Advertisement objects into a RecyclerView, one banner view per entry.
 * onCreateViewHolder inflates a ViewPagerBannerBinding for each holder, and onBindViewHolder fills
 * it from the advertisement at that position. A local drawable ID takes priority over the remote
 * image URL, and the title and download row show or hide together. A tap on the banner opens the
 * advertisement's ctaUri through the shared context and the optional fragment navigation. The list
 * is never changed by the adapter, so the item count always equals its size.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.evvoro.evvoro.R
import net.evvoro.evvoro.data.remote.dto.Advertisement
import net.evvoro.evvoro.databinding.ViewPagerBannerBinding
import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment
import net.evvoro.evvoro.presentation.util.extensions.loadDrawable
import net.evvoro.evvoro.presentation.util.extensions.loadUrl
import net.evvoro.evvoro.presentation.util.extensions.open

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class BannerAdapter(
    private val advertisements: List<Advertisement>,
    private val context: Context,
    private val fragmentNavigation: BaseFragment.FragmentNavigation?
) : RecyclerView.Adapter<BannerAdapter.ImageViewHolder>() {

    /**
     * Keeps the three child views as fields so that binding does not look them up again each time.
     */
    inner class ImageViewHolder(val binding: ViewPagerBannerBinding):
            RecyclerView.ViewHolder(binding.root) {

        val imageView: ImageView = binding.imageView
        val titleTextView: TextView = binding.textViewTitle
        val downloadContainer: LinearLayout = binding.downloadContainer
    }

    override fun getItemCount(): Int {
        return advertisements.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {

        val advertisement: Advertisement = advertisements[position]
        // drawableID goes into context.getDrawable, so it must hold a drawable
        // resource ID. When it is null the banner loads imageURL instead.
        val drawableID = advertisement.drawableID

        if (drawableID != null) {
            holder.imageView.loadDrawable(context.getDrawable(drawableID),
                    context,
                    RequestOptions().transform(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.radius_medium))), null, null)
        } else {
            holder.imageView.loadUrl(
                advertisement.imageURL, context,
                RequestOptions().transform(CenterCrop(), RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.radius_medium))), null)
        }

        holder.titleTextView.text = advertisement.title
        // Blank covers empty and whitespace-only titles, so a title of "  " hides the text view.
        holder.titleTextView.visibility = if (holder.titleTextView.text.isNotBlank()) View.VISIBLE else View.GONE
        // The download container follows the title's visibility
        holder.downloadContainer.visibility = if (holder.titleTextView.text.isNotBlank()) View.VISIBLE else View.GONE

        // A new listener is set on every bind, so a recycled holder opens the ctaUri of the
        // advertisement now bound to it and not the one it showed before.
        holder.binding.root.setOnClickListener(View.OnClickListener {
            advertisement.ctaUri.open(context, fragmentNavigation)
        })
    }

    /**
     * attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ViewPagerBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
