/*
 * Wraps a SnapshotStateList of activities as a one-argument builder. Depending on the stored code,
 * it fills either a lazy list or a lazy grid with those activities.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function1;

public final class SwitchedListLambda implements Function1 {
    public final SnapshotStateList activities;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedListLambda(SnapshotStateList activities, int paramId) {
        this.switchingField = paramId;
        this.activities = activities;
    }

    @Override
    public final Object invoke(Object scope) {
        // Code 0 casts the scope to LazyListScope, and all other codes cast it to LazyGridScope. A
        // list scope paired with code 1 therefore throws ClassCastException.
        switch (this.switchingField) {
            case 0: return InterestedActivityTypesViewKt.populateActivityList(this.activities, (LazyListScope) scope);
            default: return InterestedActivityTypesViewKt.populateActivityGrid(this.activities, (LazyGridScope) scope);
        }
    }
}
