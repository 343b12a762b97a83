/*
 * Packs the arguments of two unrelated composable calls into one set of shared, loosely typed
 * fields and replays them when a two-argument invoke supplies the Composer and an int. Each
 * constructor fixes kind and fills the fields in its own layout, and invoke casts them back in the
 * layout that matches kind. Kind 0 goes to the activity dashboard content and kind 1 to the button
 * bar's tip action view.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.foundation.gestures.m_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.s_2;
import androidx.compose.ui.p_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.common.enums.Size;
import net.evvoro.evvoro.domain.enums.SpeedType;
import net.evvoro.evvoro.presentation.enums.ButtonBarAction;
import net.evvoro.evvoro.presentation.enums.EvvoroButtonStyle;
import net.evvoro.evvoro.presentation.enums.TipElement;
import net.evvoro.evvoro.presentation.ui.compose.button.ButtonBarKt;

public final class ButtonBarStyleLambda implements Function2 {
    /**
     * The value, state, type, unit, context and factory fields each hold a different argument
     * depending on which constructor ran.
     */
    public final Object context;
    public final boolean enabled;
    public final Object factory;
    public final int index;
    public final boolean isLast;
    public final int kind;
    public final Object state;
    public final Object type;
    public final Object unit;
    public final Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();

        switch (this.kind) {
            case 0:
                // Call order differs from field order: state and type carry the two SpeedType
                // values, unit carries the gesture argument, and context comes before factory.
                return ActivityDashboardViewKt.dashboardViewContent((s_2) this.value, this.enabled, this.isLast, (SpeedType) this.state, (SpeedType) this.type, (m_2) this.unit, (Function1) this.context, (Function1) this.factory, this.index, (Composer) obj, intValue);
            // Any nonzero kind lands here, but only the second constructor sets kind, to 1, so
            // each instance reaches the branch that matches its field layout.
            default:
                return ButtonBarKt.invokeTipActionView((ButtonBarAction) this.value, (EvvoroButtonStyle) this.state, (p_2) this.type, (Size) this.unit, this.enabled, this.isLast, (TipElement) this.context, (zq.c_2) this.factory, this.index, (Composer) obj, intValue);
        }
    }

    public ButtonBarStyleLambda(s_2 snapshotState, boolean enabled, boolean isLast, SpeedType speedType, SpeedType secondSpeedType, m_2 gesture, Function1 function1, Function1 secondFunction, int index) {
        this.kind = 0;
        this.value = snapshotState;
        this.enabled = enabled;
        this.isLast = isLast;
        this.state = speedType;
        this.type = secondSpeedType;
        this.unit = gesture;
        this.context = function1;
        this.factory = secondFunction;
        this.index = index;
    }

    public ButtonBarStyleLambda(ButtonBarAction buttonBarAction, EvvoroButtonStyle evvoroButtonStyle, p_2 modifier, Size size, boolean enabled, boolean isLast, TipElement tipElement, zq.c_2 content, int index) {
        this.kind = 1;
        this.value = buttonBarAction;
        this.state = evvoroButtonStyle;
        this.type = modifier;
        this.unit = size;
        this.enabled = enabled;
        this.isLast = isLast;
        this.context = tipElement;
        this.factory = content;
        this.index = index;
    }
}
