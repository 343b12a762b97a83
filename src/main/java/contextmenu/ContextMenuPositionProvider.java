/*
 * Places the context menu popup. It reads the pointer offset from a supplier on every call and
 * adds it to the anchor bounds' origin. It then clamps each axis with
 * ContextMenuDefaults.clampMenuOffset so the popup stays inside the window.
 */
package contextmenu;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.s_2;

import j3.j_2;
import j3.k;

import kotlin.jvm.functions.Function0;

/**
 * Provides an offset to the popup so it is always visible.
 */
public final class ContextMenuPositionProvider implements s_2 {
    public final Function0 anchorProvider;

    public ContextMenuPositionProvider(Function0 anchorPositionProvider) {
        anchorProvider = anchorPositionProvider;
    }

    /**
     * Calculates the position of menu popup depending on the anchor position and popup window size.
     */
    @Override
    public long a(k anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        long offset = ((j_2) anchorProvider.invoke()).a;
        // x is packed into the upper 32 bits, y into the lower 32 bits
        int x = (int) (offset >> 32);
        // Horizontally, the left-to-right check picks which side the menu flips to; vertically,
        // the flag is always true.
        int newX = ContextMenuDefaults.clampMenuOffset(anchorBounds.a + x, (int) (popupContentSize >> 32), (int) (windowSize >> 32), layoutDirection == LayoutDirection.Ltr);
        int newY = ContextMenuDefaults.clampMenuOffset(anchorBounds.b + (int) (offset & 0xffffffffL), (int) (popupContentSize & 0xffffffffL), (int) (windowSize & 0xffffffffL), true);
        // Masking newY keeps a negative y from sign-filling the high 32 bits that hold x.
        return (long) newX << 32 | newY & 0xffffffffL;
    }
}
