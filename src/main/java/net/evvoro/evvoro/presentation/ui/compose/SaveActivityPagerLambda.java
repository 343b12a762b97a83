/*
 * Wraps one of two save activity pager submit handlers as a no-argument Function0. The constructor
 * captures a view model, a j_2 value, a coroutine scope, the pager state, a b1_2 value, a
 * Function2 and a Context. invoke forwards all seven, in that order, to the handler the kind picks
 * and returns that handler's result.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.b1_2;
import androidx.compose.ui.focus.j_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class SaveActivityPagerLambda implements Function0 {
    // Selects which submit handler invoke() runs.
    public final int kind;
    public final ActivityViewModel activityViewModel;
    public final j_2 focusRequester;
    public final CoroutineScope coroutineScopeHolder;
    public final PagerState pagerState;
    public final b1_2 mutableState;
    public final Function2 function2;
    public final Context context;

    /**
     * kind comes last, after the captured values. 0 selects the route information handler and any
     * other value selects the activity name handler.
     */
    public SaveActivityPagerLambda(ActivityViewModel activityViewModel, j_2 focusRequester, CoroutineScope coroutineScopeHolder, PagerState pagerState, b1_2 mutableState, Function2 function2, Context context, int i) {
        this.kind = i;
        this.activityViewModel = activityViewModel;
        this.focusRequester = focusRequester;
        this.coroutineScopeHolder = coroutineScopeHolder;
        this.pagerState = pagerState;
        this.mutableState = mutableState;
        this.function2 = function2;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Both handlers take the same seven arguments in the same order, so whichever one runs
        // receives the fields captured at construction on every call.
        switch (this.kind) {
            case 0:
                return SaveActivityPagerViewKt.onRouteInformationSubmit(this.activityViewModel, this.focusRequester, this.coroutineScopeHolder, this.pagerState, this.mutableState, this.function2, this.context);
            default:
                return SaveActivityPagerViewKt.onActivityNameSubmit(this.activityViewModel, this.focusRequester, this.coroutineScopeHolder, this.pagerState, this.mutableState, this.function2, this.context);
        }
    }
}
