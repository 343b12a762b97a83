/*
 * A single Function1 that picks its behaviour by tag a and uses the wrapped function c differently
 * in each branch. Branches forward a Long, build material dismiss or drawer state objects, or run
 * a snapshot factory and record the result. Others pass the argument through a consumer, or hand c
 * and the argument to the geofencing, sign-in, dashboard and map-download helpers. Each branch
 * casts obj without checking, so the tag given at construction must match the argument type its
 * branch expects.
 */
package androidx.compose.animation.core;

import android.content.Context;

import androidx.compose.material.DismissValue;
import androidx.compose.material.DrawerValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.local.location.GeofencingManager;
import net.evvoro.evvoro.data.remote.dto.AppleIDCredential;
import net.evvoro.evvoro.presentation.auth.AppleSignInManager;
import net.evvoro.evvoro.presentation.ui.compose.dashboard.DashboardMetricViewKt;
import net.evvoro.evvoro.presentation.ui.compose.helper.ComposeHelpersKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.DownloadMapInfoViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.ProgressWebViewFragment;

public final class d1_2 implements Function1 {
    public final int a;
    public final Function1 c;

    public d1_2(Function1 function1, int i) {
        this.a = i;
        this.c = function1;
    }

    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                Function1 function1 = this.c;
                // Unboxing then reboxing means a null argument throws NullPointerException before
                // c runs.
                long longValue = ((Long) obj).longValue();
                return function1.invoke(Long.valueOf(longValue));
            case 1:
                return new androidx.compose.material.f1_2(this.c, (DismissValue) obj);
            case 2:
                Function1 drawerCallback = this.c;
                return new androidx.compose.material.m1_2((DrawerValue) obj, drawerCallback);
            case 3:
                androidx.compose.runtime.snapshots.g_2 snapshot = (androidx.compose.runtime.snapshots.g_2) this.c.invoke((androidx.compose.runtime.snapshots.j_2) obj);
                // Under lock l.c, the new snapshot's g() result is folded into the shared l.d
                // through h, so the update cannot interleave with other holders of that lock.
                synchronized (androidx.compose.runtime.snapshots.l.c) {
                    androidx.compose.runtime.snapshots.l.d = androidx.compose.runtime.snapshots.l.d.h(snapshot.g());
                    Unit unit = Unit.INSTANCE;
                }
                return snapshot;
            case 4:
                Function1 consumer = this.c;
                // c is called only for its side effect; the branch returns its input unchanged.
                consumer.invoke(obj);
                return obj;
            case 5:
                // This branch never returns normally; it throws whatever a_2.g builds from obj.
                throw android.support.v4.media.session.a_2.g(obj);
            case 6:
                return GeofencingManager.onRemoveGeofencingSuccess(this.c, (Void) obj);
            case 7:
                return GeofencingManager.onRemoveAllGeofencingSuccess(this.c, (Void) obj);
            case 8:
                return AppleSignInManager.handleWebViewDismissed(this.c, (ProgressWebViewFragment) obj);
            case 9:
                return AppleSignInManager.handleCredential(this.c, (AppleIDCredential) obj);
            case 10:
                return AppleSignInManager.handleSignInError(this.c, (Error) obj);
            case 11:
                Function1 primaryCallback = this.c;
                return DashboardMetricViewKt.createPrimaryMetricView((Context) obj, primaryCallback);
            case 12:
                Function1 secondaryCallback = this.c;
                return DashboardMetricViewKt.createSecondaryMetricView((Context) obj, secondaryCallback);
            case 13:
                return ComposeHelpersKt.confirmDismissValueChange(this.c, (DismissValue) obj);
            // Reached for tag 14 and any other value, negatives included.
            default:
                return DownloadMapInfoViewKt.buildLazyColumnContent(this.c, (androidx.compose.foundation.lazy.x_2) obj);
        }
    }
}
