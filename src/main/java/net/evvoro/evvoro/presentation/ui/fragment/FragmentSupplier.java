/*
 * Supplies a no-argument action bound to one captured object, whose required type depends on kind.
 * That object can be a TrailConnectFragment, TrailsFragment, GearListsFragment,
 * HikeStatisticsFragment, LocationEditorFragment, a Context, the map fragment, a MeFragment or a
 * POISearchResultFragment. It is stored untyped and cast only when invoke runs.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * Takes kind first and target second, the reverse of most sibling classes here.
     */
    public FragmentSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A target of the wrong type is not caught at construction; it fails with
        // ClassCastException on the first invoke, for example kind 5 with a target that is not a
        // Context.
        switch (this.kind) {
            case 0:
                return TrailConnectFragment$Composable$2$1.readSearchText((TrailConnectFragment) this.target);
            case 1:
                return TrailsFragment$Composable$1$1.readSearchText((TrailsFragment) this.target);
            case 2:
                return GearListsFragment.onGearListsAction((GearListsFragment) this.target);
            case 3:
                return HikeStatisticsFragment.obtainHikeViewModel((HikeStatisticsFragment) this.target);
            case 4:
                return LocationEditorFragment.onLoadingViewCancelled((LocationEditorFragment) this.target);
            case 5:
                return MainFragment.restartLocationOnStart((Context) this.target);
            case 6:
                return MapboxFragment.goBack((MapboxFragment) this.target);
            case 7:
                return MeFragment.onMeAction((MeFragment) this.target);
            default:
                return POISearchResultFragment.onCellularSignalBannerClick((POISearchResultFragment) this.target);
        }
    }
}
