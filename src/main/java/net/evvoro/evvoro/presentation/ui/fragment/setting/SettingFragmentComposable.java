/*
 * Adapts a four-argument callback into a call to privacyEditorSheet, casting the arguments to a
 * Function0, a Function1, a Composer and an int, and returning its result unchanged.
 */
package net.evvoro.evvoro.presentation.ui.fragment.setting;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import handler.ProductBillingHandler;

public final class SettingFragmentComposable implements ProductBillingHandler {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return ComposableSingletons$SettingFragmentKt.privacyEditorSheet((Function0) obj, (Function1) obj2, (Composer) obj3, ((Integer) obj4).intValue());
    }
}
