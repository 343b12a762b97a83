/*
 * Layout modifier node that measures its single child at a fixed size taken from two optional
 * states, each scaled by n0. A dimension whose state is null or holds Integer.MAX_VALUE is left to
 * the incoming constraints on that axis. Each axis is therefore either pinned exactly or passed
 * through unchanged, and the node reports the child's measured size as its own.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.x2_2;
import androidx.compose.ui.layout.i0_2;
import androidx.compose.ui.layout.k0_2;
import androidx.compose.ui.layout.l0_2;
import androidx.compose.ui.layout.x0_2;

import units.ConstraintBounds;
import units.ConstraintsFactory;

public final class h0_2 extends androidx.compose.ui.o_2 implements androidx.compose.ui.node.v_2 {

    public float n0;   // Scale factor applied to both sizes
    public x2_2 o0;  // State holding the width
    public x2_2 p0; // State holding the height

    @Override
    public final k0_2 h(l0_2 measureScope, i0_2 measurable, long constraints) {
        int width;
        int height;
        x2_2 widthState = this.o0;

        // Scaled width, or Integer.MAX_VALUE if the state is missing or unbounded
        if (widthState == null || ((Number) widthState.getValue()).intValue() == Integer.MAX_VALUE) {
            width = Integer.MAX_VALUE;
        } else {
            // Example: a width of 200 with n0 = 0.5 rounds to 100, which gives a min and max width
            // of 100. Math.round saturates, so a product at or above Integer.MAX_VALUE is also
            // treated as unbounded.
            width = Math.round(((Number) widthState.getValue()).floatValue() * this.n0);
        }

        x2_2 heightState = this.p0;

        // Scaled height, or Integer.MAX_VALUE if the state is missing or unbounded
        if (heightState == null || ((Number) heightState.getValue()).intValue() == Integer.MAX_VALUE) {
            height = Integer.MAX_VALUE;
        } else {
            height = Math.round(((Number) heightState.getValue()).floatValue() * this.n0);
        }

        // Use the min width from constraints if the width is undefined, otherwise use the resized width
        int minWidth = width != Integer.MAX_VALUE ? width : ConstraintBounds.minWidth(constraints);
        // Use the min height from constraints if the height is undefined, otherwise use the resized height
        int minHeight = height != Integer.MAX_VALUE ? height : ConstraintBounds.minHeight(constraints);

        // Measure with the calculated bounds
        x0_2 placeable = measurable.D(
                ConstraintsFactory.create(minWidth, width == Integer.MAX_VALUE ? ConstraintBounds.maxWidth(constraints) : width,
                        minHeight, height == Integer.MAX_VALUE ? ConstraintBounds.maxHeight(constraints) : height)
        );

        // Lay out at the size of the measured content
        return l0_2.d0(measureScope, placeable.a, placeable.c, new g0_2(placeable, 0));
    }
}
