/*
 * Holds a NetworkViewModel and acts as a one-argument function that takes a DisposableEffectScope.
 * It forwards the view model and the scope to a network effect in either the
 * interested-activity-types view or the primary-needs view.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;

public final class SwitchedModelLambda implements Function1 {
    public final NetworkViewModel networkViewModel;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedModelLambda(NetworkViewModel model, int paramId) {
        this.switchingField = paramId;
        this.networkViewModel = model;
    }

    @Override
    public final Object invoke(Object scope) {
        // Code 0 calls InterestedActivityTypesViewKt.observeNetworkOnDispose, and every other code
        // calls PrimaryNeedsViewKt.subscribeNetworkEffect. A scope that is not a
        // DisposableEffectScope throws ClassCastException.
        switch (this.switchingField) {
            case 0: return InterestedActivityTypesViewKt.observeNetworkOnDispose(this.networkViewModel, (DisposableEffectScope) scope);
            default: return PrimaryNeedsViewKt.subscribeNetworkEffect(this.networkViewModel, (DisposableEffectScope) scope);
        }
    }
}
