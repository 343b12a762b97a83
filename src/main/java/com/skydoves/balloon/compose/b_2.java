/*
 * Zero-argument function that returns whatever BalloonKt.f() produces.
 */
package com.skydoves.balloon.compose;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
   @Override
   public final Object invoke() {
      return BalloonKt.f();
   }
}
