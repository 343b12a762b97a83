/*
 * Adapts one shared two-argument function object to eight different composable calls, so a single
 * class can stand in for several content lambdas. The constructor stores up to five captured
 * values, and `kind` records which call they belong to. When `invoke` runs, it receives a
 * `Composer` and a boxed `Integer`. It casts the captured values to the types that call needs and
 * forwards everything in one step. No state changes after construction, so each instance keeps
 * returning the same kind of call.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import app.quadetix.sdk.MapSource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.local.room.entity.HikingRecord;
import net.evvoro.evvoro.domain.enums.Privacy;
import net.evvoro.evvoro.presentation.enums.ActivityPrivacyEditorScenario;
import net.evvoro.evvoro.presentation.enums.UserDataViewLayout;
import net.evvoro.evvoro.presentation.ui.compose.component.DisclosureCardKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.UserDataViewKt;
import net.evvoro.evvoro.presentation.ui.compose.mapstyle.MapStyleViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboarding.DownloadNearbyMapViewKt;
import net.evvoro.evvoro.presentation.ui.compose.profile.EmailVerificationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.record.RecordsTimelineViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchSendLocationViewKt;
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RealtimeHikeViewModel;
import net.evvoro.evvoro.presentation.viewmodel.RecordsTimelineViewModel;
import net.evvoro.evvoro.presentation.viewmodel.UserDataViewModel;

public final class ActivityViewsContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * Holds a different type for each `kind`. For example, it is a `Privacy` for kind 0, a
     * `String` for kind 1 and a `Modifier` for kinds 4 and 5.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    /**
     * Declared as `nq.f_2`, but `invoke` casts it to `Function2`, `Function0` or `Function1`
     * depending on `kind`. The object passed in must therefore implement the interface that its
     * kind needs, or the cast throws `ClassCastException`.
     */
    public final nq.f_2 callback;
    /**
     * Passed through unchanged as the int argument just before the `Composer` in every target
     * call. It is never read here.
     */
    public final int flags;

    /**
     * The three constructors store the same six fields. They differ only in parameter order, so a
     * caller can pick whichever order matches its captured values. `kind` is always an explicit
     * argument.
     */
    public ActivityViewsContentLambda(Object first, Object second, boolean flag, nq.f_2 callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.callback = callback;
        this.flags = flags;
    }

    public ActivityViewsContentLambda(Object first, boolean flag, Object second, nq.f_2 callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * This is the only constructor that requires `second` to be a `Function1`. Kind 1 casts
     * `second` to `Function1`, and kind 4 casts it as well.
     */
    public ActivityViewsContentLambda(boolean flag, Object first, Function1 second, nq.f_2 callback, int flags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts `obj` to `Composer` and unboxes `obj2` as an `Integer`. A null or
        // non-Integer `obj2` fails before any composable runs, whatever the kind.
        switch (this.kind) {
            case 0:
                Privacy privacy = (Privacy) this.first;
                ActivityPrivacyEditorScenario scenario = (ActivityPrivacyEditorScenario) this.second;
                Function2 onPrivacyChange = (Function2) this.callback;
                return ActivityPrivacyEditorViewKt.rerenderEditor(privacy, scenario, this.flag, onPrivacyChange, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                String text = (String) this.first;
                Function1 onToggle = (Function1) this.second;
                return DisclosureCardKt.invokeDisclosureCard(this.flag, text, onToggle, (Function2) this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                UserDataViewModel userDataViewModel = (UserDataViewModel) this.first;
                UserDataViewLayout userDataViewLayout = (UserDataViewLayout) this.second;
                Function2 onUserAction = (Function2) this.callback;
                return UserDataViewKt.userDataViewRecompose(userDataViewModel, userDataViewLayout, this.flag, onUserAction, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                CountryItemViewModel countryItemViewModel = (CountryItemViewModel) this.first;
                MapSource mapSource = (MapSource) this.second;
                // Unlike kinds 0 and 2, the target takes `flag` second and `second` third. For
                // example, `kind` 3 with a `MapSource` in `second` and a `Function0` callback
                // calls `recomposeMapStyleView(vm, flag, source, cb, flags, composer, n)`.
                return MapStyleViewKt.recomposeMapStyleView(countryItemViewModel, this.flag, mapSource, (Function0) this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return DownloadNearbyMapViewKt.recomposeDownloadNearbyMapView(this.flag, (Modifier) this.first, (Function1) this.second, (Function0) this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return EmailVerificationViewKt.recomposeEmailVerificationView((Modifier) this.first, this.flag, (Function0) this.second, (Function0) this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return RecordsTimelineViewKt.renderRecordItem((HikingRecord) this.first, (RecordsTimelineViewModel) this.second, this.flag, (Function1) this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            // Catches kind 7 and also any value outside 0–6, so an unexpected kind reaches the
            // safety-watch view rather than failing.
            default:
                return SafetyWatchSendLocationViewKt.renderSafetyWatchSendLocationView((RealtimeHikeViewModel) this.first, this.flag, (Modifier) this.second, (Function1) this.callback, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
