/*
 * Wraps a captured Function1 as a c_2 so that it can be used as composable content. Variant 0
 * expects a BalloonWindow from the balloon compose library as its receiver and builds the top app
 * bar balloon. Any other variant expects a b2_2 receiver and renders a reference routes item.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import com.skydoves.balloon.compose.BalloonWindow;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import zq.c_2;

public final class BalloonContentLambda implements c_2 {
    public final int variant;
    public final Function1 callback;

    public BalloonContentLambda(Function1 function1, int variant) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override // zq.c_2
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Function1 callback = this.callback;
        // The receiver is cast according to variant, so a caller passing a b2_2 with variant 0, or
        // a BalloonWindow otherwise, gets ClassCastException.
        switch (this.variant) {
            case 0: {
                BalloonWindow window = (BalloonWindow) receiver;
                Composer composer = (Composer) composerArg;
                // Throws NullPointerException on a null changedArg.
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.topAppBarBalloon(callback, window, composer, intValue);
            }
            default: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ProfileViewKt.referenceRoutesItem(callback, scope, composer, intValue);
            }
        }
    }
}
