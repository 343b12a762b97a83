/*
 * Binds a PeopleViewModel and a Person into a no-argument callback. Kind picks which of three
 * functions receives both.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.data.local.room.entity.Person;
import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel;

public final class PersonActionLambda implements Function0 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   public final PeopleViewModel viewModel;
   /**
    * Passed after the view model, as the second argument, to every target.
    */
   public final Person person;

   public PersonActionLambda(PeopleViewModel viewModel, Person person, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.person = person;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return PeopleViewKt.toggleSelection(this.viewModel, this.person);
         case 1:
            return PeopleViewKt.deletePersonConfirmed(this.viewModel, this.person);
         // Kind 2 and any unlisted value go to PersonEditorViewKt rather than PeopleViewKt.
         default:
            return PersonEditorViewKt.deletePerson(this.viewModel, this.person);
      }
   }
}
