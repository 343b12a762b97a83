/*
 * Turns follow and unfollow outcomes into one-argument callbacks on FollowViewModel. Kinds 0 and 2
 * carry success payloads, a UserData and a List respectively. Kind 1 and any other kind carry an
 * Error.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.UserData;

public final class FollowResultHandler implements Function1 {
    public final FollowViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public FollowResultHandler(FollowViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                UserData userData = (UserData)value;
                return FollowViewModel.onFollowSuccess(this.model, userData);
            }
            case 1: {
                Error error = (Error)value;
                return FollowViewModel.onFollowError(this.model, error);
            }
            case 2: {
                // The raw List is passed on unchecked, so its element type is not verified here.
                List list = (List)value;
                return FollowViewModel.onUnfollowSuccess(this.model, list);
            }
            // Kind 3 and any unmatched kind end up here.
            default: {
                Error error = (Error)value;
                return FollowViewModel.onUnfollowError(this.model, error);
            }
        }
    }

}
