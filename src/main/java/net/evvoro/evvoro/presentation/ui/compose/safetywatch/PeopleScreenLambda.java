/*
 * Captures a Context, an androidx.activity.compose.r_2, a Function2 and a PeopleViewModel, and
 * hands them in that order to one of two PeopleViewKt functions. Kind also decides which scope
 * type the first invoke argument is cast to.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.PeopleViewModel;

public final class PeopleScreenLambda implements zq.c_2 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   public final Context context;
   public final androidx.activity.compose.r_2 launcher;
   public final Function2 callback;
   public final PeopleViewModel viewModel;

   /**
    * Kind is the last parameter here, and the other four keep the order in which they are
    * forwarded.
    */
   public PeopleScreenLambda(Context context, androidx.activity.compose.r_2 launcher, Function2 callback, PeopleViewModel viewModel, int kind) {
      this.kind = kind;
      this.context = context;
      this.launcher = launcher;
      this.callback = callback;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (this.kind) {
         // Kind 0 casts the scope to androidx.compose.foundation.lazy.e_2, and every other kind
         // casts it to c0_2.
         case 0:
            return PeopleViewKt.addSectionItem(this.context, this.launcher, this.callback, this.viewModel, (androidx.compose.foundation.lazy.e_2)scope, (Composer)composer, (Integer)changed);
         default:
            return PeopleViewKt.buildHeaderSection(this.context, this.launcher, this.callback, this.viewModel, (c0_2)scope, (Composer)composer, (Integer)changed);
      }
   }
}
