/*
 * One-argument function shared by several fragments as a callback; kind chooses one of seven
 * handlers and decides how the two captured objects and the incoming value are cast. The roles of
 * the slots differ by branch: some take the fragment from first and others from second, so the
 * constructor arguments must match the branch they select.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.content.Context;
import android.view.MenuItem;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.RealtimeHike;
import net.evvoro.evvoro.domain.enums.ProFeature;
import net.evvoro.evvoro.domain.enums.SpeedType;

public final class FragmentEventFunction implements Function1 {
   public final int kind;
   public final Object first;
   public final Object second;

   public FragmentEventFunction(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke(Object value) {
      // For example, kind 2 reads first as a GearsFragment, the value as a Context and second as a
      // MenuItem. Kind 5 passes the captured RealtimeHike, the MainFragment and the incoming
      // RealtimeHike.
      switch(kind) {
         case 0:
            return GearManagementFragment$onViewCreated$1.showAddMenu$lambda$0((Context)first, (GearManagementFragment) second, (Boolean)value);
         case 1:
            // Kind 1 takes the fragment from second and the MenuItem from first, which matches the
            // two-argument constructor below.
            return GearManagementFragment$onViewCreated$1.showAddMenu((GearManagementFragment) second, (Context)value, (MenuItem)first);
         case 2:
            return GearsFragment$onViewCreated$1.gearsFragmentOnViewCreated$showMore((GearsFragment) first, (Context)value, (MenuItem)second);
         case 3:
            return HikeStatisticsFragment$onViewCreated$1.hikeStatisticsOnViewCreated$lambda$2((HikeStatisticsFragment) first, (Function0) second, (SpeedType)value);
         case 4:
            return ImageViewFragment.onViewCreated$lambda$0((ImageViewFragment) first, (File) second, (Context)value);
         case 5:
            return MainFragment.onConnectivityHikeChanged((RealtimeHike)first, (MainFragment) second, (RealtimeHike)value);
         // Any kind outside 0 to 5 ends here and needs a MapboxFragment in first and a ProFeature
         // value.
         default:
            return MapboxFragment.composeProFeatureSubscriptionIntro$lambda$10((MapboxFragment) first, (androidx.compose.runtime.b1_2) second, (ProFeature)value);
      }
   }

   /**
    * Fixes kind 1 and stores item in first and fragment in second, which is the layout case 1
    * expects.
    */
   public FragmentEventFunction(GearManagementFragment fragment, MenuItem item) {
      this.kind = 1;
      this.second = fragment;
      this.first = item;
   }
}
