/*
 * Abstract kind that passes its int argument unchanged to the c_2 constructor.
 */
package element;

public abstract class BaseElementKind extends android.support.v4.media.session.c_2 {
    public BaseElementKind(int i) {
        super(i);
    }
}
