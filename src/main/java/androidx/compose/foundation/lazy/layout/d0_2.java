/*
 * Measure scope for a lazy layout. It wraps a g1_2 scope, forwards every density, layout-direction
 * and layout-result call to it, and adds a(index), which yields the list produced for an item. On
 * a cache miss, a takes the key and content type from the factory d, asks the w_2 for the item
 * content, passes key and content to the wrapped scope's r, and stores the result by index. d is
 * fetched once, in the constructor, by invoking w_2.b.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d0_2 implements androidx.compose.ui.layout.l0_2 {

    public final w_2 a;
    public final androidx.compose.ui.layout.g1_2 c;
    public final y_2 d;
    /**
     * Index-keyed cache of the lists returned by r. It lives as long as this scope, so r runs at
     * most once per index for a given scope.
     */
    public final androidx.collection.b0_2 e;

    public d0_2(w_2 state, androidx.compose.ui.layout.g1_2 measureScope) {
        this.a = state;
        this.c = measureScope;
        this.d = (y_2) state.b.invoke();
        androidx.collection.p_2.a();
        this.e = new androidx.collection.b0_2();
    }

    public final List a(int index) {
        d0_2 scope = this;
        // Only a null lookup counts as a miss; a cached empty list is returned as it is.
        List placeable = (List) scope.e.b(index);

        if (placeable != null) {
            return placeable;
        } else {
            y_2 itemContentFactory = scope.d;
            Object key = itemContentFactory.b(index);
            Object contentType = itemContentFactory.c(index);
            Function2 itemContent = scope.a.a(index, key, contentType);

            List placeables = scope.c.r(key, itemContent);
            androidx.collection.b0_2 cache = scope.e;
            // For example, the first a(3) builds and stores the list under 3, and a later a(3)
            // returns that same list without calling r again.
            cache.i(index, placeables);
            return placeables;
        }
    }

    /**
     * Every member from here down forwards unchanged to the wrapped scope c, so unit conversions,
     * layout direction and layout results match the scope being wrapped.
     */
    @Override
    public final androidx.compose.ui.layout.k0_2 y(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return c.y(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final androidx.compose.ui.layout.k0_2 n0(int width, int height, Map alignmentLines, Function1 extraBlock, Function1 placementBlock) {
        return this.c.n0(width, height, alignmentLines, extraBlock, placementBlock);
    }

    @Override
    public final int q0(float value) {
        return this.c.q0(value);
    }

    @Override
    public final float E0(long value) {
        return this.c.E0(value);
    }

    @Override
    public final float S(int value) {
        return this.c.S(value);
    }

    @Override
    public final boolean c0() {
        return this.c.c0();
    }

    @Override
    public final float b0() {
        return this.c.b0();
    }

    @Override
    public final float b() {
        return this.c.b();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.c.getLayoutDirection();
    }

    @Override
    public final float B(long value) {
        return this.c.B(value);
    }

    @Override
    public final float f0(float value) {
        return this.c.f0(value);
    }

    @Override
    public final int k0(long value) {
        return this.c.k0(value);
    }

    @Override
    public final float W(float value) {
        return this.c.W(value);
    }

    @Override
    public final long N(int value) {
        return this.c.N(value);
    }

    @Override
    public final long O(float value) {
        return this.c.O(value);
    }

    @Override
    public final long u(float value) {
        return this.c.u(value);
    }

    @Override
    public final long v(long value) {
        return this.c.v(value);
    }

    @Override
    public final long y0(long value) {
        return this.c.y0(value);
    }
}
