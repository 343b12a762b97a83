package androidx.compose.foundation.lazy.layout;

/**
 * Contract through which a lazy layout reads one measured item: its index and key, several int
 * sizes and flags, per-index values through e and i, and positioning through h with three ints.
 */
public interface e0_2 {

    public abstract int a();

    public abstract int b();

    public abstract boolean c();

    public abstract int d();

    public abstract Object e(int index);

    public abstract boolean f();

    public abstract void g();

    public abstract int getIndex();

    public abstract Object getKey();

    public abstract void h(int offset, int crossOffset, int size);

    public abstract long i(int index);

    public abstract int j();

}
