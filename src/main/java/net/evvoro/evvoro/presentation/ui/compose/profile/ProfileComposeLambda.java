/*
 * Packs one of two composable bodies into a single c_2 object. The caller passes a receiver, a
 * Composer and a boxed int to invoke, which forwards them, together with the captured values, to a
 * ProfileViewKt or RecordsTimelineViewKt function. Which constructor ran decides variant, and
 * variant alone decides how the five Object slots and the float are cast back. Every field is
 * final and set once, so nothing is shared or changed between calls.
 */
package net.evvoro.evvoro.presentation.ui.compose.profile;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.z0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.data.local.room.entity.HikingRecord;
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt;
import net.evvoro.evvoro.presentation.viewmodel.NumUnreadNotificationsViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RecordsTimelineViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserViewModel;

import zq.c_2;

public final class ProfileComposeLambda implements c_2 {
    /**
     * Holds 0 for the top app bar form and 1 for the weather and distance form. Only the two
     * constructors set it; callers cannot choose it directly.
     */
    public final int variant;
    /**
     * The Object slots are untyped so that both forms fit one class, and their meaning depends on
     * variant. For example, firstArg holds a Function0 in variant 0 but a HikingRecord in variant
     * 1.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final float floatArg;
    public final Object fourthArg;
    public final Object fifthArg;

    public ProfileComposeLambda(float value, Function0 function0, UserViewModel userViewModel, Function1 callback, NumUnreadNotificationsViewModel numUnreadNotificationsViewModel, Function1 secondCallback) {
        this.variant = 0;
        this.floatArg = value;
        this.firstArg = function0;
        this.secondArg = userViewModel;
        this.thirdArg = callback;
        this.fourthArg = numUnreadNotificationsViewModel;
        this.fifthArg = secondCallback;
    }

    @Override // zq.c_2
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Any value other than 0 reaches the default branch, and only the second constructor
        // produces one. Each branch casts the fields back to the types its constructor stored, so
        // the receiver type must match the variant or a ClassCastException is thrown here rather
        // than at construction.
        switch (this.variant) {
            case 0: {
                b2_2 scope = (b2_2) receiver;
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException when changedArg is null and
                // ClassCastException when it is not an Integer.
                int intValue = ((Integer) changedArg).intValue();
                Function0 function0 = (Function0) this.firstArg;
                UserViewModel userViewModel = (UserViewModel) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                NumUnreadNotificationsViewModel numUnreadNotificationsViewModel = (NumUnreadNotificationsViewModel) this.fourthArg;
                Function1 secondCallback = (Function1) this.fifthArg;
                // The captured values go first and the receiver, composer and int go last, with
                // floatArg leading the list.
                return ProfileViewKt.topAppBarView(this.floatArg, function0, userViewModel, callback, numUnreadNotificationsViewModel, secondCallback, scope, composer, intValue);
            }
            default: {
                c0_2 scope = (c0_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                HikingRecord hikingRecord = (HikingRecord) this.firstArg;
                z0_2 state = (z0_2) this.secondArg;
                HikingRecord otherHikingRecord = (HikingRecord) this.thirdArg;
                RecordsTimelineViewModel recordsTimelineViewModel = (RecordsTimelineViewModel) this.fourthArg;
                Context context = (Context) this.fifthArg;
                // Unlike variant 0, floatArg goes fourth here, between the second HikingRecord and
                // the view model.
                return RecordsTimelineViewKt.renderWeatherAndDistance(hikingRecord, state, otherHikingRecord, this.floatArg, recordsTimelineViewModel, context, scope, composer, intValue);
            }
        }
    }

    /**
     * Stores the float in floatArg, the same slot variant 0 uses. The Object slots are filled in
     * constructor order, so fifthArg ends up holding the Context.
     */
    public ProfileComposeLambda(HikingRecord hikingRecord, z0_2 state, HikingRecord otherHikingRecord, float value, RecordsTimelineViewModel recordsTimelineViewModel, Context context) {
        this.variant = 1;
        this.firstArg = hikingRecord;
        this.secondArg = state;
        this.thirdArg = otherHikingRecord;
        this.floatArg = value;
        this.fourthArg = recordsTimelineViewModel;
        this.fifthArg = context;
    }
}
