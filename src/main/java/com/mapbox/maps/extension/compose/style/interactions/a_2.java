/*
 * When a Compose disposable effect leaves composition, cancels every handle in the snapshot list
 * shared through the constructor, then empties that list. Both kind values run the same body.
 */
package com.mapbox.maps.extension.compose.style.interactions;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.mapbox.common.Cancelable;

import java.util.ListIterator;

public final class a_2 implements DisposableEffectResult {
   // Selects which lambda body this instance runs.
   public final int a;
   public final SnapshotStateList b;

   public a_2(SnapshotStateList cancelables, int kind) {
      this.a = kind;
      this.b = cancelables;
   }

   // Cancels every registered cancelable and empties the list.
   @Override
   public final void dispose() {
      switch(this.a) {
      case 0: {
         SnapshotStateList cancelables = this.b;
         ListIterator iterator = cancelables.listIterator();

         // Every element must be a Cancelable. Otherwise the cast throws ClassCastException, and
         // the remaining entries are neither cancelled nor cleared.
         while(iterator.hasNext()) {
            ((Cancelable)iterator.next()).cancel();
         }

         // The list is emptied after cancelling, so a second dispose finds nothing left to cancel.
         cancelables.clear();
         break;
      }
      default: {
         SnapshotStateList cancelables = this.b;
         ListIterator iterator = cancelables.listIterator();

         while(iterator.hasNext()) {
            ((Cancelable)iterator.next()).cancel();
         }

         cancelables.clear();
      }
      }
   }
}
