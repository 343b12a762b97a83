/*
 * Click listener for POISearchResultFragment whose captured value is a Location or a SearchResult,
 * depending on kind. onClick casts the value and passes the fragment, the value and the clicked
 * view to the matching handler.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import android.location.Location;
import android.view.View;

import app.quadetix.sdk.search.SearchResult;

public final class PoiLocationClickListener implements View.OnClickListener {
   public final int kind;
   public final POISearchResultFragment fragment;
   public final Object value;

   public PoiLocationClickListener(POISearchResultFragment fragment, Object value, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.value = value;
   }

   @Override
   public final void onClick(View view) {
      POISearchResultFragment target;
      // Kind 0 sets the location and kind 1 selects it, and both need a Location. Any other kind
      // needs a SearchResult and searches by its name. A wrong value type throws
      // ClassCastException at click time, not when the listener is created.
      switch(kind) {
         case 0:
            Location location = (Location)value;
            target = fragment;
            POISearchResultFragment.setLocationOnClick(target, location, view);
            return;
         case 1:
            Location selected = (Location)value;
            target = fragment;
            POISearchResultFragment.selectLocationOnClick(target, selected, view);
            return;
         default:
            SearchResult result = (SearchResult)value;
            target = fragment;
            POISearchResultFragment.searchByResultNameOnClick(target, result, view);
      }
   }
}
