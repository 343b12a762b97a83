/*
 * Adapts three top-level composable functions to one three-argument invoke. Kind picks the target,
 * and the captured data and size are passed ahead of the call's scope, composer and changed
 * arguments.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding;

import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.data.remote.dto.User;
import net.evvoro.evvoro.domain.enums.EvvoroFeature;
import net.evvoro.evvoro.presentation.ui.compose.pricing.ProReviewsPricingTableViewKt;

public final class ProOnboardingPageLambda implements zq.c_2 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   // A User for kinds 0 and 1, a EvvoroFeature otherwise.
   public final Object data;
   /**
    * Passed unchanged as the second argument to whichever target kind selects.
    */
   public final float size;

   /**
    * Size comes first in the parameter list, unlike the field order, so callers must pass it
    * before kind.
    */
   public ProOnboardingPageLambda(float size, int kind, Object data) {
      this.kind = kind;
      this.data = data;
      this.size = size;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            return ComposableSingletons$ProOnboardingWelcomeViewKt.welcomeUserContent((User)this.data, this.size, (b2_2)scope, (Composer)composer, (Integer)changed);
         case 1:
            return ComposableSingletons$ProOnboardingWelcomeViewKt.welcomeUserSection((User)this.data, this.size, (c0_2)scope, (Composer)composer, (Integer)changed);
         // Any kind other than 0 or 1 lands here. Data must then be a EvvoroFeature, or the
         // cast throws ClassCastException.
         default:
            return ProReviewsPricingTableViewKt.featureCell((EvvoroFeature)this.data, this.size, (b2_2)scope, (Composer)composer, (Integer)changed);
      }
   }
}
