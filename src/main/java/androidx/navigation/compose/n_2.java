/*
 * Dialog destination flagged by DialogDestinationMarker. Every instance shares the content e_2.a
 * and gets its own newly made dialog window object.
 */
package androidx.navigation.compose;

import navigation.DialogDestinationMarker;
import navigation.NavDestination;

public final class n_2 extends NavDestination implements DialogDestinationMarker {
    public final androidx.compose.runtime.internal.a_2 dialogContent;
    public final androidx.compose.ui.window.n_2 dialogWindow;

    public n_2(o_2 navigator) {
        super(navigator);
        androidx.compose.runtime.internal.a_2 content = e_2.a;
        // Created per destination, so no two instances share a window object.
        androidx.compose.ui.window.n_2 window = new androidx.compose.ui.window.n_2();
        dialogWindow = window;
        dialogContent = content;
    }
}
