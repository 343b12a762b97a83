/*
 * Bridges an Android view click to the empty state's handling: it passes the captured Context and
 * Function2 content, together with the clicked View, to EmptyStateViewKt.handleNotActivatedClick.
 */
package net.evvoro.evvoro.presentation.ui.compose.component;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class EmptyStateClickListener implements View.OnClickListener {
    public final Function2 content;
    public final Context context;

    public EmptyStateClickListener(Context context, Function2 content) {
        this.content = content;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmptyStateViewKt.handleNotActivatedClick(this.content, this.context, view);
    }
}
