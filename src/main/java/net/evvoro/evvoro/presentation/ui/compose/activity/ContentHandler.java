/*
 * Three-argument callback that holds eight values and passes them, with the scope, Composer and
 * int it receives, to the activity details, activity post or display name content. Each
 * constructor fixes type and fills the shared Object fields with its own classes, and invoke casts
 * them back by type. The second and third arguments are always a Composer and an Integer; the
 * class of the first depends on type.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;

import androidx.compose.runtime.x2_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.b2_2;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.ActivityPostViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.DisplayNameViewKt;
import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.NetworkViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

public final class ContentHandler implements zq.c_2 {

    // Selects which lambda body invoke() runs.
    public final int type;

    /**
     * first, second, third and fourth mean different things per constructor. For example, first
     * holds a j_2 for type 2 but an ActivityViewModel for types 0 and 1.
     */
    public final Object first;

    public final Object second;

    public final Object third;
    public final Context context;
    /**
     * Holds a Function1 for types 1 and 2 and a Function0 for type 0; invoke casts it to match.
     */
    public final nq.f_2 callback;
    public final androidx.compose.runtime.b1_2 firstState;
    public final androidx.compose.runtime.b1_2 secondState;
    public final Object fourth;

    /**
     * Sets type 2 and stores the eight arguments in declaration order, with the x2_2 value in
     * fourth.
     */
    public ContentHandler(androidx.compose.ui.focus.j_2 obj, NetworkViewModel obj2, UserViewModel obj3, Context context, Function1 function1, androidx.compose.runtime.b1_2 mutableState, androidx.compose.runtime.b1_2 mutableState2, x2_2 x2_2) {
        this.type = 2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.context = context;
        this.callback = function1;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.fourth = x2_2;
    }

    /**
     * Sets type 1. The Hike goes to third and the Function2 to second, not in parameter order, and
     * case 1 of invoke reads them back from those same fields.
     */
    public ContentHandler(Hike obj3, ActivityViewModel obj, Context context, Function1 function1, Function2 obj2, UserDataViewModel userDataViewModel, androidx.compose.runtime.b1_2 mutableState, androidx.compose.runtime.b1_2 mutableState2) {
        this.type = 1;
        this.third = obj3;
        this.first = obj;
        this.context = context;
        this.callback = function1;
        this.second = obj2;
        this.fourth = userDataViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    /**
     * Sets type 0; the third b1_2 value goes to fourth, which case 0 casts back to b1_2.
     */
    public ContentHandler(ActivityViewModel obj, Context context, Function2 obj2, kotlinx.coroutines.z_2 obj3, Function0 function0, androidx.compose.runtime.b1_2 mutableState, androidx.compose.runtime.b1_2 mutableState2, androidx.compose.runtime.b1_2 mutableState3) {
        this.type = 0;
        this.first = obj;
        this.context = context;
        this.second = obj2;
        this.third = obj3;
        this.callback = function0;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.fourth = mutableState3;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Case 0 expects a b2_2 first argument, case 1 a c0_2 and the default a q1_2. Because each
        // constructor sets its own type, the casts of the stored fields always match; only the
        // call's own arguments can be of the wrong class.
        switch (type) {
            case 0:
                return ActivityDetailsViewKt.detailsContent((ActivityViewModel) this.first, this.context, (Function2) this.second, (kotlinx.coroutines.z_2) this.third, (Function0) this.callback, this.firstState, this.secondState, (androidx.compose.runtime.b1_2) this.fourth, (b2_2) p0, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ActivityPostViewKt.postColumnContent((Hike) this.third, (ActivityViewModel) this.first, this.context, (Function1) this.callback, (Function2) this.second, (UserDataViewModel) this.fourth, this.firstState, this.secondState, (l1.c0_2) p0, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            default:
                return DisplayNameViewKt.displayNameContent((androidx.compose.ui.focus.j_2) this.first, (NetworkViewModel) this.second, (UserViewModel) this.third, this.context, (Function1) this.callback, this.firstState, this.secondState, (x2_2) this.fourth, (l1.q1_2) p0, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
        }
    }
}
