/*
 * Composable lambda that calls internal c_2.c with the captured content color, the content and
 * flags 0, unless the composer allows the body to be skipped.
 */
package ui;

import androidx.compose.runtime.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    public final Function2 $content;
    public final long $contentColor;

    public ComposableLambda(long contentColor, Function2 content) {
        this.$contentColor = contentColor;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int flags = ((Number) obj2).intValue();
        // Example: flags 2 gives (flags & 3) == 2, so S may allow a skip, and then V() runs and
        // c_2.c is not called.
        boolean shouldCompose = (flags & 3) != 2;
        int skipBit = flags & 1;
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.S(skipBit, shouldCompose)) {
            androidx.compose.material3.internal.c_2.c(this.$contentColor, this.$content, composerImpl, 0);
        } else {
            composerImpl.V();
        }
        return Unit.a;
    }
}
