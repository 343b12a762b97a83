/*
 * Wraps a curation, a content lambda and a stored int into a two-argument function taking a
 * Composer and a boxed Integer. Id 0 calls the curation view entry and any other id the curation
 * post view. Both receive the same curation, content and changed value, with the int from invoke
 * last.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.data.remote.dto.ExploreCuration;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.CurationPostViewKt;

public final class CurationComposable implements Function2 {
    public final int id;
    public final ExploreCuration curation;
    public final Function2 content;
    /**
     * Forwarded before the composer in both cases; the int from invoke goes after it.
     */
    public final int changed;

    public CurationComposable(ExploreCuration exploreCuration, Function2 function2, int changed, int id) {
        this.id = id;
        this.curation = exploreCuration;
        this.content = function2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return CurationViewKt.CurationViewEntry(this.curation, this.content, this.changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return CurationPostViewKt.updateCurationPostView(this.curation, this.content, this.changed, composer, intValue);
            }
        }
    }
}
