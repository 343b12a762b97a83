/*
 * Routes one three-argument invoke call to one of thirty static composable bodies by the kind
 * number fixed at construction. The bodies cover the team member editor, trails, what's new pager,
 * account, banner, badge, top app bar, dashboard and device connection singleton classes. The
 * caller passes a receiver, a Composer and a boxed int, and each branch casts the receiver to the
 * type its target takes and returns the target's result unchanged.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.ui.compose.account.ComposableSingletons$AccountViewKt;
import net.evvoro.evvoro.presentation.ui.compose.banner.ComposableSingletons$BannerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.banner.ComposableSingletons$CampaignBannerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.component.ComposableSingletons$BadgeKt;
import net.evvoro.evvoro.presentation.ui.compose.component.ComposableSingletons$ZeroElevationTopAppBarKt;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.ComposableSingletons$DashboardMetricViewKt;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.ComposableSingletons$DashboardViewKt;
import net.evvoro.evvoro.presentation.ui.compose.device.ComposableSingletons$ConnectionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.device.ComposableSingletons$DevicesConnectionViewKt;

import zq.c_2;

public final class ScreenComposableDispatcher implements c_2 {
    // Selects which composable lambda body invoke() runs.
    public final int kind;

    /**
     * Any int is accepted without checks; values outside 0 through 28 all reach the default
     * branch.
     */
    public ScreenComposableDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The receiver is cast to one of four types chosen per branch: b2_2, c0_2, LazyItemScope or
     * LazyGridItemScope. obj2 is cast to Composer and obj3 is unboxed, so a wrong receiver type
     * raises ClassCastException and a null obj3 raises NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Example: kind 16 casts obj to c0_2 and calls
        // CampaignBannerViewKt.campaignProgressContent, while kind 15 sends the same receiver type
        // to the plain banner's progress content. Swapping these two numbers would show the other
        // banner's content with no error.
        switch (this.kind) {
            case 0:
                // Kind 0 takes a LazyItemScope, but kinds 1, 3, 4 and 5 of the same team member
                // editor class take a LazyGridItemScope. An instance made for a lazy list
                // therefore cannot stand in for one made for a lazy grid.
                return ComposableSingletons$TeamMemberEditorViewKt.progressIndicatorRow((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$TeamMemberEditorViewKt.teamMembersLabelItem((LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$TeamMemberEditorViewKt.centeredProgressContent((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$TeamMemberEditorViewKt.centeredProgressItem((LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$TeamMemberEditorViewKt.followersLabelItem((LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$TeamMemberEditorViewKt.progressGridItem((LazyGridItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Kinds 6 and 7 both reach the trails class, one with a c0_2 receiver and one with a
            // LazyItemScope receiver.
            case 6:
                return ComposableSingletons$TrailsViewKt.centeredProgressContent((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$TrailsViewKt.centeredProgressItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // The team member editor, trails and what's new classes are used without an import, so
            // they resolve in this package. From kind 9 onward, the targets are classes imported
            // from the account, banner, component, dashboard and device subpackages.
            case 8:
                return ComposableSingletons$WhatsNewPagerViewKt.skipButton((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$AccountViewKt.termsAndPrivacyListItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$AccountViewKt.termsAndPrivacyItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$AccountViewKt.logInAnotherAccountButton((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$AccountViewKt.addAccountButton((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$AccountViewKt.spacedRowContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$AccountViewKt.forgetPasswordButton((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$BannerViewKt.bannerProgressContent((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                return ComposableSingletons$CampaignBannerViewKt.campaignProgressContent((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$BadgeKt.invokeProBadgeContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$ZeroElevationTopAppBarKt.invokeZeroElevationAppBarContent((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$DashboardMetricViewKt.metricSpacerItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                return ComposableSingletons$DashboardViewKt.footerItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$DashboardViewKt.viewSpacerItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$DashboardViewKt.addWidgetButton((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                return ComposableSingletons$ConnectionViewKt.buildLearnMoreButton((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$ConnectionViewKt.buildOkButton((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Kinds 25 to 29 all belong to the devices connection class and mix b2_2, c0_2 and
            // LazyItemScope receivers, so each number fixes the receiver type as well as the body.
            case 25:
                return ComposableSingletons$DevicesConnectionViewKt.buildMoreIconsRow((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$DevicesConnectionViewKt.buildHeaderRow((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$DevicesConnectionViewKt.buildConnectDevicesColumn((c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28:
                return ComposableSingletons$DevicesConnectionViewKt.buildDeviceListItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Reached by kind 29 and by any unlisted value, which then renders the
            // suggest-other-devices button instead of failing.
            default:
                return ComposableSingletons$DevicesConnectionViewKt.buildSuggestOtherDevicesButton((b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
