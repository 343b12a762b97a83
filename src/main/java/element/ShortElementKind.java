/*
 * Provides one shared kind object, built with argument 10 when the class loads.
 */
package element;

public final class ShortElementKind extends android.support.v4.media.session.c_2 {

    public static final ShortElementKind INSTANCE = new ShortElementKind(10);

    public ShortElementKind(int i) {
        super(i);
    }
}
