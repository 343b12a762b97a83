/*
 * Single-argument callback shared by many screens: it holds two b1_2 values and passes them, with
 * the event or text value it receives, to a per-screen handler chosen by type. Most cases are
 * touch handlers that expect a MotionEvent. A few expect a text value instead, so each instance
 * must be invoked only with the argument class its type requires. firstState and secondState
 * always reach the handler in that order.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.compose.offlinemap.CountryItemViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.ProfileViewKt;
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PeopleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchActivityPlanViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchSendLocationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.trail.TrailItemViewKt;

public final class ActivityStringResources implements Function1 {

    // Selects which lambda body invoke() runs.
    public final int type;

    public final androidx.compose.runtime.b1_2 firstState;

    public final androidx.compose.runtime.b1_2 secondState;

    /**
     * Type values 0 to 12 each select a named handler; any other value, such as 13 or -1, falls
     * through to the trail item handler.
     */
    public ActivityStringResources(androidx.compose.runtime.b1_2 mutableState, androidx.compose.runtime.b1_2 mutableState2, int type) {
        this.type = type;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object p0) {
        // Cases 0, 2 to 7, 10, 12 and the default cast the argument to MotionEvent; case 1 casts
        // to foundation.text.b1_2, and cases 8, 9 and 11 to input.z_2. Passing the wrong class
        // raises ClassCastException.
        switch (type) {
            case 0:
                return ActivityDetailsViewKt.onTouchEvent(this.firstState, this.secondState, (MotionEvent) p0);
            case 1:
                return ActivityEditorViewKt.onTextAction(this.firstState, this.secondState, (androidx.compose.foundation.text.b1_2) p0);
            case 2:
                return CountryItemViewKt.onTouchEvent(this.firstState, this.secondState, (MotionEvent) p0);
            case 3:
                return ProfileViewKt.onTouchEvent(this.firstState, this.secondState, (MotionEvent) p0);
            case 4:
                return RecordsTimelineViewKt.onTouchEvent(this.firstState, this.secondState, (MotionEvent) p0);
            case 5:
                return PeopleViewKt.onTouchEvent(this.firstState, this.secondState, (MotionEvent) p0);
            case 6:
                // PeopleViewKt and PersonEditorViewKt each have two entries, so two instances
                // built with the same pair of states run different handlers depending only on
                // type.
                return PeopleViewKt.onSecondTouchEvent(this.firstState, this.secondState, (MotionEvent) p0);
            case 7:
                return PersonEditorViewKt.onTouchEvent(this.firstState, this.secondState, (MotionEvent) p0);
            case 8:
                return PersonEditorViewKt.onFieldChange(this.firstState, this.secondState, (androidx.compose.ui.text.input.z_2) p0);
            case 9:
                return PersonEditorViewKt.onSecondFieldChange(this.firstState, this.secondState, (androidx.compose.ui.text.input.z_2) p0);
            case 10:
                return SafetyWatchActivityPlanViewKt.onTouchEvent(this.firstState, this.secondState, (MotionEvent) p0);
            case 11:
                return SafetyWatchActivityPlanViewKt.onFieldChange(this.firstState, this.secondState, (androidx.compose.ui.text.input.z_2) p0);
            case 12:
                return SafetyWatchSendLocationViewKt.onTouchEvent(this.firstState, this.secondState, (MotionEvent) p0);
            default:
                return TrailItemViewKt.onTouchEvent(this.firstState, this.secondState, (MotionEvent) p0);
        }
    }
}
