/*
 * Wraps one captured Function0 so it can be passed where a two-argument function is expected. Kind
 * picks which of seven top-level functions receives it, and the two call arguments are cast to
 * suit that target.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.data.remote.dto.RealtimeHike;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.PersonEditorViewKt;
import net.evvoro.evvoro.presentation.ui.compose.safetywatch.SafetyWatchViewKt;
import net.evvoro.evvoro.presentation.ui.compose.widget.WidgetsViewKt;

public final class ProOnboardingStepLambda implements Function2 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   /**
    * The same action is handed to every target, and invoke never calls it itself.
    */
   public final Function0 action;

   public ProOnboardingStepLambda(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.kind) {
         case 0:
            return ProOnboarding3DFlyoverViewKt.flyoverPrimaryContent(this.action, (Composer)first, (Integer)second);
         case 1:
            return ProOnboarding3DFlyoverViewKt.flyoverSecondaryContent(this.action, (Composer)first, (Integer)second);
         case 2:
            return ProOnboardingRoutePlannerViewKt.routePlannerPrimaryContent(this.action, (Composer)first, (Integer)second);
         case 3:
            return ProOnboardingRoutePlannerViewKt.routePlannerSecondaryContent(this.action, (Composer)first, (Integer)second);
         case 4:
            return PersonEditorViewKt.navigationIconContent(this.action, (Composer)first, (Integer)second);
         case 5:
            // Casting null succeeds in Java, so a null RealtimeHike or Error reaches the target
            // unchanged.
            return SafetyWatchViewKt.onRealtimeHikeResult(this.action, (RealtimeHike)first, (Error)second);
         // Kind 6 and any unlisted value end up here.
         default:
            return WidgetsViewKt.widgetsActionContent(this.action, (Composer)first, (Integer)second);
      }
   }
}
