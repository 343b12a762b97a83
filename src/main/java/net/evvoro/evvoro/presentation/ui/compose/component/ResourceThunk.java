/*
 * Wraps one payload and a kind so that a no-argument call can later run one of three helpers. Kind
 * 0 treats the payload as a File for the balloon view, kind 1 treats it as a g_2 for Lottie
 * progress, and any other value treats it as a Context for opening network settings.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import android.content.Context;

import com.airbnb.lottie.compose.g_2;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class ResourceThunk implements Function0 {
    public final Object payload;
    public final int kind;

    public ResourceThunk(int i10, Object obj) {
        this.kind = i10;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object fileAsKey;
        int i10 = this.kind;
        Object obj = this.payload;
        // The cast happens at invoke time, so a payload that does not match its kind fails only
        // when called.
        switch (i10) {
            case 0:
                fileAsKey = BalloonViewKt.fileAsKey((File) obj);
                break;
            case 1:
                fileAsKey = LottieAnimationViewKt.currentProgress((g_2) obj);
                break;
            default:
                fileAsKey = SnackbarKt.openNetworkSettings((Context) obj);
                break;
        }
        return fileAsKey;
    }
}
