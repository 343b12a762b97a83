/*
 * Wraps a Compose lambda as a FlexibleAdapter item, so Compose content can sit in the same list as
 * view-based rows. The adapter inflates the layout from getLayoutRes and wraps it in a holder with
 * createViewHolder. It then calls bindViewHolder, which passes the stored lambda to the holder's
 * ComposeView inside EvvoroTheme. Each bind replaces the ComposeView's content, so a recycled
 * holder shows only the latest item's lambda.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import net.evvoro.evvoro.R
import net.evvoro.evvoro.databinding.ItemFlexibleComposableBinding
import net.evvoro.evvoro.presentation.ui.compose.designsystem.EvvoroTheme

class ComposableFlexibleItem(
    private val composable: @Composable () -> Unit
) : AbstractFlexibleItem<ComposableFlexibleItem.ComposeViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_flexible_composable
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ComposeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so even a partial update sets the whole content again.
        holder.bindView(composable)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ComposeViewHolder {
        return ComposeViewHolder(ItemFlexibleComposableBinding.bind(view), adapter)
    }

    override fun hashCode(): Int {
        // Because equals is identity, equal items are always the same instance with the same
        // lambda, so hashing the lambda keeps the equals/hashCode contract.
        return composable.hashCode()
    }

    // Identity equality: composable lambdas cannot be compared by content
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    inner class ComposeViewHolder(
        val binding: ItemFlexibleComposableBinding,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ) : EvvoroFlexibleViewHolder(
        binding.root, adapter
    ) {
        fun bindView(composable: @Composable () -> Unit) {
            binding.composeView.apply {
                // The strategy is set before setContent, so it is already in place when that call
                // starts the composition.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Wrapping in the theme lets the item's content use the app's theme values.
                    EvvoroTheme {
                        composable.invoke()
                    }
                }
            }
        }
    }
}
