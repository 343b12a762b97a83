/*
 * Wraps a one-argument callback that passes a Context, a captured b1_2 value and the incoming
 * argument to an activity details or image editor handler chosen by id, and returns that handler's
 * result.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.runtime.b1_2;

import j3.c_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.room.entity.Hike;

public final class ActivityScreenFunction1 implements Function1 {

    public final Context context;

    // Selects which lambda body invoke runs.
    public final int id;

    public final b1_2 state;

    public ActivityScreenFunction1(int id, Context context, b1_2 state) {
            this.id = id;
            this.context = context;
        this.state = state;
        }

        /**
         * The argument is cast according to the id: Error for ids 0 and 2, Hike for id 1, and c_2
         * otherwise. A wrong type throws ClassCastException.
         */
        @Override
        public final Object invoke(Object value) {

            Context context3;

            int id;
            b1_2 state2;

            id=this.id;
            state2 = this.state;
            context3 = this.context;
    switch(id) {
            case 0: return ActivityDetailsViewKt.metadataError(context3, state2, (Error) value);
            case 1: return ActivityDetailsViewKt.hikeDetailAction(context3, state2, (Hike) value);
            case 2: return ActivityDetailsViewKt.showErrorDialog(context3, state2, (Error) value);
        }
            // Any id other than 0, 1 or 2 lands here, so id 3 and id 7 both reach calculateOffset.
            return ActivityImageEditorViewKt.calculateOffset(context3, state2, (c_2) value);
        }
    }
