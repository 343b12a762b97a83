/*
 * Inflates a menu resource, then tints every top-level item icon with one color resource, brand
 * red by default.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import net.evvoro.evvoro.R

fun MenuInflater.inflateWithTint(
    menuRes: Int,
    menu: Menu,
    context: Context,
    tintColor: Int = R.color.brand_red_primary,
) {
    inflate(menuRes, menu)

    // Only direct items of the menu are visited, so icons inside submenus keep their original
    // color.
    for (i in 0 until menu.size()) {
        val item = menu.getItem(i)
        item?.icon?.let { icon ->
            icon.setTint(context.getColor(tintColor))
            item.icon = icon
        }
    }
}
