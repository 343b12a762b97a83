/*
 * Single-purpose callback that holds ten values for the image list. When invoked with an x_2
 * scope, it passes all of them plus that scope to ActivityImageEditorViewKt.imagesListContent.
 * There is no type selector, and each field is forwarded in declaration order.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class UserListCallback implements Function1{
    public final boolean flag;
    public final SnapshotStateList userList;
    public final float value;
    public final androidx.compose.foundation.pager.d0_2 listState;
    public final sq.a_2 taskState;
    public final ArrayList callback;
    public final androidx.compose.runtime.b1_2 audioLevel;
    public final Context keyboardController;
    public final ActivityViewModel editActivity;
    public final androidx.compose.runtime.b1_2 listState2;

    /**
     * Every argument is stored as given with no null check, so a null value reaches
     * imagesListContent unchanged on each call.
     */
    public UserListCallback(boolean flag, SnapshotStateList userList, float value, androidx.compose.foundation.pager.c_2 listState, sq.a_2 taskState, ArrayList callback, androidx.compose.runtime.b1_2 audioLevel, Context keyboardController, ActivityViewModel editActivity, androidx.compose.runtime.b1_2 listState2) {
        this.flag = flag;
        this.userList =userList ;
        this.value = value;
        this.listState = listState;
        this.taskState = taskState;
        this.callback = callback;
        this.audioLevel = audioLevel;
        this.keyboardController = keyboardController;
        this.editActivity = editActivity;
        this.listState2 = listState2;
    }

    @Override
    public final Object invoke(Object p0) {
        // p0 is cast to x_2, so invoking with any other class throws ClassCastException before the
        // content function runs.
        return ActivityImageEditorViewKt.imagesListContent(this.flag, this.userList, this.value, this.listState, this.taskState, this.callback, this.audioLevel, this.keyboardController, this.editActivity, this.listState2, (androidx.compose.foundation.lazy.x_2) p0);
    }
}
