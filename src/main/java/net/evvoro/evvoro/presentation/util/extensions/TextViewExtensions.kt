/*
 * Small TextView helpers for underlining through paint flags and for sizing and placing a view
 * from a Frame.
 */
package net.evvoro.evvoro.presentation.util.extensions

import android.graphics.Paint
import android.widget.TextView

import net.evvoro.evvoro.data.remote.dto.Frame

fun TextView.underline() {
    this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * The view must already have layoutParams. Width and height are changed on that object in place,
 * while x and y set the position within the parent.
 */
fun TextView.updateFrame(frame: Frame) {
    this.layoutParams.width = frame.width
    this.layoutParams.height = frame.height
    this.x = frame.x
    this.y = frame.y
}
