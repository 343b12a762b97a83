/*
 * Function that takes a Context for a GearsFragment, used in its category-delete and delete-all
 * flows. Kind 0 calls the category handler, and any other kind calls the delete-all handler.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class GearsContextFunction implements Function1 {
   public final int kind;
   public final GearsFragment fragment;

   public GearsContextFunction(GearsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   /**
    * The argument is cast without a check, so anything other than a Context or null throws
    * ClassCastException.
    */
   @Override
   public final Object invoke(Object context) {
      switch(kind) {
         case 0:
            GearsFragment target = fragment;
            return GearsFragment$onViewCreated$1.gearsFragmentOnViewCreated$onDeleteCategory$lambda$9(target, (Context)context);
         default:
            GearsFragment owner = fragment;
            return GearsFragment$onViewCreated$1.gearsFragmentOnViewCreated$onDeleteAllGears$lambda$12(owner, (Context)context);
      }
   }
}
