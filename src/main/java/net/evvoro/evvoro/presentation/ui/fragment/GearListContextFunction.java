/*
 * Binds a fragment and an index to an action that takes a Context. Kinds 0 to 2 show
 * GearListFragment popup menus for that index, and any other kind switches MainFragment's tab.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class GearListContextFunction implements Function1 {
    public final int kind;
    public final BaseFragment fragment;
    public final int index;

    /**
     * The second argument is the index and the third is the kind; for example (f, 3, 1) calls
     * onLinkPopupMenuShown with index 3.
     */
    public GearListContextFunction(BaseFragment baseFragment, int i, int i2) {
        this.kind = i2;
        this.fragment = baseFragment;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GearListFragment.onMorePopupMenuShown((GearListFragment) this.fragment, this.index, (Context) obj);
            case 1:
                return GearListFragment.onLinkPopupMenuShown((GearListFragment) this.fragment, this.index, (Context) obj);
            case 2:
                return GearListFragment.onAddPopupMenuShown((GearListFragment) this.fragment, this.index, (Context) obj);
            default:
                // The fragment is held as a BaseFragment and cast in each branch, so passing a
                // GearListFragment with this kind throws ClassCastException.
                return MainFragment.switchTabAfterAttach((MainFragment) this.fragment, this.index, (Context) obj);
        }
    }
}
