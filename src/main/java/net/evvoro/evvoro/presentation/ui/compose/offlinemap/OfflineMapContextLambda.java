/*
 * Pairs a stored no-argument function with a Context and, on invoke, hands both to one of two
 * helpers. Kind 0 goes to invokeWithContext in the offline map panel, and every other kind goes to
 * logoutAfterInvoke in the onboarding error dialog code. Whatever the helper returns is returned
 * unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.ui.compose.onboarding.PatchUserErrorAlertDialogKt;

public final class OfflineMapContextLambda implements Function0 {
    public final Context context;
    public final Function0 function;
    public final int kind;

    @Override
    public final Object invoke() {
        Function0 function = this.function;
        Context context = this.context;

        switch (this.kind) {
            case 0:
                return OfflineMapControlPanelViewKt.invokeWithContext(function, context);
            default:
                return PatchUserErrorAlertDialogKt.logoutAfterInvoke(function, context);
        }
    }

    public OfflineMapContextLambda(Function0 function0, Context context, int kind) {
        this.kind = kind;
        this.function = function0;
        this.context = context;
    }
}
