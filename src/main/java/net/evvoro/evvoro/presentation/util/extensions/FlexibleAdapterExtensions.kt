/*
 * Sets the given item as the endless-scroll progress item and asks the adapter to load more at
 * startup.
 */
package net.evvoro.evvoro.presentation.util.extensions

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

fun <T : IFlexible<*>> FlexibleAdapter<T>.reload(item: T) {
    setEndlessProgressItem(item).setLoadingMoreAtStartUp(true)
}
