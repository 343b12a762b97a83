/*
 * Wraps one captured action and an integer key as a Compose Function2, so several screens can
 * share one class. The kind set at construction picks which view function each invoke call
 * reaches. The composer and flag from the runtime are passed on unchanged, after the captured
 * values.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.compose.mapbox.MapboxViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.ProMapsProOnboardingTaskViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.RoutePlannerProOnboardingTaskViewKt;

/**
 * Routes a composer call with one captured action and key to a view function chosen by kind.
 */
public final class ComposeLambdaDispatcher implements Function2<Composer, Integer, Object> {
    /**
     * Chooses the branch in invoke: 0 through 4 each name one target, and every other value,
     * negative ones included, lands on the default branch.
     */
    public final int kind;
    public final Function0 content;
    public final int key;

    /**
     * Arguments come in the order content, key, kind, although kind is assigned first, so callers
     * must pass kind last.
     */
    public ComposeLambdaDispatcher(Function0 content, int key, int kind) {
        this.kind = kind;
        this.content = content;
        this.key = key;
    }

    @Override
    public Object invoke(Composer composer, Integer changed) {
        switch (kind) {
            case 0:
                return CRMViewKt.recomposeCRMView(content, key, composer, changed);
            case 1:
                return MyProfileLinkViewKt.recomposeMyProfileLinkView(content, key, composer, changed);
            case 2:
                return MapboxViewKt.recomposeMapboxView(content, key, composer, changed);
            case 3:
                return MapStyleViewKt.recomposeMapStyleView(content, key, composer, changed);
            case 4:
                return ProMapsProOnboardingTaskViewKt.recomposeProMapsProOnboardingTaskView(content, key, composer, changed);
            // Kind 5, or any value not matched above, renders the route planner onboarding task
            // view.
            default:
                return RoutePlannerProOnboardingTaskViewKt.renderRoutePlannerProOnboardingTaskView(content, key, composer, changed);
        }
    }
}
