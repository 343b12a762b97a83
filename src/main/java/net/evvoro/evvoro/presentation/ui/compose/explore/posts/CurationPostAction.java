/*
 * Wraps an ExploreCuration and a Function2 in a zero-argument Function0. Its invoke forwards both
 * to a static body of the curation post view: the user name row body for kind 0 and the CTA button
 * body otherwise.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.ExploreCuration;

public final class CurationPostAction implements Function0 {
    public final int kind;
    public final ExploreCuration curation;
    public final Function2 callback;

    /**
     * Argument order picks the kind: putting the curation first gives kind 0, and putting the
     * callback first (the other constructor) gives kind 1.
     */
    public CurationPostAction(ExploreCuration exploreCuration, Function2 function2) {
        this.kind = 0;
        this.curation = exploreCuration;
        this.callback = function2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CurationPostViewKt.renderUserNameRow$lambda$3$lambda$2(this.callback, this.curation);
            default:
                return CurationPostViewKt.renderCtaButton$lambda$6$lambda$5(this.callback, this.curation);
        }
    }

    /**
     * This constructor sets the same fields as the other one but takes them in reverse order, so
     * swapping the arguments at a call site changes which body runs.
     */
    public CurationPostAction(Function2 function2, ExploreCuration exploreCuration) {
        this.kind = 1;
        this.callback = function2;
        this.curation = exploreCuration;
    }
}
