/*
 * Four shared constants under PolymorphicBaseKind, all built with argument 10, so only their
 * references distinguish them from one another.
 */
package element;

public final class MapElementKind extends PolymorphicBaseKind {

    public static final MapElementKind KEY_VALUE = new MapElementKind(10);

    public static final MapElementKind LIST_VALUE = new MapElementKind(10);

    public static final MapElementKind MAP_VALUE = new MapElementKind(10);

    public static final MapElementKind POLYMORPHIC = new MapElementKind(10);

    public MapElementKind(int i) {
        super(i);
    }
}
