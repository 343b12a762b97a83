/*
 * Wraps two Compose state holders and a variant number into a one-argument function. It forwards
 * the argument, cast to Error or MotionEvent, to one of three handlers in the activity views. The
 * same two holder references are passed on every call, so each call sees whatever they contain at
 * that moment.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class StateEventHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int classId;
    public final androidx.compose.runtime.b1_2 firstState;
    public final androidx.compose.runtime.b1_2 secondState;

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 expects an Error; 1 and every other value expect a MotionEvent, so passing the
        // wrong kind throws ClassCastException before the handler runs.
        switch (this.classId) {
            case 0:
                return ActivityItemViewKt$ActivityItemView$2$4$1$1.onError$lambda$1(this.firstState, this.secondState, (Error) obj);
            case 1:
                return ActivitiesViewKt.onSearchActivities$lambda$20(this.firstState, this.secondState, (MotionEvent) obj);
            default:
                return ActivityItemViewKt.ActivityItemView$lambda$0(this.firstState, this.secondState, (MotionEvent) obj);
        }
    }

    public StateEventHandler(androidx.compose.runtime.b1_2 firstState, androidx.compose.runtime.b1_2 secondState, int i10) {
        this.classId = i10;
        this.firstState = firstState;
        this.secondState = secondState;
    }
}
