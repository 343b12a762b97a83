/*
 * Wraps a Function0 and a Context into a no-argument function that returns a boxed Boolean
 * computed by one of two button handlers in CRMViewKt.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class BooleanSupplierLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final Context context;
    public final Function0 callback;

    @Override
    public final Object invoke() {
        boolean ContentButton$lambda$35$lambda$34;
        boolean ContentButton$lambda$39$lambda$38;
        // Fields are copied into locals first, and both branches box the handler's result with
        // Boolean.valueOf, so invoke() never returns null.
        int i10 = this.classId;
        Function0 function0 = this.callback;
        Context context = this.context;
        // Only 0 selects the first handler; 1 or any other value selects the second.
        switch (i10) {
            case 0:
                ContentButton$lambda$35$lambda$34 = CRMViewKt.ContentButton$lambda$35$lambda$34(function0, context);
                return Boolean.valueOf(ContentButton$lambda$35$lambda$34);
            default:
                ContentButton$lambda$39$lambda$38 = CRMViewKt.ContentButton$lambda$39$lambda$38(function0, context);
                return Boolean.valueOf(ContentButton$lambda$39$lambda$38);
        }
    }

    /**
     * The callback comes before the Context here and in both calls, so the argument order stays
     * aligned.
     */
    public BooleanSupplierLambda(Function0 function0, Context context, int i10) {
        this.classId = i10;
        this.callback = function0;
        this.context = context;
    }
}
