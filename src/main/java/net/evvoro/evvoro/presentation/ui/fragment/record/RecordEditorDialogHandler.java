/*
 * Serves two two-argument callbacks of RecordEditorFragment from one Function2 class. Kind 0
 * handles a weather choice, passing the dialog and its selected index. Any other kind handles a
 * location result given as a String key and a Bundle.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record;

import android.content.DialogInterface;
import android.os.Bundle;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class RecordEditorDialogHandler implements Function2 {
    // Selects which lambda body this instance runs.
    public final /* synthetic */ int kind;
    public final /* synthetic */ RecordEditorFragment fragment;

    public /* synthetic */ RecordEditorDialogHandler(RecordEditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed, so a null or non-Integer value throws before
                // onWeatherPicked runs.
                return RecordEditorFragment.onWeatherPicked(this.fragment, (DialogInterface) first, ((Integer) second).intValue());
            default:
                return RecordEditorFragment.onLocationResult(this.fragment, (String) first, (Bundle) second);
        }
    }
}
