/*
 * Mirrors the trail connect callback for TrailsFragment, passing the captured fragment first in
 * each case. Kind 0 opens the given Trail, kind 1 applies a search text change, and any other kind
 * applies search text.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.Trail;

public final class TrailsFragmentCallback implements Function1 {
    public final int kind;
    public final TrailsFragment fragment;

    public TrailsFragmentCallback(TrailsFragment trailsFragment, int i) {
        this.kind = i;
        this.fragment = trailsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 1 and above all expect a String, so using the wrong one raises no cast error; a
        // different helper simply runs.
        switch (this.kind) {
            case 0:
                return TrailsFragment.openTrail(this.fragment, (Trail) obj);
            case 1:
                return TrailsFragment$onViewCreated$1.applySearchTextChange(this.fragment, (String) obj);
            default:
                return TrailsFragment$onViewCreated$1.applySearchText(this.fragment, (String) obj);
        }
    }
}
