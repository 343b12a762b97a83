/*
 * Accepts a NotificationRequestIdentifier and passes it, after the stored Location and state
 * object, to one of two LocationActionsBottomSheet functions in OfflineMapControlPanelViewKt,
 * returning that function's result.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.location.Location;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.enums.NotificationRequestIdentifier;

public final class NotificationIdentifierCallback implements Function1 {
    public final int classId;
    public final Location location;
    /**
     * Passed as the second argument to both targets; the instance holds no other state besides the
     * Location and classId.
     */
    public final androidx.compose.runtime.b1_2 showActionSheet;

    public NotificationIdentifierCallback(Location location, androidx.compose.runtime.b1_2 mutableState, int classId) {
        this.classId = classId;
        this.location = location;
        this.showActionSheet = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        // classId 0 selects the handler ending in lambda$50 and any other value the one ending in
        // lambda$53; a value that is not a NotificationRequestIdentifier fails the cast.
        switch (this.classId) {
            case 0:
                return OfflineMapControlPanelViewKt.LocationActionsBottomSheet$lambda$55$lambda$51$lambda$50(this.location, this.showActionSheet, (NotificationRequestIdentifier) value);
            default:
                return OfflineMapControlPanelViewKt.LocationActionsBottomSheet$lambda$65$lambda$54$lambda$53(this.location, this.showActionSheet, (NotificationRequestIdentifier) value);
        }
    }
}
