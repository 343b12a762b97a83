/*
 * Holds a k2.c_2 value and a label string, and on each three-argument call passes them with a b2_2
 * scope, composer and changed flags to mapPlaceActionLabel when classId is 0 or to
 * drawMapPlaceAction for any other value.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import l1.b2_2;

import androidx.compose.runtime.Composer;

import k2.c_2;

public final class ControlPanelTextContent implements zq.c_2 {
    /**
     * This k2.c_2 is a different type from the zq.c_2 interface implemented here; the import makes
     * the bare name refer to k2.
     */
    public final c_2 content;
    public final int classId;
    public final String label;

    public ControlPanelTextContent(c_2 content, String label, int classId) {
        this.classId = classId;
        this.content = content;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.classId) {
            case 0:
                return OfflineMapControlPanelViewKt.mapPlaceActionLabel$lambda$74(this.content, this.label, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return OfflineMapControlPanelViewKt.drawMapPlaceAction$lambda$80(this.content, this.label, (b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
