/*
 * Two-argument function that supplies Compose content for a ComposableBaseFragment. It takes a
 * Composer and an Integer and passes them to either the plain or the themed content builder.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableContentFunction implements Function2 {
   public final int kind;
   public final ComposableBaseFragment fragment;

   public ComposableContentFunction(ComposableBaseFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int type = kind;
      Composer composer = (Composer)first;
      // Unboxing second throws NullPointerException if it is null. Kind 0 renders the plain
      // content, and any other value renders the themed one.
      int changed = (Integer)second;
      switch(type) {
         case 0:
            return ComposableBaseFragment.runComposableContent(fragment, composer, changed);
         default:
            return ComposableBaseFragment.runThemedContent(fragment, composer, changed);
      }
   }
}
