/*
 * Gathers twenty-nine stateless content blocks from the onboarding screens behind one
 * three-argument invoke, selected by the integer given at construction. Apart from variant 0,
 * every case treats the first argument as the receiver scope of its block, the second as the
 * Composer and the third as an Integer that is unboxed. Variant 0 is different: it casts the three
 * arguments to a StatusCode, an at.z_2 value and an Error and passes them to logOneTimeOfferError.
 * It must be invoked with those types instead.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.skydoves.sandwich.StatusCode;

import l1.b2_2;
import l1.q1_2;

public final class ComposableDispatchLambda implements zq.c_2 {
    /**
     * Fixed at construction. Because it is the only field, instances with the same id behave
     * identically and can be reused.
     */
    public final int variant;

    /**
     * Any id outside 0 to 27, including negative ones, lands on the default case and renders
     * WelcomeLogoColumn.
     */
    public ComposableDispatchLambda(int id) {
        this.variant = id;
    }

    @Override
    public final Object invoke(Object _this, Object _start, Object _end) {
        // Cases are grouped by screen: 1 is map download, 2 to 4 are email verification, 5 is
        // interested activity types, 6 and 7 are the intro carousel, 8 to 12 are the finish view,
        // 13 to 23 are pricing, 24 is primary needs, and 25 onward are welcome.
        switch (this.variant) {
            case 0:
                // The only case whose arguments are not a scope, Composer and Integer. A caller
                // passing that usual triple here would hit ClassCastException on the first cast to
                // StatusCode.
                return OnboardingPricingViewKt$OneTimeOfferPricingView$1$1.logOneTimeOfferError(
                        (StatusCode) _this, (at.z_2) _start, (Error) _end);
            case 1:
                // Receiver types differ from case to case: b2_2 here, l1.c0_2 in the next case and
                // LazyItemScope in case 5. The id must agree with the scope the caller actually
                // supplies.
                return ComposableSingletons$DownloadNearbyMapViewKt.permissionStepsContent(
                        (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 2:
                return ComposableSingletons$EmailVerificationSuccessViewKt.accountVerifiedTextContent(
                        (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 3:
                return ComposableSingletons$EmailVerificationSuccessViewKt.successAnimationContent(
                        (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 4:
                // Cases 4 and 12 take a q1_2 as receiver, the same type OnboardingPricingLambda
                // stores as its pricing state.
                return ComposableSingletons$EmailVerificationSuccessViewKt.centeredColumnWithPaddingContent(
                        (q1_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 5:
                return ComposableSingletons$InterestedActivityTypesViewKt.interestedActivityTypesItemContent(
                        (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            case 6:
                // Cases 6 and 7 both take a b2_2 receiver. Swapping their ids would swap
                // ContinueButtonContent with ContinueButtonRow without any cast failure, so such a
                // mistake would not be caught at run time.
                return ComposableSingletons$IntroStoryCarouselViewKt.ContinueButtonContent(
                        (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 7:
                return ComposableSingletons$IntroStoryCarouselViewKt.ContinueButtonRow(
                        (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 8:
                return ComposableSingletons$OnboardingFinishViewKt.UserTitleContent(
                        (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 9:
                return ComposableSingletons$OnboardingFinishViewKt.WelcomeImageContent(
                        (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 10:
                return ComposableSingletons$OnboardingFinishViewKt.StartButtonLabel(
                        (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 11:
                return ComposableSingletons$OnboardingFinishViewKt.FinishColumnContent(
                        (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 12:
                return ComposableSingletons$OnboardingFinishViewKt.ContentPaddingColumn(
                        (q1_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 13:
                // Cases 13, 15 and 21 are three separate terms and policy items from the pricing
                // view. Renumbering these ids changes which item a stored instance renders.
                return ComposableSingletons$OnboardingPricingViewKt.termsPolicyItem(
                        (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            case 14:
                return ComposableSingletons$OnboardingPricingViewKt.proReviewsItem(
                        (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            case 15:
                return ComposableSingletons$OnboardingPricingViewKt.termsPolicyFooter(
                        (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            case 16:
                return ComposableSingletons$OnboardingPricingViewKt.identityTitleRow(
                        (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 17:
                return ComposableSingletons$OnboardingPricingViewKt.primaryNeedsTitle(
                        (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            case 18:
                return ComposableSingletons$OnboardingPricingViewKt.proBannerItem(
                        (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            case 19:
                return ComposableSingletons$OnboardingPricingViewKt.primaryNeedsSubtitle(
                        (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            case 20:
                return ComposableSingletons$OnboardingPricingViewKt.showAllFeaturesButton(
                        (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 21:
                return ComposableSingletons$OnboardingPricingViewKt.termsPrivacyItem(
                        (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            case 22:
                return ComposableSingletons$OnboardingPricingViewKt.progressContent(
                        (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 23:
                return ComposableSingletons$OnboardingPricingViewKt.freeTrialTitle(
                        (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            case 24:
                return ComposableSingletons$PrimaryNeedsViewKt.PrimaryNeedsTitleItem(
                        (LazyItemScope) _this, (Composer) _start, ((Integer) _end).intValue());
            case 25:
                return ComposableSingletons$WelcomeViewKt.StartNowButton(
                        (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 26:
                return ComposableSingletons$WelcomeViewKt.AccountPromptRow(
                        (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
            case 27:
                return ComposableSingletons$WelcomeViewKt.WelcomeTextButton(
                        (b2_2) _this, (Composer) _start, ((Integer) _end).intValue());
            default:
                return ComposableSingletons$WelcomeViewKt.WelcomeLogoColumn(
                        (l1.c0_2) _this, (Composer) _start, ((Integer) _end).intValue());
        }
    }
}
