/*
 * Bundles a Context and a b1_2 value into one object that serves as the three-argument c_2
 * callback for several composable bodies in the start-activity panel, person-editor, activity-plan
 * and send-location views. The constructor fixes a kind. On each call, invoke casts its first
 * argument to the receiver type that body expects, passes the Composer and the unboxed Integer
 * third argument through, and returns what the chosen body returns. Both captured fields are final
 * and are read on every call.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchActivityPlanViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchSendLocationViewKt;

import zq.c_2;

public final class ContextStateComposable implements c_2 {
   // Selects which lambda body invoke() dispatches to.
   public final int kind;
   public final Context context;
   public final b1_2 state;

   /**
    * General constructor. tmp should match one of the cases in invoke. Any value outside 0 to 6
    * falls to the default branch, the last send-location body.
    */
   public ContextStateComposable(int tmp, Context context, b1_2 state) {
      this.kind = tmp;
      this.context = context;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // Each branch casts p1 to a different type (c0_2, b2_2 or LazyItemScope), so the kind must
      // match the receiver the caller supplies. A mismatch throws ClassCastException, and a null
      // p3 throws NullPointerException when unboxed.
      switch (this.kind) {
         case 0:
            return StartActivityPanelViewKt.ActivityPanelTextView$lambda$94$lambda$93(this.context, this.state, (c0_2) p1, (Composer) p2, ((Integer) p3).intValue());
         case 1:
            return PersonEditorViewKt.openLanguageSelectionDialog(this.context, this.state, (b2_2) p1, (Composer) p2, ((Integer) p3).intValue());
         case 2:
            return PersonEditorViewKt.openTopLevelLanguageDialog(this.context, this.state, (b2_2) p1, (Composer) p2, ((Integer) p3).intValue());
         case 3:
            return SafetyWatchActivityPlanViewKt.ActivityTitleRow$lambda$41$lambda$40(this.context, this.state, (b2_2) p1, (Composer) p2, ((Integer) p3).intValue());
         case 4:
            return SafetyWatchSendLocationViewKt.SafetyWatchSendLocationViewContent$lambda$126$lambda$125(this.context, this.state, (b2_2) p1, (Composer) p2, ((Integer) p3).intValue());
         case 5:
            return SafetyWatchSendLocationViewKt.SafetyWatchSendLocationViewContent$lambda$129$lambda$128(this.context, this.state, (c0_2) p1, (Composer) p2, ((Integer) p3).intValue());
         case 6:
            return SafetyWatchSendLocationViewKt.SafetyWatchSendLocationViewContent$lambda$123$lambda$122(this.context, this.state, (LazyItemScope) p1, (Composer) p2, ((Integer) p3).intValue());
         default:
            return SafetyWatchSendLocationViewKt.SafetyWatchSendLocationViewContent$lambda$130$lambda$91(this.context, this.state, (b2_2) p1, (Composer) p2, ((Integer) p3).intValue());
      }
   }

   /**
    * Shortcut constructor that fixes kind at 3, so invoke always routes to the ActivityTitleRow
    * body in SafetyWatchActivityPlanViewKt.
    */
   public ContextStateComposable(Context context, b1_2 state) {
      this.kind = 3;
      this.state = state;
      this.context = context;
   }
}
