/*
 * Captures one source value and on invoke returns what one of six getters or loaders produces from
 * it, such as the followings count, an avatar image URL or the email verification state. The
 * caller chooses the getter with kind and must supply a source of the matching type.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.remote.dto.UserData;
import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel;

/** Shared no-argument lambda; {@code kind} selects which body runs. */
public final class ViewModelSupplier implements Function0 {
    public final int kind;
    /**
     * A PreferenceViewModel for kind 0, UserData for 1, EmailVerificationViewModel for 2,
     * FollowViewModel for 3, FreeOnboardingTaskViewModel for 4, and a Function0 for any other
     * value.
     */
    public final Object source;

    public ViewModelSupplier(int kind, Object source) {
        this.kind=kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // The cast on source happens only here, so a mismatched pair builds fine and fails at the
        // first invoke.
        switch (kind){
            case 0:
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt$FollowsSection$3$1.readFollowingsCount((PreferenceViewModel) source);
            case 1:
                return AvatarViewKt.avatarImageUrl((UserData) source);
            case 2:
                return EmailVerificationViewKt.emailVerificationState((EmailVerificationViewModel) source);
            case 3:
                return FollowsViewKt.refetchFollows((FollowViewModel) source);
            case 4:
                return ProfileViewKt.FreeOnboardingTasksSectionView3((FreeOnboardingTaskViewModel) source);

            default:
                // The default branch also covers every kind above 4 and below 0. An out-of-range
                // kind reaches the loader and fails only if source is not a Function0.
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.profileViewLoader((Function0) source);
        }
    }
}
