/*
 * Binds a Context to a three-argument callback whose argument shape depends on the id. Ids 0 to 3
 * read the arguments as a status code, a request state and a payload, and handle logout and
 * password-reset results. Every other id reads them as a Glance column scope, a Composer and an
 * int, and renders the widget's login prompt.
 */
package net.evvoro.evvoro.data.remote.api;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.glance.layout.ColumnScope;

import request.RequestState;

import com.skydoves.sandwich.StatusCode;

import kotlin.Unit;

import net.evvoro.evvoro.presentation.ui.compose.account.AccountViewKt;
import net.evvoro.evvoro.presentation.ui.glance.activity.DashboardGlanceAppWidget;

import handler.ApiResultHandler;

public final class ContextResponseHandler implements ApiResultHandler {
    public final Context context;
    public final int id;

    public ContextResponseHandler(Context context, int i) {
        this.id = i;
        this.context = context;
    }

    @Override // handler.ApiResultHandler
    public final Object invoke(Object first, Object second, Object third) {
        // The casts sit inside each case because the request shape and the widget shape share no
        // argument types.
        switch (this.id) {
            case 0:
                return RequestManager.handleLogoutSuccess(this.context, (StatusCode) first, (RequestState) second, (Unit) third);
            case 1:
                return RequestManager.handleLogoutError(this.context, (StatusCode) first, (RequestState) second, (Error) third);
            case 2:
                return AccountViewKt.showPasswordResetSentToast(this.context, (StatusCode) first, (RequestState) second, (Unit) third);
            case 3:
                return AccountViewKt.showPasswordResetError(this.context, (StatusCode) first, (RequestState) second, (Error) third);
            default:
                // The third argument is unboxed with intValue, so a null third throws
                // NullPointerException here, and a non-Integer throws ClassCastException.
                return DashboardGlanceAppWidget.renderLoginPrompt(this.context, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}
