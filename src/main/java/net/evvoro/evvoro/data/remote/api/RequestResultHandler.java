/*
 * Routes the three arguments of an API result callback to one RequestManager routine, chosen by an
 * id that is fixed at construction. The first two arguments are always a status code and a request
 * state. The third is a payload whose type depends on the id: a User for login, signup and user
 * patch results, a List for deletes and notification tokens, UserData for a new following, and
 * Error for failures. Many ids come in success and error pairs for the same request, such as 2 and
 * 3 for deleting track points. The stored callback goes through unchanged to whichever routine
 * runs.
 */
package net.evvoro.evvoro.data.remote.api;

import request.RequestState;

import com.skydoves.sandwich.StatusCode;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.User;
import net.evvoro.evvoro.data.remote.dto.UserData;

import handler.ApiResultHandler;

public final class RequestResultHandler implements ApiResultHandler {
    public final Function1 callback;
    public final int id;

    public RequestResultHandler(Function1 callback, int i) {
        this.id = i;
        this.callback = callback;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object first, Object second, Object third) {
        // Both casts run before the switch for every id, so a first or second argument of the
        // wrong type throws ClassCastException no matter which id is set.
        int i = this.id;
        StatusCode statusCode = (StatusCode) first;
        RequestState requestState = (RequestState) second;
        // The id and the payload type must agree: building this with id 0 and then passing an
        // Error as third throws ClassCastException at the User cast, before RequestManager is
        // reached. A null third passes any of these casts.
        switch (i) {
            case 0:
                return RequestManager.relayPatchUserSuccess(this.callback, statusCode, requestState, (User) third);
            case 1:
                return RequestManager.relayPutRecordsError(this.callback, statusCode, requestState, (Error) third);
            case 2:
                return RequestManager.relayDeleteTrackPointsSuccess(this.callback, statusCode, requestState, (List) third);
            case 3:
                return RequestManager.relayDeleteTrackPointsError(this.callback, statusCode, requestState, (Error) third);
            case 4:
                return RequestManager.relayPutTrackSegmentsError(this.callback, statusCode, requestState, (Error) third);
            case 5:
                return RequestManager.relayDeleteStorageSuccess(this.callback, statusCode, requestState, (List) third);
            case 6:
                return RequestManager.relayDeleteStorageError(this.callback, statusCode, requestState, (Error) third);
            case 7:
                return RequestManager.relayDeleteFollowingsSuccess(this.callback, statusCode, requestState, (List) third);
            case 8:
                return RequestManager.relayDeleteFollowingsError(this.callback, statusCode, requestState, (Error) third);
            case 9:
                return RequestManager.relayPatchRealtimeHikeError(this.callback, statusCode, requestState, (Error) third);
            // Ids 10, 13, 16, 19, 22, 23 and 28 cover the Facebook, Google, Apple, token and email
            // login and signup results, all of which carry a User payload.
            case 10:
                return RequestManager.handleFacebookLogin(this.callback, statusCode, requestState, (User) third);
            case 11:
                return RequestManager.handleSignupSuccess(this.callback, statusCode, requestState, (User) third);
            case 12:
                return RequestManager.relayPostRealtimeHikeError(this.callback, statusCode, requestState, (Error) third);
            case 13:
                return RequestManager.handleGoogleSignup(this.callback, statusCode, requestState, (User) third);
            case 14:
                return RequestManager.relayPutTrackPointsError(this.callback, statusCode, requestState, (Error) third);
            case 15:
                return RequestManager.handleTokenLogin(this.callback, statusCode, requestState, (User) third);
            case 16:
                return RequestManager.handleFacebookSignup(this.callback, statusCode, requestState, (User) third);
            case 17:
                return RequestManager.relayDeleteTrackSegmentsSuccess(this.callback, statusCode, requestState, (List) third);
            case 18:
                return RequestManager.relayDeleteTrackSegmentsError(this.callback, statusCode, requestState, (Error) third);
            case 19:
                return RequestManager.handleAppleSignup(this.callback, statusCode, requestState, (User) third);
            case 20:
                return RequestManager.relayDeleteRecordsSuccess(this.callback, statusCode, requestState, (List) third);
            case 21:
                return RequestManager.relayDeleteRecordsError(this.callback, statusCode, requestState, (Error) third);
            case 22:
                return RequestManager.handleAppleLogin(this.callback, statusCode, requestState, (User) third);
            case 23:
                return RequestManager.handleGoogleLogin(this.callback, statusCode, requestState, (User) third);
            case 24:
                return RequestManager.relayPostFollowingsSuccess(this.callback, statusCode, requestState, (UserData) third);
            case 25:
                return RequestManager.relayPostFollowingsError(this.callback, statusCode, requestState, (Error) third);
            // Id 26 has a success-side entry for notification tokens, while its error partner at
            // 27 uses a relay routine like the other error cases.
            case 26:
                return RequestManager.handlePutNotificationTokensSuccess(this.callback, statusCode, requestState, (List) third);
            case 27:
                return RequestManager.relayPutNotificationTokensError(this.callback, statusCode, requestState, (Error) third);
            case 28:
                return RequestManager.handleEmailLogin(this.callback, statusCode, requestState, (User) third);
            // Id 29 and any id outside 0 to 28 end up here, so an unknown id is treated as a
            // successful hike delete and the third argument must be a List.
            default:
                return RequestManager.relayDeleteHikesSuccess(this.callback, statusCode, requestState, (List) third);
        }
    }
}
