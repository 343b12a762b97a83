/*
 * Wraps a three-argument content callback around one captured DashboardMetric, so metric content
 * can be supplied to scoped layouts. invoke receives a scope, a Composer and a boxed changed-flag
 * int. Variant 0 expects a LazyItemScope and renders metricItemContent; any other variant expects
 * a b2_2 scope and renders metricScopeContent.
 */
package net.evvoro.evvoro.presentation.ui.compose.dashboard;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.presentation.enums.DashboardMetric;

import handler.ApiResultHandler;

public final class DashboardMetricLambda implements ApiResultHandler {
    public final int variant;
    public final DashboardMetric metric;

    public DashboardMetricLambda(DashboardMetric metric, int variant) {
        this.variant = variant;
        this.metric = metric;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The captured metric is passed first, followed by the three runtime arguments in
                // the order they arrived.
                return DashboardMetricViewKt.metricItemContent(this.metric, lazyItemScope, composer, changed);
            default:
                b2_2 scope = (b2_2) scopeArg;
                Composer scopeComposer = (Composer) composerArg;
                int scopeChanged = (Integer) changedArg;
                return DashboardMetricViewKt.metricScopeContent(this.metric, scope, scopeComposer, scopeChanged);
        }
    }
}
