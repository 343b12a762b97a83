/*
 * Shows one search result as a row in a FlexibleAdapter list, optionally grouped under a
 * TextViewHeaderItem section header. The adapter calls createViewHolder to bind the
 * item_flexible_poi layout into a POIViewHolder, then bindViewHolder, which hands the stored
 * SearchResult and click listener to bindView. bindView picks a cover icon from the kind of result
 * and fills in the title, type, address and distance, hiding each field that has nothing to show.
 * It also adds a Compose arrow for users who are not Pro. equals and hashCode both use the result
 * and the listener, so the same result with a different listener counts as a different item.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp

import app.quadetix.sdk.search.SearchResult

import com.google.accompanist.themeadapter.material.MdcTheme

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Objects

import net.evvoro.evvoro.R
import net.evvoro.evvoro.common.enums.MeasureSystemFormat
import net.evvoro.evvoro.common.extensions.getFormattedString
import net.evvoro.evvoro.data.local.location.LocationHelper
import net.evvoro.evvoro.data.local.location.LocationUtils
import net.evvoro.evvoro.data.local.location.extension.distance
import net.evvoro.evvoro.data.local.location.extension.isEmpty
import net.evvoro.evvoro.data.remote.dto.User
import net.evvoro.evvoro.databinding.ItemFlexiblePoiBinding
import net.evvoro.evvoro.domain.enums.DistanceType
import net.evvoro.evvoro.presentation.util.MeasureSystemManager
import net.evvoro.evvoro.presentation.util.extensions.loadDrawable

/**
 * The context resolves drawables, colours and dimensions during binding. headerItem goes to the
 * base class as this row's section header; when it is null, the row belongs to no section.
 */
