/*
 * Zero-argument action that captures the offline-map control panel view model and a Context, and
 * runs one of four handlers from content or drawRecordActions chosen by kind. Each handler
 * receives the view model first and the context second, whichever constructor built the thunk.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class ViewModelContextThunk implements Function0 {
   // Selects which lambda body invoke() dispatches to.
   public final int kind;
   public final Context context;
   public final OfflineMapControlPanelViewModel viewModel;

   /**
    * Context-first constructor. kind is taken as given, so either constructor can produce any of
    * the four behaviours.
    */
   public ViewModelContextThunk(Context context, OfflineMapControlPanelViewModel viewModel, int tmp) {
      this.kind = tmp;
      this.context = context;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Kinds 0 and 2 go to content handlers and kind 1 to a drawRecordActions handler. Kind 3, or
      // any other value, goes to the second drawRecordActions handler.
      switch (this.kind) {
         case 0:
            result = OfflineMapControlPanelViewKt.content$lambda$10$lambda$9(this.viewModel, this.context);
            break;
         case 1:
            result = OfflineMapControlPanelViewKt.drawRecordActions$lambda$25$lambda$24(this.viewModel, this.context);
            break;
         case 2:
            result = OfflineMapControlPanelViewKt.content$lambda$3$lambda$2(this.viewModel, this.context);
            break;
         default:
            result = OfflineMapControlPanelViewKt.drawRecordActions$lambda$28$lambda$27(this.viewModel, this.context);
      }

      return result;
   }

   /**
    * Sets the same fields with the view model first. Unlike ContextPairCallback, the parameter
    * order here does not change the dispatch.
    */
   public ViewModelContextThunk(OfflineMapControlPanelViewModel viewModel, Context context, int tmp) {
      this.kind = tmp;
      this.viewModel = viewModel;
      this.context = context;
   }
}
