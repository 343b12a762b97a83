/*
 * Wraps a click action in a no-argument function that hands it to a view's static click handler.
 * Kind 0 goes to the reference-activity chooser's close handler; any other kind goes to the save
 * pager's back handler.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import kotlin.jvm.functions.Function0;

// Runs a click action; kind selects the view.
public final class ComposeCallbackSupplier implements Function0 {
   public final int kind;
   public final Function0 action;

   public ComposeCallbackSupplier(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return ChooseReferenceActivitiesViewKt.onCloseClick(this.action);
      default:
         return SaveActivityPagerViewKt.onBackClick(this.action);
      }
   }
}
