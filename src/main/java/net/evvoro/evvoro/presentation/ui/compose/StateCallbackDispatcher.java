/*
 * Adapts a one-argument callback into updates of a captured MutableState. The variant chooses
 * which screen's handler receives the state and the incoming value, cast to the type that handler
 * expects. Each instance is bound to one state, so several variants can share a class but not a
 * state.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.TextFieldValue;

import position.Coordinates;

import net.evvoro.evvoro.data.local.room.entity.Hike;
import net.evvoro.evvoro.domain.enums.ActivityType;
import net.evvoro.evvoro.presentation.enums.CRMType;

public final class StateCallbackDispatcher implements Function1 {
    /**
     * Values 0 to 10 pick named handlers; 11 and any larger value go to the phone-number handler.
     */
    public final int variant;

    public final MutableState state;

    public StateCallbackDispatcher(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (variant) {
            case 0: {
                // Receives a Hike and passes it, with the state, to the congratulations view's
                // updater.
                return SaveActivityPagerViewKt$CongratulationsView$1$1$1$1$2$1$1$1$1$1.updateHike(this.state, (Hike) value);
            }
            case 1: {
                // Variants 1 and 3 both take coordinates but route to different screens'
                // onPositioned handlers.
                return ActivitiesViewKt.onPositioned(this.state, (Coordinates) value);
            }
            case 2: {
                return ActivitiesViewKt.onActivityTypeSelected(this.state, (ActivityType) value);
            }

            case 3: {
                return ActivityItemViewKt.onPositioned(this.state, (Coordinates) value);
            }

            case 4: {
                return CRMViewKt.onCrmTypeSelected(this.state, (CRMType) value);
            }

            case 5: {
                return OnlineActivitiesViewKt.onActivityTypeSelected(this.state, (ActivityType) value);
            }

            case 6: {
                // Unboxes the Float, so a null value throws NullPointerException before the
                // handler runs.
                return RPEViewKt.onRpeChanged(this.state, ((Float) value).floatValue());
            }
            case 7: {
               return SaveActivityPagerViewKt.onNameValueChanged(this.state, ((TextFieldValue) value));
            }
            case 8: {
                return SaveActivityPagerViewKt.onNoteValueChanged(this.state, ((TextFieldValue) value));
            }

            case 9: {
                // Cases 9 to 11 all target the team member editor, separately for focus, name and
                // phone updates.
                return TeamMemberEditorViewKt.onFocusChanged(this.state, ((FocusState) value));
            }

            case 10: {
                return TeamMemberEditorViewKt.onNameChanged(this.state, ((String) value));
            }
            default: {
                return TeamMemberEditorViewKt.onPhoneChanged(this.state, ((String) value));
            }
        }
    }
}
