/*
 * Provides one shared kind object, built with argument 10 when the class loads.
 */
package element;

public final class ListElementKind extends android.support.v4.media.session.c_2 {

    public static final ListElementKind INSTANCE = new ListElementKind(10);

    public ListElementKind(int i) {
        super(i);
    }
}
