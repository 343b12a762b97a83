/*
 * Holds a PreferenceViewModel and, when invoked, casts its single argument to h0_2 and passes both
 * on. lambdaId 0 calls followsSectionState and any other id calls onboardingTasksSection2.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.runtime.h0_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel;

public final class PreferenceScopeThunk implements Function1 {
    public final int lambdaId;
    public final PreferenceViewModel preferenceViewModel;

    public PreferenceScopeThunk(PreferenceViewModel preferenceViewModel, int i) {
        this.lambdaId = i;
        this.preferenceViewModel = preferenceViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // The cast has no check, so an argument that is not an h0_2 throws
                // ClassCastException.
                return ProfileViewKt.followsSectionState(this.preferenceViewModel, (h0_2) obj);
            default:
                return ProfileViewKt.onboardingTasksSection2(this.preferenceViewModel, (h0_2) obj);
        }
    }
}
