/*
 * Holds one captured content value and runs one of three three-argument bodies chosen by kind: the
 * no-internet follows item, the pro onboarding item, or the free onboarding tasks section. The
 * first two read content as a Modifier and the scope as LazyItemScope. The last reads content as a
 * FreeOnboardingTaskViewModel and the scope as b2_2.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.FreeOnboardingTaskViewModel;

/** Shared composable lambda; {@code kind} selects which content body runs. */
public final class ContentRenderer implements zq.c_2 {
    public final int kind;
    /**
     * A Modifier for kinds 0 and 1 and a FreeOnboardingTaskViewModel for any other kind. The cast
     * happens at invoke, not at construction.
     */
    public final Object content;

    public ContentRenderer(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            case 0: {
                var composer = (androidx.compose.runtime.Composer) p1;
                var lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                var modifier = (androidx.compose.ui.Modifier) content;
                // The scope goes right after the modifier, while the Composer and the boxed
                // Integer always come last.
                return net.evvoro.evvoro.presentation.ui.compose.profile.FollowsViewKt.noInternetStateItem(modifier, lazyItemScope, composer, (Integer) p2);
            }
            case 1: {
                var lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) p0;
                var modifier = (androidx.compose.ui.Modifier) content;
                return net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt.proOnboardingItem(modifier, lazyItemScope, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            }
            default: {
                var viewModel = (FreeOnboardingTaskViewModel) content;
                // Negative kinds and every kind above 1 land here, so content must then be a
                // FreeOnboardingTaskViewModel or the call throws ClassCastException.
                return ProfileViewKt.freeOnboardingTasksSection(viewModel, (b2_2) p0, (androidx.compose.runtime.Composer) p1, (Integer) p2);
            }
        }
    }
}
