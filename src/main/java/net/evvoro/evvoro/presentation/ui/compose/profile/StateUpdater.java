/*
 * Captures one b1_2 holder and, on a one-argument call, passes it with that argument to one of
 * three view helpers chosen by kind: email verification snackbar, profile snackbar, or cover view
 * layout.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.model.SnackbarData;

/** Shared one-argument lambda that writes into a state holder; {@code kind} selects the body. */
public final class StateUpdater implements Function1 {
    public final int kind;
    /**
     * The same holder is passed on every call, and this class never replaces it.
     */
    public final b1_2 state;

    public StateUpdater(int kind, b1_2 mutableState) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object data) {
        // Kind 0 expects a z_2 value, kind 1 a SnackbarData and any other kind a j3.l. A
        // mismatched argument fails with ClassCastException.
        switch (kind) {
            case 0:
                return net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt.emailVerificationSnackbar(this.state, (androidx.compose.ui.text.input.z_2) data);
            case 1:
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.profileViewSnackbar(this.state, (SnackbarData) data);
            default:
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.coverViewLayout(this.state, (j3.l) data);
        }
    }
}
