/*
 * Routes a three-argument composable call to one of seven content functions, chosen by kind. It
 * passes the single captured object along with the scope, composer and change flags it receives.
 * Each kind expects captured and scope to be the types its branch casts them to.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import android.graphics.Bitmap;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.s0_2;

import net.evvoro.evvoro.domain.enums.ActivityType;
import net.evvoro.evvoro.domain.enums.PackWeightSource;
import net.evvoro.evvoro.presentation.viewmodel.ActivityCommentViewModel;
import net.evvoro.evvoro.presentation.viewmodel.GearViewModel;

// Composable content lambdas sharing one class; kind selects the body.
public final class ActivityContentLambda implements zq.c_2 {
    /**
     * Selects the branch in invoke. 0 to 5 pick a named body, and every other value, including 6
     * or a negative number, falls to the gear content.
     */
    public final int kind;
    /**
     * Must match the cast in the branch for kind. A mismatch shows up as a ClassCastException only
     * when invoke runs, not at construction.
     */
    public final Object captured;

    public ActivityContentLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // changed arrives boxed and is unboxed here, so a null value fails with a
                // NullPointerException before the body runs.
                return ActivityCommentsViewKt.commentViewModelContent((ActivityCommentViewModel) this.captured, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ActivityDetailsViewKt.bitmapContent((Bitmap) this.captured, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                // Unlike the other branches, this one casts the scope to s0_2, so this kind must
                // be invoked with that scope type.
                return ActivityDetailsViewKt.listItemsContent((ArrayList) this.captured, (s0_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return ActivityEditorViewKt.activityTypeContent((ActivityType) this.captured, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ActivityEditorViewKt.textContent((String) this.captured, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return PackWeightsEditorViewKt.packWeightSourceContent((PackWeightSource) this.captured, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return PackWeightsEditorViewKt.gearContent((GearViewModel) this.captured, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
