/*
 * Function2 adapter holding three loosely typed values, a callback and two int flags. On invoke it
 * casts them to the types expected by one of eight composable functions, chosen by kind. The
 * meaning of first, second and third changes with kind: kind 0 reads them as title, message and
 * action, while kind 4 reads modifier, RouteViewModel and UUID. Whoever builds an instance must
 * store values in the order its kind casts them. A mismatch only surfaces at invoke, as a
 * ClassCastException.
 */
package compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.z0_2;
import androidx.compose.ui.Modifier;

import callback.ErrorCallback;

import handler.ApiResultHandler;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.enums.FinishHikeFlow;
import net.evvoro.evvoro.presentation.enums.FreeOnboardingTask;
import net.evvoro.evvoro.presentation.model.AlertDialogAction;
import net.evvoro.evvoro.presentation.ui.compose.SaveActivityPagerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.alertdialog.SuccessAlertDialogKt;
import net.evvoro.evvoro.presentation.ui.compose.component.TabViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.FreeOnboardingTasksViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.ProjectedRouteViewKt;
import net.evvoro.evvoro.presentation.util.extensions.ColumnExtensionsKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RouteViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel;

public final class ScreenContentLambda implements Function2 {

    /**
     * Cast per kind: String (0), ActivityViewModel (1), List (2), FreeOnboardingTask (3), UUID
     * (5), and Modifier for 4, 6 and the default.
     */
    public final Object first;

    /**
     * Cast per kind: String (0), FinishHikeFlow (1), Modifier (2, 3), RouteViewModel (4), UUID
     * (5), TrailsViewModel (6), ApiResultHandler (default).
     */
    public final Object second;

    /**
     * Cast per kind: AlertDialogAction (0), Modifier (1, 5), z0_2 (2), Function1 (3), UUID (4, 6),
     * ApiResultHandler (default).
     */
    public final Object third;

    /**
     * Declared as ErrorCallback but cast to Function0 for kinds 0, 1 and 3, to Function1 for kinds
     * 2, 4, 5 and 6, and to ApiResultHandler otherwise. The object must implement whichever
     * interface its kind casts to.
     */
    public final ErrorCallback callback;

    /**
     * Passed through unchanged to every branch, together with defaults.
     */
    public final int changed;

    public final int defaults;

    // Selects which composable body invoke() runs.
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                String title = (String) this.first;
                String message = (String) this.second;
                AlertDialogAction action = (AlertDialogAction) this.third;
                Function0 onAction = (Function0) this.callback;
                // In every branch p1 is the Composer and p2 an Integer that is unboxed, so a null
                // p2 throws.
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return SuccessAlertDialogKt.successAlertDialogContent(title, message, action, onAction, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                ActivityViewModel activityViewModel = (ActivityViewModel) this.first;
                FinishHikeFlow finishHikeFlow = (FinishHikeFlow) this.second;
                Modifier modifier = (Modifier) this.third;
                Function0 onAction = (Function0) this.callback;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return SaveActivityPagerViewKt.showSaveActivityPagerView(activityViewModel, finishHikeFlow, modifier, onAction, this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                List tabs = (List) this.first;
                Modifier modifier = (Modifier) this.second;
                z0_2 state = (z0_2) this.third;
                Function1 onSelect = (Function1) this.callback;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return TabViewKt.tabViewScope(tabs, modifier, state, onSelect, this.changed, this.defaults, composer, intValue);
            }
            case 3: {
                FreeOnboardingTask freeOnboardingTask = (FreeOnboardingTask) this.first;
                Modifier modifier = (Modifier) this.second;
                Function1 onSelect = (Function1) this.third;
                Function0 onAction = (Function0) this.callback;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return FreeOnboardingTasksViewKt.taskCardRestart(freeOnboardingTask, modifier, onSelect, onAction, this.changed, this.defaults, composer, intValue);
            }
            case 4: {
                Modifier modifier = (Modifier) this.first;
                RouteViewModel routeViewModel = (RouteViewModel) this.second;
                UUID uuid = (UUID) this.third;
                Function1 onSelect = (Function1) this.callback;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return ProjectedRouteViewKt.renderPlannedRoutesView(modifier, routeViewModel, uuid, onSelect, this.changed, this.defaults, composer, intValue);
            }
            case 5: {
                UUID firstId = (UUID) this.first;
                UUID secondId = (UUID) this.second;
                Modifier modifier = (Modifier) this.third;
                Function1 onSelect = (Function1) this.callback;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The two UUIDs keep their stored order: first, then second.
                return ProjectedRouteViewKt.renderProjectedRouteView(firstId, secondId, modifier, onSelect, this.changed, this.defaults, composer, intValue);
            }
            case 6: {
                Modifier modifier = (Modifier) this.first;
                TrailsViewModel trailsViewModel = (TrailsViewModel) this.second;
                UUID uuid = (UUID) this.third;
                Function1 onSelect = (Function1) this.callback;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return ProjectedRouteViewKt.renderTrailsView(modifier, trailsViewModel, uuid, onSelect, this.changed, this.defaults, composer, intValue);
            }
            default:
                // Every kind above 6, and any negative kind, ends up here.
                return ColumnExtensionsKt.callGroupSectionColumn((Modifier) this.first, (ApiResultHandler) this.second, (ApiResultHandler) this.third, (ApiResultHandler) this.callback, this.changed, this.defaults, (Composer) p1, (Integer) p2);
        }
    }

    /**
     * kind is set first, but all fields are final and assigned exactly once, so the order has no
     * effect.
     */
    public ScreenContentLambda(Object first, Object second, Object third, ErrorCallback callback, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }
}
