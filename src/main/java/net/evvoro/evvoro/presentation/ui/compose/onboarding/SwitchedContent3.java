/*
 * Binds one boolean to a three-argument function whose body is picked by an integer code. invoke()
 * casts the scope and the Composer, unboxes the change flags, and forwards them with the stored
 * boolean to PermissionViewKt.renderNotificationHint or to one of two RecordEditorFragment
 * builders.
 */
package net.evvoro.evvoro.presentation.ui.compose.onboarding;

import androidx.compose.runtime.Composer;

import net.evvoro.evvoro.presentation.ui.fragment.record.RecordEditorFragment;

public final class SwitchedContent3 implements zq.c_2 {
    public final boolean strongSelection;
    // Selects which lambda body invoke() runs.
    public final int switchingField;

    public SwitchedContent3(boolean strongSelection, int paramId) {
        this.switchingField = paramId;
        this.strongSelection = strongSelection;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Scope casts differ by branch: code 1 expects l1.c0_2 and the others expect l1.b2_2, so a
        // scope of the wrong type throws ClassCastException. A null or non-Integer changed
        // argument also throws when it is unboxed.
        switch (this.switchingField) {
            case 0: return PermissionViewKt.renderNotificationHint(this.strongSelection, (l1.b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1: return RecordEditorFragment.buildAddPhotoLabel(this.strongSelection, (l1.c0_2) scope, (Composer) composer, ((Integer) changed).intValue());
            default: return RecordEditorFragment.buildAddPhotoButton(this.strongSelection, (l1.b2_2) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
