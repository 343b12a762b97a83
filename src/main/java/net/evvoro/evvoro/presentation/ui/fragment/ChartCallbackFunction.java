/*
 * Captures only a kind and forwards the single argument to one of four unrelated static helpers: a
 * PieEntry check, an Entry label formatter, a handler for a Set result, or a pricing starter that
 * takes a Context.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ChartCallbackFunction implements Function1 {
    public final int kind;

    public ChartCallbackFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind other than 0, 1 or 2 takes the Context branch, so the argument's type must
        // match the kind chosen at construction.
        switch (this.kind) {
            case 0:
                return GearListFragment.hasNonZeroValue((PieEntry) obj);
            case 1:
                return HikeStatisticsFragment.formatChartLabel((Entry) obj);
            case 2:
                return MainFragment.ignoreHealthConnectResult((Set) obj);
            default:
                return POISearchResultFragment.startOfflineSearchPricing((Context) obj);
        }
    }
}
