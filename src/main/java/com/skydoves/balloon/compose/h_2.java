/*
 * Two-argument function that passes both Unit arguments to BalloonSemanticsKt.a and returns its
 * result.
 */
package com.skydoves.balloon.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h_2 implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      return BalloonSemanticsKt.a((Unit)first, (Unit)second);
   }
}
