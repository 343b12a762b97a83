/*
 * Adapts one Advertisement to a three-argument content slot. The caller passes a scope, a Composer
 * and an Integer of change flags, and invoke forwards them with the stored advertisement to one of
 * five composing helpers picked by kind. Nothing is cached between calls, so every invoke reruns
 * the chosen helper.
 */
package net.evvoro.evvoro.presentation.ui.compose.banner;

import androidx.compose.runtime.Composer;

import functions.ApiResultHandler;

import layout.BannerScope;
import layout.ContentScope;

import net.evvoro.evvoro.data.remote.dto.Advertisement;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.AdvertisementPostViewKt;

public final class AdvertisementContentLambda implements ApiResultHandler {
    public final int kind;
    public final Advertisement advertisement;

    public AdvertisementContentLambda(Advertisement advertisement, int i10) {
        this.kind = i10;
        this.advertisement = advertisement;
    }

    @Override // functions.ApiResultHandler
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i10 = this.kind;
        Advertisement obj4 = this.advertisement;
        Object obj5;
        // Only kind 0 casts the first argument to BannerScope; kinds 1 to 4 cast it to
        // ContentScope, so a mismatched slot fails with ClassCastException. Any kind above 3 or
        // below 0 renders the avatar row. The Integer is unboxed, so a null third argument throws
        // NullPointerException.
        switch (i10) {
            case 0:
                obj5 = CampaignBannerViewKt.campaignBannerContent(obj4, (BannerScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                break;
            case 1:
                obj5 = AdvertisementPostViewKt.composeButtonContent(obj4, (ContentScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                break;
            case 2:
                obj5 = AdvertisementPostViewKt.composeCtaButton(obj4, (ContentScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                break;
            case 3:
                obj5 = AdvertisementPostViewKt.composeUserName(obj4, (ContentScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                break;
            default:
                obj5 = AdvertisementPostViewKt.composeAvatarRow(obj4, (ContentScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                break;
        }
        return obj5;
    }
}
