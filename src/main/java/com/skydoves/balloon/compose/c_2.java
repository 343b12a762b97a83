/*
 * Captures the arguments of a balloon composable. When invoked with a Composer and an int, it
 * calls that composable again with the same captured values. The kind fixed at construction picks
 * BalloonKt.j (kind 0) or BalloonKt.c (any other value). Both targets receive the identical
 * argument list, so only the target differs.
 */
package com.skydoves.balloon.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.skydoves.balloon.Balloon;

import handler.ApiResultHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c_2 implements Function2 {
   // Selects which lambda body this instance runs.
   public final int a;
   public final Modifier c;
   public final Balloon.Builder d;
   public final Object e;
   public final Function1 i;
   public final Function1 v;
   public final Function2 w;
   public final ApiResultHandler x;
   /**
    * `y` and `z` are forwarded unchanged as the two int arguments that follow the handler.
    */
   public final int y;
   public final int z;

   public c_2(Modifier modifier, Balloon.Builder builder, Object key, Function1 firstCallback, Function1 secondCallback, Function2 content, ApiResultHandler handler, int changed, int defaults, int kind) {
      this.a = kind;
      this.c = modifier;
      this.d = builder;
      this.e = key;
      this.i = firstCallback;
      this.v = secondCallback;
      this.w = content;
      this.x = handler;
      this.y = changed;
      this.z = defaults;
   }

   @Override
   public final Object invoke(Object composerValue, Object flagsValue) {
      switch(this.a) {
      case 0: {
         Composer composer = (Composer)composerValue;
         // The second argument arrives boxed and is unboxed through Number.intValue(). A
         // non-Number value throws ClassCastException.
         int flags = ((Number)flagsValue).intValue();
         return BalloonKt.j(this.c, this.d, this.e, this.i, this.v, this.w, this.x, this.y, this.z, composer, flags);
      }
      default: {
         Composer composer = (Composer)composerValue;
         int flags = ((Number)flagsValue).intValue();
         return BalloonKt.c(this.c, this.d, this.e, this.i, this.v, this.w, this.x, this.y, this.z, composer, flags);
      }
      }
   }
}
