/*
 * Adapts a three-argument callback to one of two composables that share a captured b1_2 state.
 * invoke reads its arguments as a scope, the Composer and an Integer. Kind 0 treats the scope as
 * l1.b2_2 for the CRM banner; any other kind treats it as l1.c0_2 for the RPE column.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

// Composable content using a state; kind selects which one.
public final class ComposeViewRenderer implements zq.c_2 {
   public final int kind;
   public final b1_2 state;

   public ComposeViewRenderer(int kind, b1_2 state) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      b1_2 crmState;
      b1_2 rpeState;
      switch(this.kind) {
      case 0:
         crmState = this.state;
         l1.b2_2 bannerScope = (l1.b2_2)first;
         Composer bannerComposer = (Composer)second;
         int bannerChanged = ((Integer)third).intValue();
         return CRMViewKt.renderCrmBanner(crmState, bannerScope, bannerComposer, bannerChanged);
      default:
         rpeState = this.state;
         // The scope type differs per branch, so a scope meant for the banner, passed to a nonzero
         // kind, throws ClassCastException here.
         l1.c0_2 rpeScope = (l1.c0_2)first;
         Composer rpeComposer = (Composer)second;
         int rpeChanged = ((Integer)third).intValue();
         return RPEViewKt.renderRpeColumn(rpeState, rpeScope, rpeComposer, rpeChanged);
      }
   }
}
