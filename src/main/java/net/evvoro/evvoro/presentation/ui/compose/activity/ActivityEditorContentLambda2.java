/*
 * Forwards a `Composer` and an `Integer` to one of two editor composables, passing along one
 * captured value whose type depends on `kind`.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivityEditorContentLambda2 implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    public final Object captured;

    public ActivityEditorContentLambda2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // `captured` must be an `androidx.compose.runtime.b1_2` for kind 0 and a `Function0`
        // otherwise. `obj2` is passed on boxed, not unboxed.
        switch (this.kind) {
            case 0:
                return ActivityEditorViewKt.addTagRow((androidx.compose.runtime.b1_2) this.captured, (Composer) obj, (Integer) obj2);
            default:
                return ActivityImageEditorViewKt.backButton((Function0) this.captured, (Composer) obj, (Integer) obj2);
        }
    }
}
