/*
 * One-argument function whose kind picks the body. Kind 0 passes a ColorValue and the captured
 * ComposeView to BalloonKt.d. Kind 1 passes a Context and that view to BalloonKt.g. Any other kind
 * hands a w0_2 and the captured ArrayList to a BalloonLayout helper.
 */
package com.skydoves.balloon.compose;

import android.content.Context;

import androidx.compose.ui.layout.w0_2;
import androidx.compose.ui.platform.ComposeView;

import color.ColorValue;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class d_2 implements Function1 {
   // Selects which lambda body this instance runs.
   public final int a;
   public final Object c;

   public d_2(int kind, Object target) {
      this.a = kind;
      this.c = target;
   }

   @Override
   public final Object invoke(Object argument) {
      switch(this.a) {
      case 0:
         return BalloonKt.d((ComposeView)this.c, (ColorValue)argument);
      case 1:
         return BalloonKt.g((ComposeView)this.c, (Context)argument);
      default:
         return BalloonKt$BalloonLayout$1$1.a((ArrayList)this.c, (w0_2)argument);
      }
   }
}
