/*
 * Answers EdgeInsets queries by forwarding them to an inner EdgeInsets kept in a Compose state
 * object created by j_2.G from the constructor argument. Every side is read from the state's value
 * at call time, not from a copy taken at construction. Left and right pass the layout direction
 * through; top and bottom take only the metrics.
 */
package ui;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.q2_2;
import androidx.compose.ui.unit.LayoutDirection;

import layout.EdgeInsets;

import unit.ScreenMetrics;

public final class CachedLayoutMeasurer implements EdgeInsets {
    public final b1_2 delegate;

    public CachedLayoutMeasurer(EdgeInsets insets) {
        this.delegate = androidx.compose.runtime.j_2.G(insets);
    }

    @Override
    public final int getLeft(ScreenMetrics metrics, LayoutDirection layoutDirection) {
        // The state value is cast back to EdgeInsets on each call, so any other stored type throws
        // ClassCastException.
        return ((EdgeInsets) ((q2_2) this.delegate).getValue()).getLeft(metrics, layoutDirection);
    }

    @Override
    public final int getTop(ScreenMetrics metrics) {
        return ((EdgeInsets) ((q2_2) this.delegate).getValue()).getTop(metrics);
    }

    @Override
    public final int getBottom(ScreenMetrics metrics) {
        return ((EdgeInsets) ((q2_2) this.delegate).getValue()).getBottom(metrics);
    }

    @Override
    public final int getRight(ScreenMetrics metrics, LayoutDirection layoutDirection) {
        return ((EdgeInsets) ((q2_2) this.delegate).getValue()).getRight(metrics, layoutDirection);
    }
}
