/*
 * Holds two b1_2 state values and forwards a three-argument invoke to one of five content
 * functions across the editor, country item, person editor and trail item views. Each target gets
 * both states, in constructor order, followed by the scope, Composer and int. Unlike the other
 * adapters here, the scope's type changes with kind, so the first argument is only cast inside
 * each branch.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;
import l1.s0_2;

import net.evvoro.evvoro.presentation.ui.compose.offlinemap.CountryItemViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.trail.TrailItemViewKt;

public final class PanelContentLambda implements zq.c_2 {
    public final int kind;
    public final androidx.compose.runtime.b1_2 stateOne;
    public final androidx.compose.runtime.b1_2 stateTwo;

    /**
     * The stored order matters: stateOne is always passed before stateTwo. Swapping the arguments
     * at construction swaps the two states in every target.
     */
    public PanelContentLambda(androidx.compose.runtime.b1_2 stateOne, androidx.compose.runtime.b1_2 stateTwo, int i) {
        this.kind = i;
        this.stateOne = stateOne;
        this.stateTwo = stateTwo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        androidx.compose.runtime.b1_2 first = this.stateOne;
        androidx.compose.runtime.b1_2 second = this.stateTwo;
        // Kind 0 expects an s0_2 scope, kinds 1 and 4 a c0_2, and kinds 2 and 3 a b2_2. Passing
        // the scope type meant for another kind throws ClassCastException.
        switch (i) {
            case 0:
                s0_2 rowScope = (s0_2) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                return ActivityEditorViewKt.toggleRowContent(first, second, rowScope, composer, intValue);
            case 1:
                c0_2 columnScope = (c0_2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                return CountryItemViewKt.countryItemContent(first, second, columnScope, composer2, intValue2);
            case 2:
                b2_2 boxScope = (b2_2) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                return PersonEditorViewKt.personEditorButtonContent(first, second, boxScope, composer3, intValue3);
            case 3:
                b2_2 boxScope2 = (b2_2) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                return PersonEditorViewKt.personEditorBoxContent(first, second, boxScope2, composer4, intValue4);
            // Any kind above 3, not just 4, reaches trailItemContent.
            default:
                c0_2 columnScope2 = (c0_2) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                return TrailItemViewKt.trailItemContent(first, second, columnScope2, composer5, intValue5);
        }
    }
}
