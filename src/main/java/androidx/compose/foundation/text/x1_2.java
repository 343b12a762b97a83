/*
 * Boolean check over a z1_2 position, picked by kind. Kind 0 is true while a() is below the value
 * read from b, and any other kind is true while a() is above 0. With a() at 0 and that value at
 * 100, kind 0 gives true and the other gives false.
 */
package androidx.compose.foundation.text;

import kotlin.jvm.functions.Function0;

public final class x1_2 implements Function0 {
    public final int a;
    public final z1_2 c;

    public x1_2(z1_2 scrollState, int kind) {
        this.a = kind;
        this.c = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0: {
                z1_2 scrollState = this.c;
                return Boolean.valueOf(scrollState.a() < ((androidx.compose.runtime.k2_2) scrollState.b).h());
            }
            default:
                return Boolean.valueOf(this.c.a() > 0.0f);
        }
    }
}
