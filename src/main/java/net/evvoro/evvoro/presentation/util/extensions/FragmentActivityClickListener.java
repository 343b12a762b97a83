/*
 * Click listener that stores an activity and a kind and, on each click, opens one of seven
 * settings screens through FragmentActivityExtensionsKt, passing along the clicked view. Kind is
 * final, so a given listener always opens the same target.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Forwards clicks to FragmentActivityExtensionsKt, selected by kind.
 */
public final class FragmentActivityClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int kind;

    public FragmentActivityClickListener(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 5 open read storage, media files, all files, location, notification and
        // contacts settings; 6 and any unlisted value open media settings. Each case ends in a
        // break, so exactly one call runs per click.
        switch (kind) {
            case 0:
                FragmentActivityExtensionsKt.openReadStorageSettings(activity, view);
                break;
            case 1:
                FragmentActivityExtensionsKt.openMediaFilesSettings(activity, view);
                break;
            case 2:
                FragmentActivityExtensionsKt.openAllFilesSettings(activity, view);
                break;
            case 3:
                FragmentActivityExtensionsKt.openLocationSettings(activity, view);
                break;
            case 4:
                FragmentActivityExtensionsKt.openNotificationSettings(activity, view);
                break;
            case 5:
                FragmentActivityExtensionsKt.openContactsSettings(activity, view);
                break;
            default:
                FragmentActivityExtensionsKt.openMediaSettings(activity, view);
                break;
        }
    }
}
