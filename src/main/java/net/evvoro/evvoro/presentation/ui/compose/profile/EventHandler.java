/*
 * Captures two values and a callback, and handles a single argument in one of two ways chosen by
 * kind. Kind 0 processes a MessageEvent against a c0_2 and a kotlinx.coroutines.z_2. Any other
 * kind builds the onboarding tasks row from a Modifier, a view model and the argument.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import androidx.compose.foundation.lazy.c0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.util.eventbus.MessageEvent;
import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;

/** Shared one-argument lambda; {@code kind} selects which body runs. */
public final class EventHandler implements kotlin.jvm.functions.Function1 {

    public final Object first;
    public final Object second;
    /**
     * Stored as nq.f_2 and cast to Function0 for kind 0 or Function1 otherwise. The callback must
     * therefore take no arguments for kind 0 and one argument for every other kind.
     */
    public final nq.f_2 callback;
    public final int kind;
    public EventHandler(Object first, Object second, nq.f_2 callback, int kind){
        this.first=first;
        this.second=second;
        this.callback=callback;
        this.kind=kind;

    }
    @Override
    public final Object invoke(Object p0) {
        switch (kind){
            case 0:
                // In both calls the incoming argument is the last parameter, after the captured
                // values and the callback.
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.profileViewEvent((c0_2) first, (kotlinx.coroutines.z_2) second, (Function0) callback, (MessageEvent) p0);
            default:
                return ProfileViewKt.onboardingTasksLazyRow((androidx.compose.ui.Modifier) first, (FreeOnboardingTaskViewModel) second, (Function1)callback, ((androidx.compose.foundation.lazy.x_2) p0));
        }
    }
}
