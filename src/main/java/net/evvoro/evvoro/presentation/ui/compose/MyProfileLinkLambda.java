/*
 * Wraps one of two profile link composable bodies, chosen by kind. Both bodies receive the same
 * captured Function0 together with the c0_2 receiver, Composer and unboxed int passed to invoke.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import l1.c0_2;

import zq.c_2;

public final class MyProfileLinkLambda implements c_2 {
    // Selects which composable lambda body invoke() runs.
    public final int kind;
    public final Function0 owner;

    /**
     * kind 0 selects buildProfileContent; any other value selects buildProfileHeader.
     */
    public MyProfileLinkLambda(int i, Function0 function0) {
        this.kind = i;
        this.owner = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return MyProfileLinkViewKt.buildProfileContent(this.owner, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return MyProfileLinkViewKt.buildProfileHeader(this.owner, (c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
