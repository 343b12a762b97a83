/*
 * Adapts a result callback that receives a List into a call to one of two ProfileViewKt photo
 * handlers. The coroutine scope, storage subdirectory and view model are captured once and passed
 * with every result.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.enums.StorageSubDir;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

import kotlinx.coroutines.z_2;

public final class ProfileListCallback implements Function1 {
    /**
     * 0 routes results to handlePickedPhotos; any other value routes them to photoGalleryResult.
     */
    public final int variant;
    public final z_2 $scope;
    public final StorageSubDir $storageDir;
    public final UserViewModel $userViewModel;

    public ProfileListCallback(z_2 scope, StorageSubDir storageSubDir, UserViewModel userViewModel, int variant) {
        this.variant = variant;
        this.$scope = scope;
        this.$storageDir = storageSubDir;
        this.$userViewModel = userViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        z_2 scope = this.$scope;
        StorageSubDir storageSubDir = this.$storageDir;
        UserViewModel userViewModel = this.$userViewModel;
        switch (this.variant) {
            case 0: {
                // A null result passes this cast unchanged, so whether null is acceptable depends
                // on the handler. A non-List result throws ClassCastException.
                List list = (List) result;
                return ProfileViewKt.handlePickedPhotos(scope, storageSubDir, userViewModel, list);
            }
            default: {
                List list = (List) result;
                return ProfileViewKt.photoGalleryResult(scope, storageSubDir, userViewModel, list);
            }
        }
    }
}
