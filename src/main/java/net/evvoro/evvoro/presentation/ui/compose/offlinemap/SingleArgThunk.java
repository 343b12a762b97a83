/*
 * Zero-argument thunk that holds one untyped argument and hands it to one of five view helpers
 * chosen by kind, such as observing the guide through a PreferenceViewModel or handling a File.
 * The argument's runtime type has to match the kind. invoke casts it only just before the call, so
 * a mismatch shows up as a ClassCastException when the thunk runs, not when it is built.
 */
package net.evvoro.evvoro.presentation.ui.compose.offlinemap;

import java.io.File;

import kotlin.jvm.functions.Function0;

import net.evvoro.evvoro.presentation.ui.fragment.BaseFragment;
import net.evvoro.evvoro.presentation.viewmodel.CountryItemViewModel;
import net.evvoro.evvoro.presentation.viewmodel.PreferenceViewModel;

public final class SingleArgThunk implements Function0 {
   // Selects which lambda body invoke() dispatches to.
   public final int kind;
   /**
    * Stored as Object because its type varies by kind: PreferenceViewModel, CountryItemViewModel,
    * File, FragmentNavigation or Function0.
    */
   public final Object argument;

   public SingleArgThunk(int tmp, Object argument) {
      this.kind = tmp;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = StartActivityPanelViewKt$StartActivityPanelView$2$1.observeGuide((PreferenceViewModel)this.argument);
            return result;
         case 1:
            result = CountryItemViewKt.content$lambda$12$lambda$10((CountryItemViewModel)this.argument);
            return result;
         case 2:
            result = OfflineMapControlPanelViewKt.handleFile((File)this.argument);
            return result;
         case 3:
            result = OfflineMapControlPanelViewKt.drawSafetyWatchRow$lambda$22$lambda$21((BaseFragment.FragmentNavigation)this.argument);
            return result;
         // Any kind other than 0 to 3 lands here and treats the argument as a Function0.
         default:
            result = OfflineMapControlPanelViewKt.offlineSearchRow$lambda$18$lambda$17$lambda$15$lambda$14((Function0)this.argument);
            return result;
      }
   }
}
