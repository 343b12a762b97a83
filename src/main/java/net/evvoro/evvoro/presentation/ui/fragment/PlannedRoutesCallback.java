/*
 * Single-argument callback for PlannedRoutesFragment that either selects a Route or handles search
 * text, depending on kind.
 */
package net.evvoro.evvoro.presentation.ui.fragment;

import kotlin.jvm.functions.Function1;

import net.evvoro.evvoro.data.remote.dto.Route;

public final class PlannedRoutesCallback implements Function1 {
   public final int kind;
   public final PlannedRoutesFragment fragment;

   public PlannedRoutesCallback(PlannedRoutesFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // Kind 0 needs a Route. Kind 1 and any other value both take a String: kind 1 handles it as
      // a text change, and any other value handles it as a search query.
      switch(kind) {
         case 0:
            Route route = (Route)value;
            return PlannedRoutesFragment.selectRoute(fragment, route);
         case 1:
            String searchText = (String)value;
            return PlannedRoutesFragment$onViewCreated$1.plannedRoutesFragmentOnViewCreated$onSearchTextChange(fragment, searchText);
         default:
            String query = (String)value;
            return PlannedRoutesFragment$onViewCreated$1.plannedRoutesFragmentOnViewCreated$onSearchQuery(fragment, query);
      }
   }
}
