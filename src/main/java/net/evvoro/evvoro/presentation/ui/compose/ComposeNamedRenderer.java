/*
 * Three-argument composable callback that shows one captured text. invoke casts the first argument
 * to a scope, the second to the Composer and the third to an Integer. Kind 0 treats the scope as
 * l1.b2_2 for the RPE label. Any other kind treats it as a LazyItemScope for the team member
 * editor's section header.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

// Composable content showing a text; kind selects which one.
public final class ComposeNamedRenderer implements zq.c_2 {
   public final int kind;
   public final String text;

   public ComposeNamedRenderer(String text, int kind) {
      this.kind = kind;
      this.text = text;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      String text;
      switch(this.kind) {
      case 0:
         text = this.text;
         l1.b2_2 labelScope = (l1.b2_2)first;
         Composer labelComposer = (Composer)second;
         int labelChanged = ((Integer)third).intValue();
         return RPEViewKt.renderRpeLabel(text, labelScope, labelComposer, labelChanged);
      default:
         text = this.text;
         LazyItemScope itemScope = (LazyItemScope)first;
         Composer itemComposer = (Composer)second;
         int itemChanged = ((Integer)third).intValue();
         return TeamMemberEditorViewKt.renderSectionHeader(text, itemScope, itemComposer, itemChanged);
      }
   }
}
