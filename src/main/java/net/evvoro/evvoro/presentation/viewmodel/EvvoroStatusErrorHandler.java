/*
 * Routes failures from image and user patching, each a status code plus an Error, to the matching
 * view model by downcasting the shared EvvoroViewModel field per kind. Kind 0 needs a
 * UserViewModel, and any other kind needs a FollowViewModel.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import com.skydoves.sandwich.StatusCode;

import kotlin.jvm.functions.Function2;

public final class EvvoroStatusErrorHandler implements Function2 {
    public final EvvoroViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public EvvoroStatusErrorHandler(EvvoroViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object rawCode, Object rawError) {
        switch (this.kind) {
            case 0: {
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                return UserViewModel$patchImageInUser$1.onPatchImageError((UserViewModel)this.model, code, error);
            }
            default: {
                StatusCode code = (StatusCode)rawCode;
                Error error = (Error)rawError;
                // A FollowViewModel is required here; any other model type throws
                // ClassCastException when the error arrives.
                return FollowViewModel.onPatchUserError((FollowViewModel)this.model, code, error);
            }
        }
    }

}
