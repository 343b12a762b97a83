/*
 * Base view holder for the app's flexible list rows. It builds a rounded ripple background when
 * constructed and sets it on the row's root view. Subclasses reuse backgroundCompat on their
 * swipeable front view. When FlexibleViewHolder marks the row activated, the fill switches from
 * the system background color to gray with a 200 ms fade.
 */
package net.evvoro.evvoro.presentation.ui.view.flexibleitem

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.R

open class EvvoroFlexibleViewHolder(view: View, adapter: FlexibleAdapter<*>?, isInGearList: Boolean = false) :
    FlexibleViewHolder(view, adapter, isInGearList) {

    // Ripple background that turns gray while the item is activated
    val backgroundCompat: Drawable

    init {
        val bgSystemColor = EvvoroApplication.appContext().getColor(R.color.bg_system)
        val systemGrayColor = EvvoroApplication.appContext().getColor(R.color.system_gray)

        // The eight radii are four corner x/y pairs, all 3 px. The shape serves as the ripple
        // mask, so ripples stay inside the rounded corners.
        val backgroundShape = ShapeDrawable(
            RoundRectShape(
                FloatArray(8).apply { fill(3f) },
                null, null
            )
        ).apply { paint.color = bgSystemColor }

        // StateListDrawable picks the first matching entry, so the empty state set must come after
        // the activated one to act only as the fallback.
        val rippleBackgroundState = StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_activated),
                ColorDrawable(systemGrayColor)
            )
            addState(intArrayOf(), ColorDrawable(bgSystemColor))
            setEnterFadeDuration(200)
            setExitFadeDuration(200)
        }
        val rippleColor = ColorStateList.valueOf(
            EvvoroApplication.appContext().getColor(R.color.system_gray)
        )
        // The state list is the content layer and the rounded shape is the mask. The ripple uses
        // the same gray as the activated state.
        backgroundCompat = RippleDrawable(rippleColor, rippleBackgroundState, backgroundShape)

        // Set during construction, so every subclass row has this background on its root before
        // any bind.
        view.background = backgroundCompat
    }
}
