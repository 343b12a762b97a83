/*
 * One Function1 class serves nineteen unrelated callbacks across the app, chosen by variant. Each
 * case casts the two captured Objects and the single argument to the types its target expects and
 * forwards them, so a wrong pairing of variant and captured values only shows up as
 * ClassCastException when invoked. Most cases delegate to helper functions in fragments or
 * extension files, while cases 13 to 16 carry their own logic. Case 15 builds a new instance with
 * variant 16: one computes an outline and the other draws it.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.content.Context;
import android.content.Intent;
import android.icu.util.Measure;
import android.net.Uri;
import android.view.MenuItem;

import androidx.compose.animation.core.m1_2;
import androidx.compose.material3.g2_2;
import androidx.compose.material3.z1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.x2_2;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.graphics.e0_2;
import androidx.compose.ui.graphics.f0_2;

import app.quadetix.downloader.OnmapDownloader;

import com.ncapdevi.fragnav.FragNavController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.enums.NotificationStatus;
import net.evvoro.evvoro.domain.enums.ProFeature;
import net.evvoro.evvoro.domain.enums.SpeedType;
import net.evvoro.evvoro.presentation.enums.DraggableAnchor;
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment;
import net.evvoro.evvoro.presentation.ui.fragment.activity.ActivitiesFragment$onViewCreated$1$1;
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardFragment;
import net.evvoro.evvoro.presentation.ui.fragment.dashboard.DashboardFragment$onViewCreated$1;
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.MapFragment;
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.MapRootFragment;
import net.evvoro.evvoro.presentation.ui.fragment.profile.ProfileFragment;
import net.evvoro.evvoro.presentation.ui.fragment.proonboarding.ProOnboarding3DFlyoverFragment;
import net.evvoro.evvoro.presentation.ui.fragment.record.RecordEditorFragment;
import net.evvoro.evvoro.presentation.util.extensions.ContextExtensionsKt;
import net.evvoro.evvoro.presentation.util.extensions.ModifierExtensionsKt;
import net.evvoro.evvoro.presentation.viewmodel.EventBusViewModel;

public final class SafetyWatchDispatchLambda implements Function1 {
    public final int variant;
    /**
     * The meaning depends entirely on the variant. For example, this holds a MapFragment in case 5
     * but an OnmapDownloader in case 6.
     */
    public final Object first;
    public final Object second;

    public SafetyWatchDispatchLambda(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes the variant at 14 and drops the g2_2 argument. transitionState becomes first, and case
     * 14 casts first to x2_2, so the object passed here must also be an x2_2 at runtime.
     */
    public SafetyWatchDispatchLambda(g2_2 ignored, m1_2 transitionState, MutableState state) {
        this.variant = 14;
        this.first = transitionState;
        this.second = state;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any variant above 17 or below 0 reaches the default case and is handled as a 3D flyover
        // pro-feature tap.
        switch (this.variant) {
            case 0:
                // Cases 0 and 1 expect the argument to be a LazyListScope; the captured pair
                // supplies the rest of the call.
                return SafetyWatchMessageViewKt.renderMessageLazyColumn$lambda$13((androidx.compose.ui.focus.r_2) this.first, (MutableState) this.second, (LazyListScope) arg);
            case 1:
                return SafetyWatchStatusViewKt.lazyColumnContent$lambda$14((NotificationStatus) this.first, (Function1) this.second, (LazyListScope) arg);
            case 2:
                return ActivitiesFragment$onViewCreated$1$1.showImportSourceMenu$lambda$1$lambda$0((ActivitiesFragment) this.first, (MenuItem) this.second, (Context) arg);
            case 3:
                return DashboardFragment$onViewCreated$1.selectSpeedType$lambda$2((DashboardFragment) this.first, (Function0) this.second, (SpeedType) arg);
            case 4:
                return MapFragment.subscribeProMapsDisposable$lambda$15((EventBusViewModel) this.first, (Function0) this.second, (h0_2) arg);
            case 5:
                {
                    MapFragment fragment = (MapFragment) this.first;
                    Function0 callback = (Function0) this.second;
                    // Here the argument goes first, ahead of the captured fragment and callback,
                    // unlike most other cases.
                    return MapFragment.requestLocationPermissionsForContext$lambda$22((Context) arg, fragment, callback);
                }
            case 6:
                return MapFragment.updateDownloadLimitLabel$lambda$23((OnmapDownloader) this.first, (MapFragment) this.second, (Context) arg);
            case 7:
                return MapRootFragment.applyTransaction((MapRootFragment) this.first, (FragNavController.TransactionType) this.second, (Context) arg);
            case 8:
                return RecordEditorFragment.onAltitudePicked$lambda$22((RecordEditorFragment) this.first, (Measure) this.second, (Integer) arg);
            case 9:
                return RecordEditorFragment.addImagesToRecord$lambda$27((RecordEditorFragment) this.first, (List) this.second, (Context) arg);
            case 10:
                return ContextExtensionsKt.showProgressWebView$lambda$0((Context) this.first, (Uri) this.second, (Uri) arg);
            case 11:
                return ContextExtensionsKt.invokeFallbackWithUri$lambda$1((Function1) this.first, (Uri) this.second, (Intent) arg);
            case 12:
                return ModifierExtensionsKt.applyCollapsedAlpha$lambda$3((androidx.compose.foundation.gestures.m_2) this.first, (DraggableAnchor) this.second, (f0_2) arg);
            case 13:
                {
                    ok.PreferenceStore store = (ok.PreferenceStore) this.first;
                    String value = (String) this.second;
                    androidx.datastore.preferences.core.b_2 preferences = (androidx.datastore.preferences.core.b_2) arg;
                    // The new value is written under VALUE_KEY before applyValue runs, so
                    // applyValue receives preferences that already hold it.
                    preferences.g(ok.PreferenceStore.VALUE_KEY, value);
                    store.applyValue(preferences, value);
                    return null;
                }
            case 14:
                {
                    x2_2 factorState = (x2_2) this.first;
                    MutableState pointState = (MutableState) this.second;
                    h2.e_2 point = (h2.e_2) arg;
                    // The factor is read fresh on every call, so a change to factorState rescales
                    // the next point without rebuilding this lambda.
                    float factor = ((Number) factorState.getValue()).floatValue();
                    // Worked example: point.a of 0x3F80000040000000 unpacks to x = 1.0 and y =
                    // 2.0; with factor 2 these become 2.0 and 4.0.
                    float x = Float.intBitsToFloat((int) (point.a >> 32)) * factor;
                    float y = Float.intBitsToFloat((int) (point.a & 0xffffffffL)) * factor;
                    // Each scaled coordinate is compared with the stored point. The write, and the
                    // allocation of a new h2.e_2, are skipped when both coordinates already match.
                    if (Float.intBitsToFloat((int) (((h2.e_2) pointState.getValue()).a >> 32)) != x
                            || Float.intBitsToFloat((int) (((h2.e_2) pointState.getValue()).a & 0xffffffffL)) != y) {
                        // x goes into the high 32 bits, y into the low 32 bits
                        long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                        pointState.setValue(new h2.e_2(packed));
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Shape shape = (Shape) this.first;
                    z1_2 colorSource = (z1_2) this.second;
                    androidx.compose.ui.draw.c_2 drawScope = (androidx.compose.ui.draw.c_2) arg;
                    // The outline is built once here from the shape, the value of drawScope.a.g()
                    // and the layout direction. It is then captured in a new variant-16 instance
                    // handed to drawScope.a, so that instance draws without recomputing it.
                    Outline outline = shape.createOutline_Pq9zytI(drawScope.a.g(), drawScope.a.getLayoutDirection(), drawScope);
                    return drawScope.a(new SafetyWatchDispatchLambda(16, outline, colorSource));
                }
            case 16:
                {
                    Outline outline = (Outline) this.first;
                    z1_2 colorSource = (z1_2) this.second;
                    // The value is fetched from colorSource on every draw call, so it can change
                    // without the outline being rebuilt.
                    e0_2.o((i2.e_2) arg, outline, colorSource.invoke_0d7_KjU());
                    return Unit.INSTANCE;
                }
            case 17:
                return ProfileFragment.showDialogSafely$lambda$9((com.google.android.material.bottomsheet.m_2) this.first, (ProfileFragment) this.second, (Context) arg);
            default:
                return ProOnboarding3DFlyoverFragment.onProFeatureTapped$lambda$0((ProOnboarding3DFlyoverFragment) this.first, (MutableState) this.second, (ProFeature) arg);
        }
    }
}
