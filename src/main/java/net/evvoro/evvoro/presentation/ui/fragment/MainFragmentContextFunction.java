/*
 * Forwards a Context to one of three MainFragment steps on the captured fragment and returns the
 * step's result. Kind 0 requests location on start, kind 1 requests contact reading before import,
 * and any other kind initialises location after the core.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class MainFragmentContextFunction implements Function1 {
    public final int kind;
    public final MainFragment fragment;

    public MainFragmentContextFunction(MainFragment mainFragment, int i) {
        this.kind = i;
        this.fragment = mainFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch casts the argument to Context, so a null argument passes the cast and
        // reaches the helper unchanged.
        switch (this.kind) {
            case 0:
                return MainFragment.requestLocationOnStart(this.fragment, (Context) obj);
            case 1:
                return MainFragment.requestReadContactsThenImport(this.fragment, (Context) obj);
            default:
                return MainFragment.initLocationAfterCore(this.fragment, (Context) obj);
        }
    }
}
