/*
 * Holds one captured value and runs one of four single-argument bodies chosen by kind: email
 * input, network status, follow recommendations or the cover view.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.runtime.z0_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.EmailVerificationViewModel;
import net.evvoro.evvoro.presentation.viewmodel.FollowViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;

/** Shared one-argument lambda; {@code kind} selects which body runs. */
public final class RetryDownloadListener implements Function1 {
    public final int kind;
    /**
     * Its real type follows kind: EmailVerificationViewModel for 0, NetworkViewModel for 1,
     * FollowViewModel for 2 and z0_2 for any other value.
     */
    public final Object viewModel;

    public RetryDownloadListener(int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                // The argument is cast to z_2 for kind 0, to h0_2 for kinds 1 and 2, and to j3.l
                // otherwise. Each kind therefore works only where the caller supplies the matching
                // type.
                return EmailVerificationViewKt.emailVerificationInput((EmailVerificationViewModel) viewModel, (androidx.compose.ui.text.input.z_2) p0);
            case 1:
                return EmailVerificationViewKt.networkStatusEffect((NetworkViewModel) viewModel, (androidx.compose.runtime.h0_2) p0);
            case 2:
                return FollowsViewKt.subscribeRecommendations((FollowViewModel) viewModel, (androidx.compose.runtime.h0_2) p0);
            default:
                return ProfileViewKt.CoverView((z0_2) viewModel, (j3.l) p0);
        }
    }
}
