/*
 * Captures the values for one of four three-argument content bodies: GroupedDropdownMenu,
 * PrivacyOptionsCard, MapStyleViewKt.ContentButton and the flyover HeaderSection. Each constructor
 * fixes classId and spreads its captures over subject, flag, firstTarget and secondTarget.
 * invoke() casts them back in that variant's order and appends the scope, Composer and Integer it
 * receives.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import app.quadetix.sdk.MapSource;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario;
import net.evvoro.evvoro.presentation.enums.MapAction;
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityPrivacyEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ProOnboarding3DFlyoverViewKt;
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ProOnboarding3DFlyoverViewModel;

public final class EditorContentLambda implements zq.c_2 {
    // Selects which lambda body invoke() runs; the fields hold different captures per variant.
    public final int classId;
    /**
     * The variant's main capture: a List, a privacy scenario, a MapAction or the flyover view
     * model, depending on classId.
     */
    public final Object subject;
    /**
     * Passed first in variant 0, second in 1 and 3, and fourth in 2; only the position in the
     * target's parameters differs.
     */
    public final boolean flag;
    /**
     * A state holder in variants 0 and 1, a MapSource in 2 and the second Function1 in 3.
     */
    public final Object secondTarget;
    /**
     * A Function1 in variants 0 and 3, the second state holder in 1 and a CountryItemViewModel in
     * 2.
     */
    public final Object firstTarget;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variant 2 casts the first argument to l1.b2_2 and the others cast it to l1.c0_2, so the
        // caller's scope type must match the variant. The constructors set only 0 to 3, and the
        // default serves 3.
        switch (this.classId) {
            case 0:
                return ActivityTypeDropdownMenuKt.GroupedDropdownMenu$lambda$10(this.flag, (List) this.subject, (Function1) this.firstTarget, (androidx.compose.runtime.b1_2) this.secondTarget, (l1.c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // secondTarget is passed before firstTarget here, which puts the two state holders
                // back in the constructor's parameter order.
                return ActivityPrivacyEditorViewKt.PrivacyOptionsCard$lambda$2((ActivityPrivacyEditorScenario) this.subject, this.flag, (androidx.compose.runtime.b1_2) this.secondTarget, (androidx.compose.runtime.b1_2) this.firstTarget, (l1.c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return MapStyleViewKt.ContentButton$lambda$1((MapAction) this.subject, (CountryItemViewModel) this.firstTarget, (MapSource) this.secondTarget, this.flag, (l1.b2_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ProOnboarding3DFlyoverViewKt.HeaderSection$lambda$0((ProOnboarding3DFlyoverViewModel) this.subject, this.flag, (Function1) this.firstTarget, (Function1) this.secondTarget, (l1.c0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public EditorContentLambda(boolean z10, List list, Function1 function1, androidx.compose.runtime.b1_2 state) {
        this.classId = 0;
        this.flag = z10;
        this.subject = list;
        this.firstTarget = function1;
        this.secondTarget = state;
    }

    /**
     * Stores the first state in secondTarget and the second in firstTarget; invoke() reverses
     * that, so the two must change together.
     */
    public EditorContentLambda(ActivityPrivacyEditorScenario activityPrivacyEditorScenario, boolean z10, androidx.compose.runtime.b1_2 state, androidx.compose.runtime.b1_2 state2) {
        this.classId = 1;
        this.subject = activityPrivacyEditorScenario;
        this.flag = z10;
        this.secondTarget = state;
        this.firstTarget = state2;
    }

    public EditorContentLambda(MapAction mapAction, CountryItemViewModel countryItemViewModel, MapSource mapSource, boolean z10) {
        this.classId = 2;
        this.subject = mapAction;
        this.firstTarget = countryItemViewModel;
        this.secondTarget = mapSource;
        this.flag = z10;
    }

    /**
     * Of the two callbacks, function1 goes to firstTarget and is passed before function12.
     */
    public EditorContentLambda(ProOnboarding3DFlyoverViewModel proOnboarding3DFlyoverViewModel, boolean z10, Function1 function1, Function1 function12) {
        this.classId = 3;
        this.subject = proOnboarding3DFlyoverViewModel;
        this.flag = z10;
        this.firstTarget = function1;
        this.secondTarget = function12;
    }
}
