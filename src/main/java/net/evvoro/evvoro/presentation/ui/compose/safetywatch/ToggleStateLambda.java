/*
 * Turns a single b1_2 into a no-argument callback for twenty-three actions across several screens.
 * Kind alone chooses the target, and the state is the only thing passed. Instances with the same
 * kind and state run the same function.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.ui.compose.button.DeleteTextButtonKt;
import net.evvoro.evvoro.presentation.ui.compose.button.EvvoroDropdownMenuKt;
import net.evvoro.evvoro.presentation.ui.compose.textfield.SecureTextFieldKt;
import net.evvoro.evvoro.presentation.ui.compose.trail.TrailItemViewKt;

public final class ToggleStateLambda implements Function0 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   /**
    * The only captured value, and the only argument every target receives.
    */
   public final b1_2 state;

   /**
    * Kind comes first here, unlike PersonActionLambda and the People callbacks, which take it
    * last.
    */
   public ToggleStateLambda(int kind, b1_2 state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Kinds 0 to 3 go to PeopleViewKt, and kinds 4 to 7 go to PersonEditorViewKt.
         case 0:
            return PeopleViewKt.clearEditedPerson(this.state);
         case 1:
            return PeopleViewKt.clearError(this.state);
         case 2:
            return PeopleViewKt.setPressed(this.state);
         case 3:
            return PeopleViewKt.clearPressed(this.state);
         case 4:
            return PersonEditorViewKt.openLanguageMenu(this.state);
         case 5:
            return PersonEditorViewKt.closeLanguageMenu(this.state);
         case 6:
            return PersonEditorViewKt.clearPerson(this.state);
         case 7:
            return PersonEditorViewKt.clearError(this.state);
         // Kinds 8 to 13 target the safety watch views, two kinds per view.
         case 8:
            return SafetyWatchActivityPlanViewKt.showGearListDropdown(this.state);
         case 9:
            return SafetyWatchActivityPlanViewKt.hideGearListDropdown(this.state);
         case 10:
            return SafetyWatchSendLocationViewKt.showMenu(this.state);
         case 11:
            return SafetyWatchSendLocationViewKt.hideRescueMenu(this.state);
         case 12:
            return SafetyWatchViewKt.hideTurnOffDialogFlag(this.state);
         case 13:
            return SafetyWatchViewKt.dismissTurnOffDialog(this.state);
         // Kinds 14 to 20 target button and text-field helpers outside this package.
         case 14:
            return DeleteTextButtonKt.showConfirmation(this.state);
         case 15:
            return DeleteTextButtonKt.dismissConfirmation(this.state);
         case 16:
            return EvvoroDropdownMenuKt.openDropdownMenu(this.state);
         case 17:
            return EvvoroDropdownMenuKt.dismissDropdownMenu(this.state);
         case 18:
            return EvvoroDropdownMenuKt.closeDropdownItem(this.state);
         case 19:
            return SecureTextFieldKt.toggleVisibility(this.state);
         case 20:
            return SecureTextFieldKt.toggleOutlinedVisibility(this.state);
         case 21:
            return TrailItemViewKt.dismissDialog(this.state);
         // Kind 22 and any unlisted value, including negatives, reach TrailItemViewKt.dismissMenu.
         default:
            return TrailItemViewKt.dismissMenu(this.state);
      }
   }
}
