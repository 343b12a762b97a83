/*
 * Two-argument composable callback that serves two shapes of captured state, chosen by
 * switchIndex. Indexes 0 to 2 come from the first constructor and replay m_2.c with a nav
 * controller, destination builder, modifier, alignment and four functions. Index 3 comes from the
 * second constructor and renders the activity details page from a view model and its callbacks.
 * The Object-typed fields hold different types in each shape, so each case casts them back to what
 * its constructor stored.
 */
package androidx.navigation.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import navigation.NavController;
import navigation.NavDestinationBuilder;

import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;

public final class u_2 implements Function2 {
    // 0 to 2 restart the nav host; 3 renders the activity details.
    public final int switchIndex;
    /**
     * Holds a NavController for indexes 0 to 2 and an ActivityViewModel for index 3.
     */
    public final Object navController;
    /**
     * Holds a NavDestinationBuilder in the nav host shape and the delete-click Function0 in the
     * details shape.
     */
    public final Object backStackEntry;
    /**
     * Holds an Alignment, or the export-click Function0 in the details shape.
     */
    public final Object contentAlignment;
    public final Modifier modifier;
    /**
     * The first constructor stores Function1 values here, and the second stores a Function2 and a
     * Function0. Each case casts them back to the type it expects.
     */
    public final lambdas.FunctionType enterContent;
    public final lambdas.FunctionType exitContent;
    public final Function1 onBack;
    public final Function1 onForward;
    public final int changedFlags;

    /**
     * Callers must pass 0, 1 or 2 for switchIndex. Any other value selects the details case, whose
     * casts expect the other shape.
     */
    public u_2(NavController navController, NavDestinationBuilder backStackEntry, Modifier modifier, Alignment contentAlignment, Function1 onBack, Function1 onForward, Function1 enterContent, Function1 exitContent, int changedFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.modifier = modifier;
        this.contentAlignment = contentAlignment;
        this.onBack = onBack;
        this.onForward = onForward;
        this.enterContent = enterContent;
        this.exitContent = exitContent;
        this.changedFlags = changedFlags;
    }

    /**
     * Always sets switchIndex to 3. The parameter order differs from the field layout; for
     * example, the fourth argument, the delete click, is stored in backStackEntry.
     */
    public u_2(ActivityViewModel viewModel, Modifier modifier, Function1 onBack, Function0 backStackEntry, Function0 contentAlignment, Function2 enterContent, Function0 exitContent, Function1 onForward, int changedFlags) {
        this.switchIndex = 3;
        this.navController = viewModel;
        this.modifier = modifier;
        this.onBack = onBack;
        this.backStackEntry = backStackEntry;
        this.contentAlignment = contentAlignment;
        this.enterContent = enterContent;
        this.exitContent = exitContent;
        this.onForward = onForward;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Cases 0, 1 and 2 run the same code.
        switch (this.switchIndex) {
            case 0:
                Composer composerValue = (Composer) composer;
                ((Integer) changed).getClass();
                // Bit 0 is set on the captured flags before conversion, the same as in t_2.
                int changedbit0 = androidx.compose.runtime.j_2.S(this.changedFlags | 1);
                m_2.c((NavController) this.navController, (NavDestinationBuilder) this.backStackEntry, this.modifier, (Alignment) this.contentAlignment, this.onBack, this.onForward, (Function1) this.enterContent, (Function1) this.exitContent, composerValue, changedbit0);
                return Unit.INSTANCE;
            case 1:
                Composer composerValue2 = (Composer) composer;
                ((Integer) changed).getClass();
                int changedbit02 = androidx.compose.runtime.j_2.S(this.changedFlags | 1);
                m_2.c((NavController) this.navController, (NavDestinationBuilder) this.backStackEntry, this.modifier, (Alignment) this.contentAlignment, this.onBack, this.onForward, (Function1) this.enterContent, (Function1) this.exitContent, composerValue2, changedbit02);
                return Unit.INSTANCE;
            case 2:
                Composer composerValue3 = (Composer) composer;
                ((Integer) changed).getClass();
                int changedbit03 = androidx.compose.runtime.j_2.S(this.changedFlags | 1);
                m_2.c((NavController) this.navController, (NavDestinationBuilder) this.backStackEntry, this.modifier, (Alignment) this.contentAlignment, this.onBack, this.onForward, (Function1) this.enterContent, (Function1) this.exitContent, composerValue3, changedbit03);
                return Unit.INSTANCE;
            default:
                Composer composerValue4 = (Composer) composer;
                // Unlike the nav host cases, changed is unboxed and passed on, and the captured
                // changedFlags goes as a separate argument.
                int changed3 = (Integer) changed;
                ActivityViewModel viewModel = (ActivityViewModel) this.navController;
                Modifier modifier = this.modifier;
                Function1 onBackClick = this.onBack;
                Function0 onDeleteClicked = (Function0) this.backStackEntry;
                Function0 onExportClicked = (Function0) this.contentAlignment;
                Function2 onMapModeChanged = (Function2) this.enterContent;
                Function0 onMapLayerChanged = (Function0) this.exitContent;
                Function1 onIntervalClicked = this.onForward;
                int intValue2 = this.changedFlags;
                // Returns whatever renderDetailsPage returns instead of Unit.
                return ActivityDetailsViewKt.renderDetailsPage(viewModel, modifier, onBackClick, onDeleteClicked, onExportClicked, onMapModeChanged, onMapLayerChanged, onIntervalClicked, intValue2, composerValue4, changed3);
        }
    }
}
