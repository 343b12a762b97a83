/*
 * A click action holding a Context that runs either the copy-link or share-link handler, chosen by
 * variant.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ProfileLinkAction implements Function0 {
    public final int variant;

    public final Context context;

    public ProfileLinkAction(final Context context, final int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects copy; every other variant shares.
        if (this.variant == 0) {
            return MyProfileLinkViewKt.onCopyLinkClick(this.context);
        }
        return MyProfileLinkViewKt.onShareLinkClick(this.context);
    }
}
