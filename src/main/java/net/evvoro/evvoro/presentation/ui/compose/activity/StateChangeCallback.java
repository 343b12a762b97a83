/*
 * Turns a single-argument callback into a call on one of nine view functions. Each receives the
 * captured b1_2 state and the callback's argument, cast to the type that function takes. The
 * targets cover layout size, title, description, note, search and plain text changes, focus
 * changes, image size and the privacy switch.
 */
package net.evvoro.evvoro.presentation.ui.compose.activity;

import kotlin.jvm.functions.Function1;

public final class StateChangeCallback implements Function1 {
    public final int kind;
    public final androidx.compose.runtime.b1_2 state;

    public StateChangeCallback(int i, androidx.compose.runtime.b1_2 state) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 7 take a j3.l, kinds 1, 2, 3 and 6 take a z_2, kind 4 takes a v_2 and kind 5
        // takes a String. Anything else reaches the Boolean branch.
        switch (this.kind) {
            case 0:
                return ActivityDetailsViewKt.onLayoutSizeChanged(this.state, (j3.l) obj);
            case 1:
                return ActivityEditorViewKt.onTitleValueChange(this.state, (androidx.compose.ui.text.input.z_2) obj);
            case 2:
                return ActivityEditorViewKt.onDescriptionValueChange(this.state, (androidx.compose.ui.text.input.z_2) obj);
            case 3:
                return ActivityEditorViewKt.onNoteValueChange(this.state, (androidx.compose.ui.text.input.z_2) obj);
            case 4:
                return ActivityEditorViewKt.onFocusChange(this.state, (androidx.compose.ui.focus.v_2) obj);
            case 5:
                return ActivityEditorViewKt.onTextChange(this.state, (String) obj);
            case 6:
                return ActivityEditorViewKt.onSearchValueChange(this.state, (androidx.compose.ui.text.input.z_2) obj);
            case 7:
                return ActivityImageEditorViewKt.onImageSizeChanged(this.state, (j3.l) obj);
            default:
                {
                    // Unboxing throws NullPointerException on a null argument, and a non-Boolean
                    // argument throws ClassCastException.
                    boolean booleanValue = (Boolean) obj;
                    return ActivityPrivacyEditorViewKt.onPrivacySwitchChange(this.state, booleanValue);
                }
        }
    }
}
