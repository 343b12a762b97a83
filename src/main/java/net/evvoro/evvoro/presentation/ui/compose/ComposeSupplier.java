/*
 * Wraps an index and a z0_2 value as a no-argument function. Its invoke() passes both to one of
 * four selectTab functions, picked by the variant set at construction. All fields are final, so
 * each instance always makes the same call with the same arguments.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.z0_2;

import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsDashboardViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.FollowUsersViewKt;

// Function 0: () -> R
public final class ComposeSupplier implements Function0 {

    public final int variant;
    public final int index;
    public final z0_2 state;

    public ComposeSupplier(int index, z0_2 state, int variant) {
        this.variant = variant;
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return ChooseReferenceActivitiesViewKt.selectTab(index, state);
            case 1:
                return OfflineMapsTabViewKt.selectTab(index, state);
            case 2:
                return ActivityDetailsDashboardViewKt.selectTab(index, state);
            // Any variant other than 0, 1 or 2 lands here, so 3, and also 7 or -1, all call
            // FollowUsersViewKt.selectTab.
            default:
                return FollowUsersViewKt.selectTab(index, state);
        }
    }
}
