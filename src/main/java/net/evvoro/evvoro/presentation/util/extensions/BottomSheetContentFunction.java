/*
 * Two-argument Kotlin function used as Compose content: it stores a receiver, flags, a dismiss
 * type, an enabled switch, a dismiss callback and a billing handler. On invoke it passes these,
 * plus the Composer and an int, to one of four bottom-sheet functions in ActivityExtensionsKt or
 * FragmentExtensionsKt. Kind is set once in the constructor and picks the target, and every kind
 * receives the same stored values in the same order.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.v0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.enums.BottomSheetDismissType;
import billing.ProductBillingHandler;

public final class BottomSheetContentFunction implements Function2 {
    public final v0_2 receiver;
    public final int flags;
    public final BottomSheetDismissType dismissType;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final ProductBillingHandler content;
    /**
     * Kinds 0 and 1 go to ActivityExtensionsKt; 2 and any other value go to FragmentExtensionsKt.
     */
    public final int kind;

    public BottomSheetContentFunction (v0_2 receiver, int flags, BottomSheetDismissType dismissType, boolean enabled, Function0 onDismiss, ProductBillingHandler content, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.flags = flags;
        this.dismissType = dismissType;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object invoke(Object object1, Object object2) {
        switch (kind) {
            case 0: {
                Composer arg0 = (Composer) object1;
                // Unboxing throws NullPointerException if the second argument is null, and either
                // cast throws ClassCastException on a wrong type; each case repeats this.
                int arg1 = (Integer) object2;
                return ActivityExtensionsKt.composeThemedBottomSheet(receiver, flags, dismissType, enabled, onDismiss, content, arg0, arg1);
            }
            case 1: {
                Composer arg0 = (Composer) object1;
                int arg1 = (Integer) object2;
                return ActivityExtensionsKt.composeBottomSheet(receiver, flags, dismissType, enabled, onDismiss, content, arg0, arg1);
            }
            case 2: {
                Composer arg0 = (Composer) object1;
                int arg1 = (Integer) object2;
                return FragmentExtensionsKt.invokeShowBottomSheetTheme(receiver, flags, dismissType, enabled, onDismiss, content, arg0, arg1);
            }
            default: {
                Composer arg0 = (Composer) object1;
                int arg1 = (Integer) object2;
                return FragmentExtensionsKt.invokeShowBottomSheetWrapper(receiver, flags, dismissType, enabled, onDismiss, content, arg0, arg1);
            }
        }
    }
}
