/*
 * Turns user-image upload and patch results into one-argument callbacks. These forward to helpers
 * in UserViewModel$patchImageInUser$1 and UserViewModel$postImageToServer$1, both of which get the
 * same stored channel. Kind 0 expects a User, and any other kind expects UploadedFiles.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.UploadedFiles;
import net.evvoro.evvoro.data.remote.dto.User;

public final class UserImageUploadHandler implements Function1 {
    public final kotlinx.coroutines.channels.m_2 channel;
    // Selects which view-model callback this instance forwards to.
    public final int kind;

    public UserImageUploadHandler(kotlinx.coroutines.channels.m_2 channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                User user = (User)value;
                return UserViewModel$patchImageInUser$1.sendUserToChannel(this.channel, user);
            }
            default: {
                // Kind 1 and any unmatched value land here, and the helper receives the whole
                // UploadedFiles object.
                UploadedFiles files = (UploadedFiles)value;
                return UserViewModel$postImageToServer$1.sendFirstUrlToChannel(this.channel, files);
            }
        }
    }

}
