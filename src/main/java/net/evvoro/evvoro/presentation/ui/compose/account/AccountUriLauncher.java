/*
 * Turns each incoming event into a call that opens either the terms of service or the privacy
 * policy, passing on the URI, context and text captured when the listener was built.
 */
package net.evvoro.evvoro.presentation.ui.compose.account;

import android.content.Context;
import android.net.Uri;

import events.Event;
import events.EventListener;

/**
 * Passes a captured URI, context and text with each event to an AccountView function chosen by kind.
 */
public final class AccountUriLauncher implements EventListener {
    public final int kind;
    public final Uri uri;
    public final Context context;
    public final String text;

    public AccountUriLauncher(Uri uri, Context ctx, String text, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.context = ctx;
        this.text = text;
    }

    /**
     * Kind 0 opens the terms of service and every other value the privacy policy; the event goes
     * on as the fourth argument and nothing is returned.
     */
    @Override
    public void onEvent(Event restriction) {
        switch (kind) {
            case 0:
                AccountViewKt.openTermsOfService(uri, context, text, restriction);
                break;
            default:
                AccountViewKt.openPrivacyPolicy(uri, context, text, restriction);
                break;
        }
    }
}
