/*
 * Lets many composable fragments hand their screen content to Compose through a single Function2
 * class. Each instance stores a fragment, a content argument and a flags int at construction. When
 * Compose later invokes it with a Composer and a boxed Integer change mask, the mask is unboxed
 * and kind chooses which fragment class's static content function receives all five values. That
 * function's result is returned as is, and each branch casts the shared ComposableBaseFragment
 * field to the class its kind expects.
 */
package net.evvoro.evvoro.presentation.ui.fragment.safetywatch;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import l1.q1_2;

import net.evvoro.evvoro.presentation.ui.fragment.ComposableBaseFragment;
import net.evvoro.evvoro.presentation.ui.fragment.account.AccountFragment;
import net.evvoro.evvoro.presentation.ui.fragment.device.DevicesConnectionFragment;
import net.evvoro.evvoro.presentation.ui.fragment.mapstyle.MapStyleFragment;
import net.evvoro.evvoro.presentation.ui.fragment.mapstyle.MapStyleIntroductionFragment;
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DisplayNameFragment;
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.DownloadNearbyMapFragment;
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.EmailVerificationSuccessFragment;
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.InterestedActivityTypesFragment;
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.OnboardingFinishFragment;
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.OnboardingPricingFragment;
import net.evvoro.evvoro.presentation.ui.fragment.onboarding.PrimaryNeedsFragment;
import net.evvoro.evvoro.presentation.ui.fragment.profile.EmailVerificationFragment;
import net.evvoro.evvoro.presentation.ui.fragment.profile.FollowsFragment;
import net.evvoro.evvoro.presentation.ui.fragment.profile.ProfileFragment;
import net.evvoro.evvoro.presentation.ui.fragment.setting.ProReviewFragment;

public final /* synthetic */ class SafetyWatchStatusComposable implements Function2 {
    // Selects which fragment's content this instance renders.
    public final /* synthetic */ int kind;
    /**
     * Must be an instance of the fragment class that kind names. For example, kind 5 casts it to
     * MapStyleFragment, and a different class throws ClassCastException when invoked, not when
     * constructed.
     */
    public final /* synthetic */ ComposableBaseFragment fragment;
    /**
     * Passed unchanged to the content function on every invocation; this class never reads or
     * alters it.
     */
    public final /* synthetic */ q1_2 contentArg;
    /**
     * Fixed at construction and forwarded alongside the change mask, which arrives separately with
     * each invoke call.
     */
    public final /* synthetic */ int contentFlags;

    /**
     * Parameter order differs from field order: kind comes last, so a construction reads as
     * fragment, content argument, flags, kind.
     */
    public /* synthetic */ SafetyWatchStatusComposable(ComposableBaseFragment fragment, q1_2 contentArg, int contentFlags, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.contentArg = contentArg;
        this.contentFlags = contentFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxed once before dispatch so every branch gets a plain int; a null value throws
        // NullPointerException whatever the kind.
        int intValue = ((Integer) changed).intValue();
        // Kinds 0 to 15 each map to one fragment class by position, so renumbering the cases
        // changes which fragment a given kind renders.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 serve the two safety watch screens, status details and status.
                return SafetyWatchStatusDetailsFragment.composeContent((SafetyWatchStatusDetailsFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 1:
                return SafetyWatchStatusFragment.composeContent((SafetyWatchStatusFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 2:
                // Kinds 2 to 6 cover the pro review, account, device connection and map style
                // screens; each calls its own class's content function name.
                return ProReviewFragment.composableContent((ProReviewFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 3:
                return AccountFragment.composableContent((AccountFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 4:
                return DevicesConnectionFragment.composeContent((DevicesConnectionFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 5:
                return MapStyleFragment.renderComposable((MapStyleFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 6:
                return MapStyleIntroductionFragment.renderComposable((MapStyleIntroductionFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 7:
                // Kinds 7 to 13 are the onboarding screens, and all of them use invokeComposable.
                return DisplayNameFragment.invokeComposable((DisplayNameFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 8:
                return DownloadNearbyMapFragment.invokeComposable((DownloadNearbyMapFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 9:
                return EmailVerificationSuccessFragment.invokeComposable((EmailVerificationSuccessFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 10:
                return InterestedActivityTypesFragment.invokeComposable((InterestedActivityTypesFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 11:
                return OnboardingFinishFragment.invokeComposable((OnboardingFinishFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 12:
                return OnboardingPricingFragment.invokeComposable((OnboardingPricingFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 13:
                return PrimaryNeedsFragment.invokeComposable((PrimaryNeedsFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 14:
                // Kinds 14 and 15 are the email verification and follows screens from the profile
                // package.
                return EmailVerificationFragment.invokeComposable((EmailVerificationFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            case 15:
                return FollowsFragment.invokeComposable((FollowsFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
            // There is no case 16: any kind from 16 upward, or a negative kind, falls through to
            // ProfileFragment, so the fragment must then be a ProfileFragment.
            default:
                return ProfileFragment.composeContent((ProfileFragment) this.fragment, this.contentArg, this.contentFlags, (Composer) composer, intValue);
        }
    }
}
