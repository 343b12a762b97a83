/*
 * Binds two mutable states to one of six small callbacks on different screens, from the password
 * match check to the dashboard metric click and trail menu opener. The kind chooses the helper,
 * and both states are passed in capture order.
 */
package net.evvoro.evvoro.presentation.ui.compose.account;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardMetricViewKt;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardViewKt;
import net.evvoro.evvoro.presentation.ui.compose.offlinemap.CountryItemViewKt;
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt;
import net.evvoro.evvoro.presentation.ui.compose.trail.TrailItemViewKt;

/**
 * Compact dispatcher for compose callbacks backed by two MutableState values.
 */
public final class AccountMetricLambda implements Function0<Object> {
    /**
     * 0 through 4 map to the branches in order; 5 and any unmatched value open the trail item
     * menu.
     */
    public final int kind;
    public final MutableState first;
    public final MutableState second;

    /**
     * first and second reach every helper in this order, so swapping them at construction swaps
     * which state each helper receives as its first argument.
     */
    public AccountMetricLambda(MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return AccountViewKt.passwordsMatch(first, second);
            case 1:
                return DashboardMetricViewKt.onMetricClick(first, second);
            case 2:
                return DashboardViewKt.toggleCalendarType(first, second);
            case 3:
                return CountryItemViewKt.onDeleteConfirmed(first, second);
            case 4:
                return RecordsTimelineViewKt.requestDeleteConfirmation(first, second);
            default:
                return TrailItemViewKt.openMenu(first, second);
        }
    }
}
