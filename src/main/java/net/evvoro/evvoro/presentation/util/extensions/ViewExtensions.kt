/*
 * Computes the centre point of a view in window coordinates.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.graphics.PointF
import android.view.View

/**
 * Adds half the size to the top-left from getLocationInWindow. For example, top-left (100, 200)
 * with size 50 by 30 gives (125, 215). Before layout the size is zero, so the top-left itself
 * comes back.
 */
fun View.getCenter(): PointF {
    val location = IntArray(2)
    getLocationInWindow(location)
    val x = location[0].toFloat() + width / 2.0f
    val y = location[1].toFloat() + height / 2.0f
    return PointF(x, y)
}
