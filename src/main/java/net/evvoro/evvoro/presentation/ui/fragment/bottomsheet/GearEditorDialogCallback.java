/*
 * Receives a dialog selection for GearEditorFragment as a two-argument function. Mode 0 treats the
 * second argument as the chosen currency String, and any other mode treats it as an int category
 * value.
 */
package net.evvoro.evvoro.presentation.ui.fragment.bottomsheet;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

public final class GearEditorDialogCallback implements Function2 {
    public final int mode;
    public final GearEditorFragment fragment;

    public GearEditorDialogCallback(
            GearEditorFragment fragment,
            int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0:
                return GearEditorFragment.onCurrencySelected(this.fragment, (DialogInterface) p1, (String) p2);

            default:
                // The cast to int unboxes p2, so a null or non-Integer argument throws before
                // onCategorySelected runs.
                return GearEditorFragment.onCategorySelected(this.fragment, (DialogInterface) p1, (int) p2);
        }
    }
}
