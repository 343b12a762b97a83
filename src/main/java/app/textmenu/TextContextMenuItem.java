/*
 * Clickable text context menu entry with a label, an int icon id and an onClick function; its key
 * is held by TextContextMenuEntry.
 */
package app.textmenu;

import kotlin.jvm.functions.Function1;

public final class TextContextMenuItem extends TextContextMenuEntry {

    public final String label;
    public final int leadingIconId;
    public final Function1 onClick;

    public TextContextMenuItem(Object key, String label, int leadingIconId, Function1 onClick) {
        super(key);
        this.label = label;
        this.leadingIconId = leadingIconId;
        this.onClick = onClick;
    }

    public final String toString() {
        // The label is wrapped in quotes, so Copy appears as label="Copy"; a_2.n receives the
        // builder, the icon id and ')' to finish the string.
        StringBuilder sb = new StringBuilder("TextContextMenuItem(key=");
        sb.append(this.key);
        sb.append(", label=\"");
        sb.append(this.label);
        sb.append("\", leadingIcon=");
        return android.support.v4.media.session.a_2.n(sb, this.leadingIconId, ')');
    }

}
