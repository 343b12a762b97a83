/*
 * Carries one b1_2 value and, when invoked with no arguments, hands it to one of fifteen helpers
 * chosen by lambdaId. Ids 0 to 4 go to EmailVerificationViewKt and ids 5 to 13 to ProfileViewKt.
 * Every other id goes to activitiesSectionState. Each id needs its own instance, while several
 * instances may share the same b1_2.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

public final class ProfileSectionThunk implements Function0 {
    public final int lambdaId;
    public final b1_2 state;

    public ProfileSectionThunk(int i, b1_2 state) {
        this.lambdaId = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // Ids 0 to 4 cover the verification snackbar and code actions, all acting on the
                // same state.
                return EmailVerificationViewKt.clearVerificationSnackbar(this.state);
            case 1:
                return EmailVerificationViewKt.dismissVerificationSnackbar(this.state);
            case 2:
                return EmailVerificationViewKt.verifyCodeAction(this.state);
            case 3:
                return EmailVerificationViewKt.sendCodeAction(this.state);
            case 4:
                return EmailVerificationViewKt.emailVerificationAction(this.state);
            case 5:
                // Ids 5 to 13 stay in ProfileViewKt. CoverViewAlt and CoverView are both
                // reachable, at ids 9 and 12.
                return ProfileViewKt.topAppBarSearchAction(this.state);
            case 6:
                return ProfileViewKt.topAppBarMenuItem(this.state);
            case 7:
                return ProfileViewKt.dismissSnackbar(this.state);
            case 8:
                return ProfileViewKt.profileViewRefresh(this.state);
            case 9:
                return ProfileViewKt.CoverViewAlt(this.state);
            case 10:
                return ProfileViewKt.coverViewContent(this.state);
            case 11:
                return ProfileViewKt.coverViewAction(this.state);
            case 12:
                return ProfileViewKt.CoverView(this.state);
            case 13:
                return ProfileViewKt.handleActivitiesSection(this.state);
            default:
                // Catches 14 and any id outside 0 to 13.
                return ProfileViewKt.activitiesSectionState(this.state);
        }
    }
}
