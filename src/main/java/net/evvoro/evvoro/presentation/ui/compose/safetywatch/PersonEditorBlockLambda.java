/*
 * Composable lambda with two forms, chosen by variant. Variant 0 treats the scope argument as c0_2
 * and calls contactFieldsSection. Any other value treats it as a LazyItemScope and calls
 * contactItem. Both paths receive the same two MutableState holders, country picker and Context,
 * so the section form and the list-item form read one shared state.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import l1.c0_2;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class PersonEditorBlockLambda implements zq.c_2 {
    /**
     * Set once in the constructor and never changed. Only 0 is special; every other value,
     * negative ones included, takes the default branch.
     */
    public final int variant;
    public final Context context;
    public final com.joelkanyi.jcomposecountrycodepicker.component.b_2 countryPicker;
    public final MutableState firstState;
    public final MutableState secondState;

    public PersonEditorBlockLambda(MutableState firstState, MutableState secondState, com.joelkanyi.jcomposecountrycodepicker.component.b_2 countryPicker, Context context, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
        this.countryPicker = countryPicker;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The scope cast must match the variant. A LazyItemScope passed with variant 0, or a c0_2
        // passed with any other variant, fails with ClassCastException.
        switch (this.variant) {
            case 0:
                {
                    c0_2 scope = (c0_2) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return PersonEditorViewKt.contactFieldsSection(this.firstState, this.secondState, this.countryPicker, this.context, scope, composer, changed);
                }
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return PersonEditorViewKt.contactItem(this.firstState, this.secondState, this.countryPicker, this.context, itemScope, composer, changed);
                }
        }
    }
}
