/*
 * Holds two a_2 constants built once at class load, one wrapping ContextMenuItemCallback. It also
 * has a clamp that keeps a popup inside its container along one axis, which
 * ContextMenuPositionProvider calls once per axis.
 */
package contextmenu;

import androidx.compose.foundation.text.e_2;
import androidx.compose.runtime.internal.a_2;

/**
 * Contains default values for the context menu.
 */
public abstract class ContextMenuDefaults {
    public static final a_2 contextMenuContent;
    public static final a_2 menuPosition;

    static {
        ContextMenuItemCallback itemCallback = new ContextMenuItemCallback();
        contextMenuContent = new a_2(itemCallback, false, -1571120048);
        e_2 textLambda = new e_2(3);
        menuPosition = new a_2(textLambda, false, -1455401925);
    }

    /**
     * Calculates new menu offset if it can't to fit on the screen.
     */
    public static final int clampMenuOffset(int menuOffset, int menuSize, int totalSize, boolean isMiddleAnchor) {
        if (menuSize >= totalSize) {
            if (isMiddleAnchor) {
                return 0;
            }
            return totalSize - menuSize;
        }

        // With isMiddleAnchor true, the menu stays at the offset when it fits after it, and flips
        // to end at the offset when it only fits before it. Otherwise it pins to the far edge:
        // offset 900, size 200, total 1000 gives 700. With it false, the menu ends at the offset
        // when it fits before it.
        if (!isMiddleAnchor ? menuSize <= menuOffset : totalSize - menuSize > menuOffset) {
            if (!isMiddleAnchor) {
                return menuOffset - menuSize;
            }
        } else {
            if (isMiddleAnchor ? menuSize > menuOffset : totalSize - menuSize <= menuOffset) {
                if (!isMiddleAnchor) {
                    return 0;
                }
                return totalSize - menuSize;
            }
            if (isMiddleAnchor) {
                return menuOffset - menuSize;
            }
        }

        return menuOffset;
    }
}