class POIFlexibleItem(
    private val searchResult: SearchResult,
    private val context: Context,
    headerItem: TextViewHeaderItem? = null,
    private val listener: View.OnClickListener
) : AbstractSectionableItem<POIFlexibleItem.POIViewHolder, TextViewHeaderItem>(headerItem) {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: POIViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind, including a partial update, redraws the whole row
        // from searchResult.
        holder.bindView(searchResult, listener)
    }

    /**
     * Checks identity first, then the exact runtime class, then the two fields that hashCode
     * hashes, so equal items always share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as POIFlexibleItem

        if (searchResult != other.searchResult) return false
        if (listener != other.listener) return false

        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_flexible_poi
    }

    override fun hashCode(): Int {
        return Objects.hash(searchResult, listener)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): POIViewHolder {
        // The view is already inflated from getLayoutRes, so binding only looks up its children.
        val viewBinding = ItemFlexiblePoiBinding.bind(view)
        return POIViewHolder(viewBinding, adapter)
    }

    /**
     * The holder is inner so that bindView can read the outer item's context for resources.
     */
    inner class POIViewHolder(val binding: ItemFlexiblePoiBinding, adapter: FlexibleAdapter<IFlexible<*>>) :
        EvvoroFlexibleViewHolder(binding.root, adapter) {

        /**
         * Returns null when the result has no description. bindView then sets empty text and hides
         * the type field. Otherwise the parts are joined with " | ": a feature type alone yields
         * just that type, with no separator.
         */
        private fun formatDescription(result: SearchResult): CharSequence? {
            val description = result.description ?: return null

            val list: MutableList<CharSequence> = arrayListOf(
                SpannableStringBuilder(description.localizedFeatureType),
            )

            val starsSpannable = SpannableStringBuilder()

            // Only non-blank parts are added, so the join never leaves an empty segment between
            // separators.
            if (!starsSpannable.isBlank())
                list.add(starsSpannable)

            return TextUtils.join(" | ", list)
        }

        fun bindView(searchResult: SearchResult, listener: View.OnClickListener) {
            // The suggestion check comes first, so a result whose name equals its suggestion gets
            // the white map icon on the oval background whatever its type. Type 0 or 1 gets the
            // plain search icon, and type 2 gets the white bookmark icon. Any other type matches
            // no branch and leaves the cover's image, tint, padding and background as they were.
            if (searchResult.name == searchResult.suggestion) {
                binding.imageViewCover.loadDrawable(
                    context.getDrawable(R.drawable.ic_map_small),
                    context,
                    null,
                    null,
                    null
                )
                binding.imageViewCover.setColorFilter(context.getColor(R.color.white))

                val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_x_small)

                binding.imageViewCover.setPadding(padding, padding, padding, padding)
                binding.imageViewCover.background =
                    context.getDrawable(R.drawable.background_text_info_oval)
            } else if (searchResult.type == 0 || searchResult.type == 1) {
                binding.imageViewCover.loadDrawable(
                    context.getDrawable(R.drawable.ic_search),
                    context,
                    null,
                    null,
                    null
                )
                // Clears the tint, padding and background so that a recycled view that last showed
                // a tinted icon on an oval does not carry them over.
                binding.imageViewCover.clearColorFilter()

                binding.imageViewCover.setPadding(0, 0, 0, 0)
                binding.imageViewCover.background = null
            } else if (searchResult.type == 2) {
                binding.imageViewCover.loadDrawable(
                    context.getDrawable(app.quadetix.sdk.R.drawable.ic_bookmark_none_ios),
                    context,
                    null,
                    null,
                    null
                )
                binding.imageViewCover.setColorFilter(context.getColor(R.color.white))

                val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_x_small)

                binding.imageViewCover.setPadding(padding, padding, padding, padding)
                binding.imageViewCover.background =
                    context.getDrawable(R.drawable.background_text_info_oval)
            }

            binding.textViewTitle.text = searchResult.getFormattedTitle(context)

            binding.textViewType.text = formatDescription(searchResult)
            // Visibility follows the text just set: a null from formatDescription becomes empty
            // text and hides the field.
            binding.textViewType.visibility = if (!binding.textViewType.text.isBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The address shows only when a description exists and its formatted text is
            // non-blank; otherwise it is hidden.
            if (searchResult.description != null) {
                binding.textViewAddress.text = searchResult.getFormattedAddress(context)
                binding.textViewAddress.visibility = if (!binding.textViewAddress.text.isBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                binding.textViewAddress.visibility = View.GONE
            }

            val geoPoint = LocationUtils.initLocation(searchResult.lat, searchResult.lon)

            // Distance is shown only when the point is not empty and a last location is known.
            // This first step sets visibility from the point alone, and the else branch below
            // hides it again when no last location is available.
            binding.textViewDistance.visibility = if (!geoPoint.isEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (!geoPoint.isEmpty()) {
                val lastLocation = LocationHelper.getLastLocation()
                if (lastLocation != null) {
                    // Flat distance from the last known location to the result, formatted by
                    // MeasureSystemManager with the HIGH format.
                    val distance = MeasureSystemManager.formatMeters(
                        lastLocation.distance(geoPoint, DistanceType.FLAT),
                        MeasureSystemFormat.HIGH
                    )

                    binding.textViewDistance.text = distance.getFormattedString()
                } else {
                    binding.textViewDistance.visibility = View.GONE
                }
            }

            // Pro users get a hidden ComposeView, and no content is set on it.
            binding.composeView.visibility = if (User.isPro) View.GONE else View.VISIBLE

            if (!User.isPro) {
                binding.composeView.apply {
                    // The composition strategy is set before setContent. setContent runs on every
                    // bind and replaces the earlier composition of a recycled view.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    setContent {
                        MdcTheme {
                            // ContentScale.Inside never scales the vector up, so the arrow keeps
                            // its own size inside the 80dp box, tinted black.
                            Image(
                                painter = rememberVectorPainter(image = Icons.AutoMirrored.Filled.KeyboardArrowRight),
                                modifier = Modifier.size(80.dp),
                                colorFilter = ColorFilter.tint(Color.Black),
                                contentScale = ContentScale.Inside,
                                contentDescription = null
                            )
                        }
                    }
                }
            }

            // The listener goes on the whole row and is set again on every bind.
            binding.root.setOnClickListener(listener)
        }
    }
}
