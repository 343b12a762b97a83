/*
 * Single-argument callback for UserViewModel. Kind 0 reports an image post Error, kind 1 applies a
 * fetched User, and any other kind reports a data fetch Error, each through a static method that
 * receives the stored model.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.User;

public final class UserResultHandler implements Function1 {
    public final int kind;
    public final UserViewModel model;
    public UserResultHandler(UserViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override
    public final Object invoke(Object p0) {
        // Kinds 0 and 2 both expect an Error, but only kind 1 casts the argument to User.
        switch (kind) {
            case 0: return UserViewModel$postImageToServer$1.onPostImageError(model, (Error) p0);
            case 1: return UserViewModel.onFetchUserSuccess(model, (User) p0);
            default: return UserViewModel.onFetchDataError(model, (Error) p0);
        }
    }
}
