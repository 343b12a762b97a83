/*
 * Keys a vector resource by theme and resource id; equality uses both.
 */
package app.vector

import android.content.res.Resources

data class ThemeKey(
    val theme: Resources.Theme,
    val resourceId: Int
) {
    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
