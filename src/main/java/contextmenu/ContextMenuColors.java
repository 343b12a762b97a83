/*
 * Stores the five colors a context menu item uses as final long values. It gives them value
 * equality, a matching hash and a readable string form, so equal palettes compare alike when
 * ContextMenuItemCallback asks the composer whether colors changed.
 */
package contextmenu;

import androidx.compose.ui.graphics.u_2;

import nq.s_2;
import nq.t_2;

public final class ContextMenuColors {
    /**
     * Each color is a long; equals compares each one through u_2.c rather than by reading the long
     * directly.
     */
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;
    /**
     * Colors for every in the context menu.
     *
     * @param backgroundColor background color
     * @param textColor text color when item is enabled
     * @param iconColor icon color when item is enabled
     * @param disabledTextColor text color when item is disabled
     * @param disabledIconColor icon color when item is disabled
     */
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    /**
     * Returns true at once for the same instance. Otherwise it requires another ContextMenuColors,
     * so null yields false. It then checks the five colors in declaration order and stops at the
     * first pair u_2.c rejects.
     */
    public boolean equals(Object obj) {
        boolean z4 = true;
        boolean r0 = this == obj;
        if (r0) {
            return true;
        }
        if (!(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        if (!u_2.c(this.backgroundColor, contextMenuColors.backgroundColor)) {
            z4 = false;
        } else if (!u_2.c(this.textColor, contextMenuColors.textColor)) {
            z4 = false;
        } else if (!u_2.c(this.iconColor, contextMenuColors.iconColor)) {
            z4 = false;
        } else if (!u_2.c(this.disabledTextColor, contextMenuColors.disabledTextColor)) {
            z4 = false;
        } else if (!u_2.c(this.disabledIconColor, contextMenuColors.disabledIconColor)) {
            z4 = false;
        }

        return z4;
    }

    /**
     * Folds in all five colors. backgroundColor's hash is multiplied by 31, then textColor,
     * iconColor and disabledTextColor each pass through a_2.e with 31. disabledIconColor's
     * Long.hashCode is added last, so every field that equals checks also feeds the hash.
     */
    public int hashCode() {
        int colorCompanionValue = u_2.j;
        s_2 unsignedCompanion = t_2.c;
        return Long.hashCode(this.disabledIconColor) + android.support.v4.media.session.a_2.e(android.support.v4.media.session.a_2.e(android.support.v4.media.session.a_2.e(Long.hashCode(this.backgroundColor) * 31, this.textColor, 31), this.iconColor, 31), this.disabledTextColor, 31);
    }

    /**
     * Each a_2.A call takes one color together with the label of the field after it, so labels
     * come out in declaration order. The last color goes through u_2.i, and the closing
     * parenthesis is appended on its own.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ContextMenuColors(backgroundColor=");
        android.support.v4.media.session.a_2.A(this.backgroundColor, ", textColor=", stringBuilder);
        android.support.v4.media.session.a_2.A(this.textColor, ", iconColor=", stringBuilder);
        android.support.v4.media.session.a_2.A(this.iconColor, ", disabledTextColor=", stringBuilder);
        android.support.v4.media.session.a_2.A(this.disabledTextColor, ", disabledIconColor=", stringBuilder);
        stringBuilder.append(u_2.i(this.disabledIconColor));
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
