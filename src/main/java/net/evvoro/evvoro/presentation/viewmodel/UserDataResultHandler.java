/*
 * Adapts follow and unfollow outcomes into one-argument callbacks on UserDataViewModel. The kind
 * order differs from FollowResultHandler: here 0 and 1 are unfollow success and error, while 2 and
 * the default are follow success and error.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.UserData;

public final class UserDataResultHandler implements Function1 {
    public final UserDataViewModel model;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public UserDataResultHandler(UserDataViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // Unfollow success carries a raw List, while follow success at kind 2 carries a
                // single UserData.
                List list = (List)value;
                return UserDataViewModel.onUnfollowSuccess(this.model, list);
            }
            case 1: {
                Error error = (Error)value;
                return UserDataViewModel.onUnfollowError(this.model, error);
            }
            case 2: {
                UserData userData = (UserData)value;
                return UserDataViewModel.onFollowSuccess(this.model, userData);
            }
            default: {
                Error error = (Error)value;
                return UserDataViewModel.onFollowError(this.model, error);
            }
        }
    }

}
