/*
 * Packs several one-argument callbacks into one Function1 class. The kind value picks which static
 * fragment helper runs; that helper receives the stored fragment and the invoke argument, cast to
 * the type it expects, and its return value is passed back unchanged. Kinds 0 to 5 serve a
 * RecordEditorFragment: last location, location error, dismissal, picked images, picked date and
 * time, and saving. Any other kind navigates from a RecordsTimelineFragment.
 */
package net.evvoro.evvoro.presentation.ui.fragment.record;

import android.content.Context;
import android.location.Location;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;

public final /* synthetic */ class RecordEditorResultHandler implements Function1 {
    // Selects which lambda body this instance runs.
    public final /* synthetic */ int kind;
    /**
     * Typed as BaseFragment so one field can hold either fragment type; each branch casts it back
     * to the class its kind expects.
     */
    public final /* synthetic */ BaseFragment fragment;

    public /* synthetic */ RecordEditorResultHandler(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                return RecordEditorFragment.handleLastLocation((RecordEditorFragment) this.fragment, (Location) argument);
            case 1:
                // The argument must be a boxed Integer to match onLocationError's parameter;
                // another type throws ClassCastException.
                return RecordEditorFragment.onLocationError((RecordEditorFragment) this.fragment, (Integer) argument);
            case 2:
                return RecordEditorFragment.dismissFragment((RecordEditorFragment) this.fragment, (Context) argument);
            case 3:
                return RecordEditorFragment.onImagesPicked((RecordEditorFragment) this.fragment, (List) argument);
            case 4:
                return RecordEditorFragment.onDateTimePicked((RecordEditorFragment) this.fragment, (Calendar) argument);
            case 5:
                return RecordEditorFragment.saveRecord((RecordEditorFragment) this.fragment, (Context) argument);
            // Any kind above 5 reaches here, so the fragment must be a RecordsTimelineFragment and
            // the argument a Fragment, or the casts throw ClassCastException.
            default:
                return RecordsTimelineFragment.navigateToFragment((RecordsTimelineFragment) this.fragment, (Fragment) argument);
        }
    }
}
