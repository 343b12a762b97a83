/*
 * One-argument Kotlin function that stores four float coordinates and a long and passes them, with
 * its argument, to drawBorders.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to ModifierExtensionsKt.
 */
public final class DrawBordersAction implements Function1 {
    public final float startX;
    public final long timeMillis;
    public final float startY;
    public final float endX;
    public final float endY;

    public DrawBordersAction(float startX, float startY, float endX, float endY, long timeMillis) {
        this.startX = startX;
        this.timeMillis = timeMillis;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final Object invoke(Object object) {
        // drawBorders receives timeMillis second, between startX and startY, which differs from
        // the constructor's parameter order.
        return ModifierExtensionsKt.drawBorders(startX, timeMillis, startY, endX, endY, (i2.c_2)object);
    }
}
