/*
 * Captures a UserViewModel, a StorageSubDir, a Context, a kotlinx.coroutines.z_2 scope and a
 * Function0 callback. When invoked with no arguments, it forwards all five in that order to a
 * photo helper. lambdaId 0 runs photoDropdownMenu and any other value runs
 * showPhotoGalleryAndInvoke.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.enums.StorageSubDir;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class ProfileLoaderThunk implements Function0 {
    public final int lambdaId;
    public final UserViewModel userViewModel;
    public final StorageSubDir storageSubDir;
    public final Context context;
    public final kotlinx.coroutines.z_2 scope;
    /**
     * callback is passed on unchanged, and this class never calls it itself.
     */
    public final Function0 callback;

    public ProfileLoaderThunk(UserViewModel userViewModel, StorageSubDir storageSubDir, Context context, kotlinx.coroutines.z_2 scope, Function0 function0, int i) {
        this.lambdaId = i;
        this.userViewModel = userViewModel;
        this.storageSubDir = storageSubDir;
        this.context = context;
        this.scope = scope;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return ProfileViewKt.photoDropdownMenu(this.userViewModel, this.storageSubDir, this.context, this.scope, this.callback);
            default:
                return ProfileViewKt.showPhotoGalleryAndInvoke(this.userViewModel, this.storageSubDir, this.context, this.scope, this.callback);
        }
    }
}
