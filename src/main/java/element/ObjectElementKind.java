/*
 * Provides one shared kind object, built with argument 10 when the class loads.
 */
package element;

public final class ObjectElementKind extends android.support.v4.media.session.c_2 {

    public static final ObjectElementKind INSTANCE = new ObjectElementKind(10);

    public ObjectElementKind(int i) {
        super(i);
    }
}
