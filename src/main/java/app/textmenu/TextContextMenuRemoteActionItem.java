/*
 * Text context menu entry tied to an Android TextClassification and an int index; its key is held
 * by TextContextMenuEntry.
 */
package app.textmenu;

import android.view.textclassifier.TextClassification;

public final class TextContextMenuRemoteActionItem extends TextContextMenuEntry {

    public final TextClassification textClassification;
    public final int index;

    public TextContextMenuRemoteActionItem(Object key, TextClassification textClassification, int index) {
        super(key);
        this.textClassification = textClassification;
        this.index = index;
    }

    public final String toString() {
        // Builds the text from key, the classification's own toString and index; a_2.n receives
        // the builder, the index and ')' to finish it.
        StringBuilder sb = new StringBuilder("TextContextMenuRemoteActionItem(key=");
        sb.append(this.key);
        sb.append(", textClassification=");
        sb.append(this.textClassification);
        sb.append(", index=");
        return android.support.v4.media.session.a_2.n(sb, this.index, ')');
    }

}
