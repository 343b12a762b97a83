/*
 * Forwards a three-argument invoke to one of two ActivityEditorViewKt content functions. The
 * expanded flag, snapshot list and UserDataListViewModel captured at construction are passed
 * first, followed by the call's scope, Composer and int. The kind value fixed at construction
 * chooses the target function.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import l1.b2_2;

import net.evvoro.evvoro.presentation.viewmodel.UserDataListViewModel;

public final class ActivityEditorContent implements zq.c_2 {
    public final boolean expanded;
    public final int kind;
    public final SnapshotStateList list;
    public final UserDataListViewModel viewModel;

    public ActivityEditorContent(boolean z, SnapshotStateList snapshotStateList, UserDataListViewModel userDataListViewModel, int i) {
        this.kind = i;
        this.expanded = z;
        this.list = snapshotStateList;
        this.viewModel = userDataListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // When kind is 0, userDataListMenuContent is called. Any other value, such as 1 or 7, is
        // sent to userDataListSheetContent.
        switch (this.kind) {
            case 0:
                b2_2 scope = (b2_2) obj;
                Composer composer = (Composer) obj2;
                // If the third argument is null, unboxing it throws NullPointerException. An
                // argument of the wrong type fails at its cast with ClassCastException before any
                // view code runs.
                int intValue = (Integer) obj3;
                return ActivityEditorViewKt.userDataListMenuContent(this.expanded, this.list, this.viewModel, scope, composer, intValue);
            default:
                b2_2 scope2 = (b2_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return ActivityEditorViewKt.userDataListSheetContent(this.expanded, this.list, this.viewModel, scope2, composer2, intValue2);
        }
    }
}
