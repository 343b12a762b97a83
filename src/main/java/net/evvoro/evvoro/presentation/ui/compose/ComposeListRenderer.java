/*
 * Renders a list together with a b1_2 state for one of three views. invoke casts its three
 * arguments to a scope, the Composer and an Integer. It then passes the list, the state and those
 * three values to the activities, CRM or online activities renderer, whichever kind selects.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

// Composable content of a list with a state; kind selects which one.
public final class ComposeListRenderer implements zq.c_2 {
   public final int kind;
   /**
    * Passed by reference on every call, so the renderer always gets the list object given at
    * construction.
    */
   public final List list;
   public final b1_2 state;

   public ComposeListRenderer(List list, b1_2 state, int kind) {
      this.kind = kind;
      this.list = list;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      List list;
      b1_2 state;
      switch(this.kind) {
      case 0:
         list = this.list;
         state = this.state;
         LazyItemScope activitiesScope = (LazyItemScope)first;
         Composer activitiesComposer = (Composer)second;
         int activitiesChanged = ((Integer)third).intValue();
         return ActivitiesViewKt.renderActivitiesList(list, state, activitiesScope, activitiesComposer, activitiesChanged);
      case 1:
         list = this.list;
         state = this.state;
         // The CRM list needs an l1.b2_2 scope, while the activities and online activities lists
         // need a LazyItemScope, so the scope a caller supplies must match kind.
         l1.b2_2 crmScope = (l1.b2_2)first;
         Composer crmComposer = (Composer)second;
         int crmChanged = ((Integer)third).intValue();
         return CRMViewKt.renderCrmList(list, state, crmScope, crmComposer, crmChanged);
      // Kinds other than 0 and 1 render the online activities list.
      default:
         list = this.list;
         state = this.state;
         LazyItemScope onlineScope = (LazyItemScope)first;
         Composer onlineComposer = (Composer)second;
         int onlineChanged = ((Integer)third).intValue();
         return OnlineActivitiesViewKt.renderOnlineActivitiesList(list, state, onlineScope, onlineComposer, onlineChanged);
      }
   }
}
