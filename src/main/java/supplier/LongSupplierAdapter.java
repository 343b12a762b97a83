/*
 * Exposes a Kotlin Function0 as a long supplier. The constructor used fixes kind, which decides
 * whether the function's result is read as a Number or discarded.
 */
package supplier;

import kotlin.jvm.functions.Function0;

public final class LongSupplierAdapter extends BaseSupplier {
    public final Function0 supplier;
    public final int kind;

    public LongSupplierAdapter(String name, Function0 supplier) {
        super(name, true);
        this.supplier = supplier;
        this.kind = 1;
    }

    public LongSupplierAdapter(String name, boolean nonDeterministic, Function0 supplier) {
        super(name, nonDeterministic);
        this.supplier = supplier;
        this.kind = 0;
    }

    @Override
    public final long getAsLong() {
        switch (this.kind) {
            case 0:
            this.supplier.invoke();
            // Kind 0 runs the function only for its effect and always reports -1.
            return -1L;
            default:
            // Kind 1 needs the function to return a Number, or the cast throws.
            return ((Number)this.supplier.invoke()).longValue();
        }
    }
}
