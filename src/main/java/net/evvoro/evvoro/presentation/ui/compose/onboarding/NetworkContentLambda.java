/*
 * Shares one shape of network-status composable across three onboarding screens. Each instance
 * stores a network view model, a context and a state holder. invoke passes them, with the Composer
 * and the unboxed int, to the display name, interested activity types or primary needs function.
 * Variant 0 selects the display name screen, variant 1 the activity types screen, and any other
 * value the primary needs banner.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;

public final class NetworkContentLambda implements Function2 {
    public final int variant;
    public final NetworkViewModel networkViewModel;
    public final Context context;
    /**
     * Passed by reference to whichever function runs, so any change that function makes to it is
     * visible to all code sharing the same object.
     */
    public final b1_2 stateHolder;

    public NetworkContentLambda(NetworkViewModel networkViewModel, Context context, b1_2 stateHolder, int variant) {
        this.variant = variant;
        this.networkViewModel = networkViewModel;
        this.context = context;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object _this, Object _start) {
        switch (this.variant) {
            case 0:
                return DisplayNameViewKt.renderNetworkStatus(
                        this.networkViewModel, this.context, this.stateHolder, (Composer) _this, ((Integer) _start).intValue());
            case 1:
                return InterestedActivityTypesViewKt.renderOfflineMessage(
                        this.networkViewModel, this.context, this.stateHolder, (Composer) _this, ((Integer) _start).intValue());
            default:
                return PrimaryNeedsViewKt.showNoInternetBanner(
                        this.networkViewModel, this.context, this.stateHolder, (Composer) _this, ((Integer) _start).intValue());
        }
    }
}
