/*
 * Holds one interval's key function, type function and composable content for the lazy layout.
 */
package androidx.compose.foundation.lazy;

import kotlin.jvm.functions.Function1;

public final class i_2 implements androidx.compose.foundation.lazy.layout.q_2 {
    public final Function1 a;
    public final Function1 b;
    /**
     * Has no getter; m_2 reads this field directly and invokes it with the scope, the local index
     * and the composer.
     */
    public final androidx.compose.runtime.internal.a_2 c;

    public i_2(androidx.compose.foundation.y_2 key, Function1 type, androidx.compose.runtime.internal.a_2 content) {
        this.a = key;
        this.b = type;
        this.c = content;
    }

    @Override
    public final Function1 getKey() {
        return a;
    }

    @Override
    public final Function1 getType() {
        return b;
    }
}
