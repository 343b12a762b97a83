/*
 * Captures the inputs of two different one-argument lambdas in one object: a DisposableEffectScope
 * body for the nearby-map download view, and a LazyListScope builder for the safety watch message
 * list. Each constructor fixes the branch code and stores its arguments into shared, loosely typed
 * fields. invoke() casts those fields back and passes them, with the scope, to the matching static
 * function.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchSendLocationViewKt;
import net.evvoro.evvoro.presentation.viewmodel.DownloadNearbyMapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EvvoroViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel;

public final class SwitchedViewModelLambda implements Function1 {
    public final List items;
    public final boolean enabled;
    public final Object handler;
    public final EvvoroViewModel viewModel;
    public final Context context;
    public final Object extra;
    public final MutableState state;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    /**
     * Serves the DisposableEffectScope branch. Here handler holds a NetworkViewModel and extra
     * holds a Function0, and invoke() casts both back under code 0.
     */
    public SwitchedViewModelLambda(boolean isIndoor, SnapshotStateList indoorSeenLocations, NetworkViewModel networkViewModel, DownloadNearbyMapViewModel downloadNearbyMapViewModel, Context context, Function0 onIndoorLocationUpdated, MutableState observerHolder) {
        this.switchingField = 0;
        this.enabled = isIndoor;
        this.items = indoorSeenLocations;
        this.handler = networkViewModel;
        this.viewModel = downloadNearbyMapViewModel;
        this.context = context;
        this.extra = onIndoorLocationUpdated;
        this.state = observerHolder;
    }

    /**
     * Serves the LazyListScope branch. Here handler holds a Function1, state receives scrollState
     * and extra receives animationVisible. invoke() passes state before extra, so swapping these
     * two assignments would swap the two states at the call.
     */
    public SwitchedViewModelLambda(List messages, boolean isFirstPage, Function1 onTap, RealtimeHikeViewModel viewModel, Context context, MutableState scrollState, MutableState animationVisible) {
        this.switchingField = 1;
        this.items = messages;
        this.enabled = isFirstPage;
        this.handler = onTap;
        this.viewModel = viewModel;
        this.context = context;
        this.state = scrollState;
        this.extra = animationVisible;
    }

    @Override
    public final Object invoke(Object scope) {
        // Each constructor writes a fixed code, so the field casts below always match the stored
        // types. Only the scope comes from the caller: it must be a DisposableEffectScope for code
        // 0 and a LazyListScope otherwise.
        switch (this.switchingField) {
            case 0: return DownloadNearbyMapViewKt.observeViewModels(this.enabled, (SnapshotStateList) this.items, (NetworkViewModel) this.handler, (DownloadNearbyMapViewModel) this.viewModel, this.context, (Function0) this.extra, this.state, (DisposableEffectScope) scope);
            default: return SafetyWatchSendLocationViewKt.buildMessageList(this.items, this.enabled, (Function1) this.handler, (RealtimeHikeViewModel) this.viewModel, this.context, this.state, (MutableState) this.extra, (LazyListScope) scope);
        }
    }
}
