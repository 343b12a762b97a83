/*
 * Ignores the emitted item and, on every emission, tells the applier's target to apply a color
 * theme. It either restores the style's initial color theme or applies the stored ColorTheme,
 * chosen once by the flag fixed at construction.
 */
package com.mapbox.maps.extension.compose.style.internal;

import app.context.Continuation;

import com.mapbox.maps.ColorTheme;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class h_2 implements FlowCollector {
   public final boolean a;
   public final i_2 c;
   public final ColorTheme d;

   public h_2(boolean initial, i_2 applier, ColorTheme colorTheme) {
      this.a = initial;
      this.c = applier;
      this.d = colorTheme;
   }

   // Applies either the style's initial color theme or the given one.
   @Override
   public final Object emit(Object item, Continuation continuation) {
      boolean initial = this.a;
      i_2 applier = this.c;
      // When initial is true, the stored theme `d` is never read.
      if (initial) {
         applier.c.setInitialStyleColorTheme();
      } else {
         applier.c.setStyleColorTheme(this.d);
      }

      return Unit.INSTANCE;
   }
}
