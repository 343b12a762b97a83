/*
 * Disposable handle whose dispose does nothing, for effects that need no cleanup.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.g0_2;

public final class y_2 implements g0_2 {
    @Override
    public final void dispose() {
    }
}
