/*
 * Supplies composable content bodies for nine fragments that take padding. The constructor
 * captures the fragment, a PaddingValues and an index, and invoke receives a Composer and an
 * Integer. The matching fragment helper then gets, in order, the fragment, the padding, the index,
 * the composer and the unboxed int. Each branch repeats the same casts, so the only difference
 * between kinds is which helper is called.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import layout.PaddingValues;

public final class ComposableFragmentFunction implements Function2 {
    public final int kind;
    public final ComposableBaseFragment fragment;
    /**
     * Holds the PaddingValues given to the constructor and passes it unchanged to every helper.
     */
    public final PaddingValues stateHolder;
    /**
     * Passed to each helper just before the composer; the helper decides what it means.
     */
    public final int index;

    /**
     * The third argument is the index and the fourth is the kind; for example (f, p, 0, 7) calls
     * TrailsFragment.composeContent with index 0.
     */
    public ComposableFragmentFunction(ComposableBaseFragment composableBaseFragment, PaddingValues paddingValues, int i, int i2) {
        this.kind = i2;
        this.fragment = composableBaseFragment;
        this.stateHolder = paddingValues;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The fragment field is typed as ComposableBaseFragment and cast in each branch. A
        // fragment that does not match the kind throws ClassCastException only when composition
        // calls invoke, not at construction.
        switch (this.kind) {
            case 0:
                PaddingValues paddingValues = this.stateHolder;
                Composer composer = (Composer) obj;
                // A null Integer throws NullPointerException here, before any content is composed.
                int intValue = ((Integer) obj2).intValue();
                return MapboxFragment.composeContent((MapboxFragment) this.fragment, paddingValues, this.index, composer, intValue);
            case 1:
                PaddingValues paddingValues2 = this.stateHolder;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return NotificationsFragment.composeContent((NotificationsFragment) this.fragment, paddingValues2, this.index, composer2, intValue2);
            case 2:
                PaddingValues paddingValues3 = this.stateHolder;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return OnlineActivitiesFragment.composeContent((OnlineActivitiesFragment) this.fragment, paddingValues3, this.index, composer3, intValue3);
            case 3:
                PaddingValues paddingValues4 = this.stateHolder;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return PackWeightsEditorFragment.composeContent((PackWeightsEditorFragment) this.fragment, paddingValues4, this.index, composer4, intValue4);
            case 4:
                PaddingValues paddingValues5 = this.stateHolder;
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return PlannedRoutesFragment.composePlannedRoutesContent((PlannedRoutesFragment) this.fragment, paddingValues5, this.index, composer5, intValue5);
            case 5:
                PaddingValues paddingValues6 = this.stateHolder;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return PricingFragment.composePricingContent((PricingFragment) this.fragment, paddingValues6, this.index, composer6, intValue6);
            case 6:
                PaddingValues paddingValues7 = this.stateHolder;
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                // TrailConnectFragment's helper has a different name, composeWithPadding, but
                // receives the same five arguments as the others.
                return TrailConnectFragment.composeWithPadding((TrailConnectFragment) this.fragment, paddingValues7, this.index, composer7, intValue7);
            case 7:
                PaddingValues paddingValues8 = this.stateHolder;
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return TrailsFragment.composeContent((TrailsFragment) this.fragment, paddingValues8, this.index, composer8, intValue8);
            // Kind 8 and every unlisted value compose UsersFragment content.
            default:
                PaddingValues paddingValues9 = this.stateHolder;
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return UsersFragment.composeContent((UsersFragment) this.fragment, paddingValues9, this.index, composer9, intValue9);
        }
    }
}
