/*
 * Lets one Privacy value drive one of three ActivityPrivacyEditorViewKt composables through a
 * three-argument callback. invoke casts the receiver to b2_2 and the second argument to Composer,
 * and unboxes the third, all before choosing by kind. Those casts therefore run, and can fail,
 * whatever kind is set.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import l1.b2_2;

import net.evvoro.evvoro.domain.enums.Privacy;

public final class PrivacyComposableRenderer implements zq.c_2 {

    public final int kind;
    public final Privacy privacy;

    /**
     * kind comes from the caller unchecked, so any value other than 0 or 1 renders the option.
     */
    public PrivacyComposableRenderer(Privacy privacy, int kind) {
        this.kind = kind;
        this.privacy = privacy;
    }

    @Override // zq.c_2
    public final Object invoke(Object receiver, Object composerArgument, Object changedArgument) {
        int kind = this.kind;
        Privacy privacy = this.privacy;
        b2_2 scope = (b2_2) receiver;
        Composer composer = (Composer) composerArgument;
        int intValue = ((Integer) changedArgument).intValue();
        switch (kind) {
            case 0:
                return ActivityPrivacyEditorViewKt.renderPrivacyTitle(privacy, scope, composer, intValue);
            case 1:
                return ActivityPrivacyEditorViewKt.renderPrivacyDetails(privacy, scope, composer, intValue);
            // Kind 2 and every other unlisted value render through renderPrivacyOption.
            default:
                return ActivityPrivacyEditorViewKt.renderPrivacyOption(privacy, scope, composer, intValue);
        }
    }
}
