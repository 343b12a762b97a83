/*
 * Nine shared kind constants, STRING plus one for each primitive type, all created when the class
 * loads and all given the same argument 10. Because the int passed is identical for every
 * constant, the stored value cannot tell them apart; only the reference does.
 */
package element;

public final class PrimitiveElementKind extends BaseElementKind {

    /**
     * Adding a constant follows the same pattern: a new instance whose identity, not its argument,
     * makes it distinct.
     */
    public static final PrimitiveElementKind STRING = new PrimitiveElementKind(10);

    public static final PrimitiveElementKind BOOLEAN = new PrimitiveElementKind(10);

    public static final PrimitiveElementKind BYTE = new PrimitiveElementKind(10);

    public static final PrimitiveElementKind CHAR = new PrimitiveElementKind(10);

    public static final PrimitiveElementKind SHORT = new PrimitiveElementKind(10);

    public static final PrimitiveElementKind INT = new PrimitiveElementKind(10);

    public static final PrimitiveElementKind LONG = new PrimitiveElementKind(10);

    public static final PrimitiveElementKind FLOAT = new PrimitiveElementKind(10);

    public static final PrimitiveElementKind DOUBLE = new PrimitiveElementKind(10);

    public PrimitiveElementKind(int i) {
        super(i);
    }
}
