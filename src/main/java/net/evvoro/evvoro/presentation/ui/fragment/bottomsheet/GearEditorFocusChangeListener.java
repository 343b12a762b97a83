/*
 * Relays focus changes in GearEditorFragment to its link-field handler for mode 0, or to its
 * price-field handler for any other mode, passing through the view and the gained-or-lost flag.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import android.view.View;

public final class GearEditorFocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final GearEditorFragment fragment;

    public GearEditorFocusChangeListener(
            GearEditorFragment fragment,
            int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Both gaining and losing focus reach the handler, and any filtering on hasFocus is left
        // to that handler.
        switch (mode) {
            case 0:
                GearEditorFragment.onLinkFocusChanged(this.fragment, v, hasFocus);
                break;

            default:
                GearEditorFragment.onPriceFocusChanged(this.fragment, v, hasFocus);
                break;
        }
    }
}
