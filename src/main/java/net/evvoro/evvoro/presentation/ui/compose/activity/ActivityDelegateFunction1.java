/*
 * Captures three objects and one b1_2 value so that one of three handlers can run later, once a
 * single argument arrives. The constructor chosen fixes kind. Kind 0 handles a Bitmap, kind 1 a
 * List and kind 2 a Context. invoke casts both the argument and the stored slots to that kind's
 * types and returns the handler's result. The first, second and third slots change meaning with
 * kind, so they only make sense read together with it.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.z_2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.ElevationProfileViewModel;

public final class ActivityDelegateFunction1 implements Function1 {

    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * state is the only slot declared as b1_2. Kind 0 also keeps a second b1_2 in third, which
     * invoke casts back before the call.
     */
    public final b1_2 state;
    public final int kind;

    public ActivityDelegateFunction1(z_2 coroutineScopeHolder, SnapshotStateList snapshotStateList, b1_2 firstState, b1_2 secondState) {
        this.kind = 0;
        this.first = coroutineScopeHolder;
        this.second = snapshotStateList;
        this.state = firstState;
        this.third = secondState;
    }

    public ActivityDelegateFunction1(ActivityViewModel activityViewModel, Function0 function0, Context context, b1_2 mutableState) {
        this.kind = 1;
        this.first = activityViewModel;
        this.second = function0;
        this.third = context;
        this.state = mutableState;
    }

    /**
     * The b1_2 argument goes to state, and the two Function0 actions go to second and third.
     * invoke then passes them after state, in the order createLineChart takes them.
     */
    public ActivityDelegateFunction1(ElevationProfileViewModel elevationProfileViewModel, b1_2 mutableState, Function0 action, Function0 secondAction) {
        this.kind = 2;
        this.first = elevationProfileViewModel;
        this.second = action;
        this.third = secondAction;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        switch (kind) {
            case 0:
                return ActivityImageEditorViewKt$ActivityImageEditorView$1$1.handleDownloadedBitmap((z_2) this.first, (SnapshotStateList) second, this.state, (b1_2) third, (Bitmap) argument);
            case 1:
                return ActivityDetailsViewKt.renderMetadataList((ActivityViewModel) this.first, (Function0) second, (Context) third, this.state, (List) argument);
            default:
                // Any kind other than 0 or 1 lands here, and the call-time argument must then be a
                // Context.
                return ElevationProfileViewKt.createLineChart((ElevationProfileViewModel) this.first, this.state, (Function0) second, (Function0) third, (Context) argument);
        }
    }
}
