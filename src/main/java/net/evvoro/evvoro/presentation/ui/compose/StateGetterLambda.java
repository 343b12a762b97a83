/*
 * Captures one state object and returns a no-argument callback that passes it to one of fifteen
 * sheet, option, menu or dialog actions selected by kind.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;

public final class StateGetterLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final androidx.compose.runtime.b1_2 state;

    public StateGetterLambda(int kind, androidx.compose.runtime.b1_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 to 4 open, close and toggle the activities sheet; 5 to 7 show, hide and toggle
        // the item options; 8 and 9 expand and collapse the type menu. Kind 14 and every unmatched
        // value, including negatives, run SaveActivityPagerViewKt.dismissDialog. That is a
        // different function from the CRMViewKt.dismissDialog used by kind 10.
        switch (kind) {
            case 0:
                return ActivityItemViewKt$ActivityItemView$2$4$1$1.run(state);
            case 1:
                return ActivityItemViewKt$ActivityItemView$isDownloading$3$1$1.run(state);
            case 2:
                return ActivitiesViewKt.openSheet(state);
            case 3:
                return ActivitiesViewKt.closeSheet(state);
            case 4:
                return ActivitiesViewKt.toggleSheet(state);
            case 5:
                return ActivityItemViewKt.showOptions(state);
            case 6:
                return ActivityItemViewKt.hideOptions(state);
            case 7:
                return ActivityItemViewKt.toggleOptions(state);
            case 8:
                return ActivityTypeDropdownMenuKt.expandMenu(state);
            case 9:
                return ActivityTypeDropdownMenuKt.collapseMenu(state);
            case 10:
                return CRMViewKt.dismissDialog(state);
            case 11:
                return ComposableSingletons$OfflineMapsViewKt.showDialog(state);
            case 12:
                return ComposableSingletons$OfflineMapsViewKt.hideDialog(state);
            case 13:
                return PlannedRoutesViewKt.dismissSheet(state);
            default:
                return SaveActivityPagerViewKt.dismissDialog(state);
        }
    }
}
