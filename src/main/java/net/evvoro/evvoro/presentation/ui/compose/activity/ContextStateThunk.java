/*
 * Stores a Context and a b1_2 and, when invoked, passes both to one of five view functions. Tag
 * and privacy sheets come from ActivityEditorViewKt, reminder date and record tab from
 * StartActivityPanelViewKt, and the drag-disabled sheet from ProfileViewKt.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.ui.compose.offlinemap.StartActivityPanelViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;

public final class ContextStateThunk implements Function0 {
    public final Context context;
    public final int kind;
    public final androidx.compose.runtime.b1_2 state;

    public ContextStateThunk(int i, Context context, androidx.compose.runtime.b1_2 state) {
        this.kind = i;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 each select one function. Any other value, such as 4 or 9, falls to
        // showDragDisabledSheet. Every target receives the same context and state in the same
        // order.
        switch (this.kind) {
            case 0:
                return ActivityEditorViewKt.openTagSheet(this.context, this.state);
            case 1:
                return ActivityEditorViewKt.openPrivacySheet(this.context, this.state);
            case 2:
                return StartActivityPanelViewKt.pickReminderDate(this.context, this.state);
            case 3:
                return StartActivityPanelViewKt.toggleRecordTabFromActivity(this.context, this.state);
            default:
                return ProfileViewKt.showDragDisabledSheet(this.context, this.state);
        }
    }
}
