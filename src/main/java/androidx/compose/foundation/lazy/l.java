/*
 * Collects lazy list intervals. The constructor runs init against this instance, so every s or t
 * call made inside init appends to the interval list b that n() returns.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.a1_2;

import handlers.ApiResultHandler;

import kotlin.jvm.functions.Function1;

public final class l extends androidx.compose.foundation.lazy.layout.j_2 implements x_2 {

    /**
     * Initialized before the constructor body runs, so it already exists when init calls s or t.
     */
    public final a1_2 b = new a1_2();
    public androidx.collection.a0_2 c;

    public l(Function1 init) {
        init.invoke(this);
    }

    @Override
    public final a1_2 n() {
        return this.b;
    }

    // Adds a single interval wrapping the given content
    public final void s(ApiResultHandler handler) {
        // j_2(6) goes into the type slot of i_2, and the key slot stays null.
        androidx.compose.foundation.gestures.j_2 keyFunction = new androidx.compose.foundation.gestures.j_2(6);
        j_2 contentHandler = new j_2(handler, 0);

        androidx.compose.runtime.internal.a_2 composable = new androidx.compose.runtime.internal.a_2(contentHandler, true, -857469575);
        i_2 block = new i_2(null, keyFunction, composable);

        // Adds an interval holding exactly one item.
        b.a(1, block);
    }

    public final void t(int count, Function1 keyProvider, androidx.compose.runtime.internal.a_2 itemContent) {
        i_2 block = new i_2(null, keyProvider, itemContent);

        // Adds count items that share one content lambda, which receives each item's index within
        // the interval. keyProvider lands in the type slot, and the key stays null.
        b.a(count, block);
    }
}
