/*
 * Holds the list of entries for a text context menu, plus one shared empty instance.
 */
package app.textmenu;

import java.util.List;

import kotlin.collections.EmptyList;

import app.join.JoinUtils;

import net.evvoro.evvoro.presentation.ui.fragment.ValueUtils;

public final class TextContextMenuData {

    /**
     * Reused by every caller; its list is Kotlin's immutable EmptyList.
     */
    public static final TextContextMenuData empty =
            new TextContextMenuData(EmptyList.a);

    public final List components;

    public TextContextMenuData(List components) {
        this.components = components;
    }

    public final String toString() {
        // Passes "\n\t" as the separator, so each component is set on its own indented line.
        return ValueUtils.concatWithChar(')', "TextContextMenuData(components=",
                JoinUtils.joinToString(this.components, "\n\t", null, 56));
    }

}
