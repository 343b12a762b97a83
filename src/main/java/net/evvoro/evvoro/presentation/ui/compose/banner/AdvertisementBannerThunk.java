/*
 * Defers an image-URL lookup for one Advertisement until a caller invokes it with no arguments.
 * The kind fixed at construction decides which view's imageUrlOf helper runs, so one class serves
 * the banner page, the campaign banner and the advertisement post.
 */
package net.evvoro.evvoro.presentation.ui.compose.banner;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.remote.dto.Advertisement;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.AdvertisementPostViewKt;

public final class AdvertisementBannerThunk implements Function0 {
    public final int kind;
    public final Advertisement advertisement;

    public AdvertisementBannerThunk(Advertisement advertisement, int i10) {
        this.kind = i10;
        this.advertisement = advertisement;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object imageUrlOf;
        int i10 = this.kind;
        Advertisement obj = this.advertisement;
        // Kind 0 uses the banner page and 1 the campaign banner. Any other value, negatives
        // included, falls to the post view.
        switch (i10) {
            case 0:
                imageUrlOf = BannerPageViewKt.imageUrlOf(obj);
                break;
            case 1:
                imageUrlOf = CampaignBannerViewKt.imageUrlOf(obj);
                break;
            default:
                imageUrlOf = AdvertisementPostViewKt.imageUrlOf(obj);
                break;
        }
        return imageUrlOf;
    }
}
