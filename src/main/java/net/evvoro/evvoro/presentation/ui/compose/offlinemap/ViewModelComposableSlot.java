/*
 * Three-argument c_2 callback that captures only the offline-map control panel view model and
 * dispatches to one of nine content bodies, from the offline search button and rows through the
 * safety-watch and record rows to the reminder row. Every branch gets the view model, a Composer
 * as p2 and an unboxed Integer as p3. Only the handling of p1 differs: most branches cast it to
 * b2_2, kind 3 casts it to c0_2, and the default branch unboxes it as a long.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import l1.b2_2;
import l1.c0_2;

import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

import zq.c_2;

public final class ViewModelComposableSlot implements c_2 {
   // Selects which lambda body invoke() dispatches to.
   public final int kind;
   /**
    * Sole captured value, shared by every branch.
    */
   public final OfflineMapControlPanelViewModel viewModel;

   /**
    * There is no shortcut constructor, so every caller must pass the kind.
    */
   public ViewModelComposableSlot(OfflineMapControlPanelViewModel viewModel, int tmp) {
      this.kind = tmp;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      Object result;
      // Kinds 0 to 7 each map to one body. A p1 of the wrong type for the kind throws
      // ClassCastException, and a null p3 throws NullPointerException on unboxing.
      switch (this.kind) {
         case 0:
            result = OfflineMapControlPanelViewKt.offlineSearchButton$lambda$54(this.viewModel, (b2_2)p1, (Composer)p2, ((Integer)p3).intValue());
            break;
         case 1:
            result = OfflineMapControlPanelViewKt.offlineSearchRow$lambda$23(this.viewModel, (b2_2)p1, (Composer)p2, ((Integer)p3).intValue());
            break;
         case 2:
            result = OfflineMapControlPanelViewKt.controlButtonContent(this.viewModel, (b2_2)p1, (Composer)p2, ((Integer)p3).intValue());
            break;
         case 3:
            result = OfflineMapControlPanelViewKt.verticalToolbarContent$lambda$3(this.viewModel, (c0_2)p1, (Composer)p2, ((Integer)p3).intValue());
            break;
         case 4:
            result = OfflineMapControlPanelViewKt.safetyWatchButton$lambda$61(this.viewModel, (b2_2)p1, (Composer)p2, ((Integer)p3).intValue());
            break;
         case 5:
            result = OfflineMapControlPanelViewKt.drawSafetyWatchRow$lambda$33(this.viewModel, (b2_2)p1, (Composer)p2, ((Integer)p3).intValue());
            break;
         case 6:
            result = OfflineMapControlPanelViewKt.drawRecordRow$lambda$44(this.viewModel, (b2_2)p1, (Composer)p2, ((Integer)p3).intValue());
            break;
         case 7:
            result = OfflineMapControlPanelViewKt.drawRecordActions$lambda$31(this.viewModel, (b2_2)p1, (Composer)p2, ((Integer)p3).intValue());
            break;
         // Kind 8, and any value above 7 or below 0, treats p1 as a boxed Long and passes its
         // primitive value to the reminder row body. A null p1 here throws NullPointerException.
         default:
            result = OfflineMapControlPanelViewKt.drawReminderRow$lambda$20$lambda$19(this.viewModel, ((Long)p1).longValue(), (Composer)p2, ((Integer)p3).intValue());
      }

      return result;
   }
}
