/*
 * Packs the captured arguments of two unrelated two-argument callbacks into one Function2. The
 * ActivityViewModel constructor sets variant 0 and the TipElement constructor sets variant 1.
 * invoke() casts the shared Object fields back to the types that constructor stored. It then
 * forwards them, followed by the two call arguments, to SaveActivityPagerViewKt.onPrivacyChanged
 * or PopoverTipKt.popoverTipContent.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import com.skydoves.balloon.Balloon;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import net.evvoro.evvoro.domain.enums.Privacy;
import net.evvoro.evvoro.presentation.enums.TipElement;
import net.evvoro.evvoro.presentation.ui.compose.component.PopoverTipKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

// Function 2: (p1, p2) -> R
public final class ComposeTipAction implements Function2 {

    /**
     * Is 0 only for the ActivityViewModel constructor and 1 only for the TipElement constructor.
     * invoke() relies on it to know which types the Object fields hold.
     */
    public final int variant;
    public final Object primary;
    public final Object items;
    /**
     * Holds a b1_2 under variant 0 and a Balloon.Builder under variant 1. The same reuse applies
     * to items (Function1 or List) and pair (b1_2 or Pair).
     */
    public final Object builder;
    public final Object pair;
    public final Function0 onDismiss;
    public final b1_2 state;
    public final Context context;

    public ComposeTipAction(ActivityViewModel primary, Function0 onDismiss, Function1 items, b1_2 state, Context context, b1_2 builder, b1_2 pair) {
        this.variant = 0;
        this.primary = primary;
        this.onDismiss = onDismiss;
        this.items = items;
        this.state = state;
        this.context = context;
        this.builder = builder;
        this.pair = pair;
    }

    public ComposeTipAction(TipElement primary, Context context, List items, Balloon.Builder builder, Pair pair, Function0 onDismiss, b1_2 state) {
        this.variant = 1;
        this.primary = primary;
        this.context = context;
        this.items = items;
        this.builder = builder;
        this.pair = pair;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0:
                Privacy p1x = (Privacy) p1;
                // Unboxing throws NullPointerException if p2 is null. The casts throw
                // ClassCastException if a caller passes anything other than a Privacy and a
                // Boolean.
                boolean p2x = ((Boolean) p2).booleanValue();
                return SaveActivityPagerViewKt.onPrivacyChanged((ActivityViewModel) primary, onDismiss, (Function1) items, state, context, (b1_2) builder, (b1_2) pair, p1x, p2x);
            default:
                Composer p1y = (Composer) p1;
                // p2 must be a non-null Integer; its int value is passed on unchanged, right after
                // the Composer.
                int p2y = ((Integer) p2).intValue();
                return PopoverTipKt.popoverTipContent((TipElement) primary, context, (List) items, (Balloon.Builder) builder, (Pair) pair, onDismiss, state, p1y, p2y);
        }
    }
}
