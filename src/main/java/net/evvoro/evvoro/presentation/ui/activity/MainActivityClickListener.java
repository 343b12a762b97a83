/*
 * Click listener that holds only an action, with no activity reference. On click it hands the
 * action and the clicked view to a static handler: kind 0 uses MainActivity's handler, and every
 * other kind uses the LoadingView cancel handler.
 */
package net.evvoro.evvoro.presentation.ui.activity;

import android.view.View;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.ui.view.LoadingView;

// Click listener running an action; kind selects the owner of the handler.
public final class MainActivityClickListener implements View.OnClickListener {
   public final int kind;
   /**
    * Passed unchanged to the handler; this class never invokes it itself.
    */
   public final Function0 action;

   public MainActivityClickListener(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         MainActivity.onActionClick(this.action, view);
         return;
      default:
         LoadingView.onCancelClick(this.action, view);
         return;
      }
   }
}
