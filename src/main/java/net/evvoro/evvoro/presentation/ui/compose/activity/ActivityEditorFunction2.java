/*
 * Holds a b1_2 value, a p_2 modifier and an index, and when invoked with a Composer and a changed
 * value it recomposes one of three activity editor sections picked by id. Every target receives
 * the captured fields in the same order, so only the id decides which section renders.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;
import androidx.compose.ui.p_2;

import kotlin.jvm.functions.Function2;

public final class ActivityEditorFunction2 implements Function2 {

    // Selects which lambda body invoke runs.
    public final int id;

    public final b1_2 state;

    public final p_2 modifier2;

    public final int index;

    /**
     * The parameter order differs from the field order: id comes last here but is assigned first.
     */
    public ActivityEditorFunction2(b1_2 state, p_2 modifier, int index, int id) {
        this.id = id;
        this.state = state;
        this.modifier2 = modifier;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {

        int id;
        Composer composer;
        int changed;
        int index;
        b1_2 state;
        p_2 modifier;

        id = this.id;
        composer = (Composer) composerValue;
        // Unboxing to int means a null changed value throws NullPointerException before any target
        // runs.
        changed = (Integer) changedValue;
        index = this.index;
        state = this.state;
        modifier = this.modifier2;
        switch (id) {
            case 0:
                return ActivityEditorViewKt.recomposeRouteInformationEditor(state, modifier, index, composer, changed);
            case 1:
                return ActivityEditorViewKt.recomposeAfterwordEditor(state, modifier, index, composer, changed);
            default:
                // Id 2 and any other unmatched id recompose the description editor.
                return ActivityEditorViewKt.recomposeDescriptionEditor(state, modifier, index, composer, changed);
        }
    }
}
