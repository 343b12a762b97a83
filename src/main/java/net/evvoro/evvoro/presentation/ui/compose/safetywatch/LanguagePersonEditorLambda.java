/*
 * Captures a Language, a Context and a b1_2 and forwards them to one of two PersonEditorViewKt
 * functions chosen by kind. They are followed by a b2_2 scope, the composer and the changed value.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.b2_2;

import net.evvoro.evvoro.common.enums.Language;

public final class LanguagePersonEditorLambda implements zq.c_2 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   /**
    * Each instance carries a single Language, so every language shown needs its own instance.
    */
   public final Language language;
   public final Context context;
   public final b1_2 state;

   public LanguagePersonEditorLambda(Language language, Context context, b1_2 state, int kind) {
      this.kind = kind;
      this.language = language;
      this.context = context;
      this.state = state;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (this.kind) {
         // Both branches cast the scope to b2_2, and only the target function differs.
         case 0:
            return PersonEditorViewKt.languageMenuItem(this.language, this.context, this.state, (b2_2)scope, (Composer)composer, (Integer)changed);
         default:
            return PersonEditorViewKt.languageItemContent(this.language, this.context, this.state, (b2_2)scope, (Composer)composer, (Integer)changed);
      }
   }
}
