/*
 * Holds one captured target and turns it into a one-argument callback whose meaning is chosen by
 * kind. Most kinds set up a screen effect for a view model or list. The rest react to a selected
 * trail or hike, measure a layout or set up a video player.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.data.remote.dto.Trail;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel;

public final class ScreenCallbackLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * Its type depends on kind: a List for 0, a Context for 3, a SaveActivityHandler for 4 and 5,
     * a z0_2 for 8 and an ExoPlayer for the default.
     */
    public final Object target;

    public ScreenCallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0, 1, 2, 6, 7 and 9 expect obj to be an h0_2, kind 3 a Trail, kinds 4 and 5 a
        // Hike, kind 8 a layout p_2 and the default a Context. Every kind from 10 upward, and any
        // negative kind, ends in setUpPlayer, so target must then be an ExoPlayer.
        switch (kind) {
            case 0:
                return OfflineMapsTabViewKt.offlineMapsTabEffect((List) target, (androidx.compose.runtime.h0_2) obj);
            case 1:
                return OfflineMapsViewKt.offlineMapsEffect((OfflineMapViewModel) target, (androidx.compose.runtime.h0_2) obj);
            case 2:
                return PlannedRoutesViewKt.plannedRoutesEffect((RouteViewModel) target, (androidx.compose.runtime.h0_2) obj);
            case 3:
                return SaveActivityPagerViewKt.onTrailSelected((Context) target, (Trail) obj);
            case 4:
                return SaveActivityPagerViewKt.onHikeSelected((SaveActivityHandler) target, (Hike) obj);
            case 5:
                // Uses the same target and argument types as kind 4; only the handler differs,
                // confirming the hike instead of selecting it.
                return SaveActivityPagerViewKt.onHikeConfirmed((SaveActivityHandler) target, (Hike) obj);
            case 6:
                return TeamMemberEditorViewKt.userDataListEffect((UserDataListViewModel) target, (androidx.compose.runtime.h0_2) obj);
            case 7:
                return TeamMemberEditorViewKt.followListEffect((FollowViewModel) target, (androidx.compose.runtime.h0_2) obj);
            case 8:
                return TeamMemberEditorViewKt.measureLayout((androidx.compose.runtime.z0_2) target, (androidx.compose.ui.layout.p_2) obj);
            case 9:
                return TrailsViewKt.trailsEffect((TrailsViewModel) target, (androidx.compose.runtime.h0_2) obj);
            default:
                return WhatsNewPagerViewKt.setUpPlayer((ExoPlayer) target, (Context) obj);
        }
    }
}
