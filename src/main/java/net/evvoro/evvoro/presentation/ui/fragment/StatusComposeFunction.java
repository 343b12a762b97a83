/*
 * Implements a three-argument handler that captures only a kind. Kind 0 forwards a StatusCode, a
 * RequestState and an Integer to a route planner onboarding update. The other kinds treat the
 * first argument as a BoxScope and compose either the save button content or the share button
 * content.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import com.skydoves.sandwich.StatusCode;

import androidx.compose.runtime.Composer;

import state.RequestState;

import layout.BoxScope;

import handler.ApiResultHandler;

public final class StatusComposeFunction implements ApiResultHandler {
    public final int kind;

    public StatusComposeFunction(int i) {
        this.kind = i;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The Integer is passed boxed rather than unboxed, so a null third argument reaches the
        // helper instead of failing here.
        switch (this.kind) {
            case 0:
                StatusCode statusCode = (StatusCode) obj;
                return MainFragment.SharedPreferenceChangeListener.updateRoutePlannerOnboardingTask(statusCode, (RequestState) obj2, (Integer) obj3);
            case 1:
                BoxScope boxScope = (BoxScope) obj;
                return ComposableSingletons$ImageViewFragmentKt.SaveButtonContent(boxScope, (Composer) obj2, (Integer) obj3);
            default:
                BoxScope boxScope2 = (BoxScope) obj;
                return ComposableSingletons$ImageViewFragmentKt.ShareButtonContent(boxScope2, (Composer) obj2, (Integer) obj3);
        }
    }
}
