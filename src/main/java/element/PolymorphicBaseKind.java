/*
 * Abstract parent of MapElementKind that passes its int unchanged to c_2.
 */
package element;

public abstract class PolymorphicBaseKind extends android.support.v4.media.session.c_2 {
    public PolymorphicBaseKind(int i) {
        super(i);
    }
}
