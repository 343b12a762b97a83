/*
 * Function0 that has two behaviours. Kind 0 returns the captured value unchanged. Every other kind
 * passes the value to ActivityPostViewKt.provideValue again on each invoke, so the result is not
 * cached between calls.
 */
package app.sequence;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostViewKt;

// Zero-argument lambda returning either the captured value or a value derived from it, depending on kind.
public final class SupplierLambda implements Function0 {

    public final Object value;

    public final int kind;

    public SupplierLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                return ActivityPostViewKt.provideValue(this.value);
        }
    }
}
