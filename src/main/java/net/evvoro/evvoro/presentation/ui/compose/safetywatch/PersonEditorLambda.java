/*
 * Forwards a captured Person and b1_2 to one of two PersonEditorViewKt functions chosen by kind,
 * followed by the scope, composer and changed arguments.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.c0_2;

import net.evvoro.evvoro.data.local.room.entity.Person;

public final class PersonEditorLambda implements zq.c_2 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   public final Person person;
   public final b1_2 state;

   public PersonEditorLambda(Person person, b1_2 state, int kind) {
      this.kind = kind;
      this.person = person;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (this.kind) {
         // Kind 0 casts the scope to androidx.compose.foundation.lazy.e_2, and kind 1 and above
         // cast it to c0_2. The instance must be invoked from a matching scope, or the cast
         // throws.
         case 0:
            return PersonEditorViewKt.deleteItem(this.person, this.state, (androidx.compose.foundation.lazy.e_2)scope, (Composer)composer, (Integer)changed);
         default:
            return PersonEditorViewKt.deleteSection(this.person, this.state, (c0_2)scope, (Composer)composer, (Integer)changed);
      }
   }
}
