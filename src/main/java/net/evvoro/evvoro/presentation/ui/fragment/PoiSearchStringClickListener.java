/*
 * Click listener for recent-search entries in POISearchResultFragment. Depending on kind, the
 * captured text is put into the search field, removed from the recent list, or searched again.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.view.View;

public final class PoiSearchStringClickListener implements View.OnClickListener {
   public final int kind;
   public final String text;
   public final POISearchResultFragment fragment;

   public PoiSearchStringClickListener(POISearchResultFragment fragment, String text, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.text = text;
   }

   /**
    * The two-argument form always sets kind 1, so it always builds the listener that removes the
    * entry.
    */
   public PoiSearchStringClickListener(POISearchResultFragment fragment, String text) {
      this.kind = 1;
      this.text = text;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      POISearchResultFragment target;
      // Kind 0 sets the search text, 1 removes the entry and refreshes, and any other value runs a
      // search from the recent entry.
      switch(kind) {
         case 0:
            target = fragment;
            POISearchResultFragment.setSearchTextOnClick(text, target, view);
            return;
         case 1:
            POISearchResultFragment.removeRecentAndRefresh(text, fragment, view);
            return;
         default:
            target = fragment;
            POISearchResultFragment.searchFromRecentClick(text, target, view);
      }
   }
}
