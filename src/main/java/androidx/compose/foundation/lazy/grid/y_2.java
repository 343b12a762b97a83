/*
 * Bundles several unrelated one-argument callbacks into one Function1. Field a chooses the body
 * that invoke runs, c carries an int and d carries an object. invoke casts d and its argument to
 * the types that branch expects and hands them, with c, to a prefetch loop, a placement call, a
 * list insertion or one of the UI and location helpers. Both constructors set all three fields
 * once, so an instance always runs the same branch with the same captured values.
 */
package androidx.compose.foundation.lazy.grid;

import android.content.Context;
import android.location.Location;

import androidx.compose.foundation.lazy.layout.l0_2;
import androidx.compose.runtime.b1_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.z0_2;
import androidx.compose.ui.layout.w0_2;
import androidx.compose.ui.layout.x0_2;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.service.LocationTrackingManager;
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityDetailsDashboardViewKt;
import net.evvoro.evvoro.presentation.ui.compose.activity.ActivityImageEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.activity.PackWeightsEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.component.VideoViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.DisplayNameViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.explore.ExploreRootFragment;
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.MapRootFragment;

public final class y_2 implements Function1 {

    // Selects which lambda body invoke runs.
    public final int a;
    // Integer captured by the lambda.
    public final int c;
    // Object captured by the lambda.
    public final Object d;

    /**
     * Takes the int before the object; the constructor further down takes them the other way round
     * and fills the same fields.
     */
    public y_2(int offset, Object target, int kind) {
        this.a = kind;
        this.c = offset;
        this.d = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any kind outside 0 to 9 runs the default branch. If kind and the stored object don't
        // match, nothing fails until invoke casts d and throws ClassCastException.
        switch (a) {
            case 0: {
                z_2 state = (z_2) this.d;
                l0_2 prefetchScope = (l0_2) arg;
                androidx.compose.foundation.lazy.a_2 source = state.a;
                androidx.compose.runtime.snapshots.g_2 snapshot = androidx.compose.runtime.snapshots.q_2.f();
                Function1 observer = snapshot != null ? snapshot.e() : null;
                androidx.compose.runtime.snapshots.q_2.n(snapshot, androidx.compose.runtime.snapshots.q_2.k(snapshot), observer);
                // getClass() throws NullPointerException when the state's source is null, so no
                // prefetch request is made in that case.
                source.getClass();
                int count = prefetchScope.a;
                // A count of -1 from the scope is replaced by 2. With c = 10, the loop then
                // requests indices 10 and 11; a count of 0 requests none.
                if (count == -1) {
                    count = 2;
                }
                for (int i = 0; i < count; i++) {
                    prefetchScope.a(this.c + i);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                x0_2 target = (x0_2) this.d;
                // Passes 0 and the negated c as the two offsets, so c = 24 reaches w0_2.h as -24.
                w0_2.h((w0_2) arg, target, 0, -this.c);
                return Unit.INSTANCE;
            }
            case 2: {
                Collection target = (Collection) this.d;
                List list = (List) arg;
                // Inserts the whole captured collection into the argument list at position c and
                // shifts later elements along. For example, [a, b] with c = 1 and target [x]
                // becomes [a, x, b]. addAll throws IndexOutOfBoundsException when c is negative or
                // greater than the list size.
                return Boolean.valueOf(list.addAll(this.c, target));
            }
            case 3: {
                Location target = (Location) this.d;
                Location location2 = (Location) arg;
                // Hands the captured location, the int c and the newly received location to the
                // tracking manager, and returns its result unchanged.
                return LocationTrackingManager.onLocationUpdate(target, this.c, location2);
            }
            case 4: {
                z0_2 state = (z0_2) this.d;
                androidx.compose.foundation.lazy.x_2 scope = (androidx.compose.foundation.lazy.x_2) arg;
                // Builds the dashboard entries in the given list scope from c and the captured
                // state.
                return ActivityDetailsDashboardViewKt.dashboardItems(this.c, state, scope);
            }
            case 5: {
                List list = (List) this.d;
                i2.c_2 imageHolder = (i2.c_2) arg;
                // c selects the entry within the captured list that the editor item is built for.
                return ActivityImageEditorViewKt.imageEditorItem(list, this.c, imageHolder);
            }
            case 6: {
                SnapshotStateList target = (SnapshotStateList) this.d;
                float value = ((Float) arg).floatValue();
                // Hands the new float from the slider argument, together with c, to the change
                // handler for the captured list.
                return PackWeightsEditorViewKt.onPackWeightChange(target, this.c, value);
            }
            case 7: {
                ExoPlayer target = (ExoPlayer) this.d;
                Context context = (Context) arg;
                // The Context comes from invoke's argument, and the player and c come from the
                // captured fields.
                return VideoViewKt.createVideoView(this.c, target, context);
            }
            case 8:
                b1_2 state = (b1_2) this.d;
                androidx.compose.ui.text.input.z_2 value = (androidx.compose.ui.text.input.z_2) arg;
                // Forwards the edited text value with c and the captured state to the change
                // handler.
                return DisplayNameViewKt.onDisplayNameChange(this.c, state, value);
            case 9: {
                ExploreRootFragment fragment = (ExploreRootFragment) this.d;
                // The fragment is captured and the Context arrives as the argument, so the view is
                // built when the callback runs.
                return ExploreRootFragment.createExploreView(fragment, this.c, (Context) arg);
            }
            default: {
                MapRootFragment fragment = (MapRootFragment) this.d;
                return MapRootFragment.createMapView(fragment, this.c, (Context) arg);
            }
        }
    }

    /**
     * Same fields as the first constructor, with the object passed before the int.
     */
    public y_2(Object target, int offset, int kind) {
        this.a = kind;
        this.d = target;
        this.c = offset;
    }
}
