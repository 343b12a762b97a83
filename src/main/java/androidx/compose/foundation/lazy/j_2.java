/*
 * Adapts a three-argument composable ApiResultHandler c to the four-argument ProductBillingHandler
 * shape by dropping the index, and wraps the call in the composer's skip check. The mode a chooses
 * the scope type: 0 casts to the list scope e_2, and any other value casts to the grid scope. l.s
 * builds this class with mode 0.
 */
package androidx.compose.foundation.lazy;

import handlers.ApiResultHandler;
import handlers.ProductBillingHandler;

import kotlin.Unit;

// Wraps c with the composer's execute check before invoking it
public final class j_2 implements ProductBillingHandler {
    /**
     * The mode selector only distinguishes 0 from non-zero.
     */
    public final int a;
    public final ApiResultHandler c;

    public j_2(ApiResultHandler delegate, int mode) {
        this.a = mode;
        this.c = delegate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (a) {
            case 0: {
                e_2 scope = (e_2) scopeArg;
                ((Integer) indexArg).intValue();
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int flags = (Integer) changedArg;

                // When neither bit of mask 6 is set, f(scope) decides which one is added: true
                // adds 4 and false adds 2.
                if ((flags & 6) == 0) {
                    flags |= ((androidx.compose.runtime.r_2) composer).f(scope) ? 4 : 2;
                }
                // Not dirty only when bits 1, 2 and 128 read exactly 2 plus 128. Flags 130 or 134
                // can skip, while 131 or 132 must run.
                boolean dirty = (flags & 131) != 130;
                int firstBit = flags & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                // S receives the lowest bit and dirty; when it refuses, V skips the group instead
                // of running c.
                if (composerImpl.S(firstBit, dirty)) {
                    // Only bits 2, 4 and 8 are forwarded; for example, 134 becomes 6.
                    c.invoke(scope, composerImpl, flags & 14);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.grid.j_2 provider = (androidx.compose.foundation.lazy.grid.j_2) scopeArg;
                ((Integer) indexArg).intValue();
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int flags = (Integer) changedArg;

                // Same sequence as mode 0, but with the grid provider as the scope.
                if ((flags & 6) == 0) {
                    flags |= ((androidx.compose.runtime.r_2) composer).f(provider) ? 4 : 2;
                }
                boolean dirty = (flags & 131) != 130;
                int firstBit = flags & 1;
                androidx.compose.runtime.r_2 composerImpl = (androidx.compose.runtime.r_2) composer;
                if (composerImpl.S(firstBit, dirty)) {
                    c.invoke(provider, composerImpl, flags & 14);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
