/*
 * Reads a lazy list state c0_2 and returns an Integer. lambdaId 0 gives profileItemIndex and any
 * other id gives profileViewItemCount. Integer.valueOf boxes the int result to fit the Function0
 * return type.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.foundation.lazy.c0_2;

import kotlin.jvm.functions.Function0;

public final class ProfileIntThunk implements Function0 {
    public final int lambdaId;
    public final c0_2 listState;

    public ProfileIntThunk(c0_2 listState, int i) {
        this.lambdaId = i;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return Integer.valueOf(ProfileViewKt.profileItemIndex(this.listState));
            default:
                return Integer.valueOf(ProfileViewKt.profileViewItemCount(this.listState));
        }
    }
}
