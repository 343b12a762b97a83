/*
 * Adapts a one-argument callback to three TrailConnectFragment actions, always passing the
 * captured fragment first and returning the helper's result. Kind 0 treats the argument as a Trail
 * to select, kind 1 as submitted search text, and any other kind as changed search text.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.Trail;

public final class TrailConnectCallback implements Function1 {
    public final int kind;
    public final TrailConnectFragment fragment;

    public TrailConnectCallback(TrailConnectFragment trailConnectFragment, int i) {
        this.kind = i;
        this.fragment = trailConnectFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each cast happens inside its branch, so a String passed with kind 0 throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return TrailConnectFragment.onTrailSelected(this.fragment, (Trail) obj);
            case 1:
                return TrailConnectFragment$onViewCreated$1.onSearchTextSubmitted(this.fragment, (String) obj);
            default:
                return TrailConnectFragment$onViewCreated$1.onSearchTextChanged(this.fragment, (String) obj);
        }
    }
}
