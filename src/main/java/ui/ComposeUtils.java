/*
 * Compose helpers: a wrapper that provides a color and a merged ScaffoldSlot to child content, a
 * reader of a node value from a measurable's parent data, a string resource lookup through the
 * composition's Context, and an int subtraction that stops at zero. ThemedContent keeps to the
 * composer's protocol: it opens a group, works out which parameters changed, runs or skips its
 * body, then registers itself to run again.
 */
package ui;

import android.content.Context;

import androidx.appcompat.widget.v_2;
import androidx.compose.material3.k2_2;
import androidx.compose.runtime.b0_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.r_2;
import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.layout.i0_2;
import androidx.compose.ui.layout.t_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function2;

import style.ScaffoldSlot;

public abstract class ComposeUtils {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final void ThemedContent(long color, ScaffoldSlot slot, Function2 content, androidx.compose.runtime.m_2 composer, int changedFlags) {
        int changed;
        r_2 composerImpl = (r_2) composer;
        // Opens the group with a fixed key; the later u() call closes it and must not be skipped.
        composerImpl.e0(-684938728);
        // Two bits per parameter: color uses 6, slot 48, content 384. Bits the caller already
        // settled are kept; otherwise the composer's comparison writes 4 or 2 for color, 32 or 16
        // for slot, and 256 or 128 for content.
        if ((changedFlags & 6) == 0) {
            changed = (composerImpl.e(color) ? 4 : 2) | changedFlags;
        } else {
            changed = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            changed |= composerImpl.f(slot) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            changed |= composerImpl.h(content) ? 256 : 128;
        }
        // 146 is 2 | 16 | 128, the three unchanged codes; example, changed 146 gives false here,
        // so the composer may skip the body and call V() instead.
        if (composerImpl.S(changed & 1, (changed & 147) != 146)) {
            b0_2 slotLocal = k2_2.a;
            ScaffoldSlot currentSlot = (ScaffoldSlot) composerImpl.j(slotLocal);
            // The given slot is merged onto the one currently provided, so content sees both.
            ScaffoldSlot slotToApply = currentSlot.merge(slot);
            // (changed >> 3) & 112 moves content's bits from 256 and 128 down to 32 and 16, the
            // position of content in the provider call.
            androidx.compose.runtime.j_2.b(new v_2[]{androidx.compose.material3.r_2.a.a(new u_2(color)), slotLocal.a(slotToApply)}, content, composerImpl, ((changed >> 3) & 112) | 8);
        } else {
            composerImpl.V();
        }
        p1_2 scope = composerImpl.u();
        if (scope != null) {
            // A ThemedContentLambda with id 0 is stored so recomposition calls ThemedContent again
            // with the same arguments and flags.
            scope.d = new ThemedContentLambda(color, slot, content, changedFlags, 0);
        }
    }

    /**
     * Returns the n0 field when the measurable's parent data is a t_2, and null for any other or
     * missing parent data.
     */
    public static final Object findNodeValue(i0_2 measurable) {
        t_2 parentData;
        Object object;
        Object data = measurable.K();
        if (data instanceof t_2) {
            parentData = (t_2) data;
        } else {
            parentData = null;
        }
        if (parentData != null) {
            object = parentData.n0;
        } else {
            object = null;
        }
        return object;
    }

    public static final String getStringResource(int resId, r_2 composer) {
        composer.j(AndroidCompositionLocals_androidKt.a);
        Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
        String string = context.getResources().getString(resId);
        return string;
    }

    /**
     * Integer.MAX_VALUE passes through unchanged; otherwise, for example, (10, 3) gives 7 and (5,
     * 8) gives 0.
     */
    public static final int subtractClamped(int value, int amount) {
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        int result = value - amount;
        if (result < 0) {
            return 0;
        }
        return result;
    }
}
