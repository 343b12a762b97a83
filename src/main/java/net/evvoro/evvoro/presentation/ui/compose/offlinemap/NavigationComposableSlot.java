/*
 * Two-argument composable slot used by rows of the offline-map control panel. It captures the view
 * model, the FragmentNavigation, a nested Function2 content and an int mask. When invoked, it
 * passes all four, plus the Composer and the unboxed Integer, to one of four bodies chosen by
 * kind: the offline search row, the safety-watch row, the record row or the record panel view.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.OfflineMapControlPanelViewModel;

public final class NavigationComposableSlot implements Function2 {
   // Selects which lambda body invoke() dispatches to.
   public final int kind;
   /**
    * Nested two-argument content handed down to the row body. This class never calls it directly.
    */
   public final Function2 content;
   /**
    * Forwarded exactly as given. Any meaning it has is decided by the row bodies, not here.
    */
   public final int mask;
   public final BaseFragment.FragmentNavigation navigation;
   public final OfflineMapControlPanelViewModel viewModel;

   /**
    * Parameter order is view model, navigation, content, mask and then kind, which matches the
    * order the bodies receive them in.
    */
   public NavigationComposableSlot(OfflineMapControlPanelViewModel viewModel, BaseFragment.FragmentNavigation navigation, Function2 content, int mask, int tmp) {
      this.kind = tmp;
      this.viewModel = viewModel;
      this.navigation = navigation;
      this.content = content;
      this.mask = mask;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Object result;
      // Kinds 0, 1 and 2 pick the search, safety-watch and record rows. Any other value, such as
      // 3, renders the showRecordPanelView body.
      switch (this.kind) {
         case 0:
            result = OfflineMapControlPanelViewKt.offlineSearchRow$lambda$20(this.viewModel, this.navigation, this.content, this.mask, (Composer)p1, ((Integer)p2).intValue());
            break;
         case 1:
            result = OfflineMapControlPanelViewKt.drawSafetyWatchRow$lambda$30(this.viewModel, this.navigation, this.content, this.mask, (Composer)p1, ((Integer)p2).intValue());
            break;
         case 2:
            result = OfflineMapControlPanelViewKt.drawRecordRow$lambda$37(this.viewModel, this.navigation, this.content, this.mask, (Composer)p1, ((Integer)p2).intValue());
            break;
         default:
            result = OfflineMapControlPanelViewKt.showRecordPanelView$lambda$26(this.viewModel, this.navigation, this.content, this.mask, (Composer)p1, ((Integer)p2).intValue());
      }

      return result;
   }
}
