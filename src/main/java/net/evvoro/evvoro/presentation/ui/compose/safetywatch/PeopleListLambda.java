/*
 * Captures a PeopleViewModel, a Function2 and a b1_2, and forwards all three to one of two
 * PeopleViewKt builders chosen by kind. They are followed by the scope, composer and changed
 * arguments.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import kotlin.jvm.functions.Function2;

import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel;

public final class PeopleListLambda implements zq.c_2 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   public final PeopleViewModel viewModel;
   /**
    * Forwarded unchanged, and invoke never calls it here.
    */
   public final Function2 callback;
   /**
    * The same state instance reaches both targets, so either one works on what the creator
    * supplied.
    */
   public final b1_2 state;

   public PeopleListLambda(PeopleViewModel viewModel, Function2 callback, b1_2 state, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (this.kind) {
         // Kind 0 expects a c0_2 scope, while kind 1 and above expect
         // androidx.compose.foundation.lazy.e_2. A mismatch throws ClassCastException.
         case 0:
            return PeopleViewKt.buildPeopleList(this.viewModel, this.callback, this.state, (c0_2)scope, (Composer)composer, (Integer)changed);
         default:
            return PeopleViewKt.addPeopleItem(this.viewModel, this.callback, this.state, (androidx.compose.foundation.lazy.e_2)scope, (Composer)composer, (Integer)changed);
      }
   }
}
