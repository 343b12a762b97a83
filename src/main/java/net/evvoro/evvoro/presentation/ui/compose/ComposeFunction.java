/*
 * Captures up to nine objects for one of three list-building callbacks and replays them when
 * invoked with a single receiver argument. Each constructor fixes the variant: the
 * CurationViewModel form sets 2, the List form sets 0 and the b1_2-first form sets 1. invoke()
 * casts the generic fields back to the types that constructor stored and passes them, with p1
 * last, to the matching function in ActivitiesViewKt, ActivityDetailsViewKt or
 * CommunityHighlightsViewKt. Only state and onClick keep one type across variants; the other
 * fields change meaning per variant.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.c0_2;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.h0_2;

import kotlinx.coroutines.CoroutineScope;

import net.evvoro.evvoro.presentation.enums.ActivitiesViewType;
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.CommunityHighlightsViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityClapViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.CurationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel;
import net.evvoro.evvoro.presentation.viewmodel.OnlineActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PostViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel;

// Function 1: (p1) -> R
public final class ComposeFunction implements Function1 {

    /**
     * Selects the branch in invoke(). It is never passed in; it is set only by whichever
     * constructor is used.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object quinary;
    public final b1_2 state;
    public final Function0 onClick;
    /**
     * Holds a c0_2 for variant 2, a RouteViewModel for 0 and a UserDataListViewModel for 1.
     */
    public final Object sextary;
    /**
     * Is a CoroutineScope in variant 2 but a Function1 in variants 0 and 1, which is why it is
     * declared as Object.
     */
    public final Object callback;

    public ComposeFunction(CurationViewModel primary, PostViewModel secondary, EventBusViewModel tertiary, OnlineActivityViewModel quaternary, Context quinary, c0_2 sextary, CoroutineScope callback, Function0 onClick, b1_2 state) {
        this.variant = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.sextary = sextary;
        this.callback = callback;
        this.onClick = onClick;
        this.state = state;
    }

    public ComposeFunction(List primary, ActivitiesViewType secondary, String tertiary, ActivitiesViewModel quaternary, ProViewModel quinary, RouteViewModel sextary, b1_2 state, Function1 callback, Function0 onClick) {
        this.variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.sextary = sextary;
        this.state = state;
        this.callback = callback;
        this.onClick = onClick;
    }

    /**
     * Parameters arrive in a different order from the fields: primary is the eighth argument and
     * sextary the ninth. Positional order here does not follow field order.
     */
    public ComposeFunction(b1_2 state, Function0 onClick, Function0 quaternary, Function0 quinary, Function1 callback, Function2 tertiary, ActivityClapViewModel secondary, ActivityViewModel primary, UserDataListViewModel sextary) {
        this.variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.callback = callback;
        this.onClick = onClick;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.state = state;
        this.sextary = sextary;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (variant) {
            case 0:
                LazyListScope p1x = (LazyListScope) p1;
                return ActivitiesViewKt.activitiesListContent((List) primary, (ActivitiesViewType) secondary, (String) tertiary, (ActivitiesViewModel) quaternary, (ProViewModel) quinary, (RouteViewModel) sextary, state, (Function1) callback, onClick, p1x);
            case 1:
                LazyListScope p1y = (LazyListScope) p1;
                // The call interleaves fields out of declaration order. It passes primary,
                // secondary and tertiary, then callback and onClick, then quaternary and quinary,
                // then state and sextary, and finally the LazyListScope.
                return ActivityDetailsViewKt.activityDetailsListContent((ActivityViewModel) primary, (ActivityClapViewModel) secondary, (Function2) tertiary, (Function1) callback, onClick, (Function0) quaternary, (Function0) quinary, state, (UserDataListViewModel) sextary, p1y);
            default:
                // Variant 2 receives an h0_2 rather than a LazyListScope; the cast throws
                // ClassCastException if the caller supplies the other receiver type.
                h0_2 p1z = (h0_2) p1;
                return CommunityHighlightsViewKt.communityHighlightsEffect((CurationViewModel) primary, (PostViewModel) secondary, (EventBusViewModel) tertiary, (OnlineActivityViewModel) quaternary, (Context) quinary, (c0_2) sextary, (CoroutineScope) callback, onClick, state, p1z);
        }
    }
}
