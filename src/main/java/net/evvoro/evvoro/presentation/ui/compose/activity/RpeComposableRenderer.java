/*
 * Routes one captured RPE value to one of four composables through a three-argument callback. Kind
 * 0 renders via ActivityDetailsViewKt, and kinds 1 to 3 via ActivityEditorViewKt. The receiver,
 * Composer and changed flags are cast and unboxed before the switch, so a wrong argument type
 * fails whatever the kind.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.domain.enums.RPE;

public final class RpeComposableRenderer implements zq.c_2 {

    public final int kind;
    public final RPE rpe;

    /**
     * kind is supplied by the caller without a range check. Any value above 3 is handled exactly
     * like kind 3.
     */
    public RpeComposableRenderer(RPE rpe, int kind) {
        this.kind = kind;
        this.rpe = rpe;
    }

    @Override // zq.c_2
    public final Object invoke(Object receiver, Object composerArgument, Object changedArgument) {
        int kind = this.kind;
        RPE rpe = this.rpe;
        b2_2 scope = (b2_2) receiver;
        Composer composer = (Composer) composerArgument;
        int intValue = ((Integer) changedArgument).intValue();
        switch (kind) {
            case 0:
                return ActivityDetailsViewKt.renderRpeSelector(rpe, scope, composer, intValue);
            case 1:
                return ActivityEditorViewKt.rpeSectionHeader(rpe, scope, composer, intValue);
            case 2:
                return ActivityEditorViewKt.rpeSection(rpe, scope, composer, intValue);
            // Kind 3 and every unlisted value render through rpeValueRow.
            default:
                return ActivityEditorViewKt.rpeValueRow(rpe, scope, composer, intValue);
        }
    }
}
