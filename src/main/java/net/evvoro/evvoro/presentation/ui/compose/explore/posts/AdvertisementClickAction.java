/*
 * Turns an Advertisement and a navigation callback into a no-argument click action for an
 * advertisement post, handling either the user area or the call-to-action and returning the
 * helper's result.
 */
package net.evvoro.evvoro.presentation.ui.compose.explore.posts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.Advertisement;

// Two actions share this class; each constructor sets the index of its action.
public final class AdvertisementClickAction implements Function0 {

    public final int index;
    public final Function2 function2;
    public final Advertisement advertisement;

    /**
     * Advertisement first selects index 0, onUserClick; the other constructor, with the callback
     * first, selects index 1, onCtaClick. Both helpers receive the callback before the
     * advertisement.
     */
    public AdvertisementClickAction(Advertisement advertisement, Function2 function2) {
        this.index = 0;
        this.advertisement = advertisement;
        this.function2 = function2;
    }

    public AdvertisementClickAction(Function2 function2, Advertisement advertisement) {
        this.index = 1;
        this.function2 = function2;
        this.advertisement = advertisement;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 runs the call-to-action handler.
        switch (this.index) {
            case 0:
                return AdvertisementPostViewKt.onUserClick(
                        this.function2,
                        this.advertisement);

            default:
                return AdvertisementPostViewKt.onCtaClick(
                        this.function2,
                        this.advertisement);
        }
    }
}
