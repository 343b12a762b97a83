/*
 * Wraps a review view model as a one-argument Kotlin function, casting the single argument to the
 * scope the chosen target needs, so one class serves both a disposable effect body and a lazy list
 * builder.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ProReviewViewModel;

/**
 * Routes a one-argument call to a ProReviewsView function chosen by kind.
 */
public final class ProReviewLambda implements Function1<Object, Object> {
    public final int kind;
    public final ProReviewViewModel model;

    public ProReviewLambda(ProReviewViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke(Object arg0) {
        // Kind 0 expects a DisposableEffectScope and every other kind a LazyListScope; passing the
        // other scope fails with ClassCastException at the cast.
        switch (kind) {
            case 0:
                return ProReviewsViewKt.createSubscriptionEffect(model, (DisposableEffectScope) arg0);
            default:
                return ProReviewsViewKt.populateReviewList(model, (LazyListScope) arg0);
        }
    }
}
