/*
 * Keeps a TextPaint in step with Compose-style paint settings and caches the last value applied
 * for each, so repeating a value does nothing. A solid color and a brush shader exclude each
 * other: applying a color clears the brush, shader and cached size, and applying a shader brush
 * clears solidColor. Brush shaders are produced lazily by a kind-0 TaskFunction held in
 * shaderState and are rebuilt only when the brush or the size changes. Stroke settings and the
 * shader go through an i_2 wrapper around this paint, which is created on first use.
 */
package app.text.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.i_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.graphics.t0_2
import androidx.compose.ui.graphics.u0_2
import androidx.compose.ui.graphics.u_2
import androidx.compose.ui.graphics.x0_2
import com.google.android.play.core.appupdate.c_2
import decoration.DecorationFlags
import drawing.DrawingStyle
import drawing.FillStyle
import drawing.StrokeStyle
import geometry.PackedSize

/**
 * A [TextPaint] that applies Compose brushes, colors, shadows, text decorations and draw styles.
 */
class ComposeTextPaint(flags: Int) : TextPaint(flags) {

    /**
     * Set by composePaint on first use and reused afterwards.
     */
    var backingPaint: i_2? = null

    var textDecoration: DecorationFlags? = null

    var composeColor = 0

    var shadow: u0_2? = null

    var solidColor: u_2? = null

    var brush: q_2? = null

    var shaderState: e0_2<*>? = null

    var cachedSize: PackedSize? = null

    var drawStyle: DrawingStyle? = null

    /** Returns the wrapping paint, creating it on first use. */
    fun composePaint(): i_2 {
        val paint = backingPaint
        if (paint != null) {
            return paint
        }
        return i_2(this).also { backingPaint = it }
    }

    fun setComposeColor(newColor: Int) {
        // composeColor starts at 0, so a first call with 0 returns here and never reaches the
        // wrapper.
        if (newColor == composeColor) return
        composePaint().G(newColor)

        composeColor = newColor
    }

    fun applyBrush(
        brush: q_2?,
        size: Long,
        alpha: Float,
    ) {
        if (brush == null) {
            // clear shader if brush is null
            shaderState = null
            this.brush = null
            cachedSize = null
            setShader(null)
        } else if (brush is x0_2) {
            // An x0_2 brush goes through applySolidColor with c_2.p(alpha, brush.a), so it clears
            // any shader just as a plain color does.
            applySolidColor(c_2.p(alpha, brush.a))
        } else if (brush is t0_2) {
            val isSameBrush = this.brush == brush
            // A missing cached size counts as a different size, so the first shader brush always
            // builds a new shaderState.
            val isSameSize = cachedSize?.let { PackedSize.areEqual(it.packedValue, size) } == true
            if (!isSameBrush || !isSameSize) {
                // Skip the unspecified size.
                if (size != 9205357640488583168L) {
                    this.brush = brush
                    this.cachedSize = PackedSize(size)
                    this.shaderState = j_2.t(TaskFunction(brush, size, 0))
                }
            }
            // When the size is unspecified, any earlier shaderState is applied again, or the
            // shader is cleared if there is none.
            composePaint().L(shaderState?.value as Shader?)

            // Set to null as shader takes precedence
            solidColor = null

            // Update Paint#setAlpha
            setAlpha(alpha)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun applySolidColor(value: Long) {
        // Returns early when u_2.c matches the value against the stored solidColor.
        if (solidColor?.let { u_2.c(it.a, value) } != true) {
            // Skip the unspecified color.
            if (value != 16L) {
                solidColor = u_2(value)
                val colorUInt = value
                setColor(androidx.compose.ui.graphics.e0_2.C(colorUInt))

                // clear shader since color overrides
                shaderState = null
                brush = null
                cachedSize = null
                setShader(null)
            }
        }
    }

    fun applyStyle(style: DrawingStyle?) {
        if (style == null) return

        // A style equal to the current one is skipped. Only FillStyle and StrokeStyle are handled,
        // and any other style throws.
        if (drawStyle != style) {
            drawStyle = style
            if (style == FillStyle) {
                setStyle(Paint.Style.FILL)
            } else if (style is StrokeStyle) {
                // Stroke settings all go through composePaint(), except the miter, which is set
                // directly on the Paint held in d.
                composePaint().P(1)

                composePaint().O(style.width)
                (composePaint().d as Paint).strokeMiter = style.miter
                composePaint().N(style.join)
                composePaint().M(style.cap)
                composePaint().K(null)
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    fun applyShadow(value: u0_2?) {
        if (value != null) {
            if (shadow != value) {
                shadow = value
                // u0_2.d removes the shadow layer instead of setting one.
                if (value == u0_2.d) {
                    clearShadowLayer()
                } else {
                    // A zero blur radius becomes Float.MIN_VALUE, because Paint removes the shadow
                    // layer when the radius is 0. The packed b value supplies dx from its high 32
                    // bits and dy from its low 32 bits.
                    setShadowLayer(
                        value.c.takeIf { it != 0.0f } ?: java.lang.Float.MIN_VALUE,
                        Float.fromBits((value.b shr 32).toInt()),
                        Float.fromBits((value.b and 0xffffffffL).toInt()),
                        androidx.compose.ui.graphics.e0_2.C(value.a),
                    )
                }
            }
        }
    }

    fun applyTextDecoration(value: DecorationFlags?) {
        if (value != null) {
            if (textDecoration != value) {
                textDecoration = value
                val mask = value.mask
                // Bit 1 marks underline, bit 2 marks strike-through.
                isUnderlineText = (mask or 1) == mask
                isStrikeThruText = (mask or 2) == mask
            }
        }
    }
}
