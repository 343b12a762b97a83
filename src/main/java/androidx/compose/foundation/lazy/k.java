/*
 * Three-argument composable lambda that binds a fixed index c and forwards to a
 * ProductBillingHandler, so a per-item handler can be used where only the scope, composer and
 * flags are supplied.
 */
package androidx.compose.foundation.lazy;

import handlers.ApiResultHandler;
import handlers.ProductBillingHandler;

import kotlin.Unit;

public final class k implements ApiResultHandler {
    public final ProductBillingHandler a;
    public final int c; // Index passed on to the handler

    public k(int index, ProductBillingHandler handler) {
        this.a = handler;
        this.c = index;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        e_2 scope = (e_2) scopeArg;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;

        int intValue = (Integer) changedArg;

        if ((intValue & 6) == 0) {
            intValue |= ((androidx.compose.runtime.r_2) composer).f(scope) ? 4 : 2;
        }
        // Mask 19 covers bits 1, 2 and 16, and only the pattern 18 is not dirty. For example, 18
        // or 22 can skip, while 20 must run.
        boolean dirty = (intValue & 19) != 18;
        int firstBit = intValue & 1;
        androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
        if (composerImpl.S(firstBit, dirty)) {
            // Call the handler with the index and the composer
            a.invoke(scope, Integer.valueOf(c), composerImpl, intValue & 14);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
