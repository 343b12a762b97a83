/*
 * Turns a captured two-argument callback and Context into a one-argument error handler. The
 * variant chooses which save-flow error function receives them along with the incoming value, cast
 * to Error.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ErrorCallbackHandler implements Function1 {
    public final int variant;

    public final Function2 callback;

    public final Context context;

    public ErrorCallbackHandler(Function2 callback, Context context, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {

        // 0 handles errors from the congratulations view, 1 save errors, and any other value sync
        // errors.
        switch (variant) {
            case 0: {
                return SaveActivityPagerViewKt$CongratulationsView$1$1$1$1$2$1$1$1$1$1.onError(callback, context, (Error) value);
            }
            case 1: {
                return SaveActivityPagerViewKt.onSaveError(callback, context, (Error) value);
            }
            default:{
                return SaveActivityPagerViewKt.onSyncError(callback, context, (Error) value);
            }

        }
    }
}
