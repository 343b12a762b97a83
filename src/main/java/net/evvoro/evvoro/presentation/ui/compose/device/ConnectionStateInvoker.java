/*
 * Holds a connection target and a kind, and as a three-argument function forwards a scope, a
 * Composer and an int change mask to one of two ConnectionViewKt functions. Kind 0 casts the scope
 * to b2_2 and calls drawSyncPeriodHeader; any other kind casts it to c0_2 and calls
 * drawConnectTargetContent.
 */
package net.evvoro.evvoro.presentation.ui.compose.device;

import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.domain.enums.ConnectionTarget;

import zq.c_2;

public final class ConnectionStateInvoker implements c_2 {
    public final int kind;
    public final ConnectionTarget target;

    public ConnectionStateInvoker(ConnectionTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // The scope cast depends on the branch, so pairing a kind with the other scope type gives
        // ClassCastException here.
        switch (kind) {
            case 0:
                b2_2 scope = (b2_2) first;
                Composer composer = (Composer) second;
                int changed = (Integer) third;
                return ConnectionViewKt.drawSyncPeriodHeader(target, scope, composer, changed);
            default:
                c0_2 scope2 = (c0_2) first;
                Composer composer2 = (Composer) second;
                int changed2 = (Integer) third;
                return ConnectionViewKt.drawConnectTargetContent(target, scope2, composer2, changed2);
        }
    }
}
