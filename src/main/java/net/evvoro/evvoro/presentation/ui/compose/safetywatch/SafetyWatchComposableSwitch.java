/*
 * Dispatches to twenty-seven composable bodies across several screens, with kind as the only
 * selector. The first invoke argument is cast to the scope type that target expects, then passed
 * along with the composer and changed value. Nothing else is captured, so two instances with the
 * same kind behave identically.
 */
package net.evvoro.evvoro.presentation.ui.compose.safetywatch;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import l1.b2_2;
import l1.c0_2;
import l1.q1_2;

import net.evvoro.evvoro.presentation.ui.compose.button.ComposableSingletons$DeleteTextButtonKt;
import net.evvoro.evvoro.presentation.ui.compose.trail.ComposableSingletons$CompletedTrailItemViewKt;
import net.evvoro.evvoro.presentation.ui.compose.trail.ComposableSingletons$TrailItemViewKt;
import net.evvoro.evvoro.presentation.ui.compose.widget.ComposableSingletons$DashboardWidgetConfigurationViewKt;
import net.evvoro.evvoro.presentation.ui.compose.widget.ComposableSingletons$WidgetsViewKt;
import net.evvoro.evvoro.presentation.ui.fragment.offlinemap.ComposableSingletons$MapFragmentKt;
import net.evvoro.evvoro.presentation.ui.glance.overview.ComposableSingletons$OverviewGlanceAppWidgetKt;
import net.evvoro.evvoro.presentation.util.extensions.ModifierExtensionsKt;

public final class SafetyWatchComposableSwitch implements zq.c_2 {
   // Selects which lambda body invoke dispatches to.
   public final int kind;

   /**
    * Kind is the only input fixed at construction. There is no range check, so any value above 25
    * behaves as 26.
    */
   public SafetyWatchComposableSwitch(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      // Existing instances depend on these exact numbers. Renumbering cases would change what
      // already-built instances run.
      switch (this.kind) {
         case 0:
            // Kind 0 is the only target cast to androidx.compose.foundation.lazy.e_2.
            return ComposableSingletons$ProjectedRouteViewKt.progressIndicatorItem((androidx.compose.foundation.lazy.e_2)scope, (Composer)composer, (Integer)changed);
         case 1:
            // Kinds 1 to 6, 10 to 13 and 16 all cast the scope to c0_2.
            return ComposableSingletons$SafetyWatchActivityPlanViewKt.hikePlanFooter((c0_2)scope, (Composer)composer, (Integer)changed);
         case 2:
            return ComposableSingletons$SafetyWatchLocationSendIntervalViewKt.locationSendIntervalFooter((c0_2)scope, (Composer)composer, (Integer)changed);
         case 3:
            return ComposableSingletons$SafetyWatchMessageViewKt.messageFooter((c0_2)scope, (Composer)composer, (Integer)changed);
         case 4:
            return ComposableSingletons$SafetyWatchSendLocationViewKt.safetyContactsFooter((c0_2)scope, (Composer)composer, (Integer)changed);
         case 5:
            return ComposableSingletons$SafetyWatchSendLocationViewKt.messagePreviewHeader((c0_2)scope, (Composer)composer, (Integer)changed);
         case 6:
            return ComposableSingletons$SafetyWatchSendLocationViewKt.helpAndRescueFooter((c0_2)scope, (Composer)composer, (Integer)changed);
         case 7:
            // Kinds 7 to 9, 14, 15, 17, 19, 20 and 24 to 26 cast it to b2_2 instead.
            return ComposableSingletons$SafetyWatchSendLocationViewKt.sendWithSmsItem((b2_2)scope, (Composer)composer, (Integer)changed);
         case 8:
            return ComposableSingletons$SafetyWatchSendLocationViewKt.sendWithOtherAppsItem((b2_2)scope, (Composer)composer, (Integer)changed);
         case 9:
            return ComposableSingletons$SafetyWatchSendLocationViewKt.sendTextMessageButton((b2_2)scope, (Composer)composer, (Integer)changed);
         case 10:
            return ComposableSingletons$SafetyWatchStatusViewKt.currentStatusHeader((c0_2)scope, (Composer)composer, (Integer)changed);
         case 11:
            return ComposableSingletons$SafetyWatchStatusViewKt.otherStatusHeader((c0_2)scope, (Composer)composer, (Integer)changed);
         case 12:
            return ComposableSingletons$SafetyWatchStatusViewKt.statusChangeFooter((c0_2)scope, (Composer)composer, (Integer)changed);
         case 13:
            return ComposableSingletons$SafetyWatchViewKt.safetyWatchIntro((c0_2)scope, (Composer)composer, (Integer)changed);
         case 14:
            return ComposableSingletons$SafetyWatchViewKt.segmentPlanItem((b2_2)scope, (Composer)composer, (Integer)changed);
         case 15:
            return ComposableSingletons$SafetyWatchViewKt.segmentPlanButton((b2_2)scope, (Composer)composer, (Integer)changed);
         case 16:
            return ComposableSingletons$SafetyWatchViewKt.advancedPlanHeader((c0_2)scope, (Composer)composer, (Integer)changed);
         case 17:
            return ComposableSingletons$DashboardWidgetConfigurationViewKt.doneButtonContent((b2_2)scope, (Composer)composer, (Integer)changed);
         case 18:
            // Kind 18 alone expects a q1_2 scope.
            return ComposableSingletons$WidgetsViewKt.widgetsContent((q1_2)scope, (Composer)composer, (Integer)changed);
         case 19:
            return ComposableSingletons$MapFragmentKt.buttonContent((b2_2)scope, (Composer)composer, (Integer)changed);
         case 20:
            return ComposableSingletons$MapFragmentKt.outlinedButtonContent((b2_2)scope, (Composer)composer, (Integer)changed);
         case 21:
            // Kinds 21 and 22 take androidx.glance.layout.e_2, which is a different type from the
            // one kind 0 uses despite the shared simple name.
            return ComposableSingletons$OverviewGlanceAppWidgetKt.dividerContent((androidx.glance.layout.e_2)scope, (Composer)composer, (Integer)changed);
         case 22:
            return ComposableSingletons$OverviewGlanceAppWidgetKt.emptyContent((androidx.glance.layout.e_2)scope, (Composer)composer, (Integer)changed);
         case 23:
            // Kind 23 treats the first argument as a Modifier and returns imePadding's result
            // directly, as every branch returns its target's result.
            return ModifierExtensionsKt.imePadding((Modifier)scope, (Composer)composer, (Integer)changed);
         case 24:
            return ComposableSingletons$DeleteTextButtonKt.deleteButtonContent((b2_2)scope, (Composer)composer, (Integer)changed);
         case 25:
            return ComposableSingletons$CompletedTrailItemViewKt.menuItemContent((b2_2)scope, (Composer)composer, (Integer)changed);
         // Kind 26 and every unlisted value, including negatives, reach this branch.
         default:
            return ComposableSingletons$TrailItemViewKt.deleteMenuItemContent((b2_2)scope, (Composer)composer, (Integer)changed);
      }
   }
}
