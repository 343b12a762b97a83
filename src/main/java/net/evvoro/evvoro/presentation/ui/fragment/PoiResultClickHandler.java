/*
 * Click listener for the POI search result screen that sends each click to one of two static
 * handlers on POISearchResultFragment, chosen by the kind fixed at construction.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.view.View;

public final class PoiResultClickHandler implements View.OnClickListener {
   public final int kind;
   public final POISearchResultFragment fragment;

   public PoiResultClickHandler(POISearchResultFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 opens offline maps, and every other value, not only 1, shows all results on the
      // map.
      switch(kind) {
         case 0:
            POISearchResultFragment.openOfflineMapsOnClick(fragment, view);
            return;
         default:
            POISearchResultFragment.showAllResultsOnMapClick(fragment, view);
      }
   }
}
