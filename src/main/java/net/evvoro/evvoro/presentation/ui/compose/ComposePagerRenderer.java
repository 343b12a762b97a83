/*
 * Renders one page of the save-activity pager, as a column for kind 0 or a row for any other kind.
 * Five values are captured at construction: the activity and trails view models, the pager state,
 * a SnapshotStateList of items and a two-argument callback. invoke appends the scope, Composer and
 * Integer it receives and forwards all eight values, in the same order, to
 * SaveActivityPagerViewKt.
 */
package net.evvoro.evvoro.presentation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function2;

import net.evvoro.evvoro.presentation.viewmodel.ActivityViewModel;
import net.evvoro.evvoro.presentation.viewmodel.TrailsViewModel;

// Composable content of a save-activity page; kind selects column or row layout.
public final class ComposePagerRenderer implements zq.c_2 {
   public final int kind;
   public final ActivityViewModel activityViewModel;
   public final TrailsViewModel trailsViewModel;
   public final androidx.compose.foundation.pager.d0_2 pagerState;
   /**
    * Holds the same list object the caller passed, since the constructor stores the reference.
    * Changes made to that SnapshotStateList are therefore seen on the next invoke.
    */
   public final SnapshotStateList items;
   public final Function2 callback;

   public ComposePagerRenderer(ActivityViewModel activityViewModel, TrailsViewModel trailsViewModel, androidx.compose.foundation.pager.d0_2 pagerState, SnapshotStateList items, Function2 callback, int kind) {
      this.kind = kind;
      this.activityViewModel = activityViewModel;
      this.trailsViewModel = trailsViewModel;
      this.pagerState = pagerState;
      this.items = items;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.kind) {
      case 0:
         ActivityViewModel columnActivityViewModel = this.activityViewModel;
         TrailsViewModel columnTrailsViewModel = this.trailsViewModel;
         androidx.compose.foundation.pager.d0_2 columnPagerState = this.pagerState;
         SnapshotStateList columnItems = this.items;
         Function2 columnCallback = this.callback;
         // The column branch needs an l1.c0_2 scope and the row branch an l1.q1_2 scope. Invoking
         // with the wrong scope type throws ClassCastException before rendering.
         l1.c0_2 columnScope = (l1.c0_2)first;
         Composer columnComposer = (Composer)second;
         int columnChanged = ((Integer)third).intValue();
         return SaveActivityPagerViewKt.renderSavePageColumn(columnActivityViewModel, columnTrailsViewModel, columnPagerState, columnItems, columnCallback, columnScope, columnComposer, columnChanged);
      default:
         ActivityViewModel rowActivityViewModel = this.activityViewModel;
         TrailsViewModel rowTrailsViewModel = this.trailsViewModel;
         androidx.compose.foundation.pager.d0_2 rowPagerState = this.pagerState;
         // Same eight values as the column branch; only the scope type and the target renderer
         // change.
         return SaveActivityPagerViewKt.renderSavePageRow(rowActivityViewModel, rowTrailsViewModel, rowPagerState, this.items, this.callback, (l1.q1_2)first, (Composer)second, ((Integer)third).intValue());
      }
   }
}
