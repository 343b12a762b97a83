/*
 * Zero-argument callback that runs one of eleven permission or settings actions for an activity
 * when invoked, passing each the same stored action callback. The id chosen at construction picks
 * the action. Id 0 opens exact alarm settings through AlarmManager, ids 1 to 9 call the matching
 * FragmentActivityExtensionsKt helper, and any other id retries the external storage write. The
 * helper's result is returned as is.
 */
package net.evvoro.evvoro.presentation.service;

import androidx.fragment.app.j0_2;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.util.extensions.FragmentActivityExtensionsKt;

public final class FragmentActionInvoker implements Function0 {
    public final int id;
    public final j0_2 activity;
    /**
     * Handed unchanged to every branch; invoke never calls it directly, so when and whether it
     * runs is up to the chosen helper.
     */
    public final Function0 action;

    public FragmentActionInvoker(j0_2 activity, Function0 action, int id) {
        this.id = id;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.id) {
            case 0:
                result = AlarmManager.openExactAlarmSettings(this.activity, this.action);
                break;
            case 1:
                result = FragmentActivityExtensionsKt.retryWriteStoragePermission(this.activity, this.action);
                break;
            case 2:
                result = FragmentActivityExtensionsKt.requestExactAlarmPermission(this.activity, this.action);
                break;
            case 3:
                result = FragmentActivityExtensionsKt.retryReadStoragePermission(this.activity, this.action);
                break;
            case 4:
                result = FragmentActivityExtensionsKt.retryContactsPermissionDialog(this.activity, this.action);
                break;
            case 5:
                result = FragmentActivityExtensionsKt.showReadStoragePermissionDialog(this.activity, this.action);
                break;
            case 6:
                result = FragmentActivityExtensionsKt.retryReadStoragePermissionRequest(this.activity, this.action);
                break;
            case 7:
                result = FragmentActivityExtensionsKt.showContactsPermissionDialog(this.activity, this.action);
                break;
            case 8:
                result = FragmentActivityExtensionsKt.retryContactsPermission(this.activity, this.action);
                break;
            case 9:
                result = FragmentActivityExtensionsKt.showMediaFilesPermissionDialog(this.activity, this.action);
                break;
            // This branch catches every id above 9 as well as negative ids, so an unexpected id
            // still runs a storage retry rather than failing.
            default:
                result = FragmentActivityExtensionsKt.retryWriteExternalStorage(this.activity, this.action);
                break;
        }
        return result;
    }

    /**
     * This constructor sets the same fields as the first one, with the first two parameters
     * swapped. Both argument orders therefore build an identical invoker, and invoke does not
     * depend on which constructor was used.
     */
    public FragmentActionInvoker(Function0 action, j0_2 activity, int id) {
        this.id = id;
        this.action = action;
        this.activity = activity;
    }
}
