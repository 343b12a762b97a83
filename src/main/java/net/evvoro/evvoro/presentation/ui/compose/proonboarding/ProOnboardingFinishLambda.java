/*
 * Captures eight values and forwards them, followed by the three invoke arguments, to
 * ProOnboardingFinishViewKt.finishContent. There is no branching, so every call reaches that one
 * function.
 */
package net.evvoro.evvoro.presentation.ui.compose.proonboarding;

import androidx.compose.animation.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1_2;

import kotlinx.coroutines.z_2;

import zq.c_2;

public final class ProOnboardingFinishLambda implements c_2 {
   public final z_2 scope;
   public final int index;
   public final float size;
   public final androidx.compose.animation.core.b_2 firstAnimation;
   public final androidx.compose.animation.core.b_2 secondAnimation;
   /**
    * Passed as a primitive long. The constructor takes it second, even though it is declared and
    * forwarded after the two animations.
    */
   public final long color;
   public final b1_2 firstState;
   public final b1_2 secondState;

   /**
    * The parameter order (scope, color, index, size, ...) differs from the field and forwarding
    * order. Arguments must therefore be matched by name, not by position in the field list.
    */
   public ProOnboardingFinishLambda(z_2 scope, long color, int index, float size, androidx.compose.animation.core.b_2 firstAnimation, androidx.compose.animation.core.b_2 secondAnimation, b1_2 firstState, b1_2 secondState) {
      this.scope = scope;
      this.index = index;
      this.size = size;
      this.firstAnimation = firstAnimation;
      this.secondAnimation = secondAnimation;
      this.color = color;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Object invoke(Object animationScope, Object composer, Object changed) {
      return ProOnboardingFinishViewKt.finishContent(this.scope, this.index, this.size, this.firstAnimation, this.secondAnimation, this.color, this.firstState, this.secondState, (p_2)animationScope, (Composer)composer, (Integer)changed);
   }
}
