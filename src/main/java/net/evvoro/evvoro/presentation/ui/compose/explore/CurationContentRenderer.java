/*
 * Holds a CurationViewModel and a content function. As a three-argument function it forwards them,
 * with a scope, a Composer and a change mask, to the highlights view. Kind 0 treats the first
 * argument as a LazyItemScope and renders a curation item; any other kind treats it as c0_2 and
 * renders the curation layout.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.CurationViewModel;

import zq.c_2;

public final class CurationContentRenderer implements c_2 {
    public final int kind;
    public final CurationViewModel viewModel;
    public final Function2 content;

    public CurationContentRenderer(CurationViewModel viewModel, Function2 content, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) first;
                Composer composer = (Composer) second;
                // Unboxing the Integer means a null change mask throws NullPointerException before
                // the composable runs.
                int changed = (Integer) third;
                return CommunityHighlightsViewKt.curationItemContent(viewModel, content, lazyItemScope, composer,
                        changed);
            default:
                c0_2 scope = (c0_2) first;
                Composer composer2 = (Composer) second;
                int changed2 = (Integer) third;
                return CommunityHighlightsViewKt.curationLayoutContent(viewModel, content, scope, composer2,
                        changed2);
        }
    }
}
