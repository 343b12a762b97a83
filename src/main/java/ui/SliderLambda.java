/*
 * Composable lambda that blends two ScaffoldSlots by a float read from state, optionally replaces
 * the result's first field with a color from another state, and hands the slot to internal c_2.b
 * together with a third state's color and a child lambda. State values are read inside the body,
 * so they are fetched again each time it runs and are not fixed at construction.
 */
package ui;

import androidx.compose.animation.core.m1_2;
import androidx.compose.material3.l0_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.x2_2;
import androidx.compose.ui.graphics.u_2;

import api.ApiResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambda.LambdaFactory;

import style.ScaffoldSlot;
import style.SlotInterpolator;

public final class SliderLambda implements Function2 {
    public final IconSlot $trailingIconTarget;
    public final x2_2 $collectionId;
    public final boolean $paddedEvents;
    public final ApiResultHandler $selectedAnnotationEndMarker;
    public final ScaffoldSlot $mark;
    public final ScaffoldSlot $offset;
    public final x2_2 $bounds;
    public final x2_2 $shape;

    public SliderLambda(ScaffoldSlot mark, ScaffoldSlot offset, m1_2 bounds, m1_2 collectionId, boolean paddedEvents, m1_2 shape, ApiResultHandler endMarker, IconSlot trailingIconTarget) {
        this.$mark = mark;
        this.$offset = offset;
        this.$bounds = bounds;
        this.$collectionId = collectionId;
        this.$paddedEvents = paddedEvents;
        this.$shape = shape;
        this.$selectedAnnotationEndMarker = endMarker;
        this.$trailingIconTarget = trailingIconTarget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int flags = ((Number) obj2).intValue();
        // (flags & 3) != 2 tells the composer the call cannot be skipped; example, flags 2 gives
        // false, so S may skip and V() runs instead.
        boolean shouldCompose = (flags & 3) != 2;
        int skipBit = flags & 1;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.S(skipBit, shouldCompose)) {
            float floatValue = ((Number) this.$bounds.getValue()).floatValue();
            // The float from $bounds is the weight SlotInterpolator uses between $mark and
            // $offset.
            ScaffoldSlot slot = SlotInterpolator.interpolate(this.$mark, this.$offset, floatValue);
            // When $paddedEvents is set, the $shape state's color becomes the copy's first
            // argument; otherwise the blended slot is used as it is.
            ScaffoldSlot styledSlot = this.$paddedEvents
                    ? ScaffoldSlot.copy(slot, ((u_2) this.$shape.getValue()).a, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                    : slot;
            long color = ((u_2) this.$collectionId.getValue()).a;
            // The child is built through LambdaFactory.create with a fixed key and an l0_2 holding
            // the end marker and trailing icon target, and 384 is passed as the flags word.
            androidx.compose.material3.internal.c_2.b(color, styledSlot, LambdaFactory.create(1157484991, new l0_2(5, this.$selectedAnnotationEndMarker, this.$trailingIconTarget), composerImpl), composerImpl, 384);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }
}
