/*
 * One handler type serves two kinds of call through a single three-argument invoke, chosen by an
 * id set at construction, with the stored callback always passed first. Ids 0 to 7 relay request
 * results as a status code, a request state and a payload, where errors carry an Error and
 * successes carry UploadedFiles or a User. Ids 8 and up call Compose content functions with a
 * layout scope, a Composer and an int. The caller must use the argument shape that matches the id.
 */
package net.evvoro.evvoro.data.remote.api;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import request.RequestState;

import com.skydoves.sandwich.StatusCode;

import kotlin.jvm.functions.Function1;

import layout.BoxScope;
import layout.ColumnScope;
import layout.PaddingValues;

import net.evvoro.evvoro.data.remote.dto.UploadedFiles;
import net.evvoro.evvoro.data.remote.dto.User;
import net.evvoro.evvoro.presentation.ui.compose.device.DevicesConnectionViewKt;
import net.evvoro.evvoro.presentation.ui.compose.explore.posts.FollowUsersPostViewKt;
import net.evvoro.evvoro.presentation.ui.compose.onboardingtask.DownloadMapInfoViewKt;
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ProOnboardingRoutePlannerViewKt;
import net.evvoro.evvoro.presentation.ui.compose.proonboarding.ProOnboardingWelcomeViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.ProjectedRouteViewKt;

import handler.ApiResultHandler;

public final class ComposeViewHandler implements ApiResultHandler {
    public final Function1 callback;
    public final int id;

    public ComposeViewHandler(Function1 callback, int i) {
        this.id = i;
        this.callback = callback;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object first, Object second, Object third) {
        // Each case does its own casts, so the wrong shape for the id throws ClassCastException in
        // that case only, before the target function runs.
        switch (this.id) {
            case 0:
                return RequestManager.relayDeleteHikesError(this.callback, (StatusCode) first, (RequestState) second, (Error) third);
            case 1:
                // The upload success and error pair uses ids 1 and 2; the other request ids up to
                // 7 are single error or success relays whose partner lives elsewhere.
                return RequestManager.relayPostUploadSuccess(this.callback, (StatusCode) first, (RequestState) second, (UploadedFiles) third);
            case 2:
                return RequestManager.relayPostUploadError(this.callback, (StatusCode) first, (RequestState) second, (Error) third);
            case 3:
                return RequestManager.relayPostPointError(this.callback, (StatusCode) first, (RequestState) second, (Error) third);
            case 4:
                return RequestManager.relayPutHikesError(this.callback, (StatusCode) first, (RequestState) second, (Error) third);
            case 5:
                return RequestManager.relayGetUserSuccess(this.callback, (StatusCode) first, (RequestState) second, (User) third);
            case 6:
                return RequestManager.relayDeletePeopleError(this.callback, (StatusCode) first, (RequestState) second, (Error) third);
            case 7:
                return RequestManager.relayPutRealtimeHikeError(this.callback, (StatusCode) first, (RequestState) second, (Error) third);
            // From this case on, first is a scope object whose type varies by target
            // (LazyItemScope, BoxScope, PaddingValues or ColumnScope), second is the Composer, and
            // third is an Integer unboxed to int, so a null third throws NullPointerException.
            case 8:
                return DevicesConnectionViewKt.renderHelpItem(this.callback, (LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 9:
                return FollowUsersPostViewKt.centerRowContent(this.callback, (BoxScope) first, (Composer) second, ((Integer) third).intValue());
            case 10:
                return DownloadMapInfoViewKt.renderOfflineMapsItem(this.callback, (LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 11:
                return ProOnboardingRoutePlannerViewKt.contentWithPadding(this.callback, (PaddingValues) first, (Composer) second, ((Integer) third).intValue());
            case 12:
                return ProOnboardingWelcomeViewKt.welcomeContent(this.callback, (PaddingValues) first, (Composer) second, ((Integer) third).intValue());
            case 13:
                return ProjectedRouteViewKt.plannedRoutesEmptyItem(this.callback, (LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            case 14:
                // This ColumnScope comes from the layout package imported here, which is a
                // different type from the Glance ColumnScope that ContextResponseHandler expects.
                return ProjectedRouteViewKt.plannedRoutesMapButton(this.callback, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
            case 15:
                return ProjectedRouteViewKt.trailsHeaderItem(this.callback, (LazyItemScope) first, (Composer) second, ((Integer) third).intValue());
            // Id 16 and any id outside 0 to 15 land here, so they must be called with a
            // ColumnScope, a Composer and an Integer.
            default:
                return ProjectedRouteViewKt.trailsMapButton(this.callback, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
