/*
 * A no-argument action that passes the stored taskSource to one of two closeChannel helpers: the
 * one from patchImageInUser for kind 0 and the one from postImageToServer for any other kind. It
 * returns that helper's result.
 */
package net.evvoro.evvoro.presentation.viewmodel;

import kotlin.jvm.functions.Function0;

public final class UserImageTaskHandler implements Function0 {
    public final int kind;
    /**
     * Only forwarded to closeChannel; this class never reads or changes it itself.
     */
    public final kotlinx.coroutines.channels.m_2 taskSource;
    public UserImageTaskHandler(kotlinx.coroutines.channels.m_2 taskSource, int kind) {
        this.kind = kind;
        this.taskSource = taskSource;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return UserViewModel$patchImageInUser$1.closeChannel(taskSource);
            default: return UserViewModel$postImageToServer$1.closeChannel(taskSource);
        }
    }
}
