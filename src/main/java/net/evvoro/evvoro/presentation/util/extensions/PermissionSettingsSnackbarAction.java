/*
 * No-argument Kotlin function that stores only an activity and, when invoked, shows one of six
 * permission or settings snackbars through FragmentActivityExtensionsKt, chosen by kind.
 */
package net.evvoro.evvoro.presentation.util.extensions;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Forwards to FragmentActivityExtensionsKt, selected by kind.
 */
public final class PermissionSettingsSnackbarAction implements Function0 {
    public final FragmentActivity activity;
    public final int kind;

    public PermissionSettingsSnackbarAction(FragmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 4 map to the contacts, manage-all-files, all-files, media-files and media
        // rationale snackbars; 5 and every value outside 0 to 4 show the notification settings
        // snackbar.
        switch (kind) {
            case 0:
                return FragmentActivityExtensionsKt.showContactsSettingsSnackbar(activity);
            case 1:
                return FragmentActivityExtensionsKt.showManageAllFilesSnackbar(activity);
            case 2:
                return FragmentActivityExtensionsKt.showAllFilesAccessSnackbar(activity);
            case 3:
                return FragmentActivityExtensionsKt.showMediaFilesSnackbar(activity);
            case 4:
                return FragmentActivityExtensionsKt.showMediaFilesRationaleSnackbar(activity);
            default:
                return FragmentActivityExtensionsKt.showNotificationSettingsSnackbar(activity);
        }
    }
}
