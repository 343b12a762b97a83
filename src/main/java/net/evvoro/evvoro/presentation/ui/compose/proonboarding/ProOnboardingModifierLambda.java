/*
 * Wraps one of two drawing callbacks behind a one-argument invoke. The constructor used fixes
 * kind, and the four floats and target are forwarded to the chosen function.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding;

import androidx.compose.ui.graphics.k;
import androidx.compose.ui.graphics.v0_2;

import i2.c_2;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.presentation.util.extensions.ModifierExtensionsKt;

public final class ProOnboardingModifierLambda implements Function1 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;
   /**
    * The four floats keep their constructor order all the way to the target, so swapping two at a
    * call site changes the result without any error.
    */
   public final float first;
   public final float second;
   public final float third;
   public final float fourth;
   // A k for kind 0, a v0_2 otherwise.
   public final Object target;

   /**
    * Taking a v0_2 selects kind 1, which routes to ModifierExtensionsKt.drawDecoratedContent.
    */
   public ProOnboardingModifierLambda(float first, float second, float third, float fourth, v0_2 target) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.target = target;
   }

   @Override
   public final Object invoke(Object scope) {
      switch (this.kind) {
         case 0:
            // Kind 0 passes target before the floats, while the default branch passes it after
            // them.
            return ProOnboardingFinishViewKt.drawFinishDecoration((k)this.target, this.first, this.second, this.third, this.fourth, (c_2)scope);
         default:
            return ModifierExtensionsKt.drawDecoratedContent(this.first, this.second, this.third, this.fourth, (v0_2)this.target, (i2.e_2)scope);
      }
   }

   /**
    * Taking a k selects kind 0, and the overload is chosen by target's static type.
    */
   public ProOnboardingModifierLambda(k target, float first, float second, float third, float fourth) {
      this.kind = 0;
      this.target = target;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
}
