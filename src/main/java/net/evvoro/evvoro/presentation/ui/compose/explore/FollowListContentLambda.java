/*
 * Packs a FollowViewModel, a Modifier, a one-argument callback and an int into a two-argument
 * function that takes a Composer and an Integer. Each call re-enters one of three follow-list
 * views with those captured values. classId, fixed at construction, picks the view: 0 for
 * contacts, 1 for Facebook friends, and anything else for following recommendations. Every
 * invocation forwards the same captured values, so the view receives exactly what the wrapper was
 * built with.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;

public final class FollowListContentLambda implements Function2 {

    public final int classId;

    public final FollowViewModel viewModel;

    public final Modifier modifier;

    public final Function1 callback;

    public final int changed;

    /**
     * The fourth argument becomes changed and the fifth becomes classId, so callers must pass the
     * two ints in that order. Swapping them would store the wrong selector and pick the wrong
     * view.
     */
    public FollowListContentLambda(FollowViewModel followViewModel, Modifier modifier, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.viewModel = followViewModel;
        this.modifier = modifier;
        this.callback = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a non-null Integer. Otherwise the
        // cast throws ClassCastException, or unboxing throws NullPointerException, before any view
        // runs.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return FollowContactsViewKt.restartFollowContactsView(this.viewModel, this.modifier, this.callback, this.changed, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return FollowFacebookFriendsViewKt.restartFollowFacebookFriendsView(this.viewModel, this.modifier, this.callback, this.changed, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return FollowingRecommendationListViewKt.restartFollowingRecommendationListView(this.viewModel, this.modifier, this.callback, this.changed, composer3, intValue3);
        }
    }
}
