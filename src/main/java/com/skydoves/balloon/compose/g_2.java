/*
 * One-argument function whose kind selects the body. Kind 0 forwards a z_2 to a helper of the
 * balloon compose view. Kind 1 passes a ComposeView to BalloonKt.b. Any other kind passes a
 * BalloonWindow to BalloonKt.a.
 */
package com.skydoves.balloon.compose;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.z_2;

import kotlin.jvm.functions.Function1;

public final class g_2 implements Function1 {
   // Selects which lambda body this instance runs.
   public final int a;

   public g_2(int kind) {
      this.a = kind;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.a) {
      case 0:
         return BalloonKt$Balloon$balloonComposeView$1$1$1.a((z_2)argument);
      case 1:
         return BalloonKt.b((ComposeView)argument);
      default:
         return BalloonKt.a((BalloonWindow)argument);
      }
   }
}
