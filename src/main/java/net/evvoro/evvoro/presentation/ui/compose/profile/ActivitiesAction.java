/*
 * Captures a one-argument callback and the activities view model, and on invoke hands both to one
 * of two ProfileViewKt dashboard helpers chosen by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.viewmodel.ActivitiesViewModel;

/** Shared no-argument lambda over the activities view model; {@code kind} selects the action. */
public final class ActivitiesAction implements Function0 {
    /**
     * 0 runs the section action and every other value runs the section item, so the constructor's
     * kind argument alone decides the path.
     */
    public final int kind;
    public final Function1 onSelect;
    public final ActivitiesViewModel viewModel;

    /**
     * Kind is the last constructor parameter even though it is the first field, so callers must
     * pass it in that position.
     */
    public ActivitiesAction(final Function1 onSelect, final ActivitiesViewModel viewModel, final int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ProfileViewKt.dashboardSectionAction(onSelect, viewModel);
            default:
                return ProfileViewKt.dashboardSectionItem(onSelect, viewModel);
        }
    }
}
