/*
 * Routes a three-argument callback to one of twelve rows or items from the activity details,
 * activity editor and privacy editor views, and also passes each one the captured b1_2 value. The
 * callback takes a scope, a Composer and a changed value. The id chosen at construction decides
 * both the target and the type the scope must have.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import callback.ApiResultHandler;

import l1.b2_2;
import l1.s0_2;

public final class ActivityEditorFunction3 implements ApiResultHandler {

    // Selects which lambda body invoke runs.
    public final int id;

    public final b1_2 state;

    public ActivityEditorFunction3(int i, b1_2 state2) {
        this.id = i;
        this.state = state2;
    }

    @Override
    public final Object invoke(Object scope, Object composerValue, Object changedValue) {

        int id;
        b1_2 state;
        Composer composer;
        int changed;

        id = this.id;
        state = this.state;
        // The Composer cast and the int unboxing run before the switch. A wrong Composer or a null
        // changed value therefore fails for every id, while a wrong scope fails only in its own
        // case.
        composer = (Composer) composerValue;
        changed = (Integer) changedValue;
        // The scope type depends on the id: s0_2 for 4, LazyItemScope for 7, 8 and 10, and b2_2
        // for the rest, including the default.
        switch (id) {
            case 0:
                return ActivityDetailsViewKt.metadataHeaderRow(state, (b2_2) scope, composer, changed);
            case 1:
                return ActivityDetailsViewKt.metadataLoading(state, (b2_2) scope, composer, changed);
            case 2:
                return ActivityDetailsViewKt.renderMetadataRow(state, (b2_2) scope, composer, changed);
            case 3:
                return ActivityEditorViewKt.privacyValueRow(state, (b2_2) scope, composer, changed);
            case 4:
                return ActivityEditorViewKt.activityTypeFlowRow(state, (s0_2) scope, composer, changed);
            case 5:
                return ActivityEditorViewKt.addTagButtonContent(state, (b2_2) scope, composer, changed);
            case 6:
                return ActivityEditorViewKt.privacySection(state, (b2_2) scope, composer, changed);
            case 7:
                return ActivityEditorViewKt.activityTypeItem(state, (LazyItemScope) scope, composer, changed);
            case 8:
                return ActivityEditorViewKt.gearListItem(state, (LazyItemScope) scope, composer, changed);
            case 9:
                return ActivityEditorViewKt.privacyRowContent(state, (b2_2) scope, composer, changed);
            case 10:
                return ActivityEditorViewKt.privacyStatusItem(state, (LazyItemScope) scope, composer, changed);
            // Id 11 and any other unmatched id render renderAskAgainRow.
            default:
                return ActivityPrivacyEditorViewKt.renderAskAgainRow(state, (b2_2) scope, composer, changed);
        }
    }
}
